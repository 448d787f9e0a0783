/*
 * Contract for obtaining the current request's user as a UsuarioInfo.
 */
package br.ufrn.imd.imdevf.config;

public interface UsuarioInfoHolder  {

	public UsuarioInfo getUsuario();

}
