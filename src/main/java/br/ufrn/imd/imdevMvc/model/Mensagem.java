package br.ufrn.imd.imdevMvc.model;

/**
 * Mensagem apresentada na UI, com o texto já traduzido e o seu tipo.
 */
public class Mensagem {

	/**
	 * The kind sets how the UI shows the message; the texto is shown as given, already translated.
	 */
	public enum Tipo {
		SUCESSO, ERRO, INFORMACAO, CUIDADO
	}

	private final String texto;

	private final Tipo tipo;

	public Mensagem(String texto, Tipo tipo) {
		this.texto = texto;
		this.tipo = tipo;
	}

	public String getTexto() {
		return texto;
	}

	public Tipo getTipo() {
		return tipo;
	}

}
