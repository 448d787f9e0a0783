/*
 * Immutable error body pairing a message with an HTTP status, both set once in a constructor.
 */
package br.ufrn.imd.imdevf.model.dto;

import org.springframework.http.HttpStatus;

/**
 * Corpo JSON da resposta de RestExceptionController.
 */
public class ExceptionResponse {

	private final String mensagem;

	private final HttpStatus status;

	public ExceptionResponse(String mensagem, HttpStatus status) {
		this.mensagem = mensagem;
		this.status = status;
	}

	/**
	 * Defaults the status to INTERNAL_SERVER_ERROR, that is 500, when the caller gives only the
	 * text.
	 */
	public ExceptionResponse(String mensagem) {
		this(mensagem, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	public String getMensagem() {
		return mensagem;
	}

	public HttpStatus getStatus() {
		return status;
	}

}
