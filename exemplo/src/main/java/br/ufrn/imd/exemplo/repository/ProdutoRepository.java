/*
 * Produto repository built on the imdevf generic repository contract.
 */
package br.ufrn.imd.exemplo.repository;

import br.ufrn.imd.exemplo.model.Produto;
import br.ufrn.imd.imdevf.repository.GenericRepository;

public interface ProdutoRepository extends GenericRepository<Produto> {}
