/*
 * Immutable holder of a stored file's path, content type and name, all fixed once in the
 * constructor and exposed only through getters.
 */
package br.ufrn.imd.imdevMvc.model;

/**
 * Arquivo gravado em disco por {@link br.ufrn.imd.imdevMvc.service.ArquivoService}.
 */
public class Arquivo {

	private final String path;

	private final String contentType;

	private final String nome;

	public Arquivo(String path, String contentType, String nome) {
		this.path = path;
		this.contentType = contentType;
		this.nome = nome;
	}

	public String getPath() {
		return path;
	}

	public String getContentType() {
		return contentType;
	}

	public String getNome() {
		return nome;
	}

}
