/*
 * Starts a Spring Boot application whose component scan, entity scan and JPA repositories cover
 * every package under br.ufrn.imd, so the imdevMvc and imdevf components load alongside this
 * sample's own. At startup the criarUsuario runner saves one Usuario with a random salt, a
 * password derived from SENHA and that salt, and the EMISSOR_DIARIO role. The tests then log in as
 * that user with EMAIL and SENHA. NomeCompleto names each scanned bean after its fully qualified
 * class.
 */
package br.ufrn.imd.exemplo;

import br.ufrn.imd.exemplo.model.Usuario;
import br.ufrn.imd.exemplo.repository.UsuarioRepository;
import br.ufrn.imd.imdevMvc.model.Papel;
import br.ufrn.imd.imdevMvc.service.AbstractAuthProviderService;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * Aplicação de exemplo: usa as duas partes da biblioteca (imdevMvc e imdevf).
 */
@SpringBootApplication
@ComponentScan(basePackages = "br.ufrn.imd", nameGenerator = ExemploApplication.NomeCompleto.class)
@EntityScan("br.ufrn.imd")
@EnableJpaRepositories("br.ufrn.imd")
public class ExemploApplication {

	/**
	 * Login name of the seeded user, reused by the tests.
	 */
	public static final String EMAIL = "admin@imd.ufrn.br";

	public static final String SENHA = "senha123";

	public static void main(String[] args) {
		SpringApplication.run(ExemploApplication.class, args);
	}

	/**
	 * Cria, na partida, o usuário com o papel EMISSOR_DIARIO.
	 */
	@Bean
	public CommandLineRunner criarUsuario(UsuarioRepository usuarioRepository) {
		return args -> {
			Usuario usuario = new Usuario();
			usuario.setNome("Administrador");
			usuario.setNomeUnidade("Instituto Metrópole Digital");
			usuario.setOcupacao("Servidor");
			usuario.setEmail(EMAIL);
			// The salt must be set first, because the next line reads it back through getSalt() to
			// derive the stored password.
			usuario.setSalt(AbstractAuthProviderService.gerarSenhaAleatoria());
			usuario.setSenha(AbstractAuthProviderService.gerarSenha(SENHA, usuario.getSalt()));
			usuario.getPapeis().add(new Papel("EMISSOR_DIARIO"));
			usuarioRepository.save(usuario);
		};
	}

	/**
	 * Nomeia os beans pelo nome completo da classe, pois imdevMvc e imdevf têm componentes de mesmo
	 * nome simples (ArquivoService, MensagemHelper).
	 */
	public static class NomeCompleto extends AnnotationBeanNameGenerator {

		@Override
		protected String buildDefaultBeanName(BeanDefinition definition) {
			// For example, br.ufrn.imd.imdevf.service.ArquivoService and
			// br.ufrn.imd.imdevMvc.service.ArquivoService then get two distinct bean names.
			return definition.getBeanClassName();
		}

	}

}
