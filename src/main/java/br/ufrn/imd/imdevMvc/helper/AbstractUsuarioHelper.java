/*
 * Keeps the logged-in user entity cached on the helper instance and reloads it through the
 * subclass's repository when the Spring Security authentication name differs from the cached
 * user's login. The user is exposed to views as the "usuarioLogado" model attribute. Role checks
 * compare role names against the user's papeis.
 */
package br.ufrn.imd.imdevMvc.helper;

import br.ufrn.imd.imdevMvc.model.Papel;
import br.ufrn.imd.imdevMvc.model.UsuarioAbstract;
import br.ufrn.imd.imdevMvc.repository.UsuarioAbstractRepository;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.ModelAttribute;

public abstract class AbstractUsuarioHelper<T extends UsuarioAbstract> {

	private T usuarioLogado;

	public AbstractUsuarioHelper() {
	}

	protected abstract UsuarioAbstractRepository<T> getUsuarioRepository();

	@ModelAttribute("usuarioLogado")
	public UsuarioAbstract usuarioLogado() {
		return getUsuarioLogado();
	}

	public T getUsuarioLogado() {
		// lê o campo uma vez: outra requisição pode trocá-lo entre a comparação e o retorno
		T usuario = usuarioLogado;
		// The user is reloaded only when someone is authenticated and the cache is empty or holds
		// a different login. With no authentication, the cached value is returned unchanged.
		if (getLoginUsuario() != null && (usuario == null || !usuario.getLogin().equals(getLoginUsuario()))) {
			usuario = getUsuarioRepository().findByEmail(getLoginUsuario());
			usuarioLogado = usuario;
		}
		return usuario;
	}

	public boolean hasRole(String role) {
		return hasRole(role, getUsuarioLogado());
	}

	public boolean hasRole(String role, UsuarioAbstract usuario) {
		// Role names are matched by exact, case-sensitive equality. The usuario argument must be
		// non-null.
		for (Papel papel : usuario.getPapeis()) {
			if (papel.getNome().equals(role)) {
				return true;
			}
		}
		return false;
	}

	public void setUsuarioLogado(T usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

	public String getLoginUsuario() {
		Authentication autenticacao = SecurityContextHolder.getContext().getAuthentication();
		// Returns null when no Authentication is set, which getUsuarioLogado treats as nobody
		// logged in.
		return autenticacao == null ? null : autenticacao.getName();
	}
}
