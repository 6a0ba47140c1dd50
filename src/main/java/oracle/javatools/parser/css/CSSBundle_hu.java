/*
 * Supplies Hungarian text for the CSS parser's labels and diagnostic messages as a
 * ListResourceBundle. The two-column table in contents pairs each key with its localized string.
 * getContents hands that table to the ListResourceBundle machinery, which builds its key lookup
 * from it on first use. The string constants give callers compile-checked spellings of the same
 * keys. Message texts carry MessageFormat-style placeholders such as {0} and {1}, which the caller
 * fills with tokens, property names or characters when a message is formatted.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds locale variants by adding a locale suffix to a base name. The _hu
 * suffix is what makes this class the candidate for Hungarian locales, so renaming the class or
 * moving its package would stop it from being found under that base name.
 */
public class CSSBundle_hu extends ListResourceBundle {
    /**
     * getBundle creates the bundle reflectively, so this public no-argument constructor must stay;
     * requiring parameters would make loading fail.
     */
    public CSSBundle_hu() {
        super();
    }
    /**
     * Each row is {key, text}, and lookups match keys by exact string. The placeholder index, not
     * its place in the sentence, decides which argument lands where. For example,
     * MSG_EXPECTED_INSTEAD puts {1} first, so the arguments ("a", "b") come out with "b" before
     * "a", letting Hungarian word order differ from the caller's argument order. Under
     * java.text.MessageFormat, the doubled apostrophes in MSG_UNKNOWN_FUNCTION give one literal
     * apostrophe on each side of the argument. A single apostrophe would instead open a quoted
     * section and suppress the {0} substitution. A null key or value in any row makes
     * ListResourceBundle throw NullPointerException when it builds its lookup.
     */
    static final Object[][] contents =
        {{ "NAME", "név"},
            { "IDENTIFIER", "azonosító"},
            { "HEX", "hexadecimális"},
            { "URI_CHAR", "URI-karakter"},
            { "DIGIT", "számjegy"},
            { "MSG_FATAL_ERROR", "Kritikus hiba"},
            { "MSG_ERROR", "Hiba"},
            { "MSG_WARNING", "Figyelmeztetés"},
            { "MSG_ILLEGAL_IDENT", "Érvénytelen azonosító {0}"},
            { "MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Szabálytalan érték a(z) {0} tulajdonság számára."},
            { "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY",
                "Szabálytalan {0} kulcsszóérték a(z) {1} tulajdonság számára."},
            { "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY",
                "Szabálytalan {0} primitív érték a(z) {1} tulajdonság számára."},
            { "MSG_EXPECTED_INSTEAD", "A várt érték \"{1}\" helyett \"{0}\"."},
            { "MSG_UNEXPECTED", "Váratlan {0}."},
            { "MSG_EXPECTED", "A várt érték: {0}."},
            { "MSG_UNEXPECTED_AFTER", "\"{1}\" után a várt érték \"{0}\"."},
            { "MSG_EXPECTED_COUNTER_FUN", "Számlálófüggvényt kell megadni."},
            { "MSG_EXPECTED_COUNTER_NAME", "A számláló nevét kell megadni."},
            { "MSG_EXPECTED_IDENT", "Azonosítót kell megadni."},
            { "MSG_UNEXPECTED_TOKEN", "Váratlan token: {0}"},
            { "MSG_UNEXPECTED_IDENT", "Váratlan azonosító: \"{0}\""},
            { "MSG_UNEXPECTED_TOKEN_AFTER", "\"{0}\" után váratlan token következik."},
            { "MSG_EXPECTED_MORE_ARGS", "Több argumentumot kell megadni."},
            { "MSG_EXPECTED_STRING", "Karakterlánc típusú értéket kell megadni."},
            { "MSG_EXPECTED_STRING_OR", "Karakterlánc vagy \"{0}\" típusú értéket kell megadni."},
            { "MSG_ILLEGAL_KEYWORD", "Érvénytelen kulcsszó: \"{0}\""},
            { "MSG_NOT_A_KEYWORD", "A(z) \"{0}\" azonosító nem kulcsszó."},
            { "MSG_INVALID_CONTENT", "Érvénytelen tartalom."},
            { "MSG_DUPLICATE_PSEUDO_ELEMENT", "Ismétlődő pszeudoelem."},
            { "MSG_UNKNOWN_PSEUDO_FUN", "Ismeretlen pszeudofüggvény."},
            { "MSG_UNEXPECTED_EOF", "Váratlan fájlvégjel."},
            { "MSG_EXPECTED_EOF", "Fájlvégjelnek kell következnie."},
            { "MSG_ILLEGAL_ENCODING", "Szabálytalan kódolás: \"{0}\""},
            { "MSG_ILLEGAL_NUMBER_FORMAT", "Szabálytalan számformátum."},
            { "MSG_CAN_NOT_OPEN", "Nem nyitható meg a(z) {0} stíluslapfájl."},
            { "MSG_UNKNOWN_PROPERTY", "Ismeretlen tulajdonság: \"{0}\""},
            { "MSG_EXPECTED_STRING_URI", "Karakterlánc vagy URI típusú értéket kell megadni."},
            { "MSG_EXPECTING_INSTEAD_OF_CHAR", "Váratlan karakter a várt {0} helyett."},
            { "MSG_AN_UNEXPECTED_CHAR", "Váratlan karakter."},
            { "MSG_UNEXPECTED_CHAR", "Váratlan karakter: {0}"},
            { "MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "Váratlan {0} karakter a várt {1} helyett."},
            { "MSG_UNKNOWN_PSEUDO_CLASS", "Ismeretlen pszeudoosztály: {0}"},
            { "MSG_UNKNOWN_PSEUDO_ELEMENT", "Ismeretlen pszeudoelem: {0}"},
            { "MSG_UNKNOWN_FUNCTION", "Ismeretlen függvény: ''{0}''"},
            { "MSG_AT_RULE_AS_FIRST_STATEMENT", "{0} @-szabály a legelső utasítás"},
            { "MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "{0} @-szabály az összes szabálycsoport előtt"},
            { "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR",
                "A pszeudoelemek csak a választó tárgya után szerepelhetnek."},
            { "MSG_ILLEGAL_DESCENDANT_SELECTOR", "Szabálytalan az utódválasztó típusa."},
            { "MSG_NOT_IMPLEMENTED_CSS2", "CSS2-ben nincs megvalósítva."},
            { "MSG_NOT_SUPPORTED_FEATURE", "Nem támogatott funkció."},
            { "MSG_NOT_SUPPORTED_CSS1", "Nem támogatott a CSS1-ben: {0}"},
            { "MSG_SYNTAX_ERROR", "Szintaktikai hiba."},
            { "MSG_UNKNOWN_ERROR", "Ismeretlen hiba történt."},
            { "MSG_ILLEGAL_DESCENDANT_SELECTOR2", "Szabálytalan a 2. utódválasztó típusa"},
            { "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "Szabálytalan függvényoperátor."},
            { "MSG_UNSIGNED_INTEGER_EXPECTED", "Előjel nélküli egész szám a várt"},
            { "MSG_EXPECTED_1_OR_2", "A várt érték {0} vagy {1}"},
            { "MSG_EXPECTED_URL_MATCHING_FUNCTION", "URL-címet megadó függvény szükséges"},
            { "MSG_EXPECTED_IDENT_OR_PRECENT", "Azonosítót vagy százalékértéket kell megadni"}
        };
    /**
     * Every constant's value is its own name and matches one row of contents, listed in the same
     * order as the table. When adding a message, add both the row and the constant. Otherwise a
     * lookup with the new constant raises MissingResourceException from getString, unless a parent
     * bundle supplies that key.
     */
    public static final String NAME = "NAME";
    public static final String IDENTIFIER = "IDENTIFIER";
    public static final String HEX = "HEX";
    public static final String URI_CHAR = "URI_CHAR";
    public static final String DIGIT = "DIGIT";
    public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
    public static final String MSG_ERROR = "MSG_ERROR";
    public static final String MSG_WARNING = "MSG_WARNING";
    public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
    public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY =
        "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY =
        "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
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
    public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
    public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
    public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
    public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR =
        "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
    public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
    public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
    public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
    public static final String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
    public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS =
        "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
    public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR =
        "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";
    public static final String MSG_NOT_IMPLEMENTED_CSS2 = "MSG_NOT_IMPLEMENTED_CSS2";
    public static final String MSG_NOT_SUPPORTED_FEATURE = "MSG_NOT_SUPPORTED_FEATURE";
    public static final String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
    public static final String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
    public static final String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 =
        "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
    public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION =
        "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
    public static final String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED";
    public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
    public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION =
        "MSG_EXPECTED_URL_MATCHING_FUNCTION";
    public static final String MSG_EXPECTED_IDENT_OR_PRECENT =
        "MSG_EXPECTED_IDENT_OR_PRECENT";

    /**
     * Returns the static table itself rather than a copy. ListResourceBundle calls this once,
     * lazily, under its own lock, and copies the pairs into a map. Changes to the array after the
     * first lookup are therefore not seen by that bundle instance, and reordering rows has no
     * effect on lookups.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
