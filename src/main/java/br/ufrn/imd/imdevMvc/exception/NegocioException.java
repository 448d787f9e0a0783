/*
 * Checked exception that passes its message string unchanged to Exception's constructor.
 */
package br.ufrn.imd.imdevMvc.exception;

public class NegocioException extends Exception {

	private static final long serialVersionUID = 1L;

	public NegocioException(String string) {
		super(string);
	}

}
