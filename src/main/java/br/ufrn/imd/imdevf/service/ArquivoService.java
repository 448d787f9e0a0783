/*
 * Saves an uploaded multipart file into an uploads folder on drive C and returns a new, unsaved
 * Arquivo describing it. Empty uploads produce null and write nothing.
 */
package br.ufrn.imd.imdevf.service;

import br.ufrn.imd.imdevf.model.Arquivo;

import java.io.File;
import java.io.IOException;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Component
@Transactional
public class ArquivoService {

    public Arquivo salvarOuSubstituir(MultipartFile file) throws IOException {

        // A zero-size upload skips the folder check and the write, and falls through to the null
        // return.
        if (file.getSize() > 0) {
    		Arquivo arquivo = new Arquivo();

    		String uploadsDir = "C:" + File.separator + "uploads";
    		
			// mkdirs also creates any missing parent folders.
			if (!new File(uploadsDir).exists()) {
				new File(uploadsDir).mkdirs();
			}
			String orgName = file.getOriginalFilename();
			// Usa apenas o nome do arquivo, sem diretórios, para não sair da pasta de uploads
			String nomeSeguro = orgName == null ? null : new File(orgName).getName();
		    String filePath = uploadsDir + File.separator + nomeSeguro;
			arquivo.setNomeOriginal(orgName);
		    arquivo.setPath(filePath);
		    arquivo.setNome(orgName);

		    File dest = new File(filePath).getAbsoluteFile();
		    // This overwrites any earlier upload with the same base name.
		    file.transferTo(dest);

    		return arquivo;

        } else {

            return null;
        }
    }
}
