package br.ufrn.imd.imdevf.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Códigos de erro reunidos por uma validação, na ordem em que foram adicionados.
 */
public class ListaMensagens {

	private final List<CodigoMensagem> erros = new ArrayList<>();

	public void adicionarErro(CodigoMensagem codigo) {
		erros.add(codigo);
	}

	public List<CodigoMensagem> getErros() {
		// The list itself, not a copy, so changes made through it change these errors.
		return erros;
	}

}
