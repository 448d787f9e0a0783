package src.main.java.br.ufrn.imd.imdevMvc.helper;

import unnamed.JSONException;
import unnamed.List;

/**
 * Utilitário para processar JSON
 */
public class JSONProcessor {

	/**
	 * Public constructor with no arguments; every conversion method is static, so no instance is
	 * needed to call them.
	 */
	public JSONProcessor() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"br.ufrn.imd.imdevMvc.helper\" does not match the expected package \"src.main.java.br.ufrn.imd.imdevMvc.helper\"\n\tThe import java.util cannot be resolved\n\tThe import java.util cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import org cannot be resolved\n\tThe import com cannot be resolved\n\tThe import com cannot be resolved\n\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n\tString cannot be resolved to a type\n\tClass cannot be resolved to a type\n\tGson cannot be resolved to a type\n\tGson cannot be resolved to a type\n\tException cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tGson cannot be resolved to a type\n\tGson cannot be resolved to a type\n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tGsonBuilder cannot be resolved to a type\n\tGsonBuilder cannot be resolved to a type\n\tGson cannot be resolved to a type\n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tClass cannot be resolved to a type\n\tJSONException cannot be resolved to a type\n\tJSONArray cannot be resolved to a type\n\tJSONArray cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n");
	}

	/*
	 * Converte uma página JSON para o objeto especificado. Obviamente, a página JSON deve ter a mesma correspondência
	 * aos atributos do objeto Java.
	 */
	@SuppressWarnings("unchecked")
	public synchronized static <T> T toObject(String json, Class<T> classe) {
		// Static and synchronized on the class, so this and every other conversion method in this
		// class run one at a time across all threads. Moving work out of these methods changes
		// that ordering.
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tClass cannot be resolved to a type\n\tGson cannot be resolved to a type\n\tGson cannot be resolved to a type\n\tException cannot be resolved to a type\n");
	}

	/**
	 * Single-argument overload; the two-argument form adds a String predicado.
	 */
	@SuppressWarnings("unchecked")
	public synchronized static String toJSON(Object objeto) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tGson cannot be resolved to a type\n\tGson cannot be resolved to a type\n");
	}

	/**
	 * Shares the class-wide lock with the other static methods, so calls to either toJSON overload
	 * never overlap.
	 */
	@SuppressWarnings("unchecked")
	public synchronized static String toJSON(Object objeto, String predicado) {
		throw new Error("Unresolved compilation problems: \n\tString cannot be resolved to a type\n\tObject cannot be resolved to a type\n\tString cannot be resolved to a type\n\tGsonBuilder cannot be resolved to a type\n\tGsonBuilder cannot be resolved to a type\n\tGson cannot be resolved to a type\n");
	}

	/**
	 * Declares JSONException as checked, so every caller must catch or rethrow it, unlike toObject
	 * and toJSON. The result is typed by the Class argument.
	 */
	public synchronized static <T> List<T> toList(String JSON, Class<T> tipo) throws JSONException {
		throw new Error("Unresolved compilation problems: \n\tList cannot be resolved to a type\n\tString cannot be resolved to a type\n\tClass cannot be resolved to a type\n\tJSONException cannot be resolved to a type\n\tJSONArray cannot be resolved to a type\n\tJSONArray cannot be resolved to a type\n\tList cannot be resolved to a type\n\tArrayList cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n\tJSONObject cannot be resolved to a type\n");
	}

}
