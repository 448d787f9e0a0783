/*
 * Enables AspectJ annotation proxying, so @Aspect beans such as PreBusinessValidateAspect
 * intercept Spring beans.
 */
package br.ufrn.imd.imdevf.service.validation;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

@Configuration
@EnableAspectJAutoProxy
public class AspectConfiguration {

}
