/*
 * Unit tests, run without a Spring context, for the JSONProcessor conversions and for how
 * BusinessValidationImpl reports broken rules. regra builds a rule whose check result and message
 * key are fixed by its arguments. This lets one validation mix violated and satisfied rules.
 */
package br.ufrn.imd.exemplo;

import static org.hamcrest.Matchers.contains;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.fail;

import br.ufrn.imd.imdevMvc.helper.JSONProcessor;
import br.ufrn.imd.imdevf.exception.NegocioException;
import br.ufrn.imd.imdevf.model.CodigoMensagem;
import br.ufrn.imd.imdevf.service.validation.BusinessRule;
import br.ufrn.imd.imdevf.service.validation.BusinessValidationImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class HelpersTest {

	public static class Item {
		String nome;
		Date data;
	}

	@Test
	public void jsonProcessorConverteObjetoListaEData() throws Exception {
		Item item = JSONProcessor.toObject("{\"nome\":\"caneta\"}", Item.class);
		assertEquals("caneta", item.nome);
		assertEquals("{\"nome\":\"caneta\"}", JSONProcessor.toJSON(item));
		// Malformed input gives null instead of an exception.
		assertNull(JSONProcessor.toObject("{nao e json", Item.class));

		item.data = new SimpleDateFormat("dd/MM/yyyy").parse("25/12/2026");
		// The format argument controls how Date fields are written.
		assertEquals("{\"nome\":\"caneta\",\"data\":\"25/12/2026\"}", JSONProcessor.toJSON(item, "dd/MM/yyyy"));

		List<Item> itens = JSONProcessor.toList("[{\"nome\":\"a\"},{\"nome\":\"b\"}]", Item.class);
		assertThat(itens.stream().map(i -> i.nome).collect(Collectors.toList()), contains("a", "b"));
	}

	private BusinessRule regra(boolean violada, String chave) {
		return new BusinessRule() {
			public Boolean check() {
				// Returning true means the rule is broken, just as PrecoNegativo returns true for
				// a negative price.
				return violada;
			}

			public CodigoMensagem getCodigoMensagem() {
				return new CodigoMensagem(chave);
			}
		};
	}

	@Test
	public void validacaoLancaOCodigoDeCadaRegraVioladaSo() {
		// With no violated rule, exists() returns false instead of throwing.
		assertFalse(new BusinessValidationImpl().withRule(regra(false, "A")).exists());
		try {
			new BusinessValidationImpl().withRule(regra(true, "A")).withRule(regra(false, "B"))
					.withRule(regra(true, "C")).exists();
			fail();
		} catch (NegocioException e) {
			// Only the violated rules, A and C, are reported, in the order they were added. B
			// passes, so it is left out.
			assertThat(e.getListaErrors().getErros().stream().map(CodigoMensagem::getChave).collect(Collectors.toList()),
					contains("A", "C"));
		}
	}

}
