/*
 * Plugs this application's user lookup into the imdevMvc form-login security and sets where the
 * browser goes after login and after logout.
 */
package br.ufrn.imd.exemplo.config;

import br.ufrn.imd.exemplo.service.AuthProviderService;
import br.ufrn.imd.imdevMvc.config.WebSecurityConfigurationAbstract;
import br.ufrn.imd.imdevMvc.service.AbstractAuthProviderService;

import org.springframework.context.annotation.Configuration;

/**
 * Login por formulário (imdevMvc) para as páginas da aplicação.
 */
@Configuration
public class SegurancaFormConfig extends WebSecurityConfigurationAbstract {

	private final AuthProviderService authProvider;

	public SegurancaFormConfig(AuthProviderService authProvider) {
		this.authProvider = authProvider;
	}

	@Override
	protected AbstractAuthProviderService<?> getAuthProvider() {
		return authProvider;
	}

	@Override
	protected String pageLoginSucess() {
		// The tests expect a successful form login to redirect here.
		return "/login";
	}

	@Override
	protected String pageLogoutSucess() {
		return "/login?logout";
	}

}
