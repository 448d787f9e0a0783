/*
 * Resolves message keys through Spring's MessageSource in the current request locale and wraps the
 * text in a Mensagem with a severity type, stored under the attribute name "mensagem". The
 * RedirectAttributes overloads store it as a flash attribute so it survives one redirect. The
 * Model overloads put it on the view being rendered now. Each call replaces any earlier
 * "mensagem", so only the last one set per request reaches the view.
 */
package br.ufrn.imd.imdevMvc.helper;

import br.ufrn.imd.imdevMvc.model.Mensagem;
import br.ufrn.imd.imdevMvc.model.Mensagem.Tipo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.ui.Model;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Component
public final class MensagemHelper {

	@Autowired
	private MessageSource messageSource;

	/**
	 * Spring can still create the bean through this private constructor by reflection.
	 * messageSource is injected afterwards, so an instance built any other way has a null
	 * messageSource.
	 */
	private MensagemHelper() {
	}

	public void sucesso(RedirectAttributes redirectAttributes, String chave, Object... argumentos) {
		addAtributo(redirectAttributes, chave, Mensagem.Tipo.SUCESSO, argumentos);
	}

	public void erro(RedirectAttributes redirectAttributes, String chave, Object... argumentos) {
		addAtributo(redirectAttributes, chave, Mensagem.Tipo.ERRO, argumentos);
	}

	public void informacao(RedirectAttributes redirectAttributes, String chave, Object... argumentos) {
		addAtributo(redirectAttributes, chave, Mensagem.Tipo.INFORMACAO, argumentos);
	}

	public void cuidado(RedirectAttributes redirectAttributes, String chave, Object... argumentos) {
		addAtributo(redirectAttributes, chave, Mensagem.Tipo.CUIDADO, argumentos);
	}

	void addAtributo(RedirectAttributes redirectAttributes, String chave, Tipo tipo, Object... argumentos) {
		// argumentos fill numbered placeholders, so a message "Saved {0}" with argument "x"
		// becomes "Saved x". This getMessage overload has no default text and throws
		// NoSuchMessageException for an unknown key.
		String texto = messageSource.getMessage(chave, argumentos, LocaleContextHolder.getLocale());
		redirectAttributes.addFlashAttribute("mensagem", new Mensagem(texto, tipo));
	}

	/*
	 * MODELS
	 */
	public void sucesso(Model model, String chave, Object... argumentos) {
		addAtributo(model, chave, Mensagem.Tipo.SUCESSO, argumentos);
	}

	public void erro(Model model, String chave, Object... argumentos) {
		addAtributo(model, chave, Mensagem.Tipo.ERRO, argumentos);
	}

	public void informacao(Model model, String chave, Object... argumentos) {
		addAtributo(model, chave, Mensagem.Tipo.INFORMACAO, argumentos);
	}

	public void cuidado(Model model, String chave, Object... argumentos) {
		addAtributo(model, chave, Mensagem.Tipo.CUIDADO, argumentos);
	}

	void addAtributo(Model model, String chave, Tipo tipo, Object... argumentos) {
		String texto = messageSource.getMessage(chave, argumentos, LocaleContextHolder.getLocale());
		// This attribute is visible only to the current request's view and is not carried across a
		// redirect.
		model.addAttribute("mensagem", new Mensagem(texto, tipo));
	}
}
