package src.main.java.br.ufrn.imd.imdevMvc.helper;

import Mensagem.Tipo;

import unnamed.Autowired;
import unnamed.Component;
import unnamed.MessageSource;
import unnamed.Model;
import unnamed.RedirectAttributes;

/**
 * Registered as a component with a private constructor, so code obtains it by injection rather
 * than with new.
 */
@Component
public final class MensagemHelper {

	/**
	 * Field injection needs no constructor argument, which lets the constructor stay private.
	 */
	@Autowired
	private MessageSource messageSource;

	/**
	 * Private, so no other class in the code base can create an instance directly.
	 */
	private MensagemHelper() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"br.ufrn.imd.imdevMvc.helper\" does not match the expected package \"src.main.java.br.ufrn.imd.imdevMvc.helper\"\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import br cannot be resolved\n\tComponent cannot be resolved to a type\n\tAutowired cannot be resolved to a type\n\tMessageSource cannot be resolved to a type\n\tImplicit super constructor Object() is undefined. Must explicitly invoke another constructor\n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMensagem cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMessageSource cannot be resolved to a type\n\tLocaleContextHolder cannot be resolved\n\tMensagem cannot be resolved to a variable\n\tMensagem cannot be resolved to a type\n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMensagem cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMessageSource cannot be resolved to a type\n\tLocaleContextHolder cannot be resolved\n\tMensagem cannot be resolved to a variable\n\tMensagem cannot be resolved to a type\n");
	}

	/**
	 * The redirect overloads take RedirectAttributes. The chave and argumentos pair is passed on
	 * together; argumentos may be empty.
	 */
	public void sucesso(RedirectAttributes redirectAttributes, String chave, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n");
	}

	/**
	 * Same parameter shape as sucesso; only the method name differs for the caller.
	 */
	public void erro(RedirectAttributes redirectAttributes, String chave, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n");
	}

	/**
	 * Same parameter shape as sucesso and erro; the caller picks the method by the kind of
	 * message.
	 */
	public void informacao(RedirectAttributes redirectAttributes, String chave, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n");
	}

	/**
	 * Completes the four public redirect variants; all share the chave plus varargs signature.
	 */
	public void cuidado(RedirectAttributes redirectAttributes, String chave, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n");
	}

	/**
	 * Package-private, so code outside this package reaches it only through the four public
	 * methods above. It takes a Tipo from Mensagem that the public methods do not expose.
	 */
	void addAtributo(RedirectAttributes redirectAttributes, String chave, Tipo tipo, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tRedirectAttributes cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMensagem cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMessageSource cannot be resolved to a type\n\tLocaleContextHolder cannot be resolved\n\tMensagem cannot be resolved to a variable\n\tMensagem cannot be resolved to a type\n");
	}

	/*
	 * MODELS
	 */
	public void sucesso(Model model, String chave, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n");
	}

	/**
	 * Model counterpart of the redirect erro; the parameters after the first are the same.
	 */
	public void erro(Model model, String chave, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n");
	}

	/**
	 * Model counterpart of the redirect informacao.
	 */
	public void informacao(Model model, String chave, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n");
	}

	/**
	 * Model counterpart of the redirect cuidado.
	 */
	public void cuidado(Model model, String chave, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tMensagem cannot be resolved to a variable\n");
	}

	/**
	 * Package-private like the redirect addAtributo and taking the same Tipo. Keep both
	 * addAtributo overloads in step when changing either one.
	 */
	void addAtributo(Model model, String chave, Tipo tipo, Object... argumentos) {
		throw new Error("Unresolved compilation problems: \n\tModel cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMensagem cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tMessageSource cannot be resolved to a type\n\tLocaleContextHolder cannot be resolved\n\tMensagem cannot be resolved to a variable\n\tMensagem cannot be resolved to a type\n");
	}
}
