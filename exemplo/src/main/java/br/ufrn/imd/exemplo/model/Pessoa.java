/*
 * JPA entity with a single required name; a blank name sends the CRUD form back with a field
 * error.
 */
package br.ufrn.imd.exemplo.model;

import br.ufrn.imd.imdevMvc.model.AbstractEntity;

import javax.persistence.Entity;

import org.hibernate.validator.constraints.NotBlank;

@Entity
public class Pessoa extends AbstractEntity {

	@NotBlank
	private String nome;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

}
