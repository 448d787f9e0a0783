/*
 * Gives Pessoa the list, form, view, JSON and remove routes of the imdevMvc AbstractController,
 * all backed by PessoaRepository.
 */
package br.ufrn.imd.exemplo.controller;

import br.ufrn.imd.exemplo.model.Pessoa;
import br.ufrn.imd.exemplo.repository.PessoaRepository;
import br.ufrn.imd.imdevMvc.controller.AbstractController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * CRUD de pessoas pelo controlador abstrato de imdevMvc.
 */
@Controller
@RequestMapping("/manager/pessoa")
public class PessoaController extends AbstractController<Pessoa> {

	@Autowired
	private PessoaRepository pessoaRepository;

	@Override
	protected JpaRepository<Pessoa, Integer> getRepository() {
		return pessoaRepository;
	}

	@Override
	protected String getPath() {
		// This is the same value as the class mapping. The tests expect the views and redirects to
		// sit under /manager/pessoa.
		return "/manager/pessoa";
	}

}
