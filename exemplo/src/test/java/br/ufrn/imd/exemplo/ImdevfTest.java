/*
 * Integration tests for the imdevf half of the application. They cover the /produto CRUD and its
 * flash messages, redirects back to the form on bean validation and business-rule failures, the
 * token-protected /api endpoints, countAtivo and remover on ProdutoService, and file upload
 * through the API. token() builds a Bearer header from a JWT whose credentials hold only the
 * seeded email, and the /api calls below succeed with it. The /produto requests carry no session
 * and still get their pages.
 */
package br.ufrn.imd.exemplo;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import br.ufrn.imd.exemplo.model.Produto;
import br.ufrn.imd.exemplo.repository.ProdutoRepository;
import br.ufrn.imd.exemplo.service.ProdutoService;
import br.ufrn.imd.imdevf.helper.JWTCreator;
import br.ufrn.imd.imdevf.model.dto.AuthCredentials;
import br.ufrn.imd.imdevf.repository.ArquivoRepository;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.util.FileSystemUtils;
import org.springframework.validation.BindingResult;

public class ImdevfTest extends TesteExemplo {

	@Autowired
	private ProdutoRepository produtoRepository;

	@Autowired
	private ProdutoService produtoService;

	@Autowired
	private ArquivoRepository arquivoRepository;

	@Autowired
	private JWTCreator jwtCreator;

	/**
	 * Only the login is set on the credentials, and the /api calls below still succeed with it.
	 */
	private String token() throws Exception {
		AuthCredentials credenciais = new AuthCredentials();
		credenciais.setLogin(ExemploApplication.EMAIL);
		return "Bearer " + jwtCreator.createToken(credenciais);
	}

	private Produto produto(String nome, Double preco) {
		Produto produto = new Produto();
		produto.setNome(nome);
		produto.setPreco(preco);
		return produto;
	}

	@Test
	public void crudDeProdutoComMensagens() throws Exception {
		mvc.perform(get("/produto/form")).andExpect(view().name("produto/form"))
				.andExpect(model().attributeExists("produto"));
		// Saving a new record flashes the "salvo" text, while the update further down flashes
		// "alterado" because it sends the id.
		mvc.perform(post("/produto").param("nome", "Caderno").param("preco", "12.5").with(csrf()))
				.andExpect(redirectedUrl("/produto"))
				.andExpect(flash().attribute("sucesso", "Registro salvo com sucesso."));
		// The id is found by name, because the save only redirects.
		Produto produto = produtoRepository.findAll().stream().filter(p -> "Caderno".equals(p.getNome())).findFirst().get();
		String url = "/produto/" + produto.getId();

		// View names here have no leading slash, unlike the imdevMvc pages.
		mvc.perform(get("/produto")).andExpect(view().name("produto/listar"))
				.andExpect(model().attribute("produtoLista", hasItem(hasProperty("nome", is("Caderno")))));
		mvc.perform(get(url + "/editar")).andExpect(model().attribute("produto", hasProperty("nome", is("Caderno"))));
		mvc.perform(post("/produto").param("id", produto.getId().toString()).param("nome", "Caderno grande").with(csrf()))
				.andExpect(flash().attribute("sucesso", "Registro alterado com sucesso."));
		mvc.perform(get(url)).andExpect(view().name("produto/visualizar"))
				.andExpect(model().attribute("produto", hasProperty("nome", is("Caderno grande"))));
		mvc.perform(get(url + "/json")).andExpect(jsonPath("$.nome", is("Caderno grande")));

		// As in imdevMvc, removal accepts only POST. A successful removal flashes its message, and
		// findById then comes back empty.
		mvc.perform(get(url + "/remover")).andExpect(status().isMethodNotAllowed());
		mvc.perform(post(url + "/remover").with(csrf())).andExpect(redirectedUrl("/produto"))
				.andExpect(flash().attribute("sucesso", "Registro removido com sucesso."));
		assertFalse(produtoService.findById(produto.getId()).isPresent());
	}

