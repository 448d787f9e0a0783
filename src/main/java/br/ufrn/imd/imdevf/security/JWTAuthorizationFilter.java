/*
 * Runs on each request. A header carrying the configured prefix is verified with the shared
 * secret, and its subject is parsed as JSON into the principal before the chain continues. A
 * failed verification stops the request.
 */
package br.ufrn.imd.imdevf.security;

import br.ufrn.imd.imdevf.config.JwtConfig;
import br.ufrn.imd.imdevf.model.dto.AuthCredentials;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

import java.io.IOException;
import java.util.Collections;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.www.BasicAuthenticationFilter;

/**
 * Lê do cabeçalho configurado o token escrito por JWTCreator e põe o seu AuthCredentials no
 * contexto de segurança; uma requisição sem o cabeçalho segue como está, um token que não passa
 * na verificação é respondido com 401.
 */
public class JWTAuthorizationFilter extends BasicAuthenticationFilter {

	private final JwtConfig config;

	public JWTAuthorizationFilter(AuthenticationManager authenticationManager, JwtConfig config) {
		super(authenticationManager);
		this.config = config;
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		String header = request.getHeader(config.getHeader());
		// A missing header, or one without the prefix, is not an error here. Authentication is
		// left to the later filters and access rules.
		if (header == null || !header.startsWith(config.getTokenPrefix())) {
			chain.doFilter(request, response);
			return;
		}
		try {
			// Parsing checks the signature and the expiry, and throws a JwtException subclass when
			// a token is forged or expired.
			String subject = Jwts.parser().setSigningKey(config.getSecret().getBytes())
					.parseClaimsJws(header.substring(config.getTokenPrefix().length())).getBody().getSubject();
			AuthCredentials credentials = new ObjectMapper().readValue(subject, AuthCredentials.class);
			// The principal is the credentials object and it has no authorities, so endpoints that
			// require roles still refuse it.
			SecurityContextHolder.getContext().setAuthentication(
					new UsernamePasswordAuthenticationToken(credentials, null, Collections.emptyList()));
		} catch (JwtException | IllegalArgumentException e) {
			// Sends 401 and returns without calling the chain, so the request goes no further.
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
			return;
		}
		chain.doFilter(request, response);
	}

}
