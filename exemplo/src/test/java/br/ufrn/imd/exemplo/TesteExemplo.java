package br.ufrn.imd.exemplo;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestBuilders.formLogin;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Base dos testes: a aplicação de exemplo inteira, chamada pelo MockMvc com os filtros de segurança.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public abstract class TesteExemplo {

	@Autowired
	protected MockMvc mvc;

	/**
	 * Entra pelo formulário de login com o usuário criado na partida e devolve a sessão.
	 */
	protected MockHttpSession login() throws Exception {
		// The cast holds because MockMvc requests carry a MockHttpSession. Passing it back with
		// .session(...) reuses the authenticated security context stored in it.
		return (MockHttpSession) mvc.perform(formLogin().user(ExemploApplication.EMAIL).password(ExemploApplication.SENHA))
				.andReturn().getRequest().getSession();
	}

}
