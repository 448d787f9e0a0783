package br.ufrn.imd.imdevf.model;

import java.io.Serializable;

/**
 * Contract for entities whose identifier type PK is serializable; getId and setId read and write
 * it.
 */
public interface PersistableEntity<PK extends Serializable> {

    PK getId();

    /**
     * Define o valor do identificador desta entidade.
     *
     * @param id Valor do novo id
     */
    public void setId(final PK id);

}
