/*
 * Supplies the Czech texts for the CSS parser's messages and token names as a Java
 * ListResourceBundle, keyed by short constant names. ResourceBundle's lookup calls getContents,
 * which hands back the static key/value table below. The public String constants repeat those keys
 * so that other code can name a message without retyping the literal. Message texts mark their
 * arguments with MessageFormat-style positional placeholders such as {0} and {1}.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * Under ResourceBundle's naming rules, the _cs suffix makes this the class chosen for Czech
 * locales of the base name oracle.javatools.parser.css.CSSBundle.
 */
public class CSSBundle_cs extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup. It returns the same static array on
   * every call, not a copy.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }  
  /**
   * Each row is a {key, text} pair. A key must be unique, and neither the key nor the text may be
   * null, or ListResourceBundle's loading fails. Texts that show quote marks around an argument
   * escape them as \" inside the Java literal. Some texts carry placeholders that the formatting
   * code fills in. For example, if MSG_EXPECTED_INSTEAD is formatted with {0} = "}" and {1} = ";",
   * the result reads Očekáváno "}" namísto ";". None of the texts contains a single quote, which
   * MessageFormat would otherwise treat as an escape.
   */
  static final Object[][] contents = 
  {
{"NAME",	"název"}, 
{"IDENTIFIER",	"identifikátor"}, 
{"HEX",	"hexadecimálně"}, 
{"URI_CHAR",	"znak URI"}, 
{"DIGIT",	"číslice"}, 
{"MSG_FATAL_ERROR",	"Kritická chyba"}, 
{"MSG_ERROR",	"Chyba"}, 
{"MSG_WARNING",	"Varování"}, 
{"MSG_ILLEGAL_IDENT",	"Neplatný identifikátor {0}"}, 
{"MSG_ILLEGAL_VALUE_FOR_PROPERTY",	"Neplatná hodnota vlastnosti: {0}"}, 
{"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY",	"Neplatná hodnota klíčového slova: {0} pro vlastnost: {1}"}, 
{"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY",	"Neplatná primitivní hodnota: {0} vlastnosti: {1}"}, 
{"MSG_EXPECTED_INSTEAD",	"Očekáváno \"{0}\" namísto \"{1}\""}, 
{"MSG_UNEXPECTED",	"{0} nebylo očekáváno"}, 
{"MSG_EXPECTED",	"Bylo očekáváno {0}"}, 
{"MSG_UNEXPECTED_AFTER",	"Neočekáváno \"{0}\" po \"{1}\""}, 
{"MSG_EXPECTED_COUNTER_FUN",	"Byla očekávána funkce čítače"}, 
{"MSG_EXPECTED_COUNTER_NAME",	"Byla očekávána název čítače"}, 
{"MSG_EXPECTED_IDENT",	"Byla očekáván identifikátor"}, 
{"MSG_UNEXPECTED_TOKEN",	"Neočekávaná lexikální jednotka (token): {0}"}, 
{"MSG_UNEXPECTED_IDENT",	"Neočekávaný identifikátor: \"{0}\""}, 
{"MSG_UNEXPECTED_TOKEN_AFTER",	"Neočekávaná lexikální jednotka (token) po \"{0}\""}, 
{"MSG_EXPECTED_MORE_ARGS",	"Bylo očekáváno více argumentů"}, 
{"MSG_EXPECTED_STRING",	"Byla očekávána řetězcová hodnota"}, 
{"MSG_EXPECTED_STRING_OR",	"Byla očekávána řetězcová hodnota nebo \"{0}\""}, 
{"MSG_ILLEGAL_KEYWORD",	"Neplatné klíčové slovo: \"{0}\""}, 
{"MSG_NOT_A_KEYWORD",	"Identifikátor \"{0}\" není klíčové slovo"}, 
{"MSG_INVALID_CONTENT",	"Neplatný obsah"}, 
{"MSG_DUPLICATE_PSEUDO_ELEMENT",	"Duplicitní pseudo-element"}, 
{"MSG_UNKNOWN_PSEUDO_FUN",	"Neznámá pseudo funkce"}, 
{"MSG_UNEXPECTED_EOF",	"Neočekávaný konec souboru"}, 
{"MSG_EXPECTED_EOF",	"Byl očekáván konec souboru"}, 
{"MSG_ILLEGAL_ENCODING",	"Neplatné kódování: \"{0}\""}, 
{"MSG_ILLEGAL_NUMBER_FORMAT",	"Neplatný formát čísla"}, 
{"MSG_CAN_NOT_OPEN",	"Nelze otevřít soubor se seznamem stylů {0}"}, 
{"MSG_UNKNOWN_PROPERTY",	"Neznámá vlastnost \"{0}\""}, 
{"MSG_EXPECTED_STRING_URI",	"Byla očekávána řetězcová hodnota nebo URI"}, 
{"MSG_EXPECTING_INSTEAD_OF_CHAR",	"Neočekávaný znak, bylo očekáváno {0}"}, 
{"MSG_AN_UNEXPECTED_CHAR",	"Neočekávaný znak"}, 
{"MSG_UNEXPECTED_CHAR",	"Neočekávaný znak {0}"}, 
{"MSG_EXPECTING_INSTEAD_OF_THE_CHAR",	"Neočekávaný znak {0}, byl očekáván {1}"}, 
{"MSG_UNKNOWN_PSEUDO_CLASS",	"Neznámá pseudotřída: {0}"}, 
{"MSG_UNKNOWN_PSEUDO_ELEMENT",	"Neznámý pseudoelement: {0}"}, 
{"MSG_UNKNOWN_FUNCTION",	"Neznámá funkce: \"{0}\""}, 
{"MSG_AT_RULE_AS_FIRST_STATEMENT",	"{0} At-pravidlo je uvedeno jako úplně první příkaz"}, 
{"MSG_AT_RULE_BEFORE_ALL_RULE_SETS",	"{0} At-pravidlo je uvedeno před všemi sadami pravidel"}, 
{"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR",	"Pseudoelementy mohou být uvedeny až za předmětem selektoru"}, 
{"MSG_ILLEGAL_DESCENDANT_SELECTOR",	"Neplatný typ selektoru potomka"},
{"MSG_NOT_IMPLEMENTED_CSS2",	"V normě CSS2 toto není zavedeno"},
{"MSG_NOT_SUPPORTED_FEATURE",	"Nepodporovaná funkčnost"},
{"MSG_NOT_SUPPORTED_CSS1",	"Nepodporováno v normě CSS1: {0}"},
{"MSG_SYNTAX_ERROR",	"Chyba syntaxe"},
{"MSG_UNKNOWN_ERROR",	"Neznámá chyba"},
{"MSG_ILLEGAL_DESCENDANT_SELECTOR2",	"Neplatný typ selektoru 2 potomka"},
{"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION",	"Neplatný operátor pro funkci"},
{"MSG_UNSIGNED_INTEGER_EXPECTED",	"Očekáváno neoznačené celé číslo"},
{"MSG_EXPECTED_1_OR_2",	"Bylo očekáváno {0} nebo {1}"},
{"MSG_EXPECTED_URL_MATCHING_FUNCTION",	"Byla očekávána adresa URL odpovídající funkci"},
{"MSG_EXPECTED_IDENT_OR_PRECENT",	"Byl očekáván identifikátor nebo procento"},
  }; 

  
