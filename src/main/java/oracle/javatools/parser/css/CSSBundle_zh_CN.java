/*
 * Supplies the Simplified Chinese (zh_CN) text for the CSS parser's labels and diagnostic messages
 * as a ListResourceBundle. The two-column contents table maps each key to its localized text, and
 * getContents hands that table to the ResourceBundle machinery, which looks up keys from it. The
 * public String constants repeat the key spellings so callers can name a key without typing the
 * literal. Several texts hold positional placeholders such as {0} and {1}, which the caller fills
 * with arguments after lookup.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its _zh_CN suffix when the requested locale is
 * Simplified Chinese. Any key absent here is looked up in a parent bundle if one exists; otherwise
 * getString throws MissingResourceException.
 */
public class CSSBundle_zh_CN
  extends ListResourceBundle 
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it once to build
   * its key-to-value lookup, and a null key or value in any row makes that load fail with a
   * NullPointerException.
   */
  public Object[][] getContents() {
    // Each call returns the same array instance, so every bundle built from this class reads
    // identical rows.
    return contents;
  }

  /**
   * Column one is the key and column two the localized text. Placeholder numbers follow the
   * caller's argument order, not the word order of the text. For MSG_ILLEGAL_KEYWORD_FOR_PROPERTY,
   * the arguments ("red", "display") produce text where {1}, "display", appears before {0}, "red".
   * So a reworded translation must keep each number bound to the same argument. Keys must match
   * the constants below character for character, or lookups by constant miss.
   */
  static final Object[][] contents = 
  {
    {"NAME", "名称"},
    {"IDENTIFIER", "标识符"},
    {"HEX", "十六进制"},
    {"URI_CHAR", "URI 字符"},
    {"DIGIT", "位数"},
    {"MSG_FATAL_ERROR", "致命错误"},
    {"MSG_ERROR", "错误"},
    {"MSG_WARNING", "警告"},
    {"MSG_ILLEGAL_IDENT", "非法的标识符{0}"},
    {"MSG_ILLEGAL_VALUE_FOR_PROPERTY", "属性 {0} 的值非法"},
    {"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "属性 {1} 的关键字值 {0} 非法"},
    {"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "属性 {1} 的基元值 {0} 非法"},
    {"MSG_EXPECTED_INSTEAD", "应为 \"{0}\" 而不是 \"{1}\""},
    {"MSG_UNEXPECTED", "意外的 {0}"},
    {"MSG_EXPECTED", "应为 {0}"},
    {"MSG_UNEXPECTED_AFTER", "\"{1}\" 后出现意外的 \"{0}\""},
    {"MSG_EXPECTED_COUNTER_FUN", "应为计数器函数"},
    {"MSG_EXPECTED_COUNTER_NAME", "应为计数器名称"},
    {"MSG_EXPECTED_IDENT", "应为标识符"},
    {"MSG_UNEXPECTED_TOKEN", "意外的标记: {0}"},
    {"MSG_UNEXPECTED_IDENT", "意外的标识符: \"{0}\""},
    {"MSG_UNEXPECTED_TOKEN_AFTER", "\"{0}\" 后出现意外的标记"},
    {"MSG_EXPECTED_MORE_ARGS", "需要多个参数"},
    {"MSG_EXPECTED_STRING", "应为字符串值"},
    {"MSG_EXPECTED_STRING_OR", "应为字符串值或 \"{0}\""},
    {"MSG_ILLEGAL_KEYWORD", "无效的关键字: \"{0}\""},
    {"MSG_NOT_A_KEYWORD", "标识符 \"{0}\" 不是关键字"},
    {"MSG_INVALID_CONTENT", "内容无效"},
    {"MSG_DUPLICATE_PSEUDO_ELEMENT", "重复的伪元素"},
    {"MSG_UNKNOWN_PSEUDO_FUN", "未知的伪函数"},
    {"MSG_UNEXPECTED_EOF", "意外的文件结尾"},
    {"MSG_EXPECTED_EOF", "应为文件结尾"},
    {"MSG_ILLEGAL_ENCODING", "非法编码: \"{0}\""},
    {"MSG_ILLEGAL_NUMBER_FORMAT", "非法数字格式"},
    {"MSG_CAN_NOT_OPEN", "无法打开样式表文件 {0}"},
    {"MSG_UNKNOWN_PROPERTY", "未知的属性 \"{0}\""},
    {"MSG_EXPECTED_STRING_URI", "应为字符串或 URI 值"},
    {"MSG_EXPECTING_INSTEAD_OF_CHAR", "意外的字符, 应为 {0}"},
    {"MSG_AN_UNEXPECTED_CHAR", "意外的字符"},
    {"MSG_UNEXPECTED_CHAR", "意外的字符 {0}"},
    {"MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "意外的字符 {0}, 应为 {1}"},
    {"MSG_UNKNOWN_PSEUDO_CLASS", "未知伪类: {0}"},
    {"MSG_UNKNOWN_PSEUDO_ELEMENT", "未知伪元素: {0}"},
    {"MSG_UNKNOWN_FUNCTION", "未知函数: \"{0}\""},
    {"MSG_AT_RULE_AS_FIRST_STATEMENT", "{0} At-Rule 作为第一条语句"},
    {"MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "{0} At-Rule 在所有规则集之前"},
    {"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR"
                , "伪元素只能出现在选择器主题后面"},
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR", "非法的子项选择器类型"},
    {"MSG_NOT_IMPLEMENTED_CSS2", "在 CSS2 中未实现"},
    {"MSG_NOT_SUPPORTED_FEATURE", "不支持的功能"},
    {"MSG_NOT_SUPPORTED_CSS1", "在 CSS1 中不受支持: {0}"},
    {"MSG_SYNTAX_ERROR", "语法错误"},
    {"MSG_UNKNOWN_ERROR", "未知错误"},
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR2", "非法的子项选择器 2 类型"},
    {"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "函数的运算符非法"},
    {"MSG_UNSIGNED_INTEGER_EXPECTED", "应为无符号整数"},
    {"MSG_EXPECTED_1_OR_2", "应为{0}或{1}"},
    {"MSG_EXPECTED_URL_MATCHING_FUNCTION", "应为 URL 匹配函数"},
    {"MSG_EXPECTED_IDENT_OR_PRECENT", "应为标识符或百分比"},
  };
  
  /**
   * Each constant's value equals its own name and the first column of one row in contents. Adding
   * a message therefore means adding both a row and a matching constant. Because these are
   * compile-time constants, callers compiled against them embed the string value directly.
   */
  public static final String NAME = "NAME";

  public static final String IDENTIFIER = "IDENTIFIER";

  public static final String HEX = "HEX";

  public static final String URI_CHAR = "URI_CHAR";

  public static final String DIGIT = "DIGIT";

  /**
   * Together with MSG_ERROR and MSG_WARNING, this key names a severity label rather than a full
   * message, and its text takes no arguments.
   */
  public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";

  public static final String MSG_ERROR = "MSG_ERROR";

  public static final String MSG_WARNING = "MSG_WARNING";

  public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";

  /**
   * Its text takes a single argument, the property name, at {0}.
   */
  public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = 
                                                     "MSG_ILLEGAL_VALUE_FOR_PROPERTY";

  /**
   * Expects two arguments: the keyword at {0} and the property at {1}. The zh_CN text places {1}
   * first.
   */
  public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = 
                                                    "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";

  public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = 
                                                     "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";

  /**
   * {0} is the expected token and {1} is the one actually found. Both are wrapped in escaped
   * double quotes inside the text.
   */
  public static final String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";

  public static final String MSG_UNEXPECTED = "MSG_UNEXPECTED";

  public static final String MSG_EXPECTED = "MSG_EXPECTED";

  /**
   * {0} is the unexpected item and {1} is the item it followed. The zh_CN text names {1} before
   * {0}.
   */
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

  public static final String MSG_EXPECTED_MORE_ARGS = 
                                                     "MSG_EXPECTED_MORE_ARGS";

  public static final String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";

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

  public static final String MSG_ILLEGAL_ENCODING = 
                                                     "MSG_ILLEGAL_ENCODING";

  public static final String MSG_ILLEGAL_NUMBER_FORMAT = 
                                                     "MSG_ILLEGAL_NUMBER_FORMAT";

  public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";

  public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";

  public static final String MSG_EXPECTED_STRING_URI = 
                                                     "MSG_EXPECTED_STRING_URI";

  /**
   * Takes one argument, {0}, for what was expected. The offending character itself is not
   * substituted, unlike MSG_EXPECTING_INSTEAD_OF_THE_CHAR.
   */
  public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = 
                                                     "MSG_EXPECTING_INSTEAD_OF_CHAR";

  public static final String MSG_AN_UNEXPECTED_CHAR = 
                                                     "MSG_AN_UNEXPECTED_CHAR";

  public static final String MSG_UNEXPECTED_CHAR = 
                                                     "MSG_UNEXPECTED_CHAR";

  /**
   * Takes two arguments: the offending character at {0} and the expected input at {1}.
   */
  public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = 
                                                     "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";

  public static final String MSG_UNKNOWN_PSEUDO_CLASS = 
                                                     "MSG_UNKNOWN_PSEUDO_CLASS";

  public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = 
                                                     "MSG_UNKNOWN_PSEUDO_ELEMENT";

  public static final String MSG_UNKNOWN_FUNCTION = 
                                                     "MSG_UNKNOWN_FUNCTION";

  /**
   * {0} is filled with the at-rule's name, which the text places ahead of the fixed phrase.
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
   * A separate key from MSG_ILLEGAL_DESCENDANT_SELECTOR, with its own text, so the two can be told
   * apart in output.
   */
  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = 
                                                 "MSG_ILLEGAL_DESCENDANT_SELECTOR2";

  public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = 
                                                 "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";

  public static final String MSG_UNSIGNED_INTEGER_EXPECTED = 
                                                 "MSG_UNSIGNED_INTEGER_EXPECTED";

  /**
   * Takes two arguments, {0} and {1}, naming the two accepted alternatives.
   */
  public static final String MSG_EXPECTED_1_OR_2 =  
    "MSG_EXPECTED_1_OR_2";
  
  public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION = 
                                                 "MSG_EXPECTED_URL_MATCHING_FUNCTION";

  /**
   * Key spelling is kept exactly as written here and in its row. Correcting it in only one place
   * would break lookups through this constant.
   */
  public static final String MSG_EXPECTED_IDENT_OR_PRECENT = 
                                                 "MSG_EXPECTED_IDENT_OR_PRECENT";
}
