package br.ufrn.imd.imdevf.service;

import br.ufrn.imd.imdevf.model.Arquivo;

import java.io.File;
import java.io.IOException;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@Transactional
@Component
public class ArquivoService {

    public Arquivo salvarOuSubstituir(MultipartFile file) throws IOException {
        if (file.getSize() > 0) {
            Arquivo arquivo = new Arquivo();
            String uploadsDir = "C:"+File.separator+"uploads";
            if(!new File(uploadsDir).exists()) {
                new File(uploadsDir).mkdir();
            }
            String orgName = file.getOriginalFilename();
            // only the last segment of the client-supplied name is used, so the file stays inside uploadsDir
            String filePath = uploadsDir + File.separator + StringUtils.getFilename(StringUtils.cleanPath(orgName));
            arquivo.setNomeOriginal(orgName);
            arquivo.setPath(filePath);
            arquivo.setNome(orgName);
            File dest = new File(filePath);
            file.transferTo(dest);
            return arquivo;
        }
        return null;
    }

}
