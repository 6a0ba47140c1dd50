/*
 * Supplies the Spanish texts for the CSS parser's labels and diagnostic messages as a Java
 * ListResourceBundle. The two-column contents table holds message keys and their translations, and
 * getContents hands that table to the ListResourceBundle machinery, which builds the key lookup
 * from it. The String constants let code name a key without typing the literal. Because of the _es
 * suffix, the standard ResourceBundle.getBundle lookup picks this class for Spanish locales.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table, so every instance returns the same pairs.
 */
public class CSSBundle_es extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this to build its lookup map, so each row must be a two-element array
   * of a String key and its value. A key that is not found here makes getString fall back to any
   * parent bundle, and a key found nowhere makes it throw MissingResourceException.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the shared static table itself rather than building a new one per call.
    return contents;
  }

  /**
   * Each row is a key followed by its Spanish text. Numbered braces such as {0} and {1} are
   * argument slots in java.text.MessageFormat style. For example, formatting MSG_EXPECTED_INSTEAD
   * with the arguments ";" and "}" yields Se esperaba ";" en lugar de "}". Escaped quotes in the
   * Java source become literal double quotes in the message. The order of arguments a caller
   * passes must follow the slot numbers, not their position in the Spanish sentence.
   */
  static final Object[][] contents = {
    {
      "NAME", "nombre"}
    , {
      "IDENTIFIER", "identificador"}
    , {
      "HEX", "hex"}
    , {
      "URI_CHAR", "Carácter URI"}
    , {
      "DIGIT", "dígito"}
    , {
      "MSG_FATAL_ERROR", "Error Fatal"}
    , {
      "MSG_ERROR", "Error"}
    , {
      "MSG_WARNING", "Advertencia"}
    , {
      "MSG_ILLEGAL_IDENT", "Identificador no válido {0}"}
    , {
      "MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Valor no válido para la propiedad: {0}"}
    , {
      "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "Valor de la palabra clave no válido: {0} para la propiedad: {1}"}
    , {
      "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "Valor primitivo no válido: {0} para la propiedad: {1}"}
    , {
      "MSG_EXPECTED_INSTEAD", "Se esperaba \"{0}\" en lugar de \"{1}\""}
    , {
      "MSG_UNEXPECTED", "{0} inesperado"}
    , {
      "MSG_EXPECTED", "Se esperaba {0}"}
    , {
      "MSG_UNEXPECTED_AFTER", "\"{0}\" inesperado después de \"{1}\""}
    , {
      "MSG_EXPECTED_COUNTER_FUN", "Se esperaba la función de contador"}
    , {
      "MSG_EXPECTED_COUNTER_NAME", "Se esperaba un nombre de contador"}
    , {
      "MSG_EXPECTED_IDENT", "Se esperaba un identificador"}
    , {
      "MSG_UNEXPECTED_TOKEN", "Token inesperado: {0}"}
    , {
      "MSG_UNEXPECTED_IDENT", "Identificador inesperado: \"{0}\""}
    , {
      "MSG_UNEXPECTED_TOKEN_AFTER", "Token inesperado después de \"{0}\""}
    , {
      "MSG_EXPECTED_MORE_ARGS", "Se esperaban más argumentos"}
    , {
      "MSG_EXPECTED_STRING", "Se esperaba un valor de cadena"}
    , {
      "MSG_EXPECTED_STRING_OR", "Se esperaba un valor de cadena o \"{0}\""}
    , {
      "MSG_ILLEGAL_KEYWORD", "Palabra clave no válida: \"{0}\""}
    , {
      "MSG_NOT_A_KEYWORD", "El identificador \"{0}\" no es una palabra clave"}
    , {
      "MSG_INVALID_CONTENT", "Contenido no válido"}
    , {
      "MSG_DUPLICATE_PSEUDO_ELEMENT", "Pseudoelemento duplicado"}
    , {
      "MSG_UNKNOWN_PSEUDO_FUN", "Pseudofunción desconocida"}
    , {
      "MSG_UNEXPECTED_EOF", "Fin de archivo inesperado"}
    , {
      "MSG_EXPECTED_EOF", "Se esperaba el fin de archivo"}
    , {
      "MSG_ILLEGAL_ENCODING", "Codificación no válida: \"{0}\""}
    , {
      "MSG_ILLEGAL_NUMBER_FORMAT", "Formato numérico no válido"}
    , {
      "MSG_CAN_NOT_OPEN", "No se ha podido abrir el archivo de hoja de estilo {0}"}
    , {
      "MSG_UNKNOWN_PROPERTY", "Propiedad desconocida \"{0}\""}
    , {
      "MSG_EXPECTED_STRING_URI", "Se esperaba un valor de URI o cadena"}
    , {
      "MSG_EXPECTING_INSTEAD_OF_CHAR", "Carácter inesperado, se esperaba {0}"}
    , {
      "MSG_AN_UNEXPECTED_CHAR", "Carácter inesperado"}
    , {
      "MSG_UNEXPECTED_CHAR", "Carácter inesperado {0}"}
    , {
      "MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "Carácter inesperado {0}, se esperaba {1}"}
    , {
      "MSG_UNKNOWN_PSEUDO_CLASS", "Pseudoclase desconocida: {0}"}
    , {
      "MSG_UNKNOWN_PSEUDO_ELEMENT", "Pseudoelemento desconocido: {0}"}
    , {
      "MSG_UNKNOWN_FUNCTION", "Función desconocida: \"{0}\""}
    , {
      "MSG_AT_RULE_AS_FIRST_STATEMENT", "{0} Regla de arroba como primera sentencia"}
    , {
      "MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "{0} Regla de arroba antes de todos los juegos de reglas"}
    , {
      "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR", "Los pseudoelementos sólo pueden aparecer después del asunto del selector"}
    , {
      "MSG_ILLEGAL_DESCENDANT_SELECTOR", "Tipo de selector de descendientes no válido"}
    , {
      "MSG_NOT_IMPLEMENTED_CSS2", "No implementado en CSS2"}
    , {
      "MSG_NOT_SUPPORTED_FEATURE", "Función no soportada"}
    , {
      "MSG_NOT_SUPPORTED_CSS1", "No soportado en CSS1: {0}"}
    , {
      "MSG_SYNTAX_ERROR", "Error de sintaxis"}
    , {
      "MSG_UNKNOWN_ERROR", "Error desconocido"}
    , {
      "MSG_ILLEGAL_DESCENDANT_SELECTOR2", "Tipo 2 de selector de descendientes no válido"}
    , {
      "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "operador no válido para la función"}
    , {
      "MSG_UNSIGNED_INTEGER_EXPECTED", "Entero sin signo esperado"}
    , {
      "MSG_EXPECTED_1_OR_2", "Se esperaba {0} o {1}"}
    , {
      "MSG_EXPECTED_URL_MATCHING_FUNCTION", "Se esperaba la función de coincidencia de url"}
    , {
      "MSG_EXPECTED_IDENT_OR_PRECENT", "Se esperaba un identificador o porcentaje"}
  };

  /**
   * Each constant below holds a string equal to its own name, which is also a key in the contents
   * table. If a row is renamed in the table, the matching constant must change with it, or lookups
   * through the constant will no longer find the text.
   */
  public static final String NAME = "NAME";
  public static final String IDENTIFIER = "IDENTIFIER";
  public static final String HEX = "HEX";
  public static final String URI_CHAR = "URI_CHAR";
  public static final String DIGIT = "DIGIT";
  /**
   * These three keys hold severity words rather than full sentences, and none of them takes an
   * argument.
   */
  public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
  public static final String MSG_ERROR = "MSG_ERROR";
  public static final String MSG_WARNING = "MSG_WARNING";
  public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
  public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
  public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
  public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";

  /**
   * The keys from here down are phrased as expected or unexpected input during parsing. Several of
   * them take one or two arguments, which are filled in at their {0} and {1} slots.
   */
  public static final String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";
  public static final String MSG_UNEXPECTED = "MSG_UNEXPECTED";
  public static final String MSG_EXPECTED = "MSG_EXPECTED";
  public static final String MSG_UNEXPECTED_AFTER = "MSG_UNEXPECTED_AFTER";
  public static final String MSG_EXPECTED_COUNTER_FUN = "MSG_EXPECTED_COUNTER_FUN";
  public static final String MSG_EXPECTED_COUNTER_NAME = "MSG_EXPECTED_COUNTER_NAME";
  public static final String MSG_EXPECTED_IDENT = "MSG_EXPECTED_IDENT";
  public static final String MSG_UNEXPECTED_TOKEN = "MSG_UNEXPECTED_TOKEN";
  public static final String MSG_UNEXPECTED_IDENT = "MSG_UNEXPECTED_IDENT";
  public static final String MSG_UNEXPECTED_TOKEN_AFTER = "MSG_UNEXPECTED_TOKEN_AFTER";
  public static final String MSG_EXPECTED_MORE_ARGS = "MSG_EXPECTED_MORE_ARGS";
  public static final String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";
  public static final String MSG_EXPECTED_STRING_OR = "MSG_EXPECTED_STRING_OR";
  public static final String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";
  public static final String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
  public static final String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
  public static final String MSG_DUPLICATE_PSEUDO_ELEMENT = "MSG_DUPLICATE_PSEUDO_ELEMENT";
  public static final String MSG_UNKNOWN_PSEUDO_FUN = "MSG_UNKNOWN_PSEUDO_FUN";
  public static final String MSG_UNEXPECTED_EOF = "MSG_UNEXPECTED_EOF";
  public static final String MSG_EXPECTED_EOF = "MSG_EXPECTED_EOF";
  public static final String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";
  public static final String MSG_ILLEGAL_NUMBER_FORMAT = "MSG_ILLEGAL_NUMBER_FORMAT";
  public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
  public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
  public static final String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
  /**
   * Four of the keys for bad characters differ only by how many arguments they take.
   * MSG_AN_UNEXPECTED_CHAR takes none, MSG_UNEXPECTED_CHAR takes the character,
   * MSG_EXPECTING_INSTEAD_OF_CHAR takes what was expected, and MSG_EXPECTING_INSTEAD_OF_THE_CHAR
   * takes both, with the character at slot 0 and the expected text at slot 1.
   */
  public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
  public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
  public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
  public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
  public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
  public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
  public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
  /**
   * In both at-rule messages the {0} slot comes first in the text, so the argument passed in is
   * placed before the Spanish wording.
   */
  public static final String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
  public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
  public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";
  public static final String MSG_NOT_IMPLEMENTED_CSS2 = "MSG_NOT_IMPLEMENTED_CSS2";
  public static final String MSG_NOT_SUPPORTED_FEATURE = "MSG_NOT_SUPPORTED_FEATURE";
  public static final String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
  public static final String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
  public static final String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
  /**
   * Has its own text, which differs from the text of MSG_ILLEGAL_DESCENDANT_SELECTOR.
   */
  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
  public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
  public static final String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED";
  /**
   * Takes two arguments, the two alternatives, placed around the word "o".
   */
  public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
  /**
   * The two constants below have an extra space before the equals sign, but their values still
   * match their names and table keys.
   */
  public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION  = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
  public static final String MSG_EXPECTED_IDENT_OR_PRECENT  = "MSG_EXPECTED_IDENT_OR_PRECENT";
}
