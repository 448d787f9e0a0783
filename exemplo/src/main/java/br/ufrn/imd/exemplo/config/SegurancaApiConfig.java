package br.ufrn.imd.exemplo.config;

import br.ufrn.imd.imdevf.config.WebSecurityConfigurationAbstract;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;

/**
 * Segurança por JWT (imdevf) para /api/**, avaliada antes do login por formulário.
 */
@Configuration
@Order(1)
public class SegurancaApiConfig extends WebSecurityConfigurationAbstract {

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		http.antMatcher("/api/**").authorizeRequests().anyRequest().authenticated();
		super.configure(http);
	}

}
