/*
 * Unchecked business-rule failure that carries either one message code or a list of them.
 */
package br.ufrn.imd.imdevf.exception;

import br.ufrn.imd.imdevf.model.CodigoMensagem;
import br.ufrn.imd.imdevf.model.ListaMensagens;

public class NegocioException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	private ListaMensagens errors;
	
	private CodigoMensagem codigo;
	
	public NegocioException(CodigoMensagem codigo) {
		this.codigo = codigo;
	}
	
	public NegocioException(ListaMensagens errors) {
		this.errors = errors;
	}

	/**
	 * Lazily wraps the single code in a new list and caches it, so callers can always iterate a
	 * list.
	 */
	public ListaMensagens getListaErrors() {
		if (this.errors == null) {
			this.errors = new ListaMensagens();
			this.errors.adicionarErro(this.getCodigoMensagem());
		}
		return this.errors;
	}
	
	public CodigoMensagem getCodigoMensagem() {
		return this.codigo;
	}
	
}
