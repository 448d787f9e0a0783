package br.ufrn.imd.imdevMvc.repository;

import br.ufrn.imd.imdevMvc.model.UsuarioAbstract;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Repositório dos usuários, buscados pelo e-mail que é o seu login.
 */
@NoRepositoryBean
public interface UsuarioAbstractRepository<T extends UsuarioAbstract> extends JpaRepository<T, Integer> {

	/**
	 * Gives null when no user has this e-mail; AbstractAuthProviderService tests for that.
	 */
	T findByEmail(String email);

}
