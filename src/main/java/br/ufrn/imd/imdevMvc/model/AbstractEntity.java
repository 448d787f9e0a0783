package br.ufrn.imd.imdevMvc.model;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Entidade base dos controladores de CRUD, identificada por um {@link Integer}.
 */
@MappedSuperclass
public abstract class AbstractEntity {

	/**
	 * Null until the first save assigns a generated value.
	 */
	@Id
	@GeneratedValue
	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
