/*
 * Integration tests for the form-login half of the application. They cover logins for the seeded
 * user and for a user with an MD5-hashed password, role checks on protected pages, the generic
 * Pessoa CRUD from imdevMvc, and file upload through InicioController. Requests to protected pages
 * reuse a session from the inherited login() helper, and POSTs carry a CSRF token.
 * CadastroController sits inside the test class and falls within the scanned packages, so the
 * tests can check its redirects when getPath() is not overridden.
 */
package br.ufrn.imd.exemplo;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.instanceOf;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestBuilders.formLogin;
import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.authenticated;
import static org.springframework.security.test.web.servlet.response.SecurityMockMvcResultMatchers.unauthenticated;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import br.ufrn.imd.exemplo.model.Pessoa;
import br.ufrn.imd.exemplo.model.Usuario;
import br.ufrn.imd.exemplo.repository.PessoaRepository;
import br.ufrn.imd.exemplo.repository.UsuarioRepository;
import br.ufrn.imd.imdevMvc.controller.AbstractController;
import br.ufrn.imd.imdevMvc.model.Mensagem;

import java.io.File;
import java.nio.file.Files;

import javax.validation.Valid;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.encoding.Md5PasswordEncoder;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.web.WebAttributes;
import org.springframework.stereotype.Controller;
import org.springframework.util.FileSystemUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

public class ImdevMvcTest extends TesteExemplo {

	@Autowired
	private PessoaRepository pessoaRepository;

	@Autowired
	private UsuarioRepository usuarioRepository;

	/**
	 * Runs three logins. The seeded user is authenticated and redirected to /login. The login page
	 * then shows that user's name. A user whose password is stored as a salted MD5 hash can also
	 * log in.
	 */
	@Test
	public void loginComSenhaCertaMostraOUsuarioLogado() throws Exception {
		mvc.perform(formLogin().user(ExemploApplication.EMAIL).password(ExemploApplication.SENHA))
				.andExpect(authenticated().withUsername(ExemploApplication.EMAIL))
				.andExpect(redirectedUrl("/login"));
		mvc.perform(get("/login").session(login()))
				.andExpect(model().attribute("usuarioLogado", hasProperty("nome", is("Administrador"))));
		// The stored password of the seeded user begins with the $2a$ prefix of the BCrypt format,
		// not with the plain text.
		assertTrue(usuarioRepository.findByEmail(ExemploApplication.EMAIL).getSenha().startsWith("$2a$"));

		Usuario antigo = new Usuario();
		antigo.setEmail("antigo@imd.ufrn.br");
		antigo.setSalt("sal");
		// Stores a salted MD5 hash directly, skipping the runner's hashing, to check that the
		// login still accepts that format.
		antigo.setSenha(new Md5PasswordEncoder().encodePassword("senha-md5", "sal"));
		usuarioRepository.save(antigo);
		mvc.perform(formLogin().user("antigo@imd.ufrn.br").password("senha-md5"))
				.andExpect(authenticated().withUsername("antigo@imd.ufrn.br"));
	}

	/**
	 * A wrong password and an empty user name both fail, and the exception kept in the session
	 * tells which case was rejected.
	 */
	@Test
	public void loginComSenhaErradaOuNomeVazioFalha() throws Exception {
		// For an existing email with the wrong password, the session holds a
		// UsernameNotFoundException and the browser goes to /login?error.
		mvc.perform(formLogin().user(ExemploApplication.EMAIL).password("errada"))
				.andExpect(unauthenticated()).andExpect(redirectedUrl("/login?error"))
				.andExpect(request().sessionAttribute(WebAttributes.AUTHENTICATION_EXCEPTION,
						instanceOf(UsernameNotFoundException.class)));
		// An empty name gives a BadCredentialsException whose message is checked word for word.
		mvc.perform(formLogin().user("").password("x"))
				.andExpect(unauthenticated())
				.andExpect(request().sessionAttribute(WebAttributes.AUTHENTICATION_EXCEPTION,
						hasProperty("message", is("Nome de usuario vazio"))))
				.andExpect(request().sessionAttribute(WebAttributes.AUTHENTICATION_EXCEPTION,
						instanceOf(BadCredentialsException.class)));
	}

	@Test
	public void paginaProtegidaPedeLoginEOPapelCerto() throws Exception {
		// Without a session, the request redirects to the absolute login URL.
		mvc.perform(get("/manager/pessoa")).andExpect(redirectedUrl("http://localhost/login"));
		MockHttpSession sessao = login();
		mvc.perform(get("/manager/pessoa").session(sessao)).andExpect(status().isOk());
		// The seeded user holds only EMISSOR_DIARIO, and /aluno/notas answers 403 for it, so being
		// logged in is not enough there.
		mvc.perform(get("/aluno/notas").session(sessao)).andExpect(status().isForbidden());
	}

