package br.ufrn.imd.imdevMvc.controller;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.view.RedirectView;

import br.ufrn.imd.imdevMvc.model.AbstractEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.data.jpa.repository.JpaRepository;
import br.ufrn.imd.imdevMvc.helper.MensagemHelper;
import org.springframework.ui.Model;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;
import org.springframework.web.bind.annotation.ResponseBody;
import javax.validation.Valid;

/**
 * Controlador abstrato que implementa operações comuns do CRUD.
 * 
 * <p>
 * Controladores concretos, que estendem esta classe abstrata, podem ser anotados com {@link Controller}
 * ou apenas {@link Controller}. Contudo, devem mapear a rota inicial do controlador (ex: <code>/pessoa</code>)
 * caso suas operações das ações gerais, como listar, salvar, editar, remover, buscar as entidades, sejam 
 * redirecionadas para este controlador abstrato. 
 * </p>
 * 
 * <p>
 * Foi definido um padrão de mapeamento que pode ser redefinido {@link AbstractController#URL_LISTAR_PADRAO},
 * {@link AbstractController#URL_EDITAR_PADRAO}, {@link AbstractController#URL_REMOVER_PADRAO} e 
 * {@link AbstractController#URL_BUSCAR_JSON_PADRAO}. O mapeamento inicial é obtido com base no nome do
 * controlador ou do nome simples da entidade associada. Contudo, também pode ser redefinido em 
 * {@link AbstractController#getPath()}.
 * </p>
 * 
 * <p>
 * Métodos genéricos que efetuam operações do CRUD e métodos básicos e específicos, como
 * {@link #getRepository()}, são declarados abaixo.
 * </p>
 * 
 *
 * @param <T> {@link AbstractEntity} associada ao controlador
 */
public abstract class AbstractController<T extends AbstractEntity> {

	/**
	 * URL padrão para editar uma entidade das subclasses
	 */
	protected static final String URL_EDITAR_PADRAO = "/{id}/editar";
	
	/**
	 * URL padrão para remover uma entidade das subclasses
	 */
	protected static final String URL_REMOVER_PADRAO = "/{id}/remover";
	
	/**
	 * URL padrão para visualizar uma entidade das subclasses
	 */
	protected static final String URL_VISUALIZAR_PADRAO = "/{id}";
	
	/**
	 * URL padrão para listar as entidades das subclasses
	 */
	protected static final String URL_LISTAR_PADRAO = "/listar";
	
	/**
	 * Caminho base - prefixo - para visualizar uma entidade das subclasses
	 */
	protected static final String URL_VISUALIZAR_PATH = "/visualizar";
	
	/**
	 * URL padrão para buscar uma entidades das subclasses em formato JSON
	 */
	private static final String URL_BUSCAR_JSON_PADRAO = "/{id}/json";
	
	/**
	 * URL padrão que visualiza o formulário para inserir uma entidade das subclasses
	 */
	protected static final String URL_FORM_PADRAO = "/form";
	
	/**
	 * Sufixo associado às subclasses de {@link AbstractController}
	 */
	protected static final String SUFIXO_CONTROLLER = "Controller";
	
	/**
	 * Sufixo para a variável que receberá a lista de entidades 
	 */
	protected static final String SUFIXO_LISTA = "Lista";
	
	/**
	 * Variável de controle que indica se o formulário de CRUD será inserir ou editar
	 */
	protected boolean editar;
	
	/**
	 * Componente {@link MensagemHelper} para apresentar mensagem de sucesso e insucesso na UI
	 */
	@Autowired
	protected MensagemHelper mensagemHelper;
	
	/**
	 * Retorna o repositório {@link JpaRepository} associado às subclasses ao efetuar operações de CRUD.
	 *  
	 * <p>
	 * Este repositório pode ser qualquer tipo de repositório que estenda {@link JpaRepository}. Porém,
	 * espera-se que ele tenha em sua assinatura o parâmetro genérico {@link AbstractEntity}.
	 * </p>
	 * 
	 * @return {@link JpaRepository} a ser encontrado pelas subclasses associado a uma entidade {@link AbstractEntity}.
	 */
	protected abstract JpaRepository<T, Integer> getRepository();
	
	/**
	 * Retorna o caminho que mapeia um controlador ou, mais especificamente, o caminho base das 
	 * URL's do controlador extendido de {@link AbstractController}.
	 * 
	 * <p>
	 * Para subclasses com mapeamento padrão, este método apenas pode ser sobrescrito para que seu 
	 * caminho seja redefinido. Caso contrário, pode omitir a sobrescrita utilizando o mapeamento padrão
	 * associado às subclasses.
	 * </p>
	 * 
	 * @return {@link String} com path associado às URL's das subclasses 
	 */
	protected String getPath() {
		// The case of the class name is kept: PessoaController gives "/Pessoa", and a class
		// without the suffix keeps its whole simple name.
		return "/" + inferirNomeControlador();
	}
	
