/*
 * Configures HTTP security and exposes the user holder bean. When JwtConfig has JWT enabled,
 * requests pass through the JWT authorization filter and CSRF and frame-option protections are
 * switched off. CORS is disabled in every case.
 */
package br.ufrn.imd.imdevf.config;

import br.ufrn.imd.imdevf.security.JWTAuthorizationFilter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.web.context.WebApplicationContext;

public class WebSecurityConfigurationAbstract extends WebSecurityConfigurerAdapter {
	
	@Autowired
    private JwtConfig jwtConfig;

	@Override
    protected void configure(HttpSecurity http) throws Exception {
        if (jwtConfig.isEnabled()) {
        	http.addFilter(new JWTAuthorizationFilter(authenticationManager(), jwtConfig));
            http.csrf().disable();
            http.headers().frameOptions().disable();
        }
        http.cors().disable();
    }
	
	/**
	 * Request scope with an interface proxy lets singletons inject UsuarioInfoHolder while each
	 * call reaches the current request's instance.
	 */
	@Bean
	@Scope(value = WebApplicationContext.SCOPE_REQUEST, proxyMode = ScopedProxyMode.INTERFACES)
	public UsuarioInfoHolder usuarioInfoHolder() {
		return new DefaultUsuarioContextService();
	}
	
}
