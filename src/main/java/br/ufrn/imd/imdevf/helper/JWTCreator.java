/*
 * Issues signed JWTs from credentials. createToken encodes them, createHttpHeaders places the
 * token in the configured header, and createHttpEntity wraps those headers in a request entity
 * with no body. Expiry, secret, header name and prefix all come from JwtConfig.
 */
package br.ufrn.imd.imdevf.helper;

import br.ufrn.imd.imdevf.config.JwtConfig;
import br.ufrn.imd.imdevf.model.dto.AuthCredentials;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Component;

@Component
public class JWTCreator {
    
    @Autowired
    private JwtConfig config;
    
    public String createToken(AuthCredentials credentials) throws JsonProcessingException {
        ObjectMapper mapper = new ObjectMapper();
        // The subject is the credentials serialized as JSON, and expiry is now plus
        // getExpirationTime milliseconds. The secret's bytes use the platform default charset for
        // the HS512 signature.
        return Jwts.builder()
                .setSubject(mapper.writeValueAsString(credentials))
                .setExpiration(new Date(System.currentTimeMillis() + config.getExpirationTime()))
                .signWith(SignatureAlgorithm.HS512, config.getSecret().getBytes())
                .compact();
    }
    
    public HttpHeaders createHttpHeaders(AuthCredentials credentials) throws JsonProcessingException {
        HttpHeaders headers = new HttpHeaders();
        // Prefix and token are joined directly, so any separator must be part of the configured
        // prefix.
        headers.add(config.getHeader(), config.getTokenPrefix()  + createToken(credentials));
        return headers;
    }
    
    public HttpEntity<String> createHttpEntity(AuthCredentials credentials) throws JsonProcessingException {
        return new HttpEntity<String>(createHttpHeaders(credentials));
    }


}
