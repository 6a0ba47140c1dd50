/*
 * Supplies the Finnish texts for the CSS parser's token names and diagnostic messages as a
 * java.util.ListResourceBundle. Because the class name ends in _fi, ResourceBundle.getBundle picks
 * it for Finnish locales under the standard bundle naming rule. Keys not found here go on to the
 * parent bundle, if one is set. getContents hands the shared contents table to the ResourceBundle
 * machinery, which turns it into a key lookup, and the public String constants repeat the same
 * keys so callers can name them without string literals. Many texts hold numbered placeholders
 * such as {0} and {1} that a caller fills in, for example with java.text.MessageFormat.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * The class declares no instance fields; all of its data is the static contents table, and every
 * key and value in it is a String, so getString, getObject and getKeys all read from that one
 * table.
 */
public class CSSBundle_fi extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time it needs a value and copies each key/text row
   * into its own lookup map, so later lookups do not come back here. It returns the same static
   * array on every call rather than building a new one.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a pair of key then Finnish text. A null key or null text makes ListResourceBundle
   * throw NullPointerException when it loads the table, and a key listed twice keeps only the text
   * of its later row. Texts with {n} markers expect their arguments in that order. Under
   * MessageFormat, an argument that is not supplied stays in the output as the literal marker, and
   * a single quote would have to be doubled to show; none of the present texts contain one.
   * Example: MSG_EXPECTED_INSTEAD formatted with ";" and "}" gives "Odotettiin kohdetta ; kohteen
   * } sijaan".
   */
  final static Object[][] contents = { { "NAME", "nimi" },
                                       { "IDENTIFIER", "tunniste" },
                                       { "HEX", "heksadesimaali" },
                                       { "URI_CHAR", "URI-merkki" },
                                       { "DIGIT", "desimaali" },
                                       { "MSG_FATAL_ERROR", "Vakava virhe" },
                                       { "MSG_ERROR", "Virhe" },
                                       { "MSG_WARNING", "Varoitus" },
                                       { "MSG_ILLEGAL_IDENT",
                                         "Väärä tunniste {0}" },
                                       { "MSG_ILLEGAL_VALUE_FOR_PROPERTY",
                                         "Virheellinen arvo ominaisuudelle: {0}" },
                                       { "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY",
                                         "Virheellinen avainsanan arvo {0} ominaisuudelle {1}" },
                                       { "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY",
                                         "Virheellinen perusarvo {0} ominaisuudelle {1}" },
                                       { "MSG_EXPECTED_INSTEAD",
                                         "Odotettiin kohdetta {0} kohteen {1} sijaan" },
                                       { "MSG_UNEXPECTED", "Odottamaton {0}" },
                                       { "MSG_EXPECTED", "Odotettiin kohdetta {0}" },
                                       { "MSG_UNEXPECTED_AFTER",
                                         "Odottamaton {0} kohteen {1} jälkeen" },
                                       { "MSG_EXPECTED_COUNTER_FUN",
                                         "Odotettiin laskurifunktiota" },
                                       { "MSG_EXPECTED_COUNTER_NAME",
                                         "Odotettiin laskurin nimeä" },
                                       { "MSG_EXPECTED_IDENT",
                                         "Odotettiin tunnistetta" },
                                       { "MSG_UNEXPECTED_TOKEN",
                                         "Odottamaton merkki: {0}" },
                                       { "MSG_UNEXPECTED_IDENT",
                                         "Odottamaton tunniste: {0}" },
                                       { "MSG_UNEXPECTED_TOKEN_AFTER",
                                         "Odottamaton merkki kohteen {0} jälkeen" },
                                       { "MSG_EXPECTED_MORE_ARGS",
                                         "Odotettiin lisää argumentteja" },
                                       { "MSG_EXPECTED_STRING",
                                         "Odotettiin merkkijonoarvoa" },
                                       { "MSG_EXPECTED_STRING_OR",
                                         "Odotettiin merkkijonoarvoa tai arvoa {0}" },
                                       { "MSG_ILLEGAL_KEYWORD",
                                         "Virheellinen avainsana: {0}" },
                                       { "MSG_NOT_A_KEYWORD",
                                         "Tunniste {0} ei ole avainsana" },
                                       { "MSG_INVALID_CONTENT",
                                         "Virheellinen sisältö" },
                                       { "MSG_DUPLICATE_PSEUDO_ELEMENT",
                                         "Toistuva vale-elementti" },
                                       { "MSG_UNKNOWN_PSEUDO_FUN",
                                         "Tuntematon valefunktio" },
                                       { "MSG_UNEXPECTED_EOF",
                                         "Odottamaton tiedoston loppumerkki" },
                                       { "MSG_EXPECTED_EOF",
                                         "Odotettiin tiedoston loppua" },
                                       { "MSG_ILLEGAL_ENCODING",
                                         "Virheellinen koodaus: {0}" },
                                       { "MSG_ILLEGAL_NUMBER_FORMAT",
                                         "Virheellinen numeromuoto" },
                                       { "MSG_CAN_NOT_OPEN",
                                         "Tyyliarkin tiedostoa {0} ei voi avata" },
                                       { "MSG_UNKNOWN_PROPERTY",
                                         "Tuntematon ominaisuus {0}" },
                                       { "MSG_EXPECTED_STRING_URI",
                                         "Odotettiin merkkijonoa tai URI-arvoa" },
                                       { "MSG_EXPECTING_INSTEAD_OF_CHAR",
                                         "Odottamaton merkki. Odotettiin merkkiä {0}" },
                                       { "MSG_AN_UNEXPECTED_CHAR",
                                         "Odottamaton merkki" },
                                       { "MSG_UNEXPECTED_CHAR",
                                         "Odottamaton merkki {0}" },
                                       { "MSG_EXPECTING_INSTEAD_OF_THE_CHAR",
                                         "Odottamaton merkki {0}. Odotettiin merkkiä {1}" },
                                       { "MSG_UNKNOWN_PSEUDO_CLASS",
                                         "Tuntematon valeluokka: {0}" },
                                       { "MSG_UNKNOWN_PSEUDO_ELEMENT",
                                         "Tuntematon vale-elementti: {0}" },
                                       { "MSG_UNKNOWN_FUNCTION",
                                         "Tuntematon funktio: {0}" },
                                       { "MSG_AT_RULE_AS_FIRST_STATEMENT",
                                         "{0} At-sääntö on ensimmäinen lauseke" },
                                       { "MSG_AT_RULE_BEFORE_ALL_RULE_SETS",
                                         "{0} At-sääntö on ennen kaikkia sääntöjoukkoja" },
                                       { "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR",
                                         "Vale-elementit voivat esiintyä vain valitsimen aiheen jälkeen" },
                                       { "MSG_ILLEGAL_DESCENDANT_SELECTOR",
                                         "Virheellinen polveutuneen valitsimen tyyppi" },
                                       { "MSG_NOT_IMPLEMENTED_CSS2",
                                         "Ei toteutettu CSS2:ssa" },
                                       { "MSG_NOT_SUPPORTED_FEATURE",
                                         "Ominaisuutta ei tueta" },
                                       { "MSG_NOT_SUPPORTED_CSS1",
                                         "Ei tuettu kohteessa CSS1: {0}" },
                                       { "MSG_SYNTAX_ERROR", "Syntaksivirhe" },
                                       { "MSG_UNKNOWN_ERROR", "Tuntematon virhe" },
                                       { "MSG_ILLEGAL_DESCENDANT_SELECTOR2",
                                         "Virheellinen polveutuneen valitsimen 2 tyyppi" },
                                       { "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION",
                                         "Väärä operaattori funktiolle" },
                                       { "MSG_UNSIGNED_INTEGER_EXPECTED",
                                         "Odotettiin allekirjoittamatonta kokonaislukua" },
                                       { "MSG_EXPECTED_1_OR_2",
                                         "Odotettiin kohdetta {0} tai {1}" },
                                       { "MSG_EXPECTED_URL_MATCHING_FUNCTION",
                                         "Odotettiin funktiota vastaavaa URL-osoitetta" },
                                       { "MSG_EXPECTED_IDENT_OR_PRECENT",
                                         "Odotettiin tunnistetta tai prosenttilukua" } };

  /**
   * Each constant's value is spelled exactly like its own name and like a key row in contents, and
   * the constants follow the table's order. Keep the two in step when adding a message so callers
   * can refer to it by constant. The first five keys lack the MSG_ prefix and map to single nouns
   * with no placeholders. Because these are compile-time String constants, they are copied into
   * the classes that use them, so changing a value needs those classes rebuilt too.
   */
  public final static String NAME = "NAME";
  public final static String IDENTIFIER = "IDENTIFIER";
  public final static String HEX = "HEX";
  public final static String URI_CHAR = "URI_CHAR";
  public final static String DIGIT = "DIGIT";
  public final static String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
  public final static String MSG_ERROR = "MSG_ERROR";
  public final static String MSG_WARNING = "MSG_WARNING";
  public final static String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
  public final static String MSG_ILLEGAL_VALUE_FOR_PROPERTY =
    "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
  public final static String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY =
    "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
  public final static String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY =
    "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
  /**
   * MSG_EXPECTED_INSTEAD takes two arguments. {0} is placed as the expected item and {1} as the
   * one found, so swapping the arguments swaps their roles in the Finnish sentence.
   */
  public final static String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";
  public final static String MSG_UNEXPECTED = "MSG_UNEXPECTED";
  public final static String MSG_EXPECTED = "MSG_EXPECTED";
  public final static String MSG_UNEXPECTED_AFTER = "MSG_UNEXPECTED_AFTER";
  public final static String MSG_EXPECTED_COUNTER_FUN =
    "MSG_EXPECTED_COUNTER_FUN";
  public final static String MSG_EXPECTED_COUNTER_NAME =
    "MSG_EXPECTED_COUNTER_NAME";
  public final static String MSG_EXPECTED_IDENT = "MSG_EXPECTED_IDENT";
  public final static String MSG_UNEXPECTED_TOKEN = "MSG_UNEXPECTED_TOKEN";
  public final static String MSG_UNEXPECTED_IDENT = "MSG_UNEXPECTED_IDENT";
  /**
   * Unlike MSG_UNEXPECTED_AFTER, whose text uses {0} and {1}, this key's text has only {0}, naming
   * the item before the unexpected token. A second argument passed for it would not appear in the
   * result.
   */
  public final static String MSG_UNEXPECTED_TOKEN_AFTER =
    "MSG_UNEXPECTED_TOKEN_AFTER";
  public final static String MSG_EXPECTED_MORE_ARGS = "MSG_EXPECTED_MORE_ARGS";
  public final static String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";
  public final static String MSG_EXPECTED_STRING_OR = "MSG_EXPECTED_STRING_OR";
  public final static String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";
  public final static String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
  public final static String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
  public final static String MSG_DUPLICATE_PSEUDO_ELEMENT =
    "MSG_DUPLICATE_PSEUDO_ELEMENT";
  public final static String MSG_UNKNOWN_PSEUDO_FUN = "MSG_UNKNOWN_PSEUDO_FUN";
  public final static String MSG_UNEXPECTED_EOF = "MSG_UNEXPECTED_EOF";
  public final static String MSG_EXPECTED_EOF = "MSG_EXPECTED_EOF";
  public final static String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";
  public final static String MSG_ILLEGAL_NUMBER_FORMAT =
    "MSG_ILLEGAL_NUMBER_FORMAT";
  public final static String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
  public final static String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
  public final static String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
  /**
   * MSG_EXPECTING_INSTEAD_OF_CHAR uses only {0}, the expected character.
   * MSG_EXPECTING_INSTEAD_OF_THE_CHAR further down takes the found character as {0} and the
   * expected one as {1}, so the argument order differs between the two.
   */
  public final static String MSG_EXPECTING_INSTEAD_OF_CHAR =
    "MSG_EXPECTING_INSTEAD_OF_CHAR";
  public final static String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
  public final static String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
  public final static String MSG_EXPECTING_INSTEAD_OF_THE_CHAR =
    "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
  public final static String MSG_UNKNOWN_PSEUDO_CLASS =
    "MSG_UNKNOWN_PSEUDO_CLASS";
  public final static String MSG_UNKNOWN_PSEUDO_ELEMENT =
    "MSG_UNKNOWN_PSEUDO_ELEMENT";
  public final static String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
  /**
   * Both at-rule texts open with {0}, so the argument appears before the words about the at-rule
   * rather than inside the sentence.
   */
  public final static String MSG_AT_RULE_AS_FIRST_STATEMENT =
    "MSG_AT_RULE_AS_FIRST_STATEMENT";
  public final static String MSG_AT_RULE_BEFORE_ALL_RULE_SETS =
    "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
  public final static String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR =
    "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
  public final static String MSG_ILLEGAL_DESCENDANT_SELECTOR =
    "MSG_ILLEGAL_DESCENDANT_SELECTOR";
  public final static String MSG_NOT_IMPLEMENTED_CSS2 =
    "MSG_NOT_IMPLEMENTED_CSS2";
  public final static String MSG_NOT_SUPPORTED_FEATURE =
    "MSG_NOT_SUPPORTED_FEATURE";
  public final static String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
  public final static String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
  public final static String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
  public final static String MSG_ILLEGAL_DESCENDANT_SELECTOR2 =
    "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
  public final static String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION =
    "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
  public final static String MSG_UNSIGNED_INTEGER_EXPECTED =
    "MSG_UNSIGNED_INTEGER_EXPECTED";
  /**
   * MSG_EXPECTED_1_OR_2 takes the two alternatives as {0} and {1}; formatting it with "px" and
   * "em" gives "Odotettiin kohdetta px tai em".
   */
  public final static String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
  public final static String MSG_EXPECTED_URL_MATCHING_FUNCTION =
    "MSG_EXPECTED_URL_MATCHING_FUNCTION";
  /**
   * MSG_EXPECTED_IDENT_OR_PRECENT has no placeholder in its text, so it formats to the same
   * sentence whatever arguments a caller passes.
   */
  public final static String MSG_EXPECTED_IDENT_OR_PRECENT =
    "MSG_EXPECTED_IDENT_OR_PRECENT";
}
