/*
 * Stores an uploaded multipart file on disk inside a folder named after the file, and returns an
 * Arquivo holding that folder path, the content type and the name, or null when the folder or file
 * cannot be created.
 */
package br.ufrn.imd.imdevMvc.service;

import br.ufrn.imd.imdevMvc.model.Arquivo;
import org.springframework.stereotype.Component;
import java.io.File;
import java.io.IOException;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.transaction.annotation.Transactional;

@Component
@Transactional
public class ArquivoService {
	

	public Arquivo salvarOuSubstituir(MultipartFile file) throws IOException{
		
		Arquivo arquivo;
		String contentType = file.getContentType();
		// Nome do arquivo enviado (não o do campo), sem diretórios, para não sair de /usr/local/imdev
		String nome = new File(file.getOriginalFilename()).getName();
		// The file goes one level below this folder: uploading a.pdf writes
		// /usr/local/imdev/a.pdf/a.pdf, while Arquivo records /usr/local/imdev/a.pdf.
		File diretorio = new File("/usr/local/imdev/"+nome);
		String path = "/usr/local/imdev/"+nome;
		File novo;
		
		// A missing folder means a first upload, so it is created before writing, and null is
		// returned if mkdirs fails.
		if (!diretorio.exists()) {
			if (diretorio.mkdirs()) {
				
				novo = new File(path + File.separator + nome);
				
				file.transferTo(novo);
				
				arquivo = new Arquivo(path, contentType, nome);
			}else {
				arquivo = null;
			}
		}else {
			novo = new File(path + File.separator + nome);
			
			// The folder exists but the file does not, so it is created empty and transferTo then
			// fills it.
			if (!novo.exists()) {
				if (novo.createNewFile()) {
					
					file.transferTo(novo);
					
					arquivo = new Arquivo(path, contentType, nome);
				}else {
					arquivo = null;
				}
			}else {
				// substitui o arquivo ja existente
				novo.delete();
				novo.createNewFile();
				novo.setExecutable(true);
				novo.setReadable(true);
				novo.setWritable(true);
				
				file.transferTo(novo);
				
				arquivo = new Arquivo(path, contentType, nome);
			}
				
		}
		return arquivo;
		
	}
}
