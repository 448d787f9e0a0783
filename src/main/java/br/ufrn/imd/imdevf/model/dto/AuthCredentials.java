/*
 * Plain bean that Jackson fills from the token subject's JSON through the default constructor and
 * setters. The four getters satisfy UsuarioInfo. Any field absent from the JSON stays null.
 */
package br.ufrn.imd.imdevf.model.dto;

import br.ufrn.imd.imdevf.config.UsuarioInfo;

/**
 * Usuário levado no subject de um JWT, em JSON; JWTAuthorizationFilter o torna o principal.
 */
public class AuthCredentials implements UsuarioInfo {

	private String nome;

	private String login;

	private String nomeUnidade;

	private String ocupacao;

	@Override
	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	@Override
	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	@Override
	public String getNomeUnidade() {
		return nomeUnidade;
	}

	public void setNomeUnidade(String nomeUnidade) {
		this.nomeUnidade = nomeUnidade;
	}

	@Override
	public String getOcupacao() {
		return ocupacao;
	}

	public void setOcupacao(String ocupacao) {
		this.ocupacao = ocupacao;
	}

}
