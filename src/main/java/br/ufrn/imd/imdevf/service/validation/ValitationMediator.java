/*
 * Contract for checking one entity and returning the resulting BusinessValidation.
 */
package br.ufrn.imd.imdevf.service.validation;

public interface ValitationMediator<E> {

	public BusinessValidation verify(E entidade);

}
