package br.ufrn.imd.exemplo.controller;

import br.ufrn.imd.exemplo.model.Produto;
import br.ufrn.imd.imdevf.controller.AbstractController;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * CRUD de produtos pelo controlador abstrato de imdevf.
 */
@Controller
@RequestMapping("/produto")
public class ProdutoController extends AbstractController<Produto> {}
