/*
 * Runs before service methods annotated with PreBusinessValidate. It creates the named mediator
 * reflectively and passes it the first argument when that argument is an AuditedEntity.
 */
package br.ufrn.imd.imdevf.service.validation;

import br.ufrn.imd.imdevf.model.AuditedEntity;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class PreBusinessValidateAspect {

	/**
	 * Antes de um método de serviço anotado, valida o primeiro argumento com o mediador indicado na anotação.
	 */
	@Before("within(br.ufrn.imd.*.service..*) && @annotation(preBusinessValidate)")
	public void validar(JoinPoint joinPoint, PreBusinessValidate preBusinessValidate) throws Throwable {
		Object[] args = joinPoint.getArgs();
		// A call with no arguments, or whose first argument is not an AuditedEntity, proceeds
		// without validation.
		if(args.length == 0) {

			return;
		}

		final Object object = args[0];

		if(!(object instanceof AuditedEntity)) {

			return;
		}

	    MethodSignature signature = (MethodSignature) joinPoint.getSignature();
	    Method method = signature.getMethod();
	    // The annotation is read again from the intercepted method's signature.
	    PreBusinessValidate annotation = method.getAnnotation(PreBusinessValidate.class);
		// A new mediator is created on every call, which requires an accessible no-argument
		// constructor.
		ValitationMediator validator = annotation.className().newInstance();
		// The returned BusinessValidation is discarded, so the advised method is stopped only if
		// verify throws.
		validator.verify(object);
	}

}
