package br.ufrn.imd.imdevMvc.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.FetchType;
import javax.persistence.MappedSuperclass;

import org.springframework.security.core.GrantedAuthority;

/**
 * Usuário autenticado pelo formulário de login: o login é o e-mail, a senha é guardada em BCrypt
 * (senhas antigas, em MD5 com salt).
 */
@MappedSuperclass
public abstract class UsuarioAbstract extends AbstractEntity {

	/**
	 * Unique because the e-mail is the login that findByEmail looks up, so one address means one
	 * user.
	 */
	@Column(unique = true)
	private String email;

	private String senha;

	/**
	 * Read only by the MD5 check in verificarSenha; a BCrypt hash carries its own salt inside
	 * senha.
	 */
	private String salt;

	/**
	 * Eager so that getAuthorities works on the user findByEmail returns, with no open session
	 * needed.
	 */
	@ElementCollection(fetch = FetchType.EAGER)
	private List<Papel> papeis = new ArrayList<>();

	public String getLogin() {
		return email;
	}

	public Collection<? extends GrantedAuthority> getAuthorities() {
		return papeis;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getSalt() {
		return salt;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

	public List<Papel> getPapeis() {
		return papeis;
	}

}
