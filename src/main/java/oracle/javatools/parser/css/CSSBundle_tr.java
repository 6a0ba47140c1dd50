/*
 * Supplies Turkish message text for a CSS parser's diagnostics through the standard ResourceBundle
 * mechanism: a lookup for the base name with a Turkish locale finds this class by its _tr suffix
 * and reads the key/value pairs from getContents. The contents table maps each key to its text,
 * and many values carry {0} or {1} slots that callers fill in. The String constants below repeat
 * the same key names, so code can look up a message by constant instead of by literal.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * Each key in contents must match a key in the other language bundles of the same base name
 * exactly. A key missing here falls back to the parent bundle (for example the base CSSBundle)
 * when the lookup goes through ResourceBundle.getBundle.
 */
public class CSSBundle_tr extends ListResourceBundle {

  /**
   * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
   * hash map. Later lookups never come back here, so changes to contents after that point are not
   * seen.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a new one per call.
    return contents;
  }

  /**
   * Each row is {key, value}, and every key and value must be non-null, because ListResourceBundle
   * throws NullPointerException for a null in either slot. If a key appears twice, the later row
   * replaces the earlier one in the lookup map. Values with {n} slots are patterns in the style of
   * java.text.MessageFormat. For example, MSG_EXPECTED_INSTEAD formatted with "a" and "b" gives
   * "a" bekleniyor, "b" değil. MSG_ILLEGAL_KEYWORD_FOR_PROPERTY puts {1} before {0} for Turkish
   * word order, so callers must still pass the keyword first and the property second.
   */
  static final Object[][] contents = {
      {"NAME", "ad\u0131"},
      {"IDENTIFIER", "belirleyici"},
      {"HEX", "on alt\u0131l\u0131"},
      {"URI_CHAR", "URI karakteri"},
      {"DIGIT", "rakam"},

      {"MSG_FATAL_ERROR", "Tehlikeli Hata"},
      {"MSG_ERROR", "Hata"},
      {"MSG_WARNING", "Uyar\u0131"},

      {"MSG_ILLEGAL_IDENT", "Ge\u00e7ersiz tan\u0131mlay\u0131c\u0131 {0}"},
      {"MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Nitelik i\u00e7in ge\u00e7ersiz de\u011fer: {0}"},
      {"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "{1} niteli\u011fi i\u00e7in {0} anahtar s\u00f6zc\u00fck de\u011feri ge\u00e7ersiz"},
      {"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "{1} niteli\u011fi i\u00e7in {0} ilkel de\u011feri ge\u00e7ersiz"},
      {"MSG_EXPECTED_INSTEAD", "\"{0}\" bekleniyor, \"{1}\" de\u011fil"},
      {"MSG_UNEXPECTED", "Beklenmeyen {0}"},
      {"MSG_EXPECTED", "Beklenen {0}"},
      {"MSG_UNEXPECTED_AFTER", "\"{1}\" sonras\u0131nda beklenmeyen \"{0}\""},
      {"MSG_EXPECTED_COUNTER_FUN", "Saya\u00e7 i\u015flevi bekleniyor"},
      {"MSG_EXPECTED_COUNTER_NAME", "Saya\u00e7 ad\u0131 bekleniyor"},
      {"MSG_EXPECTED_IDENT", "Belirleyici bekleniyor"},
      {"MSG_UNEXPECTED_TOKEN", "Beklenmeyen belirte\u00e7: {0}"},
      {"MSG_UNEXPECTED_IDENT", "Beklenmeyen belirleyici: \"{0}\""},
      {"MSG_UNEXPECTED_TOKEN_AFTER", "\"{0}\" sonras\u0131nda beklenmeyen belirte\u00e7"},
      {"MSG_EXPECTED_MORE_ARGS", "Daha fazla ba\u011f\u0131ms\u0131z de\u011fi\u015fken bekleniyor"},
      {"MSG_EXPECTED_STRING", "Dize de\u011feri bekleniyor"},
      {"MSG_EXPECTED_STRING_OR", "Dize de\u011feri veya \"{0}\" bekleniyor"},
      {"MSG_ILLEGAL_KEYWORD", "Ge\u00e7ersiz anahtar s\u00f6zc\u00fck: \"{0}\""},
      {"MSG_NOT_A_KEYWORD", "\"{0}\" belirleyicisi bir anahtar s\u00f6zc\u00fck de\u011fil"},
      {"MSG_INVALID_CONTENT", "Ge\u00e7ersiz i\u00e7erik"},
      {"MSG_DUPLICATE_PSEUDO_ELEMENT", "Tekrarlanan s\u00f6zde \u00f6\u011fe"},
      {"MSG_UNKNOWN_PSEUDO_FUN", "Bilinmeyen s\u00f6zde i\u015flev"},
      {"MSG_UNEXPECTED_EOF", "Beklenmeyen dosya sonu"},
      {"MSG_EXPECTED_EOF", "Dosya sonu bekleniyor"},
      {"MSG_ILLEGAL_ENCODING", "Ge\u00e7ersiz kodlama: \"{0}\""},
      {"MSG_ILLEGAL_NUMBER_FORMAT", "Ge\u00e7ersiz say\u0131 format\u0131"},
      {"MSG_CAN_NOT_OPEN", "{0} stil sayfas\u0131 dosyas\u0131 a\u00e7\u0131lamad\u0131"},
      {"MSG_UNKNOWN_PROPERTY", "\"{0}\" niteli\u011fi bilinmiyor"},
      {"MSG_EXPECTED_STRING_URI", "Dizey veya URI de\u011feri bekleniyor"},
      {"MSG_EXPECTING_INSTEAD_OF_CHAR", "Beklenmeyen karakter, {0} bekleniyor"},
      {"MSG_AN_UNEXPECTED_CHAR", "Beklenmeyen bir karakter"},
      {"MSG_UNEXPECTED_CHAR", "{0} beklenmeyen bir karakter"},
      {"MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "{0} beklenmeyen bir karakter, {1} bekleniyor"},
      {"MSG_UNKNOWN_PSEUDO_CLASS", "Bilinmeyen s\u00f6zde s\u0131n\u0131f: {0}"},
      {"MSG_UNKNOWN_PSEUDO_ELEMENT", "Bilinmeyen s\u00f6zde \u00f6\u011fe: {0}"},
      {"MSG_UNKNOWN_FUNCTION", "Bilinmeyen fonksiyon: ''{0}''"},
      {"MSG_AT_RULE_AS_FIRST_STATEMENT", "\u0130lk deyim olarak {0} At-Rule"},
      {"MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "T\u00fcm Kural K\u00fcmelerinden \u00f6nce {0} At-Rule"},
      {"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR", "S\u00f6zde \u00f6\u011feler sadece se\u00e7icinin konusundan sonra g\u00f6r\u00fcnebilir"},
      {"MSG_ILLEGAL_DESCENDANT_SELECTOR", "Ge\u00e7ersiz ard\u0131l se\u00e7ici t\u00fcr\u00fc"},
      {"MSG_NOT_IMPLEMENTED_CSS2", "CSS2'de uygulanmad\u0131"},
      {"MSG_NOT_SUPPORTED_FEATURE", "Desteklenmeyen \u00f6zellik"},
      {"MSG_NOT_SUPPORTED_CSS1", "CSS1 i\u00e7inde desteklenmez: {0}"},
      {"MSG_SYNTAX_ERROR", "S\u00f6zdizimi hatas\u0131"},
      {"MSG_UNKNOWN_ERROR", "Bilinmeyen hata"},
      {"MSG_ILLEGAL_DESCENDANT_SELECTOR2", "Ge\u00e7ersiz ard\u0131l se\u00e7ici 2 t\u00fcr\u00fc"},
      {"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "Fonksiyon i\u00e7in ge\u00e7ersiz i\u015fle\u00e7"},
      {"MSG_UNSIGNED_INTEGER_EXPECTED", "Atanmam\u0131\u015f tamsay\u0131 beklendi"},
      {"MSG_EXPECTED_1_OR_2", "{0} veya {1} bekleniyor"},
      {"MSG_EXPECTED_URL_MATCHING_FUNCTION", "Url e\u015fle\u015ftirme fonksiyonu bekleniyor"},
      {"MSG_EXPECTED_IDENT_OR_PRECENT", "Tan\u0131mlay\u0131c\u0131 veya y\u00fczde bekleniyor"},
    };

    /**
     * These constants name the values in the first group of contents, and each constant's value
     * equals its own name. If a key string is renamed here, the matching row in contents and in
     * every other language bundle must change with it, or lookups will fail with
     * MissingResourceException.
     */
    public static final String NAME = "NAME";
    public static final String IDENTIFIER = "IDENTIFIER";
    public static final String HEX = "HEX";
    public static final String URI_CHAR = "URI_CHAR";
    public static final String DIGIT = "DIGIT";

    /**
     * Each constant from here to the end names a MSG_ row in contents. The next three are severity
     * labels with no slots, so callers can use their text without formatting.
     */
    public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
    public static final String MSG_ERROR = "MSG_ERROR";
    public static final String MSG_WARNING = "MSG_WARNING";
    /**
     * MSG_ILLEGAL_IDENT's text takes one argument, {0}.
     */
    public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
    public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
    /**
     * The MSG_EXPECTED_INSTEAD and MSG_UNEXPECTED_AFTER patterns each need two arguments. If a
     * caller passes only one, the {1} slot stays unfilled in the output when the pattern is
     * formatted by MessageFormat.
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
    /**
     * MSG_ILLEGAL_ENCODING and MSG_CAN_NOT_OPEN each take one argument: the encoding name and the
     * style sheet file name, in that order.
     */
    public static final String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";
    public static final String MSG_ILLEGAL_NUMBER_FORMAT = "MSG_ILLEGAL_NUMBER_FORMAT";
    public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
    public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
    public static final String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
    public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
    public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
    public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
    /**
     * MSG_EXPECTING_INSTEAD_OF_THE_CHAR takes the unexpected character as {0} and the expected
     * thing as {1}. MSG_EXPECTING_INSTEAD_OF_CHAR takes only the expected thing.
     */
    public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
    public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
    public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
    /**
     * The Turkish text for this key wraps {0} in doubled single quotes. When the text is formatted
     * by MessageFormat, each pair becomes one literal apostrophe, so the function name appears
     * quoted.
     */
    public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
    /**
     * The two at-rule messages take the rule name as {0}.
     */
    public static final String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
    public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
    public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";
    public static final String MSG_NOT_IMPLEMENTED_CSS2 = "MSG_NOT_IMPLEMENTED_CSS2";
    public static final String MSG_NOT_SUPPORTED_FEATURE = "MSG_NOT_SUPPORTED_FEATURE";
    /**
     * MSG_NOT_SUPPORTED_CSS1 takes one argument. Most other keys from MSG_SYNTAX_ERROR on have
     * fixed text, and MSG_EXPECTED_1_OR_2 is the exception.
     */
    public static final String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
    public static final String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
    public static final String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
    public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
    public static final String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED";
    /**
     * Takes two alternatives: {0} is placed first and {1} second in the text "{0} veya {1}
     * bekleniyor".
     */
    public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
    public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
    /**
     * The key string keeps its spelling as it stands. Any caller or other language bundle must use
     * exactly this spelling for the lookup to match.
     */
    public static final String MSG_EXPECTED_IDENT_OR_PRECENT = "MSG_EXPECTED_IDENT_OR_PRECENT";

}
