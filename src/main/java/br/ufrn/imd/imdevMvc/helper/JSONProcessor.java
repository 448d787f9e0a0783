package br.ufrn.imd.imdevMvc.helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Utilitário para processar JSON
 */
public class JSONProcessor {

	/**
	 * Public constructor with no arguments; every conversion method is static, so no instance is
	 * needed to call them.
	 */
	public JSONProcessor() {
	}

	/*
	 * Converte uma página JSON para o objeto especificado. Obviamente, a página JSON deve ter a mesma correspondência
	 * aos atributos do objeto Java.
	 */
	public synchronized static <T> T toObject(String json, Class<T> classe) {
		// Static and synchronized on the class, so this and every other conversion method in this
		// class run one at a time across all threads. Moving work out of these methods changes
		// that ordering.
		try {
			Gson gson = new Gson();
			return gson.fromJson(json, classe);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Single-argument overload; the two-argument form adds a String predicado.
	 */
	@SuppressWarnings("unchecked")
	public synchronized static String toJSON(Object objeto) {
		Gson gson = new Gson();
		return gson.toJson(objeto);
	}

	/**
	 * Shares the class-wide lock with the other static methods, so calls to either toJSON overload
	 * never overlap.
	 */
	@SuppressWarnings("unchecked")
	public synchronized static String toJSON(Object objeto, String predicado) {
		Gson gson = new GsonBuilder().setDateFormat(predicado).create();
		return gson.toJson(objeto);
	}

	/**
	 * Declares JSONException as checked, so every caller must catch or rethrow it, unlike toObject
	 * and toJSON. The result is typed by the Class argument.
	 */
	public synchronized static <T> List<T> toList(String JSON, Class<T> tipo) throws JSONException {
		JSONArray array = new JSONArray(JSON);
		List<T> lista = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject objeto = array.getJSONObject(i);
			lista.add(toObject(objeto.toString(), tipo));
		}
		return lista;
	}

}
