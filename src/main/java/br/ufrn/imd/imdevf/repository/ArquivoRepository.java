/*
 * Spring Data repository for Arquivo, inheriting every operation from GenericRepository.
 */
package br.ufrn.imd.imdevf.repository;

import br.ufrn.imd.imdevf.model.Arquivo;

public interface ArquivoRepository extends GenericRepository<Arquivo> {}
