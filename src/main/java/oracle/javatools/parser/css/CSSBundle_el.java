/*
 * Supplies pairs of message keys and Unicode-escaped texts to Java's ResourceBundle lookup. The
 * public key constants name each entry, and the static contents array pairs each key with its
 * text. getContents hands that array to ListResourceBundle, which reads it when the bundle is
 * first queried and answers later getString or getObject calls from the map it builds. Under
 * getBundle's naming convention, the _el suffix on the class name is matched against the requested
 * locale. Many texts carry placeholders such as {0} and {1} in java.text.MessageFormat syntax,
 * which callers fill in when they report.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * The translation bundle for Greek.
 */
public class CSSBundle_el extends ListResourceBundle {


    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
      // Returns the shared static table itself rather than a copy. ListResourceBundle calls this
      // when it first loads its lookup map and casts each row's first element to String. A row
      // whose key is not a String therefore fails with ClassCastException, and a null key or value
      // fails with NullPointerException, at load time rather than at compile time.
      return contents;
    }

    /**
     * Each key constant's value equals its own name, and ResourceBundle matches on that string
     * value, so a caller passing the literal "NAME" and one passing this constant reach the same
     * entry. These are compile-time constants, so the Java compiler inlines them into classes that
     * use them, and changing a value needs those classes recompiled. The first five keys, unlike
     * the MSG_ ones, have texts with no placeholders.
     */
    public static final String NAME = "NAME";
    public static final String IDENTIFIER = "IDENTIFIER";
    public static final String HEX = "HEX";
    public static final String URI_CHAR = "URI_CHAR";
    public static final String DIGIT = "DIGIT";
    /**
     * The three severity keys map to plain texts with no arguments, so they can be fetched with
     * getString and shown without any formatting step.
     */
    public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
    public static final String MSG_ERROR = "MSG_ERROR";
    public static final String MSG_WARNING = "MSG_WARNING";
    /**
     * From here on most keys map to patterns. This one takes a single argument in {0}, so if
     * java.text.MessageFormat.format is called with this pattern and "foo", the result is the
     * escaped prefix followed by foo.
     */
    public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
    public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
    /**
     * This pattern and the next take two arguments, with {0} placed before {1} in the text.
     * MessageFormat picks arguments by their index, not by their order in the text, so swapping
     * the arguments at a call site swaps them in the message.
     */
    public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
    /**
     * The text wraps both arguments in escaped double quotes. MessageFormat treats double quotes
     * as literal characters, so the quotes appear around whatever values are passed.
     */
    public static final String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";
    public static final String MSG_UNEXPECTED = "MSG_UNEXPECTED";
    public static final String MSG_EXPECTED = "MSG_EXPECTED";
    public static final String MSG_UNEXPECTED_AFTER = "MSG_UNEXPECTED_AFTER";
    /**
     * The keys from here through MSG_EXPECTED_IDENT map to texts with no placeholder.
     * MessageFormat ignores any argument passed with them, so the message never shows the
     * offending value.
     */
    public static final String MSG_EXPECTED_COUNTER_FUN = "MSG_EXPECTED_COUNTER_FUN";
    public static final String MSG_EXPECTED_COUNTER_NAME = "MSG_EXPECTED_COUNTER_NAME";
    public static final String MSG_EXPECTED_IDENT = "MSG_EXPECTED_IDENT";
    public static final String MSG_UNEXPECTED_TOKEN = "MSG_UNEXPECTED_TOKEN";
    public static final String MSG_UNEXPECTED_IDENT = "MSG_UNEXPECTED_IDENT";
    public static final String MSG_UNEXPECTED_TOKEN_AFTER = "MSG_UNEXPECTED_TOKEN_AFTER";
    /**
     * MSG_EXPECTED_MORE_ARGS and MSG_EXPECTED_STRING map to fixed texts, while
     * MSG_EXPECTED_STRING_OR appends one quoted argument after its fixed part.
     */
    public static final String MSG_EXPECTED_MORE_ARGS = "MSG_EXPECTED_MORE_ARGS";
    public static final String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";
    public static final String MSG_EXPECTED_STRING_OR = "MSG_EXPECTED_STRING_OR";
    public static final String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";
    public static final String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
    public static final String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
    public static final String MSG_DUPLICATE_PSEUDO_ELEMENT = "MSG_DUPLICATE_PSEUDO_ELEMENT";
    public static final String MSG_UNKNOWN_PSEUDO_FUN = "MSG_UNKNOWN_PSEUDO_FUN";
    /**
     * The end-of-input keys and MSG_ILLEGAL_NUMBER_FORMAT map to fixed texts.
     * MSG_ILLEGAL_ENCODING, MSG_CAN_NOT_OPEN and MSG_UNKNOWN_PROPERTY each expect one argument in
     * {0}.
     */
    public static final String MSG_UNEXPECTED_EOF = "MSG_UNEXPECTED_EOF";
    public static final String MSG_EXPECTED_EOF = "MSG_EXPECTED_EOF";
    public static final String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";
    public static final String MSG_ILLEGAL_NUMBER_FORMAT = "MSG_ILLEGAL_NUMBER_FORMAT";
    public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
    public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
    public static final String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
    /**
     * MSG_EXPECTING_INSTEAD_OF_CHAR and MSG_UNEXPECTED_CHAR take one argument,
     * MSG_EXPECTING_INSTEAD_OF_THE_CHAR takes two, and MSG_AN_UNEXPECTED_CHAR takes none. Choosing
     * among these keys fixes how many values a caller must supply.
     */
    public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
    public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
    public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
    public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
    public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
    public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
    /**
     * The text for this key surrounds {0} with doubled single quotes. Under MessageFormat each ''
     * becomes one literal quote, so an argument of foo renders as 'foo' after the escaped prefix.
     * If the raw string is shown without MessageFormat, the quotes stay doubled and {0} stays
     * literal.
     */
    public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
    /**
     * Both at-rule patterns begin with {0}, so the supplied argument, not fixed text, leads the
     * formatted message.
     */
    public static final String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
    public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
    public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";
    public static final String MSG_NOT_IMPLEMENTED_CSS2 = "MSG_NOT_IMPLEMENTED_CSS2";
    public static final String MSG_NOT_SUPPORTED_FEATURE = "MSG_NOT_SUPPORTED_FEATURE";
    /**
     * Among these three keys, only this one has a placeholder. MSG_NOT_IMPLEMENTED_CSS2 and
     * MSG_NOT_SUPPORTED_FEATURE map to fixed texts.
     */
    public static final String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
    public static final String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
    public static final String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
    /**
     * The text for this key contains a literal digit 2 and no placeholder, so the number is part
     * of the fixed message rather than a substituted value.
     */
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
    public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
    public static final String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED";
    /**
     * This pattern takes two arguments. For example, MessageFormat.format with "a" and "b" puts a
     * at {0} and b at {1}, with the escaped text between them left unchanged.
     */
    public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
    public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
    /**
     * The key value keeps the spelling PRECENT exactly as written, and lookups must use that exact
     * string. Its text, the last in the table, has no placeholder.
     */
    public static final String MSG_EXPECTED_IDENT_OR_PRECENT = "MSG_EXPECTED_IDENT_OR_PRECENT";

    /**
     * Rows are {key, text} pairs, and each key constant appears in exactly one row. If a key
     * appeared twice, ListResourceBundle's map would keep only the text of the later row. The
     * texts use Unicode escapes, so the source stays ASCII. A key absent from this table falls
     * back to whatever parent bundle getBundle links, if one exists.
     */
    static final Object[][] contents = {
        {NAME, "\u038C\u03BD\u03BF\u03BC\u03B1"},
        {IDENTIFIER, "\u03B1\u03BD\u03B1\u03B3\u03BD\u03C9\u03C1\u03B9\u03C3\u03C4\u03B9\u03BA\u03CC"},
        {HEX, "\u03B4\u03B5\u03BA\u03B1\u03B5\u03BE\u03B1\u03B4\u03B9\u03BA\u03CC\u03C2 \u03C7\u03B1\u03c1\u03b1\u03ba\u03c4\u03ae\u03c1\u03b1\u03C2"},
        {URI_CHAR, "\u03c7\u03b1\u03c1\u03b1\u03ba\u03c4\u03ae\u03c1\u03b1\u03C2 URI"},
        {DIGIT, "\u03C8\u03B7\u03C6\u03af\u03BF"},
        {MSG_FATAL_ERROR,"\u039A\u03C1\u03af\u03c3\u03b9\u03bc\u03BF \u03c3\u03C6\u03AC\u03bb\u03bc\u03B1"},
        {MSG_ERROR, "\u03A3\u03C6\u03AC\u03bb\u03bc\u03B1"},
        {MSG_WARNING, "\u03A0\u03C1\u03BF\u03B5\u03B9\u03B4\u03BF\u03c0\u03BF\u03af\u03b7\u03c3\u03b7"},
        {MSG_ILLEGAL_IDENT, "\u039C\u03B7 \u03AD\u03B3\u03ba\u03c5\u03c1\u03BF \u03B1\u03BD\u03B1\u03B3\u03BD\u03c9\u03c1\u03B9\u03c3\u03c4\u03B9\u03ba\u03cC {0}"},
        {MSG_ILLEGAL_VALUE_FOR_PROPERTY, "\u039c\u03B7 \u03B1\u03C0\u03BF\u03B4\u03b5\u03ba\u03c4\u03AE \u03c4\u03B9\u03bc\u03AE \u03b3\u03b9\u03B1 \u03c4\u03B7\u03bd \u03B9\u03B4\u03B9\u03CC\u03c4\u03B7\u03c4\u03b1: {0}"},
        {MSG_ILLEGAL_KEYWORD_FOR_PROPERTY, "\u039C\u03B7 \u03B1\u03C0\u03BF\u03B4\u03B5\u03ba\u03c4\u03AE \u03c4\u03B9\u03bc\u03AE \u03bb\u03AD\u03be\u03b7\u03c2-\u03ba\u03bb\u03b5\u03b9\u03b4\u03b9\u03bf\u03cd: {0} \u03b3\u03b9\u03B1 \u03c4\u03B7\u03bd \u03B9\u03B4\u03B9\u03CC\u03c4\u03B7\u03c4\u03b1: {1}"},
        {MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY, "\u039C\u03B7 \u03B1\u03C0\u03BF\u03B4\u03B5\u03ba\u03c4\u03AE \u03c0\u03c1\u03c9\u03c4\u03bf\u03b3\u03b5\u03bd\u03AE\u03C2 \u03C4\u03b9\u03bc\u03AE: {0} \u03b3\u03b9\u03B1 \u03c4\u03B7\u03bd \u03B9\u03B4\u03B9\u03CC\u03c4\u03B7\u03c4\u03b1: {1}"},
        {MSG_EXPECTED_INSTEAD, "\u0391\u03BD\u03B1\u03BC\u03B5\u03BD\u03cC\u03c4\u03b1\u03bd \"{0}\" \u03B1\u03bd\u03c4\u03af \u03b3\u03b9\u03b1 \"{1}\""},
        {MSG_UNEXPECTED, "\u039C\u03B7 \u03B1\u03BD\u03B1\u03bc\u03B5\u03BD\u03cc\u03bc\u03b5\u03bd\u03BF {0}"},
        {MSG_EXPECTED, "\u0391\u03BD\u03B1\u03bc\u03B5\u03BD\u03cC\u03BC\u03B5\u03BD\u03BF {0}"},
        {MSG_UNEXPECTED_AFTER, "\u039C\u03B7 \u03B1\u03BD\u03B1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03BF \"{0}\" \u03bc\u03B5\u03c4\u03AC \u03B1\u03c0\u03cc \"{1}\""},
        {MSG_EXPECTED_COUNTER_FUN, "\u0391\u03bd\u03b1\u03BC\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03b7 \u03BB\u03b5\u03b9\u03c4\u03bf\u03c5\u03C1\u03b3\u03af\u03b1 \u03bc\u03b5\u03C4\u03c1\u03B7\u03C4\u03AE"},
        {MSG_EXPECTED_COUNTER_NAME, "\u0391\u03BD\u03b1\u03BC\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03bf \u03cc\u03bd\u03bf\u03bc\u03b1 \u03bc\u03b5\u03c4\u03c1\u03B7\u03C4\u03AE"},
        {MSG_EXPECTED_IDENT, "\u0391\u03bd\u03b1\u03BC\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03bf \u03B1\u03BD\u03B1\u03B3\u03BD\u03c9\u03c1\u03B9\u03c3\u03c4\u03B9\u03BA\u03cC"},
        {MSG_UNEXPECTED_TOKEN, "\u039C\u03B7 \u03B1\u03BD\u03B1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03BF \u03c3\u03cd\u03bc\u03b2\u03bf\u03bb\u03bf: {0}"},
        {MSG_UNEXPECTED_IDENT,"\u039C\u03B7 \u03B1\u03BD\u03B1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03BF \u03B1\u03BD\u03B1\u03B3\u03BD\u03c9\u03c1\u03B9\u03c3\u03c4\u03B9\u03BA\u03cC: \"{0}\""},
        {MSG_UNEXPECTED_TOKEN_AFTER, "\u039C\u03B7 \u03B1\u03BD\u03B1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03bf \u03c3\u03cd\u03bc\u03b2\u03bf\u03bb\u03bf \u03bc\u03B5\u03c4\u03AC \u03b1\u03c0\u03cc \"{0}\""},
        {MSG_EXPECTED_MORE_ARGS, "\u0391\u03bd\u03b1\u03bc\u03ad\u03bd\u03bf\u03bd\u03c4\u03b1\u03bd \u03c0\u03b5\u03c1\u03b9\u03C3\u03c3\u03cc\u03c4\u03b5\u03c1\u03b1 \u03bf\u03c1\u03af\u03c3\u03bc\u03b1\u03c4\u03b1"},
        {MSG_EXPECTED_STRING, "\u0391\u03bd\u03b1\u03BC\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03b7 \u03C4\u03b9\u03bc\u03AE \u03c3\u03c5\u03bc\u03b2\u03BF\u03BB\u03bf\u03c3\u03B5\u03b9\u03c1\u03AC\u03c2"},
        {MSG_EXPECTED_STRING_OR, "\u0391\u03bd\u03b1\u03bc\u03ad\u03BD\u03b5\u03c4\u03B1\u03b9 \u03C4\u03b9\u03bc\u03AE \u03c3\u03c5\u03bc\u03b2\u03BF\u03BB\u03bf\u03c3\u03B5\u03b9\u03c1\u03AC\u03c2 \u03AE \"{0}\""},
        {MSG_ILLEGAL_KEYWORD, "\u039C\u03B7 \u03B1\u03C0\u03BF\u03B4\u03B5\u03ba\u03c4\u03AE \u03bb\u03ad\u03be\u03b7-\u03ba\u03bb\u03B5\u03b9\u03b4\u03af: \"{0}\""},
        {MSG_NOT_A_KEYWORD, "\u03A4\u03BF \u03B1\u03BD\u03B1\u03B3\u03BD\u03c9\u03c1\u03B9\u03C3\u03c4\u03B9\u03BA\u03cC \"{0}\" \u03b4\u03B5\u03bd \u03b5\u03af\u03bd\u03B1\u03b9 \u03bb\u03ad\u03be\u03b7-\u03ba\u03bb\u03B5\u03b9\u03b4\u03af"},
        {MSG_INVALID_CONTENT, "\u039C\u03B7 \u03B1\u03C0\u03BF\u03B4\u03B5\u03ba\u03c4\u03cC \u03C0\u03B5\u03c1\u03b9\u03b5\u03c7\u03cc\u03bc\u03b5\u03bd\u03BF"},
        {MSG_DUPLICATE_PSEUDO_ELEMENT, "\u0394\u03b9\u03c0\u03bb\u03cC\u03c4\u03c5\u03c0\u03BF \u03C8\u03b5\u03c5\u03b4\u03BF\u03c3\u03c4\u03BF\u03B9\u03c7\u03B5\u03af\u03BF\u03c5"},
        {MSG_UNKNOWN_PSEUDO_FUN, "\u0386\u03b3\u03bd\u03c9\u03c3\u03c4\u03B7 \u03C8\u03b5\u03c5\u03b4\u03bf\u03bb\u03b5\u03b9\u03c4\u03bf\u03c5\u03c1\u03b3\u03af\u03b1"},
        {MSG_UNEXPECTED_EOF, "\u039C\u03B7 \u03B1\u03BD\u03B1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03BF \u03C4\u03AD\u03BB\u03BF\u03c2 \u03b1\u03c1\u03c7\u03b5\u03af\u03BF\u03c5"},
        {MSG_EXPECTED_EOF, "\u0391\u03bd\u03b1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03BF \u03C4\u03AD\u03BB\u03BF\u03c2 \u03b1\u03c1\u03c7\u03b5\u03af\u03BF\u03c5"},
        {MSG_ILLEGAL_ENCODING, "\u039C\u03B7 \u03B1\u03C0\u03BF\u03B4\u03b5\u03ba\u03c4\u03AE \u03ba\u03c9\u03B4\u03b9\u03ba\u03BF\u03c0\u03BF\u03af\u03b7\u03c3\u03b7: \"{0}\""},
        {MSG_ILLEGAL_NUMBER_FORMAT, "\u039c\u03b7 \u03b1\u03C0\u03BF\u03B4\u03b5\u03ba\u03c4\u03AE \u03bc\u03BF\u03c1\u03c6\u03AE \u03B1\u03c1\u03b9\u03b8\u03bc\u03bf\u03CD"},
        {MSG_CAN_NOT_OPEN, "\u0394\u03b5\u03BD \u03AE\u03c4\u03B1\u03bd \u03b4\u03C5\u03BD\u03B1\u03c4\u03cC \u03C4\u03BF \u03AC\u03BD\u03BF\u03b9\u03b3\u03bc\u03B1 \u03c4\u03BF\u03c5 \u03b1\u03c1\u03c7\u03b5\u03af\u03BF\u03c5 \u03C6\u03CD\u03BB\u03BB\u03BF\u03c5 \u03c3\u03c4\u03c5\u03bb {0}"},
        {MSG_UNKNOWN_PROPERTY, "\u0386\u03b3\u03bd\u03c9\u03c3\u03c4\u03B7 \u03B9\u03B4\u03B9\u03CC\u03c4\u03B7\u03c4\u03b1 \"{0}\""},
        {MSG_EXPECTED_STRING_URI, "\u0391\u03bd\u03b1\u03bc\u03ad\u03BD\u03b5\u03c4\u03B1\u03b9 \u03c3\u03c5\u03bc\u03b2\u03BF\u03BB\u03bf\u03c3\u03B5\u03b9\u03c1\u03AC \u03AE \u03c4\u03b9\u03bc\u03AE URI"},
        {MSG_EXPECTING_INSTEAD_OF_CHAR, "\u039C\u03B7 \u03b1\u03bd\u03b1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03bf\u03c2 \u03c7\u03b1\u03c1\u03b1\u03ba\u03c4\u03ae\u03c1\u03b1\u03C2, \u03b1\u03bd\u03b1\u03bc\u03ad\u03BD\u03b5\u03c4\u03B1\u03b9 {0}"},
        {MSG_AN_UNEXPECTED_CHAR, "\u039c\u03b7 \u03B1\u03bd\u03b1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03bf\u03c2 \u03c7\u03b1\u03c1\u03b1\u03ba\u03c4\u03ae\u03c1\u03b1\u03C2"},
        {MSG_UNEXPECTED_CHAR, "\u039C\u03b7 \u03b1\u03bd\u03b1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03bf\u03c2 \u03c7\u03b1\u03c1\u03b1\u03ba\u03c4\u03ae\u03c1\u03b1\u03C2 {0}"},
        {MSG_EXPECTING_INSTEAD_OF_THE_CHAR, "\u039C\u03b7 \u03b1\u03bd\u03b1\u03bc\u03B5\u03BD\u03cC\u03bc\u03b5\u03bd\u03bf\u03c2 \u03c7\u03b1\u03c1\u03b1\u03ba\u03c4\u03ae\u03c1\u03b1\u03C2 {0}, \u03b1\u03bd\u03b1\u03bc\u03ad\u03BD\u03b5\u03c4\u03B1\u03b9 {1}"},
        {MSG_UNKNOWN_PSEUDO_CLASS, "\u0386\u03b3\u03bd\u03c9\u03c3\u03c4\u03B7 \u03c8\u03b5\u03c5\u03b4\u03bf\u03ba\u03BB\u03AC\u03c3\u03b7: {0}"},
        {MSG_UNKNOWN_PSEUDO_ELEMENT, "\u0386\u03b3\u03bd\u03c9\u03c3\u03c4\u03bf \u03c8\u03b5\u03c5\u03b4\u03bf\u03c3\u03c4\u03BF\u03B9\u03c7\u03B5\u03af\u03BF: {0}"},
        {MSG_UNKNOWN_FUNCTION, "\u0386\u03b3\u03bd\u03c9\u03c3\u03c4\u03B7 \u03bb\u03b5\u03b9\u03c4\u03bf\u03c5\u03c1\u03b3\u03af\u03b1 ''{0}''"},
        {MSG_AT_RULE_AS_FIRST_STATEMENT, "{0} \u03c3\u03c4\u03BF\u03bd \u03ba\u03b1\u03bd\u03cC\u03bd\u03B1 \u03c9\u03c2 \u03B7 \u03C0\u03c1\u03CE\u03c4\u03b7 \u03c0\u03c1\u03cC\u03c4\u03b1\u03c3\u03b7"},
        {MSG_AT_RULE_BEFORE_ALL_RULE_SETS, "{0} \u03c3\u03c4\u03BF\u03bd \u03ba\u03b1\u03bd\u03cC\u03bd\u03B1 \u03c0\u03c1\u03b9\u03bd \u03b1\u03c0\u03cC \u03cc\u03bb\u03b1 \u03c4\u03b1 \u03c3\u03cd\u03bd\u03bf\u03bb\u03b1 \u03ba\u03b1\u03bd\u03cC\u03bd\u03c9\u03bd"},
        {MSG_PSEUDO_ELEMENT_AFTER_SELECTOR, "\u03A8\u03b5\u03c5\u03b4\u03bf\u03c3\u03c4\u03BF\u03B9\u03c7\u03B5\u03af\u03b1 \u03bc\u03c0\u03bf\u03c1\u03bf\u03cD\u03bd \u03bd\u03b1 \u03b5\u03bc\u03c6\u03b1\u03bd\u03af\u03b6\u03bf\u03bd\u03c4\u03b1\u03b9 \u03bc\u03cC\u03bd\u03bf \u03bc\u03B5\u03c4\u03AC \u03c4\u03bf \u03b8\u03ad\u03bc\u03b1 \u03c4\u03b7\u03c2 \u03c0\u03b1\u03c1\u03b1\u03bc\u03ad\u03c4\u03c1\u03BF\u03c5 \u03b5\u03c0\u03b9\u03BB\u03BF\u03b3\u03AE\u03c2"},
        {MSG_ILLEGAL_DESCENDANT_SELECTOR, "\u039c\u03b7 \u03b1\u03c0\u03BF\u03B4\u03b5\u03ba\u03c4\u03cC\u03c2 \u03c4\u03cD\u03c0\u03bf\u03c2 \u03c0\u03b1\u03c1\u03b1\u03bc\u03ad\u03c4\u03c1\u03BF\u03c5 \u03b5\u03c0\u03b9\u03bb\u03BF\u03b3\u03AE\u03c2 \u03c4\u03b9\u03bc\u03CE\u03bd \u03ba\u03b1\u03c4\u03CE\u03c4\u03b5\u03c1\u03BF\u03c5 \u03b5\u03c0\u03b9\u03c0\u03AD\u03b4\u03BF\u03c5"},
        {MSG_NOT_IMPLEMENTED_CSS2, "\u0394\u03b5\u03bd \u03AD\u03c7\u03b5\u03b9 \u03C5\u03bb\u03bf\u03c0\u03bf\u03b9\u03b7\u03b8\u03B5\u03af \u03c3\u03c4\u03bf CSS2"},
        {MSG_NOT_SUPPORTED_FEATURE, "\u039C\u03B7 \u03C5\u03c0\u03bf\u03c3\u03c4\u03B7\u03c1\u03b9\u03b6\u03cC\u03bc\u03b5\u03bd\u03B7 \u03bb\u03b5\u03b9\u03c4\u03bf\u03c5\u03C1\u03b3\u03af\u03b1"},
        {MSG_NOT_SUPPORTED_CSS1, "\u0394\u03b5\u03bd \u03c5\u03c0\u03bf\u03c3\u03c4\u03B7\u03C1\u03af\u03b6\u03b5\u03c4\u03b1\u03b9 \u03c3\u03b5 CSS1: {0}"},
        {MSG_SYNTAX_ERROR, "\u03A3\u03c5\u03bd\u03c4\u03b1\u03ba\u03c4\u03b9\u03ba\u03cC \u03c3\u03c6\u03AC\u03bb\u03bc\u03B1"},
        {MSG_UNKNOWN_ERROR, "\u0386\u03b3\u03bd\u03c9\u03c3\u03c4\u03bf \u03c3\u03c6\u03ac\u03bb\u03bc\u03b1"},
        {MSG_ILLEGAL_DESCENDANT_SELECTOR2, "\u039C\u03B7 \u03B1\u03C0\u03BF\u03B4\u03B5\u03ba\u03c4\u03cC\u03c2 \u03C4\u03CD\u03c0\u03bf\u03c2 \u03c0\u03B1\u03c1\u03b1\u03bc\u03ad\u03c4\u03c1\u03BF\u03c5 \u03b5\u03c0\u03b9\u03bb\u03BF\u03b3\u03AE\u03c2 2 \u03C4\u03b9\u03bc\u03CE\u03bd \u03ba\u03b1\u03c4\u03CE\u03c4\u03b5\u03c1\u03BF\u03c5 \u03b5\u03c0\u03b9\u03c0\u03AD\u03b4\u03BF\u03c5"},
        {MSG_ILLEGAL_OPERATOR_FOR_FUNCTION, "\u039C\u03B7 \u03AD\u03B3\u03ba\u03c5\u03c1\u03BF\u03c2 \u03c4\u03B5\u03bB\u03B5\u03c3\u03c4\u03AE\u03c2 \u03b3\u03b9\u03B1 \u03c4\u03b7 \u03c3\u03c5\u03bd\u03AC\u03c1\u03c4\u03b7\u03c3\u03b7"},
        {MSG_UNSIGNED_INTEGER_EXPECTED, "\u0391\u03bd\u03b1\u03bc\u03ad\u03BD\u03b5\u03c4\u03B1\u03b9 \u03b1\u03ba\u03ad\u03c1\u03b1\u03b9\u03bf\u03c2 \u03c7\u03c9\u03c1\u03af\u03c2 \u03c0\u03c1\u03cc\u03c3\u03b7\u03bc\u03bf"},
        {MSG_EXPECTED_1_OR_2, "\u0391\u03bd\u03b1\u03bc\u03ad\u03bd\u03b5\u03c4\u03b1\u03b9 {0} \u03AE {1}"},
        {MSG_EXPECTED_URL_MATCHING_FUNCTION, "\u0391\u03bd\u03b1\u03bc\u03ad\u03bd\u03b5\u03c4\u03B1\u03b9 \u03bb\u03B5\u03b9\u03c4\u03BF\u03c5\u03C1\u03b3\u03af\u03b1 \u03B1\u03bd\u03c4\u03b9\u03c3\u03c4\u03BF\u03af\u03c7\u03b9\u03c3\u03b7\u03c2 \u03b4\u03b9\u03b5\u03cd\u03b8\u03c5\u03bd\u03c3\u03b7\u03c2 \u03c4\u03BF\u03c0\u03BF\u03B8\u03B5\u03c3\u03AF\u03b1\u03c2"},
        {MSG_EXPECTED_IDENT_OR_PRECENT, "\u0391\u03bd\u03b1\u03bc\u03ad\u03bd\u03b5\u03c4\u03b1\u03b9 \u03b1\u03bd\u03b1\u03b3\u03bd\u03c9\u03c1\u03b9\u03c3\u03c4\u03b9\u03ba\u03cc \u03AE \u03C0\u03bf\u03C3\u03bf\u03c3\u03c4\u03cC"}
        };

}
