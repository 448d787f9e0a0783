/*
 * Concrete, instantiable holder that inherits the security-context user lookup unchanged.
 */
package br.ufrn.imd.imdevf.config;

public class DefaultUsuarioContextService  extends AbstractUsuarioInfoHolder {

}
