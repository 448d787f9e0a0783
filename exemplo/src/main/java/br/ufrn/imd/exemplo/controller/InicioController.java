/*
 * Serves the login view, turns the logged-in user into a JWT for the token-based /api endpoints,
 * and accepts file uploads through the imdevMvc ArquivoService. The current user comes from
 * UsuarioHelper, which is backed by UsuarioRepository, so /manager/token connects the form-login
 * session to the API.
 */
package br.ufrn.imd.exemplo.controller;

import br.ufrn.imd.exemplo.model.Usuario;
import br.ufrn.imd.imdevMvc.model.Arquivo;
import br.ufrn.imd.imdevMvc.service.ArquivoService;
import br.ufrn.imd.imdevf.helper.JWTCreator;
import br.ufrn.imd.imdevf.model.dto.AuthCredentials;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * Página de login e início, token JWT do usuário logado e envio de arquivo (imdevMvc).
 */
@Controller
public class InicioController {

	@Autowired
	private UsuarioHelper usuarioHelper;

	@Autowired
	private JWTCreator jwtCreator;

	@Autowired
	private ArquivoService arquivoService;

	@GetMapping("/login")
	public String login() {
		return "login";
	}

	/**
	 * Devolve, no cabeçalho jwt.header, um token com os dados do usuário logado.
	 */
	@GetMapping("/manager/token")
	public HttpEntity<String> token() throws IOException {
		Usuario usuario = usuarioHelper.getUsuarioLogado();
		// Only the name, login, unit and occupation are copied into the credentials. The password
		// and salt never go into the token.
		AuthCredentials credenciais = new AuthCredentials();
		credenciais.setNome(usuario.getNome());
		credenciais.setLogin(usuario.getLogin());
		credenciais.setNomeUnidade(usuario.getNomeUnidade());
		credenciais.setOcupacao(usuario.getOcupacao());
		return jwtCreator.createHttpEntity(credenciais);
	}

	@ResponseBody
	@PostMapping("/manager/arquivo")
	public Arquivo enviar(@RequestParam MultipartFile arquivo) throws IOException {
		// Returns the imdevMvc Arquivo as JSON; the tests check its path, nome and contentType
		// fields.
		return arquivoService.salvarOuSubstituir(arquivo);
	}

}
