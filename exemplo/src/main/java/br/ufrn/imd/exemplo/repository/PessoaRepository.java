/*
 * Spring Data repository for Pessoa, keyed by Integer ids.
 */
package br.ufrn.imd.exemplo.repository;

import br.ufrn.imd.exemplo.model.Pessoa;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PessoaRepository extends JpaRepository<Pessoa, Integer> {}
