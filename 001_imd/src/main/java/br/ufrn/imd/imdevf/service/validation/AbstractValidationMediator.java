package br.ufrn.imd.imdevf.service.validation;

public abstract class AbstractValidationMediator<E> implements ValitationMediator<E> {

    protected Class<? extends BusinessValidation> validationClazz;

    public AbstractValidationMediator() {
        this(BusinessValidationImpl.class);
    }
    
    public AbstractValidationMediator(Class<? extends BusinessValidation> validation) {
        this.validationClazz = validation;
    }
    
    protected BusinessValidation getValidation() {
        try {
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
