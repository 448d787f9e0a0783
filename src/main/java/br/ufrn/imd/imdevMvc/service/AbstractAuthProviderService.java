package br.ufrn.imd.imdevMvc.service;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.BadCredentialsException;
import java.util.Collection;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.authentication.encoding.Md5PasswordEncoder;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import java.security.SecureRandom;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import br.ufrn.imd.imdevMvc.model.UsuarioAbstract;
import br.ufrn.imd.imdevMvc.repository.UsuarioAbstractRepository;

/**
 * Classe abstrata que cuida da autenticacao Spring Security
 */
public abstract class AbstractAuthProviderService<T extends UsuarioAbstract> implements AuthenticationProvider {

	/**
	 * Static, so every provider subclass shares one instance of each encoder.
	 */
	private static Md5PasswordEncoder encoderMD5 = new Md5PasswordEncoder();

	private static BCryptPasswordEncoder encoderBCrypt = new BCryptPasswordEncoder();

	@Autowired
	protected abstract UsuarioAbstractRepository<T> getUsuarioRepository();
	
	@Override
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        
		// The casts rely on supports, which admits only UsernamePasswordAuthenticationToken with
		// String principal and credentials.
		String username = (String) authentication.getPrincipal();
        String senha =  (String) authentication.getCredentials() ;

        UsuarioAbstract usuarioDB = getUsuarioRepository().findByEmail(username);

		// Only a stored user whose password matches is authenticated; any other case ends in an
		// exception below.
		if (usuarioDB != null && this.verificarSenha(usuarioDB, senha)){

			Collection<? extends GrantedAuthority> authorities = usuarioDB.getAuthorities();
			
			// The returned token is already authenticated, with the user's papeis as ROLE_
			// authorities.
			return  new UsernamePasswordAuthenticationToken(username, senha , authorities);
				
		}else if (username == null || username.isEmpty()) {
			
			// Reached only after the lookup failed, so an empty name gets its own message apart
			// from a wrong password.
			throw new BadCredentialsException("Nome de usuario vazio");

		}else {

			// An unknown e-mail and a wrong password get the same message.
			throw new  UsernameNotFoundException("Nome de usuario ou senha invalido");

		}        

	}

	@Override
	public boolean supports(Class<?> authentication) {
		// Exact class match, so subclasses of the token are left to other providers.
		return authentication.equals(UsernamePasswordAuthenticationToken.class);
	}


	/**
	 * Metodo para verificar criptografia de senha
	 * 
	 * @param usuarioDB usuario cadastrado
	 * @param senha senha digitada
	 * @return se a senha confere com a cadastrada
	 */

	protected boolean verificarSenha (UsuarioAbstract usuarioDB, String senha) {

		
		// Used only by the MD5 check; the BCrypt check reads its salt from senhaBD.
		String salt = usuarioDB.getSalt();

		String senhaBD = usuarioDB.getSenha();

		// senhas gravadas em BCrypt; as gravadas antes em MD5 com salt continuam valendo
		return encoderBCrypt.matches(senha, senhaBD) || encoderMD5.isPasswordValid(senhaBD, senha, salt);


	}

	//----------------------------------------------------------------------------

	/**
	 * Metodo para criptografar a senha em BCrypt, que gera o seu proprio salt
	 * 
	 * @param senha senha
	 * @param salt salto, usado so pelas senhas antigas em MD5
	 * @return senha criptografada
	 */
	public static String gerarSenha(String senha, String salt) {
			
		// salt is ignored. Each call gives a different hash for the same password, so compare
		// hashes with matches, never with equals.
		return encoderBCrypt.encode(senha);

	}

	/**
	 * Gera uma senha aleatoria
	 * @return senha de 8 caracteres
	 */
	public static String gerarSenhaAleatoria() {
		// 26 lower, 26 upper, 10 digits and 13 symbols make 75 characters; 8 picks give 75^8,
		// about 1.0e15, passwords.
		final char[] CHARS = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '!', '@', '#', '$', '%', '^', '&', '*', '(', ')', '_', '-', '.' };
		int CHARS_SIZE = CHARS.length;
		SecureRandom random = new SecureRandom();
		String senha = "";
		for (int i = 0; i < 8; i++) {
			// nextInt(CHARS_SIZE) is in 0..74, so every index is valid and every character equally
			// likely.
			senha = senha + CHARS[random.nextInt(CHARS_SIZE)];
		}
		return senha;
	}

}
