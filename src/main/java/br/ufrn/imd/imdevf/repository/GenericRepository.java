/*
 * Adds to JpaRepository a count that skips deactivated rows. NoRepositoryBean stops Spring Data
 * from instantiating this interface itself, so each concrete entity repository extends it.
 */
package br.ufrn.imd.imdevf.repository;

import br.ufrn.imd.imdevf.model.AuditedEntity;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.transaction.annotation.Transactional;

/**
 * Repositório base das entidades AuditedEntity, buscadas e removidas pelo id {@link Integer}.
 */
@NoRepositoryBean
public interface GenericRepository<T extends AuditedEntity> extends JpaRepository<T, Integer> {

	Optional<T> findById(Integer id);

	@Transactional
	void deleteById(Integer id);

	/**
	 * #{#entityName} is resolved per subtype, so this one query serves every extending repository.
	 */
	@Query("select count(e) from #{#entityName} e where e.ativo = true")
	long countAtivo();

}
