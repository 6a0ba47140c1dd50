/*
 * Supplies the Slovak-language texts for the CSS parser's messages and labels as a
 * java.util.ListResourceBundle. Each public String constant is a lookup key whose value equals its
 * own name, and the contents table pairs each key with its translated text.
 * ResourceBundle.getBundle can pick this class for the sk locale by its name suffix. It calls
 * getContents once to build its key map, then answers getString calls from that map. Many texts
 * carry numbered placeholders such as {0} and {1} that a caller fills in, for example through
 * java.text.MessageFormat.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * A key not found here is looked up in a parent bundle only if ResourceBundle.getBundle has linked
 * one, otherwise the lookup throws MissingResourceException; this class sets no parent itself.
 */
public class CSSBundle_sk extends ListResourceBundle {
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection, so this public constructor
     * with no arguments must stay; it needs no setup because the table is static.
     */
    public CSSBundle_sk() {
    }

    @Override
    public Object[][] getContents() {
  // Returns the same static array on every call rather than a copy; ListResourceBundle reads it
  // once, on the first key lookup, so later changes to the array would not reach lookups.
  return contents;
    }

  /**
   * These five keys map to short nouns naming kinds of tokens rather than full sentences; they
   * have no placeholders, so their text can be passed whole as the argument of a message such as
   * MSG_EXPECTED.
   */
  public static final String NAME = "NAME";
    public static final String IDENTIFIER = "IDENTIFIER";
    public static final String HEX = "HEX";
    public static final String URI_CHAR = "URI_CHAR";
    public static final String DIGIT = "DIGIT";
    /**
     * The three severity labels also take no arguments.
     */
    public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
    public static final String MSG_ERROR = "MSG_ERROR";
    public static final String MSG_WARNING = "MSG_WARNING";
    /**
     * Each key's value is identical to its constant name, so a lookup with the literal string and
     * a lookup with the constant reach the same entry. Changing a value moves the table row with
     * it, because the table is built from the constants, but it breaks any lookup that uses the
     * old literal.
     */
    public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
    public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY =
        "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY =
        "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY =
        "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
    /**
     * MSG_EXPECTED_INSTEAD and MSG_UNEXPECTED_AFTER each hold {0} and {1}, so both arguments must
     * be supplied; with MessageFormat a missing argument is left in the output as the literal text
     * {1}.
     */
    public static final String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";
    public static final String MSG_UNEXPECTED = "MSG_UNEXPECTED";
    public static final String MSG_EXPECTED = "MSG_EXPECTED";
    public static final String MSG_UNEXPECTED_AFTER = "MSG_UNEXPECTED_AFTER";
    public static final String MSG_EXPECTED_COUNTER_FUN =
        "MSG_EXPECTED_COUNTER_FUN";
    public static final String MSG_EXPECTED_COUNTER_NAME =
        "MSG_EXPECTED_COUNTER_NAME";
    public static final String MSG_EXPECTED_IDENT = "MSG_EXPECTED_IDENT";
    public static final String MSG_UNEXPECTED_TOKEN = "MSG_UNEXPECTED_TOKEN";
    public static final String MSG_UNEXPECTED_IDENT = "MSG_UNEXPECTED_IDENT";
    public static final String MSG_UNEXPECTED_TOKEN_AFTER =
        "MSG_UNEXPECTED_TOKEN_AFTER";
    public static final String MSG_EXPECTED_MORE_ARGS = "MSG_EXPECTED_MORE_ARGS";
    public static final String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";
    public static final String MSG_EXPECTED_STRING_OR = "MSG_EXPECTED_STRING_OR";
    public static final String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";
    public static final String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
    public static final String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
    public static final String MSG_DUPLICATE_PSEUDO_ELEMENT =
        "MSG_DUPLICATE_PSEUDO_ELEMENT";
    public static final String MSG_UNKNOWN_PSEUDO_FUN =
        "MSG_UNKNOWN_PSEUDO_FUN";
    /**
     * MSG_ILLEGAL_ENCODING already wraps {0} in escaped double quotes inside the text, so the
     * caller passes the bare value without adding quotes of its own.
     */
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
     * The character messages differ in arity: MSG_AN_UNEXPECTED_CHAR takes no argument,
     * MSG_UNEXPECTING_INSTEAD_OF_CHAR and MSG_UNEXPECTED_CHAR take one, and
     * MSG_EXPECTING_INSTEAD_OF_THE_CHAR takes two, so the caller must choose the key that matches
     * the arguments it has.
     */
    public static final String MSG_EXPECTING_INSTEAD_OF_CHAR =
        "MSG_EXPECTING_INSTEAD_OF_CHAR";
    public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
    public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
    public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR =
        "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
    public static final String MSG_UNKNOWN_PSEUDO_CLASS =
        "MSG_UNKNOWN_PSEUDO_CLASS";
    public static final String MSG_UNKNOWN_PSEUDO_ELEMENT =
        "MSG_UNKNOWN_PSEUDO_ELEMENT";
    public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
    /**
     * Both at-rule messages put {0} at the very start of the text, ahead of the translated words.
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
     * This is a separate key whose text matches MSG_ILLEGAL_DESCENDANT_SELECTOR except for a
     * trailing 2, so the two cases stay distinguishable in output.
     */
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 =
        "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
    public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION =
        "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
    public static final String MSG_UNSIGNED_INTEGER_EXPECTED =
        "MSG_UNSIGNED_INTEGER_EXPECTED";
    /**
     * MSG_EXPECTED_1_OR_2 takes two alternatives as {0} and {1}; the two keys after it have no
     * placeholders.
     */
    public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
    public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION =
        "MSG_EXPECTED_URL_MATCHING_FUNCTION";
    public static final String MSG_EXPECTED_IDENT_OR_PRECENT =
        "MSG_EXPECTED_IDENT_OR_PRECENT";
    static final Object[][] contents =
        new Object[][] { { NAME, "n\u00E1zov" }, { IDENTIFIER, "identifik\u00E1tor" },
        { HEX, "hexadecim\u00E1lna hodnota" }, { URI_CHAR, "znak URI" },
        { DIGIT, "\u010D\u00EDslica" },
        { MSG_FATAL_ERROR, "Z\u00E1va\u017En\u00E1 chyba" },
        { MSG_ERROR, "Chyba" }, { MSG_WARNING, "Upozornenie" },
        { MSG_ILLEGAL_IDENT, "Nepr\u00EDpustn\u00FD identifik\u00E1tor {0}" },
        { MSG_ILLEGAL_VALUE_FOR_PROPERTY,
        "Nepr\u00EDpustn\u00E1 hodnota pre vlastnos\u0165: {0}" },
        { MSG_ILLEGAL_KEYWORD_FOR_PROPERTY,
        "Nepr\u00EDpustn\u00E1 hodnota k\u013E\u00FA\u010Dov\u00E9ho slova: {0} pre vlastnos\u0165: {1}" },
        { MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY,
        "Nepr\u00EDpustn\u00E1 primit\u00EDvna hodnota: {0} pre vlastnos\u0165: {1}" },
        { MSG_EXPECTED_INSTEAD, "O\u010Dak\u00E1valo sa \"{0}\" namiesto \"{1}\"" },
        { MSG_UNEXPECTED, "Neo\u010Dak\u00E1van\u00E9 {0}" },
        { MSG_EXPECTED, "O\u010Dak\u00E1valo sa {0}" },
        { MSG_UNEXPECTED_AFTER, "Neo\u010Dak\u00E1van\u00E9 \"{0}\" po \"{1}\"" },
        { MSG_EXPECTED_COUNTER_FUN,
        "O\u010Dak\u00E1van\u00E1 funkcia po\u010D\u00EDtadla" },
        { MSG_EXPECTED_COUNTER_NAME,
        "O\u010Dak\u00E1van\u00FD n\u00E1zov po\u010D\u00EDtadla" },
        { MSG_EXPECTED_IDENT, "O\u010Dak\u00E1van\u00FD identifik\u00E1tor" },
        { MSG_UNEXPECTED_TOKEN, "Neo\u010Dak\u00E1van\u00FD token: {0}" },
        { MSG_UNEXPECTED_IDENT,
        "Neo\u010Dak\u00E1van\u00FD identifik\u00E1tor: \"{0}\"" },
        { MSG_UNEXPECTED_TOKEN_AFTER,
        "Neo\u010Dak\u00E1van\u00FD token po \"{0}\"" },
        { MSG_EXPECTED_MORE_ARGS, "O\u010Dak\u00E1valo sa viac argumentov" },
        { MSG_EXPECTED_STRING, "O\u010Dak\u00E1van\u00E1 hodnota re\u0165azca" },
        { MSG_EXPECTED_STRING_OR,
        "O\u010Dak\u00E1vala sa hodnota re\u0165azca alebo \"{0}\"" },
        { MSG_ILLEGAL_KEYWORD, "Neplatn\u00E9 k\u013E\u00FA\u010Dov\u00E9 slovo: \"{0}\"" },
        { MSG_NOT_A_KEYWORD,
        "Identifik\u00E1tor \"{0}\" nie je k\u013E\u00FA\u010Dov\u00E9 slovo" },
        { MSG_INVALID_CONTENT, "Neplatn\u00FD obsah" },
        { MSG_DUPLICATE_PSEUDO_ELEMENT, "Duplicitn\u00FD pseudo-prvok" },
        { MSG_UNKNOWN_PSEUDO_FUN, "Nezn\u00E1ma pseudo funkcia" },
        { MSG_UNEXPECTED_EOF, "Neo\u010Dak\u00E1van\u00FD koniec s\u00FAboru" },
        { MSG_EXPECTED_EOF, "O\u010Dak\u00E1van\u00FD koniec s\u00FAboru" },
        { MSG_ILLEGAL_ENCODING, "Nepr\u00EDpustn\u00E9 k\u00F3dovanie: \"{0}\"" },
        { MSG_ILLEGAL_NUMBER_FORMAT, "Nepr\u00EDpustn\u00FD form\u00E1t \u010D\u00EDsla" },
        { MSG_CAN_NOT_OPEN,
        "Nepodarilo sa otvori\u0165 s\u00FAbor s h\u00E1rkom \u0161t\u00FDlov {0}" },
        { MSG_UNKNOWN_PROPERTY, "Nezn\u00E1ma vlastnos\u0165 \"{0}\"" },
        { MSG_EXPECTED_STRING_URI,
        "O\u010Dak\u00E1val sa re\u0165azec alebo hodnota URI" },
        { MSG_EXPECTING_INSTEAD_OF_CHAR,
        "Neo\u010Dak\u00E1van\u00FD znak, o\u010Dak\u00E1val sa {0}" },
        { MSG_AN_UNEXPECTED_CHAR, "Neo\u010Dak\u00E1van\u00FD znak" },
        { MSG_UNEXPECTED_CHAR, "Neo\u010Dak\u00E1van\u00FD znak {0}" },
        { MSG_EXPECTING_INSTEAD_OF_THE_CHAR,
        "Neo\u010Dak\u00E1van\u00FD znak {0}, o\u010Dak\u00E1val sa {1}" },
        { MSG_UNKNOWN_PSEUDO_CLASS, "Nezn\u00E1ma pseudo-trieda: {0}" },
        { MSG_UNKNOWN_PSEUDO_ELEMENT, "Nezn\u00E1my pseudo-prvok: {0}" },
        { MSG_UNKNOWN_FUNCTION, "Nezn\u00E1ma funkcia: ''{0}''" },
        { MSG_AT_RULE_AS_FIRST_STATEMENT, "{0} At-Rule ako \u00FAplne prv\u00FD pr\u00EDkaz" },
        { MSG_AT_RULE_BEFORE_ALL_RULE_SETS,
        "{0} At-Rule pred v\u0161etk\u00FDmi mno\u017Einami Rule-Sets" },
        { MSG_PSEUDO_ELEMENT_AFTER_SELECTOR,
        "Pseudo-prvky sa m\u00F4\u017Eu vyskytova\u0165 a\u017E po subjekte selektora" },
        { MSG_ILLEGAL_DESCENDANT_SELECTOR,
        "Nepr\u00EDpustn\u00FD typ podriaden\u00E9ho selektora" },
        { MSG_NOT_IMPLEMENTED_CSS2, "Neimplementovan\u00E9 v CSS2" },
        { MSG_NOT_SUPPORTED_FEATURE, "Nepodporovan\u00E1 funkcia" },
        { MSG_NOT_SUPPORTED_CSS1, "Nepodporovan\u00E9 v CSS1: {0}" },
        { MSG_SYNTAX_ERROR, "Syntaktick\u00E1 chyba" },
        { MSG_UNKNOWN_ERROR, "Nezn\u00E1ma chyba" },
        { MSG_ILLEGAL_DESCENDANT_SELECTOR2,
        "Nepr\u00EDpustn\u00FD typ podriaden\u00E9ho selektora 2" },
        { MSG_ILLEGAL_OPERATOR_FOR_FUNCTION,
        "Nepr\u00EDpustn\u00FD oper\u00E1tor pre funkciu" },
        { MSG_UNSIGNED_INTEGER_EXPECTED,
        "O\u010Dak\u00E1valo sa cel\u00E9 \u010D\u00EDslo bez znamienka" },
        { MSG_EXPECTED_1_OR_2, "O\u010Dak\u00E1valo sa {0} alebo {1}" },
        { MSG_EXPECTED_URL_MATCHING_FUNCTION,
        "O\u010Dak\u00E1vala sa zhoda URL a funkcie" },
        { MSG_EXPECTED_IDENT_OR_PRECENT,
        "O\u010Dak\u00E1val sa identifik\u00E1tor alebo percento" } };
}
