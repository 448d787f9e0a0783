/*
 * Adds name, unit and occupation to the library user. The startup runner fills these fields,
 * InicioController copies them into the JWT credentials, and the tests read nome from
 * usuarioLogado.
 */
package br.ufrn.imd.exemplo.model;

import br.ufrn.imd.imdevMvc.model.UsuarioAbstract;

import javax.persistence.Entity;

@Entity
public class Usuario extends UsuarioAbstract {

	private String nome;

	private String nomeUnidade;

	private String ocupacao;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNomeUnidade() {
		return nomeUnidade;
	}

	public void setNomeUnidade(String nomeUnidade) {
		this.nomeUnidade = nomeUnidade;
	}

	public String getOcupacao() {
		return ocupacao;
	}

	public void setOcupacao(String ocupacao) {
		this.ocupacao = ocupacao;
	}

}
