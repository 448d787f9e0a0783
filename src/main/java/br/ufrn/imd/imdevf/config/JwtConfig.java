/*
 * Receives the jwt.* properties that Spring binds through the setters. The filter reads the header
 * name, token prefix and secret from here, and a test turns the filter off by setting enabled.
 */
package br.ufrn.imd.imdevf.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Configurações do JWT, lidas das propriedades da aplicação com o prefixo "jwt".
 */
@Component
@ConfigurationProperties(prefix = "jwt")
public class JwtConfig {

	/**
	 * Primitive boolean, so it stays false when the property is not set.
	 */
	private boolean enabled;

	private long expirationTime;

	private String secret;

	private String header;

	/**
	 * Must open the header value. The filter strips exactly this many characters before parsing,
	 * so the token must follow the prefix directly.
	 */
	private String tokenPrefix;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public long getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getTokenPrefix() {
		return tokenPrefix;
	}

	public void setTokenPrefix(String tokenPrefix) {
		this.tokenPrefix = tokenPrefix;
	}

}
