package br.ufrn.imd.imdevf.model;

/**
 * Código de uma mensagem cujo texto é a chave de mesmo nome no MessageSource; as aplicações
 * criam os seus próprios códigos para as suas regras.
 */
public class CodigoMensagem {

	public static final CodigoMensagem MSG_SALVAR_SUCESSO = new CodigoMensagem("MSG_SALVAR_SUCESSO");

	public static final CodigoMensagem MSG_EDITAR_SUCESSO = new CodigoMensagem("MSG_EDITAR_SUCESSO");

	public static final CodigoMensagem MSG_REMOVER_SUCESSO = new CodigoMensagem("MSG_REMOVER_SUCESSO");

	/**
	 * equals is not overridden, so two codes with the same key compare as different objects.
	 */
	private final String chave;

	public CodigoMensagem(String chave) {
		this.chave = chave;
	}

	public String getChave() {
		return chave;
	}

}
