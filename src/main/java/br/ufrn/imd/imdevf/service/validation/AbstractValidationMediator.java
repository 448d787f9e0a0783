/*
 * Base for validation mediators. It stores the BusinessValidation class to use and creates a fresh
 * instance of it each time a subclass calls getValidation.
 */
package br.ufrn.imd.imdevf.service.validation;

public abstract class AbstractValidationMediator<E> implements ValitationMediator<E> {

	protected Class<? extends BusinessValidation> validationClazz;

	/**
	 * Defaults to BusinessValidationImpl.
	 */
	public AbstractValidationMediator() {
		this(BusinessValidationImpl.class);
	}
	
	public AbstractValidationMediator(Class<? extends BusinessValidation> validation) {
		this.validationClazz = validation;
	}
	
	protected BusinessValidation getValidation() {
		try {
			// Class.newInstance needs an accessible no-argument constructor. Either reflection
			// failure is printed and rethrown as a RuntimeException naming the class.
			return validationClazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new RuntimeException("Não foi possível criar uma instância da classe: " + validationClazz.getName());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new RuntimeException("Não foi possível criar uma instância da classe: " + validationClazz.getName());
		} 
	}	

}
