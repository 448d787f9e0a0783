/*
 * Returns the current user by casting the Spring Security authentication principal to UsuarioInfo,
 * which the principal must implement.
 */
package br.ufrn.imd.imdevf.config;

import org.springframework.security.core.context.SecurityContextHolder;

public abstract class AbstractUsuarioInfoHolder implements UsuarioInfoHolder {

	@Override
	public UsuarioInfo getUsuario() {
		return (UsuarioInfo) SecurityContextHolder
						.getContext().getAuthentication().getPrincipal();
	}

}
