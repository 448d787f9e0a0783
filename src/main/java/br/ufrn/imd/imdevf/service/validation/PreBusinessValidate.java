/*
 * A runtime-retained method marker. It names the mediator class that PreBusinessValidateAspect
 * instantiates and applies to the method's first argument.
 */
package br.ufrn.imd.imdevf.service.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PreBusinessValidate {

	Class<? extends ValitationMediator> className();

}
