/*
 * Boots the whole application with jwt.enabled set to false and checks every security filter chain
 * to confirm that no JWTAuthorizationFilter was registered.
 */
package br.ufrn.imd.exemplo;

import static org.junit.Assert.assertFalse;

import br.ufrn.imd.imdevf.security.JWTAuthorizationFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.web.FilterChainProxy;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(properties = "jwt.enabled=false")
public class JwtDesabilitadoTest {

	@Autowired
	private FilterChainProxy filterChainProxy;

	@Test
	public void semJwtOFiltroNaoEAdicionado() {
		// Flattens the filters of all chains into one stream, so the assertion fails if any single
		// chain holds the JWT filter.
		assertFalse(filterChainProxy.getFilterChains().stream().flatMap(cadeia -> cadeia.getFilters().stream())
				.anyMatch(filtro -> filtro instanceof JWTAuthorizationFilter));
	}

}
