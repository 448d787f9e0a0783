/*
 * Advises every controller so that pages receive the logged-in Usuario, looked up through
 * UsuarioRepository. InicioController also calls it directly to read the current user when
 * building a token.
 */
package br.ufrn.imd.exemplo.controller;

import br.ufrn.imd.exemplo.model.Usuario;
import br.ufrn.imd.exemplo.repository.UsuarioRepository;
import br.ufrn.imd.imdevMvc.helper.AbstractUsuarioHelper;
import br.ufrn.imd.imdevMvc.repository.UsuarioAbstractRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ControllerAdvice;

/**
 * Põe o usuário logado ("usuarioLogado") no modelo de todas as páginas.
 */
@ControllerAdvice
public class UsuarioHelper extends AbstractUsuarioHelper<Usuario> {

	@Autowired
	private UsuarioRepository usuarioRepository;

	@Override
	protected UsuarioAbstractRepository<Usuario> getUsuarioRepository() {
		return usuarioRepository;
	}

}
