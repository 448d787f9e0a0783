/*
 * withRule returns a BusinessValidation, so rules can be added in a chain.
 */
package br.ufrn.imd.imdevf.service.validation;

public interface BusinessValidation {
	
	public BusinessValidation withRule(BusinessRule rule);

	public Boolean exists();

}
