package src.main.java.br.ufrn.imd.imdevMvc.helper;

import unnamed.UsuarioAbstract;
import unnamed.UsuarioAbstractRepository;

/**
 * Base for helpers bound to one user type; T must extend UsuarioAbstract, so each subclass fixes
 * the concrete user class it handles.
 */
public abstract class AbstractUsuarioHelper<T extends UsuarioAbstract> {

	/**
	 * Holds a value of type T, so a subclass never sees a broader user type here.
	 */
	private T usuarioLogado;

	public AbstractUsuarioHelper() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"br.ufrn.imd.imdevMvc.helper\" does not match the expected package \"src.main.java.br.ufrn.imd.imdevMvc.helper\"\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import br cannot be resolved\n\tThe import br cannot be resolved\n\tThe import br cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tUsuarioAbstract cannot be resolved to a type\n\tUsuarioAbstractRepository cannot be resolved to a type\n\tModelAttribute cannot be resolved to a type\n\tUsuarioAbstract cannot be resolved to a type\n\tThe method getLoginUsuario() from the type AbstractUsuarioHelper<T> refers to the missing type String\n\tThe method getLogin() is undefined for the type T\n\tThe method getLoginUsuario() from the type AbstractUsuarioHelper<T> refers to the missing type String\n\tThe method getUsuarioRepository() from the type AbstractUsuarioHelper<T> refers to the missing type UsuarioAbstractRepository\n\tThe method getLoginUsuario() from the type AbstractUsuarioHelper<T> refers to the missing type String\n\tString cannot be resolved to a type\n\tString cannot be resolved to a type\n\tUsuarioAbstract cannot be resolved to a type\n\tPapel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tSecurityContextHolder cannot be resolved\n\tString cannot be resolved to a type\n\tSecurityContextHolder cannot be resolved\n");
	}

	/**
	 * Each subclass supplies its own repository, typed by the same T, so lookups through it stay
	 * within that subclass's user type.
	 */
	protected abstract UsuarioAbstractRepository<T> getUsuarioRepository();

	/**
	 * Returns the wider UsuarioAbstract type, unlike getUsuarioLogado, which returns T.
	 */
	public UsuarioAbstract usuarioLogado() {
		throw new Error("Unresolved compilation problems: \n\tModelAttribute cannot be resolved to a type\n\tUsuarioAbstract cannot be resolved to a type\n");
	}

	/**
	 * The unchecked suppression covers a cast to T inside this method; callers get T without
	 * casting.
	 */
	@SuppressWarnings("unchecked")
	public T getUsuarioLogado() {
		throw new Error("Unresolved compilation problems: \n\tThe method getLoginUsuario() from the type AbstractUsuarioHelper<T> refers to the missing type String\n\tThe method getLogin() is undefined for the type T\n\tThe method getLoginUsuario() from the type AbstractUsuarioHelper<T> refers to the missing type String\n\tThe method getUsuarioRepository() from the type AbstractUsuarioHelper<T> refers to the missing type UsuarioAbstractRepository\n\tThe method getLoginUsuario() from the type AbstractUsuarioHelper<T> refers to the missing type String\n");
	}

	/**
	 * Single-argument overload; the two-argument form takes the user to check explicitly.
	 */
	public boolean hasRole(String role) {
		throw new Error("Unresolved compilation problem: \n\tString cannot be resolved to a type\n");
	}

	/**
	 * Takes the user as a parameter, so it can check a user other than the one held in
	 * usuarioLogado.
	 */
	public boolean hasRole(String role, UsuarioAbstract usuario) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tUsuarioAbstract cannot be resolved to a type\n\tPapel cannot be resolved to a type\n");
	}

	/**
	 * Accepts only T, matching the field's declared type.
	 */
	public void setUsuarioLogado(T usuarioLogado) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public String getLoginUsuario() {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tSecurityContextHolder cannot be resolved\n\tString cannot be resolved to a type\n\tSecurityContextHolder cannot be resolved\n");
	}
}
