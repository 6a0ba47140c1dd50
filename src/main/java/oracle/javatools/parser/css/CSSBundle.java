/*
 * Maps each message key to its English text for a ListResourceBundle, and publishes the keys as
 * String constants so callers name a message by constant rather than by literal. A lookup goes
 * from a constant, whose value is the same text as its key, through getContents into the table
 * below. A key missing from a CSSBundle_* translation is found here through the bundle's parent
 * chain. Entries with {0} or {1} hold placeholders that the caller fills with arguments in that
 * order.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * The English (default locale) messages of the CSS tokenizer; the translations are the
 * {@code CSSBundle_*} classes beside it.
 */
public class CSSBundle extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs its lookup table and copies the pairs into
   * its own map, so later lookups do not read the array again.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy; a null key or value in it would make
    // that first load throw.
    return contents;
  }

  /**
   * Each row is {key, text}, and the key must equal the value of one of the constants below. Rows
   * may appear in any order. If a key appears twice, the later row's text wins, since loading puts
   * the rows into a map one by one.
   */
  static final Object[][] contents =
  {
    {"NAME", "name"},
    {"IDENTIFIER", "identifier"},
    {"HEX", "hex"},
    {"URI_CHAR", "URI character"},
    {"DIGIT", "digit"},
    {"MSG_FATAL_ERROR", "Fatal error"},
    {"MSG_ERROR", "Error"},
    {"MSG_WARNING", "Warning"},
    {"MSG_ILLEGAL_IDENT", "Illegal identifier {0}"},
    {"MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Illegal value for property: {0}"},
    {"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "Illegal keyword value {0} for property: {1}"},
    {"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "Illegal primitive value {0} for property {1}"},
    {"MSG_EXPECTED_INSTEAD", "Expected \"{0}\" instead of \"{1}\""},
    {"MSG_UNEXPECTED", "Unexpected {0}"},
    {"MSG_EXPECTED", "Expected {0}"},
    {"MSG_UNEXPECTED_AFTER", "Unexpected \"{0}\" after \"{1}\""},
    {"MSG_EXPECTED_COUNTER_FUN", "Expected a counter function"},
    {"MSG_EXPECTED_COUNTER_NAME", "Expected a counter name"},
    {"MSG_EXPECTED_IDENT", "Expected an identifier"},
    {"MSG_UNEXPECTED_TOKEN", "Unexpected token: {0}"},
    {"MSG_UNEXPECTED_IDENT", "Unexpected identifier: \"{0}\""},
    {"MSG_UNEXPECTED_TOKEN_AFTER", "Unexpected token after \"{0}\""},
    {"MSG_EXPECTED_MORE_ARGS", "Expected more arguments"},
    {"MSG_EXPECTED_STRING", "Expected a string value"},
    {"MSG_EXPECTED_STRING_OR", "Expected a string value or \"{0}\""},
    {"MSG_ILLEGAL_KEYWORD", "Invalid keyword: \"{0}\""},
    {"MSG_NOT_A_KEYWORD", "The identifier \"{0}\" is not a keyword"},
    {"MSG_INVALID_CONTENT", "Invalid content"},
    {"MSG_DUPLICATE_PSEUDO_ELEMENT", "Duplicate pseudo-element"},
    {"MSG_UNKNOWN_PSEUDO_FUN", "Unknown pseudo-function"},
    {"MSG_UNEXPECTED_EOF", "Unexpected end of file"},
    {"MSG_EXPECTED_EOF", "Expected end of file"},
    {"MSG_ILLEGAL_ENCODING", "Illegal encoding: \"{0}\""},
    {"MSG_ILLEGAL_NUMBER_FORMAT", "Illegal number format"},
    {"MSG_CAN_NOT_OPEN", "Cannot open style sheet file {0}"},
    {"MSG_UNKNOWN_PROPERTY", "Unknown property \"{0}\""},
    {"MSG_EXPECTED_STRING_URI", "Expected a string or URI value"},
    {"MSG_EXPECTING_INSTEAD_OF_CHAR", "Unexpected character, expected {0}"},
    {"MSG_AN_UNEXPECTED_CHAR", "An unexpected character"},
    {"MSG_UNEXPECTED_CHAR", "Unexpected character {0}"},
    {"MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "Unexpected character {0}, expected {1}"},
    {"MSG_UNKNOWN_PSEUDO_CLASS", "Unknown pseudo-class: {0}"},
    {"MSG_UNKNOWN_PSEUDO_ELEMENT", "Unknown pseudo-element: {0}"},
    {"MSG_UNKNOWN_FUNCTION", "Unknown function: \"{0}\""},
    {"MSG_AT_RULE_AS_FIRST_STATEMENT", "At-rule {0} as the very first statement"},
    {"MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "At-rule {0} before all rule sets"},
    {"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR", "Pseudo-elements can only appear after the subject of the selector"},
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR", "Illegal descendant selector type"},

    {"MSG_NOT_IMPLEMENTED_CSS2", "Not implemented in CSS2"},
    {"MSG_NOT_SUPPORTED_FEATURE", "Unsupported feature"},
    {"MSG_NOT_SUPPORTED_CSS1", "Not supported in CSS1: {0}"},
    {"MSG_SYNTAX_ERROR", "Syntax error"},
    {"MSG_UNKNOWN_ERROR", "Unknown error"},
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR2", "Illegal type 2 descendant selector"},
    {"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "Illegal operator for function"},
    {"MSG_UNSIGNED_INTEGER_EXPECTED", "Unsigned integer expected"},
    {"MSG_EXPECTED_1_OR_2", "Expected {0} or {1}"},
    {"MSG_EXPECTED_URL_MATCHING_FUNCTION", "Expected a URL matching function"},
    {"MSG_EXPECTED_IDENT_OR_PRECENT", "Expected an identifier or percentage"},
  };


  // Token types
  public static final String NAME = "NAME";
  /**
   * The token-type entries hold a lower-case word rather than a message, e.g. HEX maps to "hex".
   * Such a word can fill the {0} of MSG_EXPECTED to give "Expected hex".
   */
  public static final String IDENTIFIER = "IDENTIFIER";
  public static final String HEX = "HEX";
  public static final String URI_CHAR = "URI_CHAR";
  public static final String DIGIT = "DIGIT";

  // syntax error messages
  public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
  /**
   * MSG_ERROR and MSG_WARNING, like MSG_FATAL_ERROR, carry no placeholder, so their text is a
   * fixed label.
   */
  public static final String MSG_ERROR = "MSG_ERROR";
  public static final String MSG_WARNING = "MSG_WARNING";
  public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
  public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
  /**
   * Takes two placeholders: {0} is the keyword and {1} the property. With "bold" and "color" it
   * gives "Illegal keyword value bold for property: color".
   */
  public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
  public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
  /**
   * {0} is the expected text and {1} the text found. The message wraps both in double quotes
   * itself, so the arguments need no quotes of their own.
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
  /**
   * With "none" as {0} this gives: Expected a string value or "none".
   */
  public static final String MSG_EXPECTED_STRING_OR = "MSG_EXPECTED_STRING_OR";
  public static final String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";
  public static final String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
  public static final String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
  public static final String MSG_DUPLICATE_PSEUDO_ELEMENT = "MSG_DUPLICATE_PSEUDO_ELEMENT";
  public static final String MSG_UNKNOWN_PSEUDO_FUN = "MSG_UNKNOWN_PSEUDO_FUN";
  /**
   * The text of MSG_UNEXPECTED_EOF is for input that ends too soon, while MSG_EXPECTED_EOF is for
   * input left over where the end was expected.
   */
  public static final String MSG_UNEXPECTED_EOF = "MSG_UNEXPECTED_EOF";
  public static final String MSG_EXPECTED_EOF = "MSG_EXPECTED_EOF";
  public static final String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";
  public static final String MSG_ILLEGAL_NUMBER_FORMAT = "MSG_ILLEGAL_NUMBER_FORMAT";
  public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
  public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
  public static final String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
  public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
  public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
  public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
  /**
   * MSG_EXPECTING_INSTEAD_OF_CHAR takes only the expected text, as {0}. This key differs: it takes
   * the character found as {0} and the expected text as {1}.
   */
  public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
  public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
  public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
  public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
  /**
   * MSG_AT_RULE_AS_FIRST_STATEMENT and MSG_AT_RULE_BEFORE_ALL_RULE_SETS each take the at-rule as
   * {0}.
   */
  public static final String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
  public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
  public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";

  /**
   * From here down, only MSG_NOT_SUPPORTED_CSS1 and MSG_EXPECTED_1_OR_2 take placeholders; the
   * other keys give fixed text.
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
   * Takes two alternatives; with "," and ";" it gives "Expected , or ;".
   */
  public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
  public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
  /**
   * Like every constant here, its value must stay identical to the key of its row, or
   * ResourceBundle.getString throws MissingResourceException for it.
   */
  public static final String MSG_EXPECTED_IDENT_OR_PRECENT = "MSG_EXPECTED_IDENT_OR_PRECENT";
}
