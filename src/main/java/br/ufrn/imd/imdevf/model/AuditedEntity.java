package br.ufrn.imd.imdevf.model;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Entidade base com id {@link Integer} e o indicador de ativo que GenericRepository.countAtivo conta.
 */
@MappedSuperclass
public abstract class AuditedEntity implements PersistableEntity<Integer> {

	@Id
	@GeneratedValue
	private Integer id;

	/**
	 * New entities start active, and countAtivo counts only active ones.
	 */
	private boolean ativo = true;

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(final Integer id) {
		this.id = id;
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

}
