/*
 * Drives the JWT path end to end through MockMvc. A token fetched at /manager/token with a
 * logged-in session must identify that user at /api/usuario, while forged, expired or missing
 * tokens are refused.
 */
package br.ufrn.imd.exemplo;

import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import br.ufrn.imd.imdevf.config.JwtConfig;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class JwtTest extends TesteExemplo {

	@Autowired
	private JwtConfig jwtConfig;

	/**
	 * Signs an HS512 token carrying the configured prefix. A negative expiracao puts the expiry in
	 * the past, so -60000 gives a token that expired a minute ago.
	 */
	private String token(String segredo, long expiracao) {
		return jwtConfig.getTokenPrefix() + Jwts.builder().setSubject("{\"login\":\"intruso\"}")
				.setExpiration(new Date(System.currentTimeMillis() + expiracao))
				.signWith(SignatureAlgorithm.HS512, segredo.getBytes()).compact();
	}

	@Test
	public void tokenDoUsuarioLogadoIdentificaOUsuarioNaApi() throws Exception {
		String token = mvc.perform(get("/manager/token").session(login())).andExpect(status().isOk())
				.andReturn().getResponse().getHeader(jwtConfig.getHeader());
		mvc.perform(get("/api/usuario").header(jwtConfig.getHeader(), token))
				.andExpect(jsonPath("$.nome", is("Administrador")))
				.andExpect(jsonPath("$.login", is(ExemploApplication.EMAIL)))
				.andExpect(jsonPath("$.nomeUnidade", is("Instituto Metrópole Digital")))
				.andExpect(jsonPath("$.ocupacao", is("Servidor")));
	}

	@Test
	public void tokenAdulteradoOuExpiradoResponde401ESemTokenNaoEntra() throws Exception {
		// This token is signed with a different secret, so signature verification fails and the
		// filter answers 401.
		mvc.perform(get("/api/usuario").header(jwtConfig.getHeader(), token("outro-segredo", 60000)))
				.andExpect(status().isUnauthorized());
		mvc.perform(get("/api/usuario").header(jwtConfig.getHeader(), token(jwtConfig.getSecret(), -60000)))
				.andExpect(status().isUnauthorized());
		// With no header the request passes the filter unauthenticated and is refused with 403. A
		// session from form login alone gets the same result.
		mvc.perform(get("/api/usuario")).andExpect(status().isForbidden());
		mvc.perform(get("/api/usuario").session(login())).andExpect(status().isForbidden());
		mvc.perform(get("/manager/token")).andExpect(status().is3xxRedirection());
	}

}