	/**
	 * Ação para listar todas as entidades
	 * 
	 * <p>
	 * É um método genérico mapeado no caminho base do controlador, cuja View padrão é formada por
	 * {@link AbstractController#getPath()} e {@link AbstractController#URL_LISTAR_PADRAO}. A lista é
	 * adicionada com o nome de {@link AbstractController#getNomeEntidadeLista()}.
	 * </p>
	 * 
	 * @return {@link ModelAndView} com a View de listagem e as entidades
	 */
	@GetMapping
	public ModelAndView listar() {
		// This is a view name, not a URL. For PessoaController it is "/Pessoa/listar".
		final ModelAndView mv = new ModelAndView(getPath() +  URL_LISTAR_PADRAO); 
		final String nomeLista = getNomeEntidadeLista();
		// The list goes under the entity name plus "Lista", for example pessoaLista for the entity
		// Pessoa.
		mv.addObject(nomeLista, getRepository().findAll());
		return mv;
	}
	
	/**
	 * Ação para apresentar o formulário de inserir uma entidade
	 * 
	 * <p>
	 * O caminho padrão do formulário é {@link AbstractController#URL_FORM_PADRAO} e o nome padrão da View é
	 * {@link AbstractController#URL_FORM_PADRAO}. A partir da inferências do nome do controlador, ou da 
	 * entidade, são definidos em {@link AbstractController#getNomeEntidadeLista()}. Caso seja necessário
	 * sobrescrita, redefini-los nos respectivos métodos.
	 * </p>
	 *  
	 * @param modelo {@link Model} para adicionar atributos das views para fazer o formulário
	 * @return {@link String} com o caminho do formulário associado à {@link AbstractEntity}
	 * @throws IllegalAccessException caso a entidade não possa ser instanciada por falta de acesso
	 * @throws InstantiationException caso a entidade não possa ser instanciada
	 */
	@GetMapping(URL_FORM_PADRAO)
	public String form(final Model modelo) throws InstantiationException, IllegalAccessException {
		final Class<T> genericType = inferirTipoGenerico();
		final String nomeEntidade = getNomeEntidade();
		// editar is a field of the controller bean itself. form sets it to false and editar sets
		// it to true.
		editar = false;
		// T needs an accessible no-argument constructor. Otherwise the declared reflection
		// exceptions propagate out of the action.
		modelo.addAttribute(nomeEntidade, genericType.newInstance());
		// edicao tells the shared form view whether it is inserting or editing.
		modelo.addAttribute("edicao", false);
		return this.getPath() + URL_FORM_PADRAO;
	}

	/**
	 * Ação para apresentar o formulário de editar uma entidade
	 * 
	 * <p>
	 * O caminho padrão do formulário é {@link AbstractController#URL_EDITAR_PADRAO} e o nome padrão da View é
	 * {@link AbstractController#URL_FORM_PADRAO}. A partir da inferências do nome do controlador, ou da 
	 * entidade, são definidos em {@link AbstractController#getNomeEntidadeLista()}. Caso seja necessário
	 * sobrescrita, redefini-los nos respectivos métodos.
	 * </p>
	 * 
	 * @param id {@link Integer} com identificar da entidade
	 * @param modelo {@link Model} para adicionar atributos das views para fazer o formulário
	 * @return {@link String} com o caminho do formulário associado à {@link AbstractEntity}, ou o redirecionamento
	 * para o mapeamento do controlador se a entidade não existe
	 */
	@GetMapping(URL_EDITAR_PADRAO)
	public String editar(@PathVariable Integer id, Model modelo){
		// Set before the lookup, so it stays true even when the id is unknown and the method
		// redirects.
		editar = true;
		// findOne returns null for an unknown id. That case redirects to the controller mapping
		// instead of rendering the form.
		final T entidade = getRepository().findOne(id);
		if (entidade == null) {
			return "redirect:" + inferirMapeamento();
		}
		// Without an explicit name, Spring derives the attribute name from the value's class, e.g.
		// pessoa for Pessoa.
		modelo.addAttribute(entidade);
		modelo.addAttribute("edicao", true);
		return getPath() + URL_FORM_PADRAO;
	}
	
