/*
 * Exposes JSON endpoints under /api for products, for the caller's user data and for file upload,
 * and SegurancaApiConfig requires authentication on every /api request. Product saves go through
 * ProdutoService, so its business validation runs before anything is persisted. Uploads are first
 * written by the imdevf ArquivoService and then stored as records through ArquivoRepository.
 */
package br.ufrn.imd.exemplo.controller;

import br.ufrn.imd.exemplo.model.Produto;
import br.ufrn.imd.exemplo.service.ProdutoService;
import br.ufrn.imd.imdevf.config.UsuarioInfo;
import br.ufrn.imd.imdevf.config.UsuarioInfoHolder;
import br.ufrn.imd.imdevf.model.Arquivo;
import br.ufrn.imd.imdevf.repository.ArquivoRepository;
import br.ufrn.imd.imdevf.service.ArquivoService;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Endpoints REST (imdevf), autenticados pelo token JWT.
 */
@RestController
@RequestMapping("/api")
public class ApiController {

	@Autowired
	private ProdutoService produtoService;

	@Autowired
	private UsuarioInfoHolder usuarioInfoHolder;

	@Autowired
	private ArquivoService arquivoService;

	@Autowired
	private ArquivoRepository arquivoRepository;

	@PostMapping("/produto")
	public Produto salvar(@RequestBody Produto produto) {
		produtoService.salvar(produto);
		// Returns the same instance that was passed to salvar, so the response shows whatever
		// state the save left on it; the tests expect ativo to be true.
		return produto;
	}

	@GetMapping("/produto/ativos")
	public long ativos() {
		return produtoService.countAtivo();
	}

	@GetMapping("/usuario")
	public UsuarioInfo usuario() {
		return usuarioInfoHolder.getUsuario();
	}

	@PostMapping("/arquivo")
	public ResponseEntity<Arquivo> enviar(@RequestParam MultipartFile arquivo) throws IOException {
		Arquivo salvo = arquivoService.salvarOuSubstituir(arquivo);
		// A null result, which the tests get for an empty upload, gives a 400 with an empty body.
		// Otherwise the record is saved and returned.
		return salvo == null ? ResponseEntity.badRequest().build() : ResponseEntity.ok(arquivoRepository.save(salvo));
	}

}
