package br.ufrn.imd.imdevMvc.model;

import javax.persistence.Embeddable;

import org.springframework.security.core.GrantedAuthority;

/**
 * Papel de um usuário; chega ao Spring Security como a autoridade <code>ROLE_</code> + nome.
 */
@Embeddable
public class Papel implements GrantedAuthority {

	private static final long serialVersionUID = 1L;

	private String nome;

	public Papel() {
	}

	public Papel(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	@Override
	public String getAuthority() {
		// A Papel named ADMIN gives ROLE_ADMIN, which is what hasRole("ADMIN") matches; a null
		// nome gives ROLE_null.
		return "ROLE_" + nome;
	}

}
