/*
 * JPA entity for an uploaded file. It stores the name the file is kept under, the name it arrived
 * with and its disk path, and inherits the generated id and active flag.
 */
package br.ufrn.imd.imdevf.model;

import javax.persistence.Entity;

/**
 * Arquivo enviado, gravado em disco por ArquivoService e salvo por ArquivoRepository.
 */
@Entity
public class Arquivo extends AuditedEntity {

	private String nome;

	private String nomeOriginal;

	private String path;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNomeOriginal() {
		return nomeOriginal;
	}

	public void setNomeOriginal(String nomeOriginal) {
		this.nomeOriginal = nomeOriginal;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
