/*
 * Read-only view of the logged-in user's name, login, unit and occupation.
 */
package br.ufrn.imd.imdevf.config;

public interface UsuarioInfo {
	
	public String getNome();
	
	public String getLogin();
	
	public String getNomeUnidade();
	
	public String getOcupacao();

}
