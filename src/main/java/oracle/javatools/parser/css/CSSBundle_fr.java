/*
 * Supplies French text for the CSS parser's token-type names and diagnostic messages as a
 * ListResourceBundle, so ResourceBundle.getBundle can pick it for a French locale through the _fr
 * suffix on the class name. The contents table pairs each key with its translation, and
 * getContents hands that table to the ListResourceBundle machinery, which builds its lookup map
 * from it on first use. The public String constants repeat each key under a field of the same
 * name, so callers can pass a compile-checked name to getString instead of a literal. Keys in the
 * table and constant values must match exactly, or lookups by constant miss.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * A key absent here falls through to the parent bundle that getBundle links in; if no bundle in
 * the chain has the key, getString throws MissingResourceException.
 */
public class CSSBundle_fr extends ListResourceBundle
{
  /**
   * Returns the shared static array itself. ListResourceBundle reads it into its lookup map on
   * first use, and a null key or value in any row makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"NAME", "nom"},
    {"IDENTIFIER", "identificateur"},
    {"HEX", "hex"},
    {"URI_CHAR", "Caract\u00e8re d'URI"},
    {"DIGIT", "chiffre"},
    {"MSG_FATAL_ERROR", "Erreur fatale"},
    {"MSG_ERROR", "Erreur"},
    {"MSG_WARNING", "Avertissement"},
    {"MSG_ILLEGAL_IDENT", "Identificateur interdit {0}"},
    {"MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Valeur interdite pour la propri\u00e9t\u00e9 : {0}"},
    {"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "Valeur de mot-cl\u00e9 {0} interdite pour la propri\u00e9t\u00e9 : {1}"},
    {"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "Valeur primitive {0} interdite pour la propri\u00e9t\u00e9 {1}"},
    {"MSG_EXPECTED_INSTEAD", "El\u00e9ment \"{0}\" attendu au lieu de \"{1}\""},
    {"MSG_UNEXPECTED", "El\u00e9ment {0} inattendu"},
    {"MSG_EXPECTED", "El\u00e9ment {0} attendu"},
    {"MSG_UNEXPECTED_AFTER", "El\u00e9ment \"{0}\" inattendu apr\u00e8s \"{1}\""},
    {"MSG_EXPECTED_COUNTER_FUN", "Fonction de compteur attendue"},
    {"MSG_EXPECTED_COUNTER_NAME", "Nom de compteur attendu"},
    {"MSG_EXPECTED_IDENT", "Identificateur attendu"},
    {"MSG_UNEXPECTED_TOKEN", "Jeton inattendu : {0}"},
    {"MSG_UNEXPECTED_IDENT", "Identificateur inattendu : \"{0}\""},
    {"MSG_UNEXPECTED_TOKEN_AFTER", "Jeton inattendu apr\u00e8s \"{0}\""},
    {"MSG_EXPECTED_MORE_ARGS", "Plus d'arguments attendus"},
    {"MSG_EXPECTED_STRING", "Valeur de cha\u00eene attendue"},
    {"MSG_EXPECTED_STRING_OR", "Valeur de cha\u00eene ou \u00e9l\u00e9ment \"{0}\" attendu"},
    {"MSG_ILLEGAL_KEYWORD", "Mot-cl\u00e9 non valide : \"{0}\""},
    {"MSG_NOT_A_KEYWORD", "L''identificateur \"{0}\" n''est pas un mot-cl\u00e9"},
    {"MSG_INVALID_CONTENT", "Contenu non valide"},
    {"MSG_DUPLICATE_PSEUDO_ELEMENT", "Pseudo-\u00e9l\u00e9ment en double"},
    {"MSG_UNKNOWN_PSEUDO_FUN", "Pseudo-fonction inconnue"},
    {"MSG_UNEXPECTED_EOF", "Fin de fichier inattendue"},
    {"MSG_EXPECTED_EOF", "Fin de fichier attendue"},
    {"MSG_ILLEGAL_ENCODING", "Encodage interdit : \"{0}\""},
    {"MSG_ILLEGAL_NUMBER_FORMAT", "Format num\u00e9rique interdit"},
    {"MSG_CAN_NOT_OPEN", "Impossible d''ouvrir le fichier de feuille de style {0}"},
    {"MSG_UNKNOWN_PROPERTY", "Propri\u00e9t\u00e9 \"{0}\" inconnue"},
    {"MSG_EXPECTED_STRING_URI", "Valeur de cha\u00eene ou d'URI attendue"},
    {"MSG_EXPECTING_INSTEAD_OF_CHAR", "Caract\u00e8re inattendu ; {0} attendu"},
    {"MSG_AN_UNEXPECTED_CHAR", "Caract\u00e8re inattendu"},
    {"MSG_UNEXPECTED_CHAR", "Caract\u00e8re {0} inattendu"},
    {"MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "Caract\u00e8re {0} inattendu ; {1} attendu"},
    {"MSG_UNKNOWN_PSEUDO_CLASS", "Pseudo-classe inconnue : {0}"},
    {"MSG_UNKNOWN_PSEUDO_ELEMENT", "Pseudo-\u00e9l\u00e9ment inconnu : {0}"},
    {"MSG_UNKNOWN_FUNCTION", "Fonction inconnue : \"{0}\""},
    {"MSG_AT_RULE_AS_FIRST_STATEMENT", "R\u00e8gle-arobase {0} comme toute premi\u00e8re instruction"},
    {"MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "R\u00e8gle-arobase {0} avant tous les ensembles de r\u00e8gles"},
    {"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR", "Les pseudo-\u00e9l\u00e9ments ne peuvent appara\u00eetre qu'apr\u00e8s l'objet du s\u00e9lecteur"},
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR", "Type de s\u00e9lecteur descendant interdit"},

    {"MSG_NOT_IMPLEMENTED_CSS2", "Non impl\u00e9ment\u00e9 dans CSS2"},
    {"MSG_NOT_SUPPORTED_FEATURE", "Fonctionnalit\u00e9 non prise en charge"},
    {"MSG_NOT_SUPPORTED_CSS1", "Non pris en charge dans CSS1 : {0}"},
    {"MSG_SYNTAX_ERROR", "Erreur de syntaxe"},
    {"MSG_UNKNOWN_ERROR", "Erreur inconnue"},
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR2", "Type de s\u00e9lecteur 2 descendant interdit"},
    {"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "Op\u00e9rateur interdit pour la fonction"},
    {"MSG_UNSIGNED_INTEGER_EXPECTED", "Entier non sign\u00e9 attendu"},
    {"MSG_EXPECTED_1_OR_2", "Attendu : {0} ou {1}"},
    {"MSG_EXPECTED_URL_MATCHING_FUNCTION", "Fonction de mise en correspondance d'URL attendue"},
    {"MSG_EXPECTED_IDENT_OR_PRECENT", "Pourcentage ou identificateur attendu"},
  };


  // Token types
  public static final String NAME = "NAME";
  /**
   * Like NAME, each token-type key here has a row with the same text at the start of contents,
   * giving the French word for that token kind.
   */
  public static final String IDENTIFIER = "IDENTIFIER";
  public static final String HEX = "HEX";
  public static final String URI_CHAR = "URI_CHAR";
  public static final String DIGIT = "DIGIT";