	/**
	 * Ação para visualizar uma entidade
	 * 
	 * <p>
	 * O caminho padrão do formulário é {@link AbstractController#URL_VISUALIZAR_PADRAO}. A partir da 
	 * inferências do nome do controlador, ou da entidade, são definidos em 
	 * {@link AbstractController#getNomeEntidadeLista()}. Caso seja necessário sobrescrita, redefini-los
	 * nos respectivos métodos.
	 * </p>
	 * 
	 * @param id {@link Integer} com identificar da entidade
	 * @param modelo {@link Model} para adicionar atributos das views para fazer o formulário
	 * @return {@link String} com o caminho do formulário associado à {@link AbstractEntity}, ou o redirecionamento
	 * para o mapeamento do controlador se a entidade não existe
	 */
	@GetMapping(URL_VISUALIZAR_PADRAO)
	public String visualizar(@PathVariable Integer id, Model modelo){
		final T entidade = getRepository().findOne(id);
		if (entidade == null) {
			return "redirect:" + inferirMapeamento();
		}
		modelo.addAttribute(entidade);
		// For PessoaController the view is "/Pessoa/visualizar".
		return getPath() +URL_VISUALIZAR_PATH;
	}


	/**
	 * Método para persistir uma entidade e redirecionar para o mapeamento do controlador. Com erros de
	 * validação, nada é persistido e o formulário volta com os erros ({@link #resultadoValidacao}).
	 * 
	 * @param entidade {@link AbstractEntity} recebida do formulário.
	 * @param resultadoValidacao {@link BindingResult}
	 * @param redirectAttributes {@link RedirectAttributes}
	 * @return {@link ModelAndView}
	 */
	@PostMapping
	public ModelAndView salvar(@Valid final T entidade, final BindingResult resultadoValidacao, final RedirectAttributes redirectAttributes){
		// On validation errors nothing is saved, and the form is rendered again with the entity
		// and its errors.
		if (resultadoValidacao.hasErrors()) {
			return resultadoValidacao(entidade, resultadoValidacao, redirectAttributes);
		}
		// The entity's id decides whether save inserts or updates: a null id means a new row.
		getRepository().save(entidade);
		// Redirects after the POST, so reloading the resulting page does not resubmit the form.
		return new ModelAndView(new RedirectView(inferirMapeamento())); 
	}
	
	/**
	 * Método que verifica o resultado se retornou erros de validações, utilizando {@link BindingResult}
	 * e o formulário padrão do controlador
	 * @param entidade {@link AbstractEntity} validada
	 * @param resultadoValidacao {@link BindingResult} que contém os erros
	 * @param redirectAttributes {@link RedirectAttributes} para redirecionar passar mensagens ao fazer o redirect
	 *
	 * @return {@link ModelAndView} com objeto e resultado caso tenha ocorrido mensagens de erro
	 */
	protected ModelAndView resultadoValidacao(final T entidade, final BindingResult resultadoValidacao, final RedirectAttributes redirectAttributes){
		// The form view here comes from inferirMapeamento, not getPath. A class annotated with
		// @RequestMapping("/pessoas") therefore gets "/pessoas/form", while form() uses getPath.
		final String formulario = inferirMapeamento() + URL_FORM_PADRAO;
		return resultadoValidacao(entidade, resultadoValidacao, redirectAttributes, formulario);
	}
	
	/**
	 * Método que verifica o resultado se retornou erros de validações, utilizando {@link BindingResult}
	 * @param entidade {@link AbstractEntity} validada
	 * @param resultadoValidacao {@link BindingResult} que contém os erros
	 * @param redirectAttributes {@link RedirectAttributes} para redirecionar passar mensagens ao fazer o redirect
	 * @param formulario {@link String} com a View do formulário apresentada em caso de erros
	 *
	 * @return {@link ModelAndView} com objeto e resultado caso tenha ocorrido mensagens de erro
	 */
	protected ModelAndView resultadoValidacao(final T entidade, final BindingResult resultadoValidacao, final RedirectAttributes redirectAttributes, final String formulario){
		final ModelAndView modelAndView;
		// Same name as getNomeEntidade, so the form gets the entity back under the attribute it
		// was first bound to.
		final String nomeEntidade = StringUtils.uncapitalize(inferirTipoGenerico().getSimpleName());
		if (resultadoValidacao.hasErrors()){
			modelAndView = new ModelAndView(formulario, nomeEntidade, entidade);
			modelAndView.addObject("resultadoValidacao", resultadoValidacao);
		} else {
			// Without errors it redirects to the controller mapping, the same target salvar uses
			// after saving.
			modelAndView = new ModelAndView(new RedirectView(inferirMapeamento()));
		}
		return modelAndView;
	}
	
	/**
	 * Ação para remover uma entidade
	 * 
	 * @param id {@link Integer} com identificar da entidade
	 * @param attributos {@link RedirectAttributes}
	 * @return {@link ModelAndView}
	 */
	@PostMapping(URL_REMOVER_PADRAO)
	public ModelAndView remover(@PathVariable Integer id, RedirectAttributes attributos) {
		getRepository().delete(id);
		// The message key is the entity name plus DeletadoComSucesso, e.g.
		// pessoaDeletadoComSucesso. The message source must define it, because MensagemHelper
		// gives no default text.
		String nomeMensagem = StringUtils.uncapitalize(this.getNomeEntidade() + "DeletadoComSucesso");
		// Stored as a flash attribute, so the message survives the redirect below.
		this.mensagemHelper.sucesso(attributos, nomeMensagem);
		return new ModelAndView(new RedirectView(inferirMapeamento()));
	}
	
