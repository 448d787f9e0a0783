/*
 * Library user repository; the tests call findByEmail on it.
 */
package br.ufrn.imd.exemplo.repository;

import br.ufrn.imd.exemplo.model.Usuario;
import br.ufrn.imd.imdevMvc.repository.UsuarioAbstractRepository;

public interface UsuarioRepository extends UsuarioAbstractRepository<Usuario> {}