	@Test
	public void erroDeValidacaoERegraVioladaVoltamAoFormulario() throws Exception {
		// Errors do not render the form here. The controller redirects to /produto/form and passes
		// the data in flash attributes.
		MvcResult resultado = mvc.perform(post("/produto").param("nome", "").with(csrf()))
				.andExpect(redirectedUrl("/produto/form")).andReturn();
		// The BindingResult travels in the flash map under the standard MODEL_KEY_PREFIX +
		// "produto" key, so the form reached by the redirect can still show the field errors.
		BindingResult erros = (BindingResult) resultado.getFlashMap().get(BindingResult.MODEL_KEY_PREFIX + "produto");
		assertTrue(erros.hasFieldErrors("nome"));

		// A price of -1 passes bean validation but breaks PrecoNegativo. The rule's text is
		// flashed in erros along with the entered produto, and nothing is stored.
		mvc.perform(post("/produto").param("nome", "Borracha").param("preco", "-1").with(csrf()))
				.andExpect(redirectedUrl("/produto/form"))
				.andExpect(flash().attribute("erros", contains("O preço não pode ser negativo.")))
				.andExpect(flash().attribute("produto", hasProperty("nome", is("Borracha"))));
		assertFalse(produtoRepository.findAll().stream().anyMatch(p -> "Borracha".equals(p.getNome())));
	}

	/**
	 * Through the API, a broken rule gives 400 with the message text in $.mensagem, followed by a
	 * newline. A valid price is saved and echoed back with ativo true.
	 */
	@Test
	public void regraVioladaNaApiResponde400ComOTexto() throws Exception {
		mvc.perform(post("/api/produto").header("Authorization", token()).contentType(MediaType.APPLICATION_JSON)
				.content("{\"nome\":\"Regua\",\"preco\":-2}"))
				.andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.mensagem", is("O preço não pode ser negativo.\n")));
		mvc.perform(post("/api/produto").header("Authorization", token()).contentType(MediaType.APPLICATION_JSON)
				.content("{\"nome\":\"Regua\",\"preco\":2}"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.ativo", is(true)));
	}

	@Test
	public void countAtivoContaSoOsAtivosERemoverPorIdApaga() {
		// Counts are compared with the starting value, because other tests may have left active
		// products in the database.
		long antes = produtoService.countAtivo();
		Produto inativo = produto("Tesoura", 1.0);
		inativo.setAtivo(false);
		// The inactive product is saved too, yet only the active one raises the count, by exactly
		// one.
		produtoService.salvar(inativo);
		Produto ativo = produto("Grampeador", 1.0);
		produtoService.salvar(ativo);
		assertEquals(antes + 1, produtoService.countAtivo());

		// remover by id deletes the row, so findById comes back empty and the count returns to its
		// starting value.
		produtoService.remover(ativo.getId());
		assertFalse(produtoService.findById(ativo.getId()).isPresent());
		assertEquals(antes, produtoService.countAtivo());
	}

	@Test
	public void envioDeArquivoPelaApiGravaESalvaOArquivo() throws Exception {
		// Clears whatever is at the "C:" path before uploading, since the stored path is built
		// under it.
		FileSystemUtils.deleteRecursively(new File("C:"));
		// The original name includes a directory, dir/relatorio.txt. The stored file keeps only
		// relatorio.txt under C: and uploads, while nomeOriginal keeps the full text.
		MockMultipartFile arquivo = new MockMultipartFile("arquivo", "dir/relatorio.txt", "text/plain", "dados".getBytes());
		MvcResult resultado = mvc.perform(fileUpload("/api/arquivo").file(arquivo).header("Authorization", token()))
				.andExpect(status().isOk()).andExpect(jsonPath("$.nomeOriginal", is("dir/relatorio.txt"))).andReturn();
		// The id is read from the JSON body and used to fetch the saved Arquivo record and check
		// its path.
		Integer id = com.jayway.jsonpath.JsonPath.read(resultado.getResponse().getContentAsString(), "$.id");
		String path = arquivoRepository.findById(id).get().getPath();
		assertEquals("C:" + File.separator + "uploads" + File.separator + "relatorio.txt", path);
		assertEquals("dados", new String(Files.readAllBytes(new File(path).toPath())));

		// An empty upload gets a 400 with an empty body, and no file is written for it.
		MockMultipartFile vazio = new MockMultipartFile("arquivo", "vazio.txt", "text/plain", new byte[0]);
		mvc.perform(fileUpload("/api/arquivo").file(vazio).header("Authorization", token()))
				.andExpect(status().isBadRequest()).andExpect(content().string(""));
		assertFalse(new File("C:" + File.separator + "uploads" + File.separator + "vazio.txt").exists());
	}

}