	/**
	 * Walks the whole Pessoa cycle on one session: form, a failed save, a valid save, list, edit,
	 * update, view, JSON, and removal with a flash message.
	 */
	@Test
	public void crudDePessoaERemocaoComMensagem() throws Exception {
		MockHttpSession sessao = login();
		// A fresh form has edicao false, while the edit page further down sets it to true.
		mvc.perform(get("/manager/pessoa/form").session(sessao))
				.andExpect(view().name("/manager/pessoa/form")).andExpect(model().attribute("edicao", false));
		long antes = pessoaRepository.count();
		// A blank name fails @NotBlank, so the form view comes back with a field error and the
		// count checked next stays the same.
		mvc.perform(post("/manager/pessoa").param("nome", "").with(csrf()).session(sessao))
				.andExpect(view().name("/manager/pessoa/form")).andExpect(model().attributeHasFieldErrors("pessoa", "nome"));
		assertEquals(antes, pessoaRepository.count());
		mvc.perform(post("/manager/pessoa").param("nome", "Maria").with(csrf()).session(sessao))
				.andExpect(redirectedUrl("/manager/pessoa"));
		// The id is found by name, because the save only redirects and does not return the record.
		Pessoa pessoa = pessoaRepository.findAll().stream().filter(p -> "Maria".equals(p.getNome())).findFirst().get();
		String url = "/manager/pessoa/" + pessoa.getId();

		mvc.perform(get("/manager/pessoa").session(sessao)).andExpect(status().isOk())
				.andExpect(model().attribute("pessoaLista", hasItem(hasProperty("nome", is("Maria")))));
		mvc.perform(get(url + "/editar").session(sessao))
				.andExpect(model().attribute("pessoa", hasProperty("nome", is("Maria"))))
				.andExpect(model().attribute("edicao", true));
		// Sending the id makes this save an update of the same record, so the view at the same URL
		// then shows the new name.
		mvc.perform(post("/manager/pessoa").param("id", pessoa.getId().toString()).param("nome", "Maria Silva")
				.with(csrf()).session(sessao));
		mvc.perform(get(url).session(sessao)).andExpect(view().name("/manager/pessoa/visualizar"))
				.andExpect(model().attribute("pessoa", hasProperty("nome", is("Maria Silva"))));
		mvc.perform(get(url + "/json").session(sessao)).andExpect(jsonPath("$.nome", is("Maria Silva")));

		// Removal accepts only POST. A GET gives 405 and leaves the record in place, as the next
		// check confirms.
		mvc.perform(get(url + "/remover").session(sessao)).andExpect(status().isMethodNotAllowed());
		assertTrue(pessoaRepository.exists(pessoa.getId()));
		// A successful removal redirects to the list and flashes a mensagem of type SUCESSO whose
		// text names the entity.
		mvc.perform(post(url + "/remover").with(csrf()).session(sessao)).andExpect(redirectedUrl("/manager/pessoa"))
				.andExpect(flash().attribute("mensagem", hasProperty("texto", is("Pessoa removida com sucesso."))))
				.andExpect(flash().attribute("mensagem", hasProperty("tipo", is(Mensagem.Tipo.SUCESSO))));
		assertFalse(pessoaRepository.exists(pessoa.getId()));
	}

	/**
	 * Mapeado em caminho diferente do getPath() padrão ("/Cadastro"); valida pelo resultadoValidacao.
	 */
	@Controller
	@RequestMapping("/manager/cadastro")
	public static class CadastroController extends AbstractController<Pessoa> {

		@Autowired
		private PessoaRepository pessoaRepository;

		/**
		 * Only the repository is supplied, and getPath() is left to the abstract class.
		 */
		@Override
		protected JpaRepository<Pessoa, Integer> getRepository() {
			return pessoaRepository;
		}

		/**
		 * Passes the bound Pessoa and its errors to resultadoValidacao. With no errors, the test
		 * below expects a redirect to /manager/cadastro.
		 */
		@PostMapping("/validar")
		public ModelAndView validar(@Valid Pessoa pessoa, BindingResult resultado, RedirectAttributes ra) {
			return resultadoValidacao(pessoa, resultado, ra);
		}

	}

	/**
	 * A clean validation and a removal both redirect to /manager/cadastro, the controller's
	 * request mapping.
	 */
	@Test
	public void validacaoSemErroERemocaoRedirecionamParaOMapeamento() throws Exception {
		MockHttpSession sessao = login();
		mvc.perform(post("/manager/cadastro/validar").param("nome", "Ana").with(csrf()).session(sessao))
				.andExpect(redirectedUrl("/manager/cadastro"));
		Pessoa pessoa = new Pessoa();
		pessoa.setNome("Ana");
		// Saved directly through the repository to get an id for the removal request.
		pessoaRepository.save(pessoa);
		mvc.perform(post("/manager/cadastro/" + pessoa.getId() + "/remover").with(csrf()).session(sessao))
				.andExpect(redirectedUrl("/manager/cadastro"));
	}

	@Test
	public void envioDeArquivoGravaEmUsrLocalImdev() throws Exception {
		// Clears the upload directory so files from earlier runs cannot affect the checks below.
		FileSystemUtils.deleteRecursively(new File("/usr/local/imdev"));
		MockHttpSession sessao = login();
		MockMultipartFile arquivo = new MockMultipartFile("arquivo", "nota.txt", "text/plain", "conteudo".getBytes());
		// The JSON response reports path as the upload directory plus the original name, together
		// with nome and contentType.
		mvc.perform(fileUpload("/manager/arquivo").file(arquivo).with(csrf()).session(sessao))
				.andExpect(jsonPath("$.path", is("/usr/local/imdev/nota.txt")))
				.andExpect(jsonPath("$.nome", is("nota.txt")))
				.andExpect(jsonPath("$.contentType", is("text/plain")));
		MockMultipartFile outro = new MockMultipartFile("arquivo", "outro.txt", "text/plain", "outro conteudo".getBytes());
		// A second file with a different name does not replace the first, and both contents are
		// checked afterwards.
		mvc.perform(fileUpload("/manager/arquivo").file(outro).with(csrf()).session(sessao))
				.andExpect(jsonPath("$.nome", is("outro.txt")));
		// Each upload is read from a file of the same name inside a directory named after it. For
		// nota.txt, that is /usr/local/imdev/nota.txt/nota.txt.
		assertEquals("conteudo", new String(Files.readAllBytes(new File("/usr/local/imdev/nota.txt/nota.txt").toPath())));
		assertEquals("outro conteudo", new String(Files.readAllBytes(new File("/usr/local/imdev/outro.txt/outro.txt").toPath())));
	}

}
