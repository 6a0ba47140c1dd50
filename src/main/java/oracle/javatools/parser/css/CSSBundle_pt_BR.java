/*
 * Supplies Brazilian Portuguese text for the CSS parser's messages and labels as a
 * ListResourceBundle. The contents table pairs each key with its translated text, and getContents
 * hands that table to the ListResourceBundle machinery, which indexes it on first lookup. The
 * String constants below repeat every key of the table, in the same order, so callers can name a
 * message without writing the key literal. Texts containing {0} or {1} are patterns whose
 * arguments the caller supplies by index.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * CSS message bundle for Portuguese.
 **/
public class CSSBundle_pt_BR extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when a key is first looked up and builds its key-to-value map
     * from the returned rows; a null key or null value in any row makes that load throw
     * NullPointerException.
     */
    public Object[][] getContents() {
        // Returns the static table itself, so one array serves every instance of this bundle.
        return contents;
    }

    static final Object[][] contents = {

    {"NAME", "nome"},
    {"IDENTIFIER", "identificador"},
    {"HEX", "hex"},
    {"URI_CHAR", "Caractere URI"},
    {"DIGIT", "d\u00edgito"},


    {"MSG_FATAL_ERROR",           "Erro Fatal"},

    {"MSG_ERROR",                 "Erro"},

    {"MSG_WARNING",               "Advertência"},

    {"MSG_ILLEGAL_IDENT",         "Identificador ilegal {0}"},

    {"MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Valor inválido para a propriedade: {0}"},

    {"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "Valor da palavra-chave inválido: {0} para a propriedade: {1}"},

    {"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "Valor primitivo inválido: {0} para a propriedade: {1}"},

    {"MSG_EXPECTED_INSTEAD",      "Esperava \"{0}\" em vez de \"{1}\""},

    {"MSG_UNEXPECTED",            "Inesperado {0}"},

    {"MSG_EXPECTED",              "Esperado {0}"},

    {"MSG_UNEXPECTED_AFTER",      "Inesperado \"{0}\" após \"{1}\""},

    {"MSG_EXPECTED_COUNTER_FUN",  "Função de contador esperada"},


    {"MSG_EXPECTED_COUNTER_NAME", "Nome de contador esperado"},

    {"MSG_EXPECTED_IDENT",        "Identificador esperado"},

    {"MSG_UNEXPECTED_TOKEN",      "Token inesperado: {0}"},

    {"MSG_UNEXPECTED_IDENT",      "Identificador inesperado: \"{0}\""},

    {"MSG_UNEXPECTED_TOKEN_AFTER", "Token inesperado após \"{0}\""},

    {"MSG_EXPECTED_MORE_ARGS",    "Mais argumentos esperados"},

    {"MSG_EXPECTED_STRING",       "Valor de string esperado"},

    {"MSG_EXPECTED_STRING_OR",    "Esperando valor de string ou \"{0}\""},

    {"MSG_ILLEGAL_KEYWORD",       "Palavra-chave inválida: \"{0}\""},

    {"MSG_NOT_A_KEYWORD",         "O identificador \"{0}\" não é uma palavra-chave"},

    {"MSG_INVALID_CONTENT",       "Conteúdo inválido"},

    {"MSG_DUPLICATE_PSEUDO_ELEMENT", "Pseudoelemento duplicado"},

    {"MSG_UNKNOWN_PSEUDO_FUN",    "Pseudofunção desconhecida"},

    {"MSG_UNEXPECTED_EOF",        "Fim de arquivo inesperado"},

    {"MSG_EXPECTED_EOF",          "Fim de arquivo esperado"},

    {"MSG_ILLEGAL_ENCODING",      "Codificação inválida: \"{0}\""},

    {"MSG_ILLEGAL_NUMBER_FORMAT", "Formato de número inválido"},

    {"MSG_CAN_NOT_OPEN",          "Não foi possível abrir arquivo de folha de estilo {0}"},

    {"MSG_UNKNOWN_PROPERTY",      "Propriedade desconhecida \"{0}\""},

    {"MSG_EXPECTED_STRING_URI",   "Esperando valor de string ou URI"},

    {"MSG_EXPECTING_INSTEAD_OF_CHAR", "Caractere inesperado, esperando {0}"},

    {"MSG_AN_UNEXPECTED_CHAR",    "Um caractere inesperado"},

    {"MSG_UNEXPECTED_CHAR",       "Caractere inesperado {0}"},

    {"MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "Caractere inesperado {0}, esperando {1}"},

    {"MSG_UNKNOWN_PSEUDO_CLASS",   "Pseudoclasse desconhecida: {0}"},

    {"MSG_UNKNOWN_PSEUDO_ELEMENT", "Pseudoelemento desconhecido: {0}"},

    {"MSG_UNKNOWN_FUNCTION",                "Função desconhecida: \"{0}\""},

    {"MSG_AT_RULE_AS_FIRST_STATEMENT",      "{0} At-Rule como a primeira instrução"},

    {"MSG_AT_RULE_BEFORE_ALL_RULE_SETS",    "{0} At-Rule antes de todos os Conjuntos de Regras"},

    {"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR",   "Os pseudoelementos só podem aparecer após o assunto do seletor"},

    {"MSG_ILLEGAL_DESCENDANT_SELECTOR",     "Tipo de seletor decrescente ilegal"},

    {"MSG_NOT_IMPLEMENTED_CSS2",            "Não implementado no CSS2"},

    {"MSG_NOT_SUPPORTED_FEATURE",           "Recurso não suportado"},

    {"MSG_NOT_SUPPORTED_CSS1",              "Não suportado no CSS1: {0}"},

    {"MSG_SYNTAX_ERROR",                    "Erro de sintaxe"},

    {"MSG_UNKNOWN_ERROR",                   "Erro desconhecido"},

    {"MSG_ILLEGAL_DESCENDANT_SELECTOR2",    "Tipo de seletor decrescente ilegal 2"},

    {"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION",   "operador inválido para a função"},

    {"MSG_UNSIGNED_INTEGER_EXPECTED",       "Inteiro esperado sem sinal"},

    {"MSG_EXPECTED_1_OR_2",                 "Esperava {0} ou {1}"},

    {"MSG_EXPECTED_URL_MATCHING_FUNCTION",  "Esperava um url correspondente à função"},
    
    {"MSG_EXPECTED_IDENT_OR_PRECENT",       "Esperava um identificador ou percentual"}

};
  /**
   * Each constant holds exactly the key string it is named after, so NAME looks up the "nome" row.
   * Being compile-time constants, their values are copied into the classes that use them, so a
   * changed value takes effect there only after those classes are recompiled.
   */
  public static final String NAME  = "NAME";
  public static final String IDENTIFIER  = "IDENTIFIER";
  public static final String HEX  = "HEX";
  public static final String URI_CHAR  = "URI_CHAR";
  public static final String DIGIT  = "DIGIT";
  /**
   * From here the constants are declared with the fully qualified java.lang.String, the same type
   * as the String used above; they follow the MSG_ rows of the table one for one and in the same
   * order.
   */
  public static final java.lang.String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
  public static final java.lang.String MSG_ERROR = "MSG_ERROR";
  public static final java.lang.String MSG_WARNING = "MSG_WARNING";
  public static final java.lang.String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
  public static final java.lang.String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
  public static final java.lang.String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
  public static final java.lang.String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
  /**
   * The text for this key takes two arguments: {0} is what was expected and {1} is what was found.
   */
  public static final java.lang.String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";
  public static final java.lang.String MSG_UNEXPECTED = "MSG_UNEXPECTED";
  public static final java.lang.String MSG_EXPECTED = "MSG_EXPECTED";
  public static final java.lang.String MSG_UNEXPECTED_AFTER = "MSG_UNEXPECTED_AFTER";
  public static final java.lang.String MSG_EXPECTED_COUNTER_FUN = "MSG_EXPECTED_COUNTER_FUN";
  public static final java.lang.String MSG_EXPECTED_COUNTER_NAME = "MSG_EXPECTED_COUNTER_NAME";
  public static final java.lang.String MSG_EXPECTED_IDENT = "MSG_EXPECTED_IDENT";
  public static final java.lang.String MSG_UNEXPECTED_TOKEN = "MSG_UNEXPECTED_TOKEN";
  public static final java.lang.String MSG_UNEXPECTED_IDENT = "MSG_UNEXPECTED_IDENT";
  public static final java.lang.String MSG_UNEXPECTED_TOKEN_AFTER = "MSG_UNEXPECTED_TOKEN_AFTER";
  public static final java.lang.String MSG_EXPECTED_MORE_ARGS = "MSG_EXPECTED_MORE_ARGS";
  public static final java.lang.String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";
  public static final java.lang.String MSG_EXPECTED_STRING_OR = "MSG_EXPECTED_STRING_OR";
  public static final java.lang.String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";
  public static final java.lang.String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
  public static final java.lang.String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
  public static final java.lang.String MSG_DUPLICATE_PSEUDO_ELEMENT = "MSG_DUPLICATE_PSEUDO_ELEMENT";
  public static final java.lang.String MSG_UNKNOWN_PSEUDO_FUN = "MSG_UNKNOWN_PSEUDO_FUN";
  public static final java.lang.String MSG_UNEXPECTED_EOF = "MSG_UNEXPECTED_EOF";
  public static final java.lang.String MSG_EXPECTED_EOF = "MSG_EXPECTED_EOF";
  public static final java.lang.String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";
  public static final java.lang.String MSG_ILLEGAL_NUMBER_FORMAT = "MSG_ILLEGAL_NUMBER_FORMAT";
  /**
   * The text for this key takes one argument, placed after the words for stylesheet file, so the
   * caller passes the text that should name the file that could not be opened.
   */
  public static final java.lang.String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
  public static final java.lang.String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
  public static final java.lang.String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
  public static final java.lang.String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
  public static final java.lang.String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
  public static final java.lang.String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
  /**
   * Unlike MSG_EXPECTING_INSTEAD_OF_CHAR, whose text takes only what was expected, this key's text
   * takes the unexpected character as {0} and the expected item as {1}.
   */
  public static final java.lang.String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
  public static final java.lang.String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
  public static final java.lang.String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
  public static final java.lang.String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
  public static final java.lang.String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
  public static final java.lang.String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
  public static final java.lang.String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
  public static final java.lang.String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";
  public static final java.lang.String MSG_NOT_IMPLEMENTED_CSS2 = "MSG_NOT_IMPLEMENTED_CSS2";
  public static final java.lang.String MSG_NOT_SUPPORTED_FEATURE = "MSG_NOT_SUPPORTED_FEATURE";
  public static final java.lang.String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
  public static final java.lang.String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
  public static final java.lang.String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
  public static final java.lang.String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
  public static final java.lang.String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
  public static final java.lang.String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED";
  /**
   * The text for this key takes two alternatives, {0} and {1}: arguments "," and ";" give Esperava
   * , ou ;.
   */
  public static final java.lang.String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
  public static final java.lang.String MSG_EXPECTED_URL_MATCHING_FUNCTION = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
  /**
   * This is the last key; its table row ends without a trailing comma and its text takes no
   * arguments.
   */
  public static final java.lang.String MSG_EXPECTED_IDENT_OR_PRECENT = "MSG_EXPECTED_IDENT_OR_PRECENT";
}
