/*
 * Checked exception for security failures, carrying only a text message.
 */
package br.ufrn.imd.imdevf.exception;

public class SegurancaException extends Exception {
    
    private static final long serialVersionUID = 1L;

    public SegurancaException(String mensagem) {
        super(mensagem);
    }

}