  // syntax error messages
  public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
  /**
   * From here on, each MSG_ constant's value equals its field name and matches one row of
   * contents, in the same order as the table. Adding a message needs both a row and a constant.
   */
  public static final String MSG_ERROR = "MSG_ERROR";
  public static final String MSG_WARNING = "MSG_WARNING";
  /**
   * Messages containing {0} take one formatting argument; for example, "1px" turns this one into
   * "Identificateur interdit 1px".
   */
  public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
  public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
  public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
  public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
  /**
   * Two-argument message: {0} lands before "attendu" and {1} after "au lieu de", so "(" and ";"
   * produce Elément "(" attendu au lieu de ";".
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
  /**
   * Its text holds both a placeholder and apostrophes, so the apostrophes are doubled; with "foo"
   * it formats as L'identificateur "foo" n'est pas un mot-clé.
   */
  public static final String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
  public static final String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
  public static final String MSG_DUPLICATE_PSEUDO_ELEMENT = "MSG_DUPLICATE_PSEUDO_ELEMENT";
  public static final String MSG_UNKNOWN_PSEUDO_FUN = "MSG_UNKNOWN_PSEUDO_FUN";
  public static final String MSG_UNEXPECTED_EOF = "MSG_UNEXPECTED_EOF";
  public static final String MSG_EXPECTED_EOF = "MSG_EXPECTED_EOF";
  public static final String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";
  public static final String MSG_ILLEGAL_NUMBER_FORMAT = "MSG_ILLEGAL_NUMBER_FORMAT";
  /**
   * Follows the same doubled-apostrophe rule as MSG_NOT_A_KEYWORD, with {0} placed after the words
   * for style sheet file.
   */
  public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
  public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
  public static final String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
  public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
  public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
  public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
  public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
  public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
  public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
  public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
  public static final String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
  public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
  public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";

  /**
   * This second group follows a blank line in contents as well; the grouping has no effect on
   * lookup.
   */
  public static final String MSG_NOT_IMPLEMENTED_CSS2 = "MSG_NOT_IMPLEMENTED_CSS2";
  public static final String MSG_NOT_SUPPORTED_FEATURE = "MSG_NOT_SUPPORTED_FEATURE";
  public static final String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
  public static final String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
  public static final String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
  public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
  public static final String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED";
  /**
   * Takes two arguments, one per alternative: "a" and "b" give "Attendu : a ou b".
   */
  public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
  public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
  /**
   * The value must keep exactly this spelling, because it has to equal the matching contents key
   * for the lookup to succeed.
   */
  public static final String MSG_EXPECTED_IDENT_OR_PRECENT = "MSG_EXPECTED_IDENT_OR_PRECENT";
}
