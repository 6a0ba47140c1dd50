/*
 * Supplies Japanese-language text for the CSS parser's messages and labels. A two-column table
 * maps each key string to its localized text, and getContents hands that table to
 * ListResourceBundle, which answers lookups by key. The public String constants repeat each key so
 * callers can name a key without retyping the literal. The _ja suffix is the locale part of
 * ResourceBundle's naming scheme, so a lookup of the CSSBundle family for a Japanese locale can
 * resolve to this class.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents when the first lookup arrives and keeps the rows in its own
 * map. A key with no row here is searched for in the parent bundle, if getBundle set one;
 * otherwise getString throws MissingResourceException.
 */
public class CSSBundle_ja extends ListResourceBundle {

  /**
   * Returns the shared static array itself, not a copy, so every call yields the same rows.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, text}, and ListResourceBundle rejects a null key or a null text with
   * NullPointerException when it loads the table. Row order does not matter. Placeholders such as
   * {0} and {1} are picked by index, not by position in the sentence. For example,
   * MSG_EXPECTED_INSTEAD with {0} = "}" and {1} = ";" puts the quoted ";" first in the Japanese
   * text, then the quoted "}".
   */
  static final Object[][] contents = { 

    { "NAME", "名前" },
    { "IDENTIFIER", "識別子" },
    { "HEX", "16進" },
    { "URI_CHAR", "URI文字" },
    { "DIGIT", "桁"},
    
    { "MSG_FATAL_ERROR", "致命的エラー" },
    { "MSG_ERROR", "エラー" },
    { "MSG_WARNING", "警告" },
    { "MSG_ILLEGAL_IDENT", "無効な識別子{0}" },
    { "MSG_ILLEGAL_VALUE_FOR_PROPERTY", "プロパティ: {0}の無効な値" },
    { "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "プロパティ: {1}の無効なキーワード値: {0}" }, 
    { "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "プロパティ: {1}の無効なプリミティブ値: {0}" },
    { "MSG_EXPECTED_INSTEAD", "\"{1}\"ではなく\"{0}\"である必要があります" },
    { "MSG_UNEXPECTED", "予期しない{0}です" },
    { "MSG_EXPECTED", "{0}の必要があります" }, 
    { "MSG_UNEXPECTED_AFTER", "\"{1}\"の後ろに予期しない\"{0}\"があります" },
    { "MSG_EXPECTED_COUNTER_FUN", "カウンタ関数である必要があります" },
    { "MSG_EXPECTED_COUNTER_NAME", "カウンタ名である必要があります" },
    { "MSG_EXPECTED_IDENT", "識別子である必要があります" }, 
    { "MSG_UNEXPECTED_TOKEN", "予期しないトークン: {0}" },
    { "MSG_UNEXPECTED_IDENT", "予期しない識別子: \"{0}\"" },
    { "MSG_UNEXPECTED_TOKEN_AFTER", "\"{0}\"の後ろに予期しないトークンがあります" },
    { "MSG_EXPECTED_MORE_ARGS", "引数が不足しています" },
    { "MSG_EXPECTED_STRING", "文字列値である必要があります" }, 
    { "MSG_EXPECTED_STRING_OR", "文字列値または\"{0}\"が入ります" }, 
    { "MSG_ILLEGAL_KEYWORD", "無効なキーワード: \"{0}\"" }, 
    { "MSG_NOT_A_KEYWORD", "識別子\"{0}\"はキーワードではありません" },
    { "MSG_INVALID_CONTENT", "コンテンツが無効です" },
    { "MSG_DUPLICATE_PSEUDO_ELEMENT", "擬似要素が重複しています" },
    { "MSG_UNKNOWN_PSEUDO_FUN", "擬似関数が不明です" },
    { "MSG_UNEXPECTED_EOF", "予期しないファイルの終わりです" },
    { "MSG_EXPECTED_EOF", "ファイルの終わりである必要があります" },
    { "MSG_ILLEGAL_ENCODING", "無効なエンコーディング: \"{0}\"" },
    { "MSG_ILLEGAL_NUMBER_FORMAT", "数値書式が無効です" }, 
    { "MSG_CAN_NOT_OPEN", "スタイルシート・ファイル{0}を開けませんでした" },
    { "MSG_UNKNOWN_PROPERTY", "プロパティ\"{0}\"が不明です" },
    { "MSG_EXPECTED_STRING_URI", "文字列またはURI値が入ります" },   
    { "MSG_EXPECTING_INSTEAD_OF_CHAR", "予期しない文字です。{0}が入ります" },
    { "MSG_AN_UNEXPECTED_CHAR", "予期しない文字です" },
    { "MSG_UNEXPECTED_CHAR", "予期しない文字{0}です" }, 
    { "MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "予期しない文字{0}です。{1}が入ります" },
    { "MSG_UNKNOWN_PSEUDO_CLASS", "擬似クラスが不明です: {0}" },
    { "MSG_UNKNOWN_PSEUDO_ELEMENT", "擬似要素が不明です: {0}" },
    { "MSG_UNKNOWN_FUNCTION", "関数が不明です: \"{0}\"" },
    { "MSG_AT_RULE_AS_FIRST_STATEMENT", "最初の文としての{0} @ルール" },
    { "MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "すべてのルールセットの前の{0} @ルール" },
    { "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR", "擬似要素はセレクタのサブジェクトの後にのみ使用できます" },
    { "MSG_ILLEGAL_DESCENDANT_SELECTOR", "無効な下位セレクタ・タイプ" },
    { "MSG_NOT_IMPLEMENTED_CSS2", "CSS2では実装されていません" },
    { "MSG_NOT_SUPPORTED_FEATURE", "サポートされていない機能" },
    { "MSG_NOT_SUPPORTED_CSS1", "CSS1ではサポートされていません: {0}" },
    { "MSG_SYNTAX_ERROR", "構文エラー" },
    { "MSG_UNKNOWN_ERROR", "不明なエラー" },
    { "MSG_ILLEGAL_DESCENDANT_SELECTOR2", "無効な下位セレクタ2タイプ" },
    { "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "関数の演算子が無効です" },  
    { "MSG_UNSIGNED_INTEGER_EXPECTED", "符号なしの整数が必要です" }, 
    { "MSG_EXPECTED_1_OR_2", "{0}または{1}が必要です"},
    { "MSG_EXPECTED_URL_MATCHING_FUNCTION", "関数に一致するURLが必要です"},
    { "MSG_EXPECTED_IDENT_OR_PRECENT", "識別子またはパーセントである必要があります"}

  };
    
    /**
     * Each constant's value equals its own name, which is also the key of one row above. Lookup
     * compares strings exactly, so a constant and its row must match character for character. A
     * new message needs both a row and a matching constant.
     */
    public static final String NAME = "NAME";
    public static final String IDENTIFIER = "IDENTIFIER";
    public static final String HEX = "HEX";
    public static final String URI_CHAR = "URI_CHAR";
    public static final String DIGIT = "DIGIT";
    /**
     * These three texts have no placeholders, so they can be shown without any formatting
     * arguments.
     */
    public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
    public static final String MSG_ERROR = "MSG_ERROR";
    public static final String MSG_WARNING = "MSG_WARNING";
    public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
    /**
     * MSG_ILLEGAL_VALUE_FOR_PROPERTY takes only the property as {0}. The KEYWORD and PRIMITIVE
     * variants below take the rejected value as {0} and the property as {1}, and their texts place
     * {1} first.
     */
    public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
    public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
    public static final String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";
    public static final String MSG_UNEXPECTED = "MSG_UNEXPECTED";
    /**
     * MSG_UNEXPECTED and MSG_EXPECTED each take one argument. MSG_UNEXPECTED_AFTER takes the
     * unexpected item as {0} and the preceding one as {1}.
     */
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
     * MSG_EXPECTED_STRING_OR fills {0} with the alternative to a string value. MSG_EXPECTED_STRING
     * takes no argument.
     */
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
    /**
     * MSG_CAN_NOT_OPEN takes the stylesheet file as {0}. MSG_UNKNOWN_PROPERTY quotes the property
     * name it receives as {0}.
     */
    public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
    public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
    public static final String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";  
    /**
     * MSG_EXPECTING_INSTEAD_OF_CHAR takes only the expected item as {0}.
     * MSG_EXPECTING_INSTEAD_OF_THE_CHAR takes the actual character as {0} and the expected item as
     * {1}.
     */
    public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
    /**
     * MSG_AN_UNEXPECTED_CHAR has no placeholder. MSG_UNEXPECTED_CHAR names the character as {0}.
     */
    public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
    public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR"; 
    public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
    public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
    public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
    public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
    /**
     * Both at-rule messages take the at-rule as {0}.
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
     * MSG_ILLEGAL_DESCENDANT_SELECTOR2 is a separate key with its own text, distinct from
     * MSG_ILLEGAL_DESCENDANT_SELECTOR.
     */
    public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
    public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";  
    public static final String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED"; 
    /**
     * Takes two alternatives, {0} and {1}, and the text joins them in that order.
     */
    public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
    public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
    /**
     * The constant value and the row key are spelled identically, which the lookup requires.
     */
    public static final String MSG_EXPECTED_IDENT_OR_PRECENT = "MSG_EXPECTED_IDENT_OR_PRECENT";
}
