/*
 * Audited JPA entity with a required name and an optional price. A null price passes, while
 * ProdutoValidationMediator rejects a negative one.
 */
package br.ufrn.imd.exemplo.model;

import br.ufrn.imd.imdevf.model.AuditedEntity;

import javax.persistence.Entity;

import org.hibernate.validator.constraints.NotBlank;

@Entity
public class Produto extends AuditedEntity {

	@NotBlank
	private String nome;

	private Double preco;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Double getPreco() {
		return preco;
	}

	public void setPreco(Double preco) {
		this.preco = preco;
	}

}