	/**
	 * Busca uma entidade associado a um identificar 
	 * 
	 * @param id {@link Integer} com o identificar da entidade
	 * @return {@link T} devolve sua representação em JSON 
	 */
	@ResponseBody
	@GetMapping(URL_BUSCAR_JSON_PADRAO)
	public T buscarJson(@PathVariable Integer id){
		// Returns null for an unknown id instead of an error status.
		return getRepository().findOne(id);
	}
	
	/**
	 * Retorna Nome da Entidade (usada para referenciar objeto no formulário)
	 * @return Nome da {@link AbstractEntity}
	 */
	protected String getNomeEntidade(){
		return StringUtils.uncapitalize(this.inferirTipoGenerico().getSimpleName());
	}
	
	/**
	 * Retorna Nome da Entidade Lista composto pelo nome da entidade e sufixo lista (usada para referenciar listagem de objetos)
	 * 
	 * @return Nome composto pelo nome da {@link AbstractEntity}
	 */
	protected String getNomeEntidadeLista(){
		return getNomeEntidade() + SUFIXO_LISTA;
	}
	
	/**
	 * Retorna o tipo da entidade associda a generidade da subclasse
	 * 
	 * @return {@link Class} com a entidade genérica infrida.
	 * @throws IllegalArgumentException caso não possua tipo genérico. Geralmente, ocorre em caso de extender uma implementção bruta do controlador.
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> inferirTipoGenerico() {
		// Only the direct superclass is read. For example, PessoaController extends
		// AbstractController<Pessoa> gives Pessoa, but a class extending a non-generic subclass of
		// this one fails the check below.
		Type genericSuperclass = getClass().getGenericSuperclass();
		
		// Se não é um tipo genérico, falha!
		if(!(genericSuperclass instanceof ParameterizedType)) {
			throw new IllegalArgumentException("A subclasse concreta de AbstractController precisa está parametrizada de forma genérica. Caso deseje redefinir o repositório associado em suas operações de CRUD, sobrescreva o método getRepository.");
		}
		
		ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
		// Precondition: the first type argument is a concrete class, not a type variable or a
		// parameterized type.
		return (Class<T>)parameterizedType.getActualTypeArguments()[0];
	}
	
	/**
	 * Infere o nome do controlador, caso ele não possua o sufixo "Controller".
	 * Caso tenha o sufixo, devolve sua substring sem o sufixo.
	 * 
	 * @return {@link String} com o nome do controlador
	 */
	private String inferirNomeControlador(){
		String nomeControlador = getClass().getSimpleName();
		// indexOf finds the first occurrence anywhere in the name. PessoaControllerImpl gives
		// Pessoa. A name starting with Controller (index 0) is kept whole.
		int indiceSufixo = nomeControlador.indexOf(SUFIXO_CONTROLLER);
		if(indiceSufixo>0){
			return nomeControlador.substring(0, indiceSufixo);
		} else{
			return nomeControlador;
		}
	}

	/**
	 * Infere o mapeamento do controlador a partir de {@link RequestMapping#value()}.
	 * Caso não tenha um mapeamento associado, utiliza o nome do controlador sem o sufixo "Controller".
	 * 
	 * @return {@link String} com o mapeamento do controlador
	 */
	protected String inferirMapeamento(){
		final String value;
		final RequestMapping annotation;
		String mapeamento;
		final Class<? extends AbstractController> controlador = this.getClass();
		if (controlador.isAnnotationPresent(RequestMapping.class)) {
			annotation = controlador.getAnnotation(RequestMapping.class);
			// Only the first value of the annotation is used. An empty array or an empty string
			// falls back to the class name.
			value = annotation.value().length > 0 ? annotation.value()[0] : "";
			if (!"".equals(value)) {
				mapeamento = value;
			} else {
				// Unlike inferirNomeControlador, this strips the suffix only at the end.
				// PessoaControllerImpl stays whole here but becomes Pessoa there.
				if (controlador.getSimpleName().endsWith(SUFIXO_CONTROLLER)) {
					mapeamento = controlador.getSimpleName().substring(0,
							controlador.getSimpleName().length() - SUFIXO_CONTROLLER.length());
				} else
					mapeamento = controlador.getSimpleName();
			}

			// Ensures a leading slash, e.g. "pessoas" becomes "/pessoas".
			if (!mapeamento.startsWith("/")) {
				mapeamento = "/" + mapeamento;
			}
		} else {
			mapeamento = "/" + this.inferirNomeControlador();
		}
		return mapeamento;
	}

}
