/*
 * Hands the application's UsuarioRepository to the imdevMvc authentication provider, which
 * SegurancaFormConfig registers for form login. Startup seeding uses the provider's static salt
 * and password helpers.
 */
package br.ufrn.imd.exemplo.service;

import br.ufrn.imd.exemplo.model.Usuario;
import br.ufrn.imd.exemplo.repository.UsuarioRepository;
import br.ufrn.imd.imdevMvc.repository.UsuarioAbstractRepository;
import br.ufrn.imd.imdevMvc.service.AbstractAuthProviderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthProviderService extends AbstractAuthProviderService<Usuario> {

	@Autowired
	private UsuarioRepository usuarioRepository;

	@Override
	protected UsuarioAbstractRepository<Usuario> getUsuarioRepository() {
		return usuarioRepository;
	}

}
