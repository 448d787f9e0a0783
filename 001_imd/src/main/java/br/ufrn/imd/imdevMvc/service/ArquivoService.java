package src.main.java.br.ufrn.imd.imdevMvc.service;

import unnamed.Arquivo;
import unnamed.Component;
import unnamed.File;
import unnamed.IOException;
import unnamed.MultipartFile;
import unnamed.Transactional;

@Component
@Transactional
public class ArquivoService {
	

	public Arquivo salvarOuSubstituir(MultipartFile file) throws IOException{
		
		Arquivo arquivo;
		String contentType = file.getContentType();
		String nome = file.getName();
		File diretorio = new File("/usr/local/imdev/"+nome);
		String path = "/usr/local/imdev/"+nome;
		File novo;
		
		if (!diretorio.exists()) {
			if (diretorio.mkdir()) {
				
				novo = new File(path + File.separator + nome);
				
				file.transferTo(novo);
				
				arquivo = new Arquivo(path, contentType, nome);
			}else {
				arquivo = null;
			}
		}else {
			novo = new File(path + File.separator + nome);
			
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
