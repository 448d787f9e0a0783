/*
 * A single business condition, paired with the message code that goes with it.
 */
package br.ufrn.imd.imdevf.service.validation;

import br.ufrn.imd.imdevf.model.CodigoMensagem;

public interface BusinessRule {
	
	public Boolean check();
	
	public CodigoMensagem getCodigoMensagem();

}