/**
 * Each constant below holds its own name as its value, and that value also appears as a key in
 * contents, in the same order. Renaming a key therefore means changing both the constant and its
 * row, or lookups by the constant will miss. These first five key texts name kinds of lexical item
 * rather than whole messages.
 */
public static final String NAME = "NAME";  
public static final String IDENTIFIER = "IDENTIFIER";  
public static final String HEX = "HEX";  
public static final String URI_CHAR = "URI_CHAR";  
public static final String DIGIT = "DIGIT";   
/**
 * These three texts take no arguments and serve as severity labels.
 */
public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
public static final String MSG_ERROR = "MSG_ERROR";
public static final String MSG_WARNING = "MSG_WARNING";
 /**
  * From here on, a text's placeholders decide how many arguments the caller must pass.
  * MSG_ILLEGAL_IDENT uses only {0}, while MSG_ILLEGAL_KEYWORD_FOR_PROPERTY and
  * MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY use both {0} and {1}.
  */
 public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
 public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
 public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
 public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";  
 /**
  * MSG_EXPECTED_INSTEAD and MSG_UNEXPECTED_AFTER each take two arguments, and both are shown
  * inside quotes. MSG_UNEXPECTED and MSG_EXPECTED take one.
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
  * Both MSG_EXPECTING_INSTEAD_OF_CHAR and MSG_AN_UNEXPECTED_CHAR report a bad character. The first
  * names what was expected in {0}, and the second takes no arguments.
  */
 public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
 public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
 public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
 /**
  * This text takes two arguments: {0} is the character found and {1} is what was expected.
  */
 public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
 public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
 public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
 public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
 /**
  * In both at-rule texts, {0} comes first in the sentence and is followed by the phrase
  * "At-pravidlo".
  */
 public static final String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
 public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
 public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
 public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";
 public static final String MSG_NOT_IMPLEMENTED_CSS2 = "MSG_NOT_IMPLEMENTED_CSS2";
 public static final String MSG_NOT_SUPPORTED_FEATURE = "MSG_NOT_SUPPORTED_FEATURE";
 /**
  * Unlike its CSS2 neighbour, which takes no arguments, this text expects {0} to name the
  * construct.
  */
 public static final String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
 public static final String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
 public static final String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
 public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
 public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
 public static final String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED";
 /**
  * This text takes two arguments and joins them with "nebo", Czech for "or".
  */
 public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";  
 public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
 public static final String MSG_EXPECTED_IDENT_OR_PRECENT = "MSG_EXPECTED_IDENT_OR_PRECENT";
  
};
