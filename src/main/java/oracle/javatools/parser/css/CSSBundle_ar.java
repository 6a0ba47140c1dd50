package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

public class CSSBundle_ar extends ListResourceBundle {
 
  @Override
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents =  {
			{ "NAME", "الاسم" },
			{ "IDENTIFIER", "المعرف" },
			{ "HEX", "سداسي" },
			{ "URI_CHAR", "حرف معرف URI" },
			{ "DIGIT", "رقم" },
	    {"MSG_FATAL_ERROR", "خطأ فادح"},
	    {"MSG_ERROR", "خطأ"},
	    {"MSG_WARNING", "تحذير"},
		  {"MSG_ILLEGAL_IDENT", "معرف غير مسموح به {0}"},
		  {"MSG_ILLEGAL_VALUE_FOR_PROPERTY", "قيمة غير مشروعة للخاصية: {0}"},
			{"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "قيمة كلمة الأساس غير المشروعة: {0} للخاصية: {1}"},
			{"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "القيمة البدائية غير المشروعة: {0} للخاصية: {1}"},

	    {"MSG_EXPECTED_INSTEAD", "المتوقع \"{0}\" بدلاً من \"{1}\""},
	    {"MSG_UNEXPECTED", "{0} غير متوقع"},
	    {"MSG_EXPECTED", "المتوقع {0}"},
	    {"MSG_UNEXPECTED_AFTER", "\"{0}\" غير متوقع بعد \"{1}\""},
	    {"MSG_EXPECTED_COUNTER_FUN", "المتوقع وظيفة عداد"},
	    {"MSG_EXPECTED_COUNTER_NAME", "المتوقع اسم عداد"},
	    {"MSG_EXPECTED_IDENT", "المتوقع معرف"},
	    {"MSG_UNEXPECTED_TOKEN", "المقطع غير المتوقع: {0}"},
	    {"MSG_UNEXPECTED_IDENT", "المعرف غير المتوقع: \"{0}\""},
	    {"MSG_UNEXPECTED_TOKEN_AFTER", "المقطع غير المتوقع بعد \"{0}\""},
	    {"MSG_EXPECTED_MORE_ARGS", "المتوقع المزيد من الوسائط"},
			{"MSG_EXPECTED_STRING", "المتوقع قيمة سلسلة" },
	    {"MSG_EXPECTED_STRING_OR", "المتوقع قيمة سلسلة أو \"{0}\""},
			{"MSG_ILLEGAL_KEYWORD", "كلمة الأساس غير الصالحة: \"{0}\""},
			{"MSG_NOT_A_KEYWORD", "المعرف \"{0}\" ليس كلمة أساس"},
	    {"MSG_INVALID_CONTENT", "محتوى غير صالح"},
	    {"MSG_DUPLICATE_PSEUDO_ELEMENT", "عنصر زائف مكرر"},
	    {"MSG_UNKNOWN_PSEUDO_FUN", "وظيفة زائفة غير معروفة"},
	    {"MSG_UNEXPECTED_EOF", "نهاية غير متوقعة للملف"},
	    {"MSG_EXPECTED_EOF", "نهاية الملف المتوقعة"},
	    {"MSG_ILLEGAL_ENCODING", "ترميز غير مشروع: \"{0}\""},
	    {"MSG_ILLEGAL_NUMBER_FORMAT", "صيغة رقم غير مشروعة"},
	    {"MSG_CAN_NOT_OPEN", "تعذر فتح ملف ورقة الأنماط {0}"},
	    {"MSG_UNKNOWN_PROPERTY", "الخاصية \"{0}\" غير معروفة"},
	    {"MSG_EXPECTED_STRING_URI", "المتوقع سلسلة أو قيمة معرف URI"},
	    {"MSG_EXPECTING_INSTEAD_OF_CHAR", "حرف غير متوقع، المتوقع {0}"},
	    {"MSG_AN_UNEXPECTED_CHAR", "حرف غير متوقع"},
	    {"MSG_UNEXPECTED_CHAR", "الحرف {0} غير متوقع"},
	    {"MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "الحرف {0} غير متوقع، المتوقع {1}"},
	    {"MSG_UNKNOWN_PSEUDO_CLASS", "الطبقة الزائفة غير المعروفة: {0}"},
	    {"MSG_UNKNOWN_PSEUDO_ELEMENT", "العنصر الزائف غير المتوقع: {0}"},
	    {"MSG_UNKNOWN_FUNCTION", "الوظيفة غير معروفة: \"{0}\""},
	    {"MSG_AT_RULE_AS_FIRST_STATEMENT", "قاعدة At {0} كأول جملة"},
	    {"MSG_AT_RULE_BEFORE_ALL_RULE_SETS", "قاعدة At {0} قبل كافة مجموعات القواعد Rule-Set"},
	    {"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR", "يمكن أن تظهر العناصر الزائفة بعد موضوع المحدد فقط"},
	    {"MSG_ILLEGAL_DESCENDANT_SELECTOR", "نوع محدد سليل غير مشروع"},
	    {"MSG_NOT_IMPLEMENTED_CSS2", "غير مطبق في CSS2"},
	    {"MSG_NOT_SUPPORTED_FEATURE", "سمة غير مدعومة"},
	    {"MSG_NOT_SUPPORTED_CSS1", "غير مدعوم في CSS1: {0}"},
	    {"MSG_SYNTAX_ERROR", "خطأ في الصياغة"},
	    {"MSG_UNKNOWN_ERROR", "خطأ غير معروف"},
	    {"MSG_ILLEGAL_DESCENDANT_SELECTOR2", "نوع المحدد 2 للعنصر التابع غير مشروع"},
	    {"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION", "عامل تشغيل غير مشروع للوظيفة"},
	    {"MSG_UNSIGNED_INTEGER_EXPECTED", "تم توقع عدد صحيح غير موقع"},
	    {"MSG_EXPECTED_1_OR_2", "المتوقع {0} أو {1}"},
	    {"MSG_EXPECTED_URL_MATCHING_FUNCTION", "المتوقع وظيفة مطابقة لعنوان url"},
	    {"MSG_EXPECTED_IDENT_OR_PRECENT", "المتوقع معرف أو نسبة مئوية"},	
	};

	/** The token type NAME */
	public static final String NAME = "NAME";
	/** The token type IDENTIFIER */
	public static final String IDENTIFIER = "IDENTIFIER";
	/** The token type HEX */
	public static final String HEX = "HEX";
	/** The token type URI_CHAR */
	public static final String URI_CHAR = "URI_CHAR";
	/** The token type DIGIT */
	public static final String DIGIT = "DIGIT";

	/** A fatal error occurred. */
	public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
	/** An error occurred */
	public static final String MSG_ERROR = "MSG_ERROR";
	/** A warning occurred */
	public static final String MSG_WARNING = "MSG_WARNING";
	/** Illegal identifier */
	public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
	/** Illegal property value */
	public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
	/** Ilegal keyword for property */
	public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
	/** Ilegal primitive for property */
	public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";


	/** expected x instead of y */
	public static final String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";
	/** Unexpected token */
	public static final String MSG_UNEXPECTED = "MSG_UNEXPECTED";
	/** Expected token */
	public static final String MSG_EXPECTED = "MSG_EXPECTED";
	/** Unexpected token after token */
	public static final String MSG_UNEXPECTED_AFTER = "MSG_UNEXPECTED_AFTER";
	/** Expected a counter function */
	public static final String MSG_EXPECTED_COUNTER_FUN = "MSG_EXPECTED_COUNTER_FUN";
	/** Expected a counter name */
	public static final String MSG_EXPECTED_COUNTER_NAME = "MSG_EXPECTED_COUNTER_NAME";
	/** Expected an identifier */
	public static final String MSG_EXPECTED_IDENT = "MSG_EXPECTED_IDENT";
	/** Unexpected token */
	public static final String MSG_UNEXPECTED_TOKEN = "MSG_UNEXPECTED_TOKEN";
	/** Unexpected identifier */
	public static final String MSG_UNEXPECTED_IDENT = "MSG_UNEXPECTED_IDENT";
	/** Unexpected token after token */
	public static final String MSG_UNEXPECTED_TOKEN_AFTER = "MSG_UNEXPECTED_TOKEN_AFTER";
	/** Expected more function arugments */
	public static final String MSG_EXPECTED_MORE_ARGS = "MSG_EXPECTED_MORE_ARGS";
	/** Expected string */
	public static final String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";
	/** Expected string or */
	public static final String MSG_EXPECTED_STRING_OR = "MSG_EXPECTED_STRING_OR";
	/** Keyword not allowed */
	public static final String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";
	/** Identifier is not a keyword */
	public static final String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
  /** Invalid content */
	public static final String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
  /** Duplicate pseudo element */
	public static final String MSG_DUPLICATE_PSEUDO_ELEMENT= "MSG_DUPLICATE_PSEUDO_ELEMENT";
  /** Unknown pseudo function */
	public static final String MSG_UNKNOWN_PSEUDO_FUN= "MSG_UNKNOWN_PSEUDO_FUN";
  /** Unexpected EOF */
	public static final String MSG_UNEXPECTED_EOF= "MSG_UNEXPECTED_EOF";
  /** Expected EOF */
	public static final String MSG_EXPECTED_EOF= "MSG_EXPECTED_EOF";
  /** Illegal encoding */
	public static final String MSG_ILLEGAL_ENCODING= "MSG_ILLEGAL_ENCODING";
  /** Illegal number format */
	public static final String MSG_ILLEGAL_NUMBER_FORMAT = "MSG_ILLEGAL_NUMBER_FORMAT";
  /** Can not open style sheet file */
	public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
  /** Unknown Property */
	public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
  /** Expected string or URI value */
	public static final String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
  /** Unexpected character, expected {0} */
	public static final String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
  /** An unexpected character*/
	public static final String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
  /** Unexpected character {0} */
	public static final String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
  /** Unexpected character {0}, expected {1} */
	public static final String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
  /** Unknown Pseudo Class */
	public static final String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
  /** Unknown Pseudo Element */
	public static final String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
  /** Unknown Function */
	public static final String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
  /** At Rule as First Statement */
	public static final String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
  /** At Rule Occurring Before All Rule Sets */
	public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
  /** Pseudo Element only Occurs after selector subject */
	public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR = "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
  /** Illegal Descendant Selector Type */
	public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR = "MSG_ILLEGAL_DESCENDANT_SELECTOR";
  /** Not Implemented in CSS 2.0 */
	public static final String MSG_NOT_IMPLEMENTED_CSS2 = "MSG_NOT_IMPLEMENTED_CSS2";
  /** Not Supported Feature */
	public static final String MSG_NOT_SUPPORTED_FEATURE = "MSG_NOT_SUPPORTED_FEATURE";
	/** Not Supported in CSS1 */
	public static final String MSG_NOT_SUPPORTED_CSS1 = "MSG_NOT_SUPPORTED_CSS1";
	/** Syntax Error */
	public static final String MSG_SYNTAX_ERROR = "MSG_SYNTAX_ERROR";
	/** Unknown Error */
	public static final String MSG_UNKNOWN_ERROR = "MSG_UNKNOWN_ERROR";
	/** Illegal Type 2 Descendant Selector */
	public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 = "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
	public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION = "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
	public static final String MSG_UNSIGNED_INTEGER_EXPECTED = "MSG_UNSIGNED_INTEGER_EXPECTED";
    /** Expected {0} or {1} */
	public static final String MSG_EXPECTED_1_OR_2 = "MSG_EXPECTED_1_OR_2";
    /** Expected url matching function */
	public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION = "MSG_EXPECTED_URL_MATCHING_FUNCTION";
    /** Expected identifier or percentage */
	public static final String MSG_EXPECTED_IDENT_OR_PRECENT = "MSG_EXPECTED_IDENT_OR_PRECENT";

}
