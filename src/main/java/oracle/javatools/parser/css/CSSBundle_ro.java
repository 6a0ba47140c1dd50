/*
 * Supplies Romanian text for the CSS parser's messages through Java's ListResourceBundle
 * mechanism. When a bundle named CSSBundle is requested for a Romanian locale, ResourceBundle
 * lookup selects this class by its _ro suffix and reads the pairs that getContents returns. The
 * string constants at the end repeat the table's keys, so callers can name a key without a bare
 * literal. Entries holding {0} or {1} are patterns in java.text.MessageFormat syntax, and the
 * caller must fill them with arguments in index order.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * Romanian messages for the CSS parser.
 */
public class CSSBundle_ro extends ListResourceBundle
{
  /**
   * ListResourceBundle builds its key lookup from the array returned here, so every row must hold
   * a non-null String key and a non-null value, or that build fails when the first lookup runs.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy, so any change to its rows
    // would reach every lookup made after that point.
    return contents;
  }

  /**
   * Each row is a two-element {key, text} pair, and the key must equal the matching constant
   * declared below character for character. Unicode escapes carry the Romanian diacritics so the
   * source file stays ASCII. The number and order of placeholders in each text decide how many
   * arguments the caller must pass and where they appear.
   */
  static final Object[][] contents =
  {
    {
        "NAME", "nume"},
    {
        "IDENTIFIER", "identificator"},
    {
        "HEX", "hex"},
    {
        "URI_CHAR", "caracter URI"},
    {
        "DIGIT", "cifr\u0103"},
    {
        "MSG_FATAL_ERROR", "Eroare fatal\u0103"},
    {
        "MSG_ERROR", "Eroare"},
    {
        "MSG_WARNING", "Avertisment"},
    {"MSG_ILLEGAL_IDENT", "Identificator ilegal: {0}"},
    {
        "MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Valoare nepermis\u0103 pentru proprietatea {0}"},
    {
        "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "Valoare nepermis\u0103 pentru cuv\u00e2ntul cheie {0} pentru proprietatea {1}"},
    {
        "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "Valoare primitiv\u0103 nepermis\u0103 {0} pentru proprietatea {1}"},
    {
        "MSG_EXPECTED_INSTEAD", "Se a\u015ftepta \"{0}\" \u00een loc de \"{1}\""},
    {"MSG_UNEXPECTED", "{0} nea\u015fteptat(\u0103)"},
    {"MSG_EXPECTED", "Se a\u015ftepta {0}"},
    {
        "MSG_UNEXPECTED_AFTER", "Nu se a\u015ftepta \"{0}\" dup\u0103 \"{1}\""},
    {
        "MSG_EXPECTED_COUNTER_FUN", "Se a\u015ftepta func\u0163ia contorului"},
    {
        "MSG_EXPECTED_COUNTER_NAME", "Se a\u015ftepta numele contorului"},
    {
        "MSG_EXPECTED_IDENT", "Se a\u015ftepta identificatorul"},
    {
        "MSG_UNEXPECTED_TOKEN", "Token nea\u015fteptat: {0}"},
    {
        "MSG_UNEXPECTED_IDENT", "Identificator nea\u015fteptat: \"{0}\""},
    {
        "MSG_UNEXPECTED_TOKEN_AFTER", "Nu se a\u015ftepta un token dup\u0103 \"{0}\""},
    {
        "MSG_EXPECTED_MORE_ARGS", "Se a\u015fteptau mai multe argumente"},
    {
        "MSG_EXPECTED_STRING", "Se a\u015ftepta valoarea \u015firului"},
    {
        "MSG_EXPECTED_STRING_OR", "Se a\u015ftepta valoarea \u015firului sau \"{0}\""},
    {
        "MSG_ILLEGAL_KEYWORD", "Cuv\u00e2nt cheie nevalid: \"{0}\""},
    {
        "MSG_NOT_A_KEYWORD", "Identificatorul \"{0}\" nu este un cuv\u00e2nt cheie"},
    {
        "MSG_INVALID_CONTENT", "Con\u0163inut nevalid"},
    {
        "MSG_DUPLICATE_PSEUDO_ELEMENT", "Pseudo-element duplicat"},
    {
        "MSG_UNKNOWN_PSEUDO_FUN", "Pseudo-func\u0163ie necunoscut\u0103"},
    {
        "MSG_UNEXPECTED_EOF", "Sf\u00e2r\u015fit de fi\u015fier nea\u015fteptat"},
    {
        "MSG_EXPECTED_EOF", "Se a\u015ftepta sf\u00e2r\u015fitul de fi\u015fier"},
    {
        "MSG_ILLEGAL_ENCODING", "Codare nepermis\u0103: \"{0}\""},
    {"MSG_ILLEGAL_NUMBER_FORMAT", "Format num\u0103r nepermis"},
    {
        "MSG_CAN_NOT_OPEN", "Nu s-a putut deschide fi\u015fierul {0} al foii de stiluri"},
    {
        "MSG_UNKNOWN_PROPERTY", "Proprietate necunoscut\u0103 \"{0}\""},
    {
        "MSG_EXPECTED_STRING_URI", "Se a\u015ftepta \u015firul sau valoarea URI"},
    {
        "MSG_EXPECTING_INSTEAD_OF_CHAR", "Caracter nea\u015fteptat. Se a\u015ftepta {0}"},
    {
        "MSG_AN_UNEXPECTED_CHAR", "Un caracter nea\u015fteptat"},
    {
        "MSG_UNEXPECTED_CHAR", "Caracter nea\u015fteptat {0}"},
    {
        "MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "Caracter nea\u015fteptat {0}. Se a\u015ftepta {1}"},
    {
        "MSG_UNKNOWN_PSEUDO_CLASS", "Pseudo-clas\u0103 necunoscut\u0103: {0}"},
    {
        "MSG_UNKNOWN_PSEUDO_ELEMENT", "Pseudo-element necunoscut: {0}"},
    {"MSG_UNKNOWN_FUNCTION", "Func\u0163ie necunoscut\u0103: \'\'{0}\'\'"},
    {
        "MSG_AT_RULE_AS_FIRST_STATEMENT", "Prima instruc\u0163iune este reprezentat\u0103 de {0} At-Rule "},
    {
        "MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "{0} At-Rule \u00eenainte de toate seturile de reguli"},
    {
        "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR", "Pseudo-elemente pot ap\u0103rea doar dup\u0103 subiectul selectorului"},
    {
        "MSG_ILLEGAL_DESCENDANT_SELECTOR", "Tip de selector descendent nepermis"},
    {
        "MSG_NOT_IMPLEMENTED_CSS2", "Neimplementat(\u0103) \u00een CSS2"},
    {
        "MSG_NOT_SUPPORTED_FEATURE", "Caracteristica nu este acceptat\u0103"},
    {
        "MSG_NOT_SUPPORTED_CSS1", "Nu este acceptat\u0103 \u00een CSS1: {0}"},
    {
        "MSG_SYNTAX_ERROR", "Eroare de sintax\u0103"},
    {
        "MSG_UNKNOWN_ERROR", "Eroare necunoscut\u0103"},
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR2", "Tip de selector 2 descendent nepermis"},
    {
        "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "Opera\u0163ie ilegal\u0103 pt. func\u0163ie"},
    {"MSG_UNSIGNED_INTEGER_EXPECTED", "Se preconiza un nr. \u00eentreg f\u0103r\u0103 semn"},
    {"MSG_EXPECTED_1_OR_2", "Se a\u015ftepta {0} sau {1}"},
    {"MSG_EXPECTED_URL_MATCHING_FUNCTION", "Se a\u015ftepta func\u0163ia de asociere a URL-ului"},
    {"MSG_EXPECTED_IDENT_OR_PRECENT", "Se a\u015ftepta ID-ul sau procentajul"},
  };

  /**
   * Each constant's value is identical to its own name and to one key in contents, so a rename
   * must change both places or lookups of that key will not find it.
   */
  public static final String NAME = "NAME";

  public static final String IDENTIFIER = "IDENTIFIER";

  public static final String HEX = "HEX";

  public static final String URI_CHAR = "URI_CHAR";

  public static final String DIGIT = "DIGIT";

  /**
   * These three labels take no arguments, so they can be fetched with getString and shown without
   * formatting.
   */
  public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";

  public static final String MSG_ERROR = "MSG_ERROR";

  public static final String MSG_WARNING = "MSG_WARNING";

  /**
   * Takes one argument, the rejected identifier, which is placed at {0}.
   */
  public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";

  public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY =
    "MSG_ILLEGAL_VALUE_FOR_PROPERTY";

  /**
   * Takes two arguments in index order: {0} is the keyword and {1} is the property, for example
   * ("auto", "color") fills both slots in the order the Romanian sentence needs.
   */
  public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY =
    "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";

  public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY =
    "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";

  /**
   * {0} is the expected text and {1} is the text actually found, and the pattern wraps each one in
   * double quotes.
   */
  public static final String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";

  public static final String MSG_UNEXPECTED = "MSG_UNEXPECTED";

  public static final String MSG_EXPECTED = "MSG_EXPECTED";

  /**
   * {0} is the unexpected text and {1} is the text it followed, both quoted in the output.
   */
  public static final String MSG_UNEXPECTED_AFTER = "MSG_UNEXPECTED_AFTER";

  public static final String MSG_EXPECTED_COUNTER_FUN =
    "MSG_EXPECTED_COUNTER_FUN";

  public static final String MSG_EXPECTED_COUNTER_NAME =
    "MSG_EXPECTED_COUNTER_NAME";

  public static final String MSG_EXPECTED_IDENT = "MSG_EXPECTED_IDENT";

  /**
   * The pattern places the token argument at {0} without quotes, unlike MSG_UNEXPECTED_IDENT,
   * which quotes its {0}.
   */
  public static final String MSG_UNEXPECTED_TOKEN = "MSG_UNEXPECTED_TOKEN";

  public static final String MSG_UNEXPECTED_IDENT = "MSG_UNEXPECTED_IDENT";

  public static final String MSG_UNEXPECTED_TOKEN_AFTER =
    "MSG_UNEXPECTED_TOKEN_AFTER";

  public static final String MSG_EXPECTED_MORE_ARGS = "MSG_EXPECTED_MORE_ARGS";

  public static final String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";

  /**
   * Uses the same opening as MSG_EXPECTED_STRING but adds one quoted alternative at {0}.
   */
  public static final String MSG_EXPECTED_STRING_OR =
    "MSG_EXPECTED_STRING_OR";

  public static final String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";

  public static final String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";

  public static final String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";

  public static final String MSG_DUPLICATE_PSEUDO_ELEMENT =
    "MSG_DUPLICATE_PSEUDO_ELEMENT";

  public static final String MSG_UNKNOWN_PSEUDO_FUN =
    "MSG_UNKNOWN_PSEUDO_FUN";


  public static final String MSG_UNEXPECTED_EOF = "MSG_UNEXPECTED_EOF";

  public static final String MSG_EXPECTED_EOF = "MSG_EXPECTED_EOF";

  public static final String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";

  public static final String MSG_ILLEGAL_NUMBER_FORMAT =
    "MSG_ILLEGAL_NUMBER_FORMAT";

  public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";

  public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";

  public static final String MSG_EXPECTED_STRING_URI =
    "MSG_EXPECTED_STRING_URI";

  /**
   * Takes only what was expected at {0}, whereas MSG_EXPECTING_INSTEAD_OF_THE_CHAR also names the
   * offending character.
   */
  public static final String MSG_EXPECTING_INSTEAD_OF_CHAR =
    "MSG_EXPECTING_INSTEAD_OF_CHAR";

  public static final String MSG_AN_UNEXPECTED_CHAR =
    "MSG_AN_UNEXPECTED_CHAR";

  public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";

  /**
   * Argument order matters here: {0} is the unexpected character and {1} is what was expected.
   */
  public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR =
    "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";

  public static final String MSG_UNKNOWN_PSEUDO_CLASS =
    "MSG_UNKNOWN_PSEUDO_CLASS";

  public static final String MSG_UNKNOWN_PSEUDO_ELEMENT =
    "MSG_UNKNOWN_PSEUDO_ELEMENT";

  /**
   * In MessageFormat syntax the doubled single quotes around {0} each produce one literal quote.
   * If they were single quotes, {0} would be quoted text and would print literally instead of
   * taking the function name.
   */
  public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";

  /**
   * {0} comes before the words At-Rule in this pattern, and the same holds for the next key, so
   * the argument is placed ahead of that text.
   */
  public static final String MSG_AT_RULE_AS_FIRST_STATEMENT =
    "MSG_AT_RULE_AS_FIRST_STATEMENT";

  public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS =
    "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";

  public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR =
    "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";

  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR =
    "MSG_ILLEGAL_DESCENDANT_SELECTOR";

  public static final String MSG_NOT_IMPLEMENTED_CSS2 =
    "MSG_NOT_IMPLEMENTED_CSS2";

  public static final String MSG_NOT_SUPPORTED_FEATURE =
    "MSG_NOT_SUPPORTED_FEATURE";

  public static final String MSG_NOT_SUPPORTED_CSS1 =
    "MSG_NOT_SUPPORTED_CSS1";

  public static final String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";

  public static final String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";

  /**
   * This is a separate key from MSG_ILLEGAL_DESCENDANT_SELECTOR and has its own text, so the two
   * cannot be used interchangeably.
   */
  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 =
    "MSG_ILLEGAL_DESCENDANT_SELECTOR2";

  public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION =
    "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";

  public static final String MSG_UNSIGNED_INTEGER_EXPECTED =
    "MSG_UNSIGNED_INTEGER_EXPECTED";

  /**
   * Takes two alternatives, {0} and {1}, joined by the Romanian word for "or".
   */
  public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";

  public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION =
    "MSG_EXPECTED_URL_MATCHING_FUNCTION";

  /**
   * The value matches the table key exactly as spelled, so the key and this constant must stay
   * spelled the same.
   */
  public static final String MSG_EXPECTED_IDENT_OR_PRECENT =
    "MSG_EXPECTED_IDENT_OR_PRECENT";

}
