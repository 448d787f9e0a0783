/*
 * Resolves a message code's key into text in the locale bound to the current thread, passing no
 * arguments for placeholders.
 */
package br.ufrn.imd.imdevf.helper;

import br.ufrn.imd.imdevf.model.CodigoMensagem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/**
 * Converte um CodigoMensagem no seu texto, pelo MessageSource no locale corrente.
 */
@Component
public class RecuperaMensagem {

	@Autowired
	private MessageSource messageSource;

	public String getMensagem(CodigoMensagem codigo) {
		// A key that the MessageSource lacks, with no default, makes getMessage throw
		// NoSuchMessageException.
		return messageSource.getMessage(codigo.getChave(), null, LocaleContextHolder.getLocale());
	}

}
