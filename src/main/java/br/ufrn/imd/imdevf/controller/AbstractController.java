/*
 * Generic CRUD controller that derives view paths, model keys and redirect targets from the
 * subclass itself. For example, ProdutoController extends AbstractController<Produto> renders
 * "produto/listar" and "produto/form", stores the entity as "produto" and the list as
 * "produtoLista", and redirects to the first value of its @RequestMapping. Reads and writes go
 * through the injected GenericService. Outcome messages reach the next page as flash attributes
 * through MensagemHelper, and failed saves redirect back to the form with the errors and the
 * submitted entity.
 */
package br.ufrn.imd.imdevf.controller;

import br.ufrn.imd.imdevf.exception.NegocioException;
import br.ufrn.imd.imdevf.helper.MensagemHelper;
import br.ufrn.imd.imdevf.model.AuditedEntity;
import br.ufrn.imd.imdevf.model.CodigoMensagem;
import br.ufrn.imd.imdevf.service.GenericService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.Optional;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;
import org.springframework.web.servlet.view.RedirectView;

public abstract class AbstractController<T extends AuditedEntity> {

	protected Logger logger = LoggerFactory.getLogger(this.getClass());
	
    protected static final String URL_EDITAR_PADRAO = "/{id}/editar";
    protected static final String URL_REMOVER_PADRAO = "/{id}/remover";
    protected static final String URL_VISUALIZAR_PADRAO = "/{id}";
    protected static final String URL_LISTAR_PADRAO = "/listar";
    protected static final String URL_VISUALIZAR_PATH = "/visualizar";
    private static final String URL_BUSCAR_JSON_PADRAO = "/{id}/json";    
    protected static final String URL_FORM_PADRAO = "/form";
	protected static final String SUFIXO_CONTROLLER = "Controller";
    protected static final String SUFIXO_LISTA = "Lista";
	
	/**
	 * Read by views to tell editing from creation: form sets it false and editar sets it true
	 * before rendering the same form view.
	 */
	protected boolean editar = false;
    
	@Autowired
	protected MensagemHelper mensagemHelper;
	
	@Autowired
	private GenericService<T> service;
	
	/**
	 * Base of every view name; a subclass may override it to use another template folder.
	 */
	protected String getPath() {
		return this.inferirNomeControlador();
	}
	
    @GetMapping
	public String listar(Model model) {
    	String nome = getNomeEntidadeLista();
		model.addAttribute(nome, service.findAll());
		return this.getPath() + URL_LISTAR_PADRAO;
	}
	
    @GetMapping(URL_FORM_PADRAO)
	public String form(Model modelo) {
		editar = false;
		// After a failed save the redirect's flash attributes already hold the submitted entity
		// under this name, so only an empty form gets a fresh instance.
		if (!modelo.containsAttribute(getNomeEntidade())) {
			try {
				// Needs an accessible no-argument constructor; addAttribute(Object) stores the
				// instance under its uncapitalized simple class name, which matches
				// getNomeEntidade.
				modelo.addAttribute(inferirTipoGenerico()
						.getDeclaredConstructor().newInstance());
			} catch (InstantiationException | IllegalAccessException
					| IllegalArgumentException | InvocationTargetException
					| NoSuchMethodException | SecurityException e) {
				// Reflection failures are only printed; the form view still renders, with no
				// entity in the model.
				e.printStackTrace();
			}
		}
		return getPath() + URL_FORM_PADRAO;
	}
	
    @GetMapping(URL_EDITAR_PADRAO)
	public String editar(@PathVariable Integer id, Model model) {
    	Optional<T> entidade = service.findById(id);
    	if (!entidade.isPresent()) {
    		// An unknown id sends the user back to the controller's base mapping instead of an
    		// error page.
    		return "redirect:" + inferirMapeamento();
    	}
		model.addAttribute(entidade.get());
		this.editar = true;
		return this.getPath() + URL_FORM_PADRAO;
	}
	
    @GetMapping(URL_VISUALIZAR_PADRAO)
	public String visualizar(@PathVariable Integer id, Model model) {
    	Optional<T> entidade = service.findById(id);
    	if (!entidade.isPresent()) {
    		return "redirect:" + inferirMapeamento();
    	}
		model.addAttribute(entidade.get());
		return this.getPath() + URL_VISUALIZAR_PATH;
	}
    
