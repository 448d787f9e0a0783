/*
 * Generic imdevf product service. Its save is overridden only to attach ProdutoValidationMediator
 * as a pre-business validation, and the body delegates unchanged.
 */
package br.ufrn.imd.exemplo.service;

import br.ufrn.imd.exemplo.model.Produto;
import br.ufrn.imd.imdevf.service.GenericService;
import br.ufrn.imd.imdevf.service.validation.PreBusinessValidate;

import org.springframework.stereotype.Service;

@Service
public class ProdutoService extends GenericService<Produto> {

	@Override
	@PreBusinessValidate(className = ProdutoValidationMediator.class)
	public void salvar(Produto produto) {
		super.salvar(produto);
	}

}
