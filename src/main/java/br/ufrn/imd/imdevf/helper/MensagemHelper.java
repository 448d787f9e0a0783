package br.ufrn.imd.imdevf.helper;

import br.ufrn.imd.imdevf.model.CodigoMensagem;
import br.ufrn.imd.imdevf.model.ListaMensagens;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Põe os textos das mensagens como atributos flash para a view à qual o controlador redireciona:
 * "sucesso" guarda um texto, "erros" a lista de textos.
 */
@Component
public class MensagemHelper {

	@Autowired
	private RecuperaMensagem recuperaMensagem;

	public void sucesso(RedirectAttributes ra, CodigoMensagem codigo) {
		ra.addFlashAttribute("sucesso", recuperaMensagem.getMensagem(codigo));
	}

	public void mensagens(RedirectAttributes ra, ListaMensagens mensagens) {
		List<String> erros = new ArrayList<>();
		for (CodigoMensagem codigo : mensagens.getErros()) {
			erros.add(recuperaMensagem.getMensagem(codigo));
		}
		ra.addFlashAttribute("erros", erros);
	}

}