	@PostMapping
	public ModelAndView salvar(@Valid T entidade, BindingResult bindingResult, RedirectAttributes ra) {
		ModelAndView modelAndView = null;
		if (bindingResult.hasErrors()) {
			return this.resultadoValidacao(entidade, bindingResult, ra);
		}
		// edição ou inclusão pela própria entidade, não pelo campo do controlador, que é de todas as requisições
		boolean edicao = entidade.getId() != null;
		try {
			service.salvar(entidade);
			if (edicao) {
				mensagemHelper.sucesso(ra, CodigoMensagem.MSG_EDITAR_SUCESSO);
			} else {
				mensagemHelper.sucesso(ra, CodigoMensagem.MSG_SALVAR_SUCESSO);
			}
			
			// Context-relative redirect to the base mapping, so the list is reloaded after the
			// post.
			modelAndView = new ModelAndView(new RedirectView(inferirMapeamento(), true));
		}
		catch (NegocioException ne) {
    		mensagemHelper.mensagens(ra, ne.getListaErrors());
			// Business-rule failures reuse the validation redirect, so the messages and the entity
			// reach the form together.
			modelAndView = this.resultadoValidacao(entidade, bindingResult, ra);
    	}
		return modelAndView;
	}
	
	protected ModelAndView resultadoValidacao(T entidade, BindingResult bindingResult, RedirectAttributes ra) {
		// For a mapping of "/produto" this redirects to "/produto/form", which form() serves.
		String urlPadrao = this.inferirMapeamento() + URL_FORM_PADRAO;
		return this.resultadoValidacao(entidade, bindingResult, ra, urlPadrao);
	}
	
	protected ModelAndView resultadoValidacao(T entidade, BindingResult bindingResult, RedirectAttributes ra, 
			String urlView) {
		ModelAndView modelAndView = new ModelAndView(new RedirectView(urlView, true));
		// Spring reads field errors for attribute "produto" from the key
		// BindingResult.MODEL_KEY_PREFIX + "produto", so the redisplayed form shows them.
		ra.addFlashAttribute(BindingResult.MODEL_KEY_PREFIX + getNomeEntidade(), bindingResult);
    	ra.addFlashAttribute(this.getNomeEntidade(), entidade);
    	return modelAndView;
	}
	
    @PostMapping(URL_REMOVER_PADRAO)
	public ModelAndView remover(T entity, Model model, RedirectAttributes ra)
			throws InstantiationException, IllegalAccessException {
		// Passes the entity bound from the request straight to the service; nothing is looked up
		// here first.
		service.remover(entity);
		
		mensagemHelper.sucesso(ra, CodigoMensagem.MSG_REMOVER_SUCESSO);
		return new ModelAndView(new RedirectView(this.inferirMapeamento(), true));
	}
	
    @GetMapping(URL_BUSCAR_JSON_PADRAO)
    @ResponseBody
    public T buscarJson(@PathVariable Integer id) {
    	Optional<T> entidade = service.findById(id);
        // An absent id yields null, so the response carries no body.
        return entidade.isPresent() ? entidade.get() : null;
    }
    
    
    protected String getNomeEntidade() {
		return StringUtils.uncapitalize(inferirTipoGenerico().getSimpleName());
	}
    
    protected String getNomeEntidadeLista() {
    	StringBuilder builder = new StringBuilder(getNomeEntidade());
    	return builder.append(SUFIXO_LISTA).toString();
	}

	@SuppressWarnings("unchecked")
	protected Class<T> inferirTipoGenerico() {
		// Works only when the runtime class directly extends AbstractController with a concrete
		// type argument; otherwise the cast to ParameterizedType fails.
		return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}
	
    private String inferirNomeControlador() {
		String nomeControlador = this.getClass().getSimpleName();
		// Removes every occurrence of "Controller", so "ProdutoController" becomes "produto".
		return StringUtils.uncapitalize(nomeControlador.replace(SUFIXO_CONTROLLER, ""));
	}
    
    protected String inferirMapeamento() {
    	// Needs a @RequestMapping with at least one path on the concrete class; without the
    	// annotation this throws NullPointerException, and only the first path is used.
    	return this.getClass().getAnnotation(RequestMapping.class).value()[0];
    }
    
}
