package br.ufrn.imd.exemplo.config;

import br.ufrn.imd.imdevf.config.WebSecurityConfigurationAbstract;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;

/**
 * Segurança por JWT (imdevf) para /api/**, avaliada antes do login por formulário.
 * Sem sessão: a api não usa o login do formulário, só o token.
 */
@Configuration
@Order(1)
public class SegurancaApiConfig extends WebSecurityConfigurationAbstract {

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		http.antMatcher("/api/**").authorizeRequests().anyRequest().authenticated();
		// No session is created, so every call must carry its own token.
		http.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS);
		super.configure(http);
	}

}
