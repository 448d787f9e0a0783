/*
 * Holds the CRUD operations that entity services share, and hands them to the injected
 * GenericRepository. It can also carry an optional validation mediator for the entity type.
 */
package br.ufrn.imd.imdevf.service;

import br.ufrn.imd.imdevf.model.AuditedEntity;
import br.ufrn.imd.imdevf.repository.GenericRepository;
import br.ufrn.imd.imdevf.service.validation.AbstractValidationMediator;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;

public class GenericService<T extends AuditedEntity> {

	/**
	 * Spring injects this by its generic type, so it needs a GenericRepository bean whose type
	 * parameter matches T.
	 */
	@Autowired
	private GenericRepository<T> repository;
	
	/**
	 * This stays null when the no-argument constructor is used.
	 */
	private AbstractValidationMediator<T> validator;
	
	public GenericService() {}
	
	public GenericService(AbstractValidationMediator<T> validator) {
		this.validator = validator;
	}

	public void salvar(T obj) {
		repository.save(obj);
	}

	public void remover(T obj) {
		repository.delete(obj);
	}

	/**
	 * The integer key is passed straight to deleteById.
	 */
	public void remover(Integer id) {
		repository.deleteById(id);
	}
	
	public Optional<T> findById(Integer id) {
		return repository.findById(id);
	}

	public List<T> findAll() {
		return repository.findAll();
	}
	
	public long countAtivo() {
		return repository.countAtivo();
	}
	
	/**
	 * Throws a RuntimeException rather than returning null when no mediator was supplied.
	 */
	public AbstractValidationMediator<T> getValidator() {
		if(validator != null) {
			
			return validator;
		}
		throw new RuntimeException("Não foi definida uma classe de valiação para esta entidade.");
		
	}	
	
}
