/*
 * Turns controller exceptions into JSON ExceptionResponse bodies. Business errors become 400 with
 * their resolved messages, and any other exception becomes 500 with its own message. Extending
 * ResponseEntityExceptionHandler keeps Spring's handling of standard MVC exceptions.
 */
package br.ufrn.imd.imdevf.controller;

import br.ufrn.imd.imdevf.exception.NegocioException;
import br.ufrn.imd.imdevf.helper.RecuperaMensagem;
import br.ufrn.imd.imdevf.model.CodigoMensagem;
import br.ufrn.imd.imdevf.model.dto.ExceptionResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@Component
@ControllerAdvice
public class RestExceptionController extends ResponseEntityExceptionHandler {
 
	@Autowired
	private RecuperaMensagem recuperaMensagem;
	
	@ExceptionHandler(NegocioException.class)
	public ResponseEntity<ExceptionResponse> tratarNegocioException(NegocioException ex) {
		StringBuilder mensagem = new StringBuilder();
		// A single code takes precedence. Because getListaErrors never returns null, the else
		// branch handles every exception built from a ListaMensagens.
		if (ex.getCodigoMensagem() != null) {
			mensagem.append(recuperaMensagem.getMensagem(ex.getCodigoMensagem()));
		} else if (ex.getListaErrors() != null) {
			for (CodigoMensagem codigo: ex.getListaErrors().getErros()) {
				// Each message is followed by a newline, so two codes give "first\nsecond\n".
				mensagem.append(recuperaMensagem.getMensagem(codigo)).append("\n");
			}
		}
		return new ResponseEntity<ExceptionResponse>(
				new ExceptionResponse(mensagem.toString(), HttpStatus.BAD_REQUEST), 
				HttpStatus.BAD_REQUEST);
	}
	
	// exceção inesperada; as do próprio Spring MVC mantêm o seu status pelo ResponseEntityExceptionHandler
	@ExceptionHandler(Exception.class)
	public ResponseEntity<ExceptionResponse> tratarExcecaoGeral(Exception ex) {
		ExceptionResponse response = new ExceptionResponse(ex.getMessage());
		return new ResponseEntity<ExceptionResponse>(response, HttpStatus.INTERNAL_SERVER_ERROR);
	}
	
}
