/*
 * Checks a Produto against a single business rule, PrecoNegativo, before it is saved. The tests
 * show that a violation comes back as the negative-price message, both in the form and in the API.
 */
package br.ufrn.imd.exemplo.service;

import br.ufrn.imd.exemplo.model.Produto;
import br.ufrn.imd.imdevf.model.CodigoMensagem;
import br.ufrn.imd.imdevf.service.validation.AbstractValidationMediator;
import br.ufrn.imd.imdevf.service.validation.BusinessRule;
import br.ufrn.imd.imdevf.service.validation.BusinessValidation;

public class ProdutoValidationMediator extends AbstractValidationMediator<Produto> {

	public static final CodigoMensagem MSG_PRECO_NEGATIVO = new CodigoMensagem("MSG_PRECO_NEGATIVO");

	@Override
	public BusinessValidation verify(Produto produto) {
		BusinessValidation validacao = getValidation().withRule(new PrecoNegativo(produto));
		// exists() is called for its effect. The helper test shows that it throws NegocioException
		// with each violated rule's code, so a negative price stops the save here.
		validacao.exists();
		return validacao;
	}

	/**
	 * Violada quando o preço do produto é negativo.
	 */
	public static class PrecoNegativo implements BusinessRule {

		private final Produto produto;

		public PrecoNegativo(Produto produto) {
			this.produto = produto;
		}

		@Override
		public Boolean check() {
			return produto.getPreco() != null && produto.getPreco() < 0;
		}

		@Override
		public CodigoMensagem getCodigoMensagem() {
			return MSG_PRECO_NEGATIVO;
		}

	}

}
