/*
 * Base Spring Security setup: subclasses supply the authentication provider and the login and
 * logout page paths, while this class fixes the role rules, form login and logout.
 */
package br.ufrn.imd.imdevMvc.config;

import br.ufrn.imd.imdevMvc.service.AbstractAuthProviderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

public abstract class WebSecurityConfigurationAbstract extends WebSecurityConfigurerAdapter {

	protected abstract AbstractAuthProviderService<?> getAuthProvider();
	
	@Autowired
    protected void configure(AuthenticationManagerBuilder auth) throws Exception {
        auth.authenticationProvider(this.getAuthProvider());
    }
	
	@Override
	protected void configure(HttpSecurity http) throws Exception {
		http.authorizeRequests() //
				.antMatchers("/manager/**").hasAnyRole("EMISSOR_DIARIO")
				.and() //
				.authorizeRequests() //
				.antMatchers("/aluno/**").hasAnyRole("DISCENTE")
				.and().formLogin() //
				.loginPage(pageLoginSucess()) //
				.loginProcessingUrl("/login") //
				.defaultSuccessUrl(pageLoginSucess()).permitAll() //
				.and().logout() //
				.clearAuthentication(true) //
				.invalidateHttpSession(true) //
				.deleteCookies("JSESSIONID") //
				.logoutSuccessUrl(pageLogoutSucess());
	}
	
	protected abstract String pageLoginSucess();

	protected abstract String pageLogoutSucess();

}
