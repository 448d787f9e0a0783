package br.ufrn.imd.imdevf.service.validation;

import br.ufrn.imd.imdevf.exception.NegocioException;
import br.ufrn.imd.imdevf.model.ListaMensagens;

import java.util.ArrayList;
import java.util.List;

/**
 * BusinessValidation padrão: uma regra é violada quando o seu check devolve true; exists executa
 * todas as regras e lança NegocioException com o código de cada regra violada.
 */
public class BusinessValidationImpl implements BusinessValidation {

	private final List<BusinessRule> regras = new ArrayList<>();

	@Override
	public BusinessValidation withRule(BusinessRule rule) {
		// Rules run in the order they are added; returning this allows chained calls.
		regras.add(rule);
		return this;
	}

	@Override
	public Boolean exists() {
		ListaMensagens erros = new ListaMensagens();
		for (BusinessRule regra : regras) {
			// true means the rule is broken. Every rule runs, so all violations are reported
			// together.
			if (regra.check()) {
				erros.adicionarErro(regra.getCodigoMensagem());
			}
		}
		if (!erros.getErros().isEmpty()) {
			throw new NegocioException(erros);
		}
		// Never returns true: it either returns false or throws.
		return false;
	}

}
