package oracle.javatools.parser.resource;

import java.util.ListResourceBundle;

public class ParserBundle_iw extends ListResourceBundle
{

  @Override
public Object[][] getContents()
  {
    return contents;
  }
  static final Object[][] contents =
  {
    {
      //BUNDLE KEY
      "PARSER_ERROR_EOF",
      //LOCALIZED MESSAGE
      "סוף קובץ לא צפוי"},
    {
      //BUNDLE KEY
      "PARSER_ERROR_EXITING",
      //LOCALIZED MESSAGE
      "שגיאות רבות מדי... הפירוק נעצר"},
    {
      //BUNDLE KEY
      "PARSER_ERROR_SKIPPING",
      //LOCALIZED MESSAGE
      "אי אפשר לפרק... מדלג לאזור הניתן לניתוח הבא"},
    {
      //BUNDLE KEY
      "PARSER_ERROR_UNEXPECTED",
      //LOCALIZED MESSAGE
      "אסימון בלתי צפוי"},
    {
      //BUNDLE KEY
      "PARSER_ERROR_UNIMPLEMENTED",
      //LOCALIZED MESSAGE
      "ה-parser טרם מימש תחביר זה: {0}"},
    {
      //BUNDLE KEY
      "PTERR_ALTER_ATTR_MODIFY",
      //LOCALIZED MESSAGE
      "פעולת ALTER ATTRIBUTE בלתי תקפה"},
    {
      //BUNDLE KEY
      "PTERR_ALTER_TYPE",
      //LOCALIZED MESSAGE
      "פעולת ALTER TYPE בלתי תקפה"},
    {
      //BUNDLE KEY
      "PTERR_EXPECTING1",
      //LOCALIZED MESSAGE
      "צפוי {0}"},
    {
      //BUNDLE KEY
      "PTERR_EXPECTING2",
      //LOCALIZED MESSAGE
      "צפוי {0} או {1}"},
    {
      //BUNDLE KEY
      "PTERR_EXPECTING_STR",
      //LOCALIZED MESSAGE
      "צפוי ליטרל מחרוזת."},
    {
      //BUNDLE KEY
      "PTERR_INTERNAL_ERROR",
      //LOCALIZED MESSAGE
      "שגיאה פנימית"},
    {
      //BUNDLE KEY
      "PTERR_INVALID_INTERVAL",
      //LOCALIZED MESSAGE
      "מרווח בלתי תקף"},
    {
      //BUNDLE KEY
      "PTERR_INVALID_PREDICATE",
      //LOCALIZED MESSAGE
      "פרדיקט לא תקף"},
    {
      //BUNDLE KEY
      "PTERR_INVALID_TYPE_DEF",
      //LOCALIZED MESSAGE
      "הגדרת סוג לא תקפה"},
    {
      //BUNDLE KEY
      "PTERR_NOT_IMPLEMENTED_YET",
      //LOCALIZED MESSAGE
      "טרם מומש: {0}."},
    {
      //BUNDLE KEY
      "PTERR_PARAMETER_STYLE",
      //LOCALIZED MESSAGE
      "סגנון פרמטר בלתי תקף"},
    {
      //BUNDLE KEY
      "PTERR_PARTITION",
      //LOCALIZED MESSAGE
      "Enabler מחיצה בלתי תקף"},
    {
      //BUNDLE KEY
      "PTERR_SQLJ_USING",
      //LOCALIZED MESSAGE
      "פסוקית USING לא תקפה של SQLJ"},
    {
      //BUNDLE KEY
      "PTERR_UNEXPECTED_TOKEN",
      //LOCALIZED MESSAGE
      "אסימון בלתי צפוי"},
    {
      //BUNDLE KEY
      "QCERR_INVALID_CASE",
      //LOCALIZED MESSAGE
      "פסוקית CASE לא תקפה"},
    {
      //BUNDLE KEY
      "QCERR_INVALID_DBNM",
      //LOCALIZED MESSAGE
      "שם לא תקף של מסד הנתונים"},
    {
      //BUNDLE KEY
      "QCERR_INVALID_EXPRESSION",
      //LOCALIZED MESSAGE
      "ביטוי לא תקף"},
    {
      //BUNDLE KEY
      "QCERR_INVALID_HEURISTIC",
      //LOCALIZED MESSAGE
      "HEURISTIC בלתי תקף"},
    {
      //BUNDLE KEY
      "QCERR_INVALID_INTERVAL",
      //LOCALIZED MESSAGE
      "מרווח בלתי תקף"},
    {
      //BUNDLE KEY
      "QCERR_INVALID_JOIN",
      //LOCALIZED MESSAGE
      "JOIN בלתי תקף"},
    {
      //BUNDLE KEY
      "QCERR_INVALID_LOCK_TABLE",
      //LOCALIZED MESSAGE
      "פקודת LOCK TABLE לא תקפה"},
    {
      //BUNDLE KEY
      "QCERR_INVALID_USING",
      //LOCALIZED MESSAGE
      "פסוקית USING לא תקפה"},
    {
      //BUNDLE KEY
      "QCERR_LISTSIZE_MISMATCH",
      //LOCALIZED MESSAGE
      "אי התאמה בגודל רשימת הביטויים"},
    {
      //BUNDLE KEY
      "QCERR_MISSING_EXPRESSION",
      //LOCALIZED MESSAGE
      "חסר ביטוי"},
    {
      //BUNDLE KEY
      "QCERR_NO_ALIAS",
      //LOCALIZED MESSAGE
      "מתן כינויים אסור"},
    {
      //BUNDLE KEY
      "QCERR_NO_CUBE_ROLLUP",
      //LOCALIZED MESSAGE
      "CUBE/ROLLUP אסור"},
    {
      //BUNDLE KEY
      "QCERR_NO_INLINE_VIEW",
      //LOCALIZED MESSAGE
      "Inline view אסור"},
    {
      //BUNDLE KEY
      "QCERR_NO_LIST_OPERANDS",
      //LOCALIZED MESSAGE
      "אופרנד רשימה אסור"},
    {
      //BUNDLE KEY
      "QCERR_NO_SAMPLE",
      //LOCALIZED MESSAGE
      "הפסוקית SAMPLE אסור"},
    {
      //BUNDLE KEY
      "QCERR_RELOP_NEED_ANYALL",
      //LOCALIZED MESSAGE
      "אחרי האופרטור הרלציוני נדרש ANY או ALL."},
    {
      //BUNDLE KEY
      "QCERR_SUBQUERY_REQUIRED",
      //LOCALIZED MESSAGE
      "נדרשת תת-שאילתא"},
    {
      //BUNDLE KEY
      "QCERR_TOO_MANY_OPERANDS",
      //LOCALIZED MESSAGE
      "חריגה מהמספר המרבי של 32767 אופרנדים."},
    {
      //BUNDLE KEY
      "QCERR_UNRECOGNISED_PIVOT_CLAUSE",
      //LOCALIZED MESSAGE
      "פסוקית PIVOT בלתי מוכר"},
    {
      //BUNDLE KEY
      "QCERR_UNRECOGNISED_UNPIVOT_CLAUSE",
      //LOCALIZED MESSAGE
      "פסוקית UNPIVOT בלתי מוכר"},
    {
      //BUNDLE KEY
      "QCERR_UNKNOWN",
      //LOCALIZED MESSAGE
      "שגיאה לא ידועה"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_COLON",
      //LOCALIZED MESSAGE
      "צפוי :"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_COMMA",
      //LOCALIZED MESSAGE
      "צפוי ,"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_IDENTIFIER",
      //LOCALIZED MESSAGE
      "צפוי מזהה"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_INT_LITERAL",
      //LOCALIZED MESSAGE
      "צפוי קבוע מספר שלם."},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_LPAREN",
      //LOCALIZED MESSAGE
      "צפוי ("},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_RANGE",
      //LOCALIZED MESSAGE
      "צפוי .."},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_RLABEL",
      //LOCALIZED MESSAGE
      "צפוי >>"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_RPAREN",
      //LOCALIZED MESSAGE
      "צפוי )"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_SEMI",
      //LOCALIZED MESSAGE
      "צפוי ;"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_AND",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח AND"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_BY",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח BY"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_COLLECT",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח COLLECT"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_CURSOR",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח CURSOR"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_END",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח END"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_FROM",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח FROM"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_INSERT",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח INSERT"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_IN",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח IN"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_IS",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח IS"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_INTO",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח INTO"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_LOOP",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח LOOP"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_NULL",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח NULL"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_SELECT",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח SELECT"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_THEN",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח THEN"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_TYPE",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח TYPE"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_VALUES",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח VALUES"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_WHEN",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח WHEN"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_EXPECTING_KW_WITH",
      //LOCALIZED MESSAGE
      "צפויה מילת המפתח WITH"},
    {
      //BUNDLE KEY
      "PPARSER_ERROR_NOT_A_DATA_TYPE",
      //LOCALIZED MESSAGE
      "לא מוכר כסוג נתונים תקף."},
    {
      //BUNDLE KEY
      "JCONTEXT_PARMTYPE",
      //LOCALIZED MESSAGE
      "סוג פרמטר"},
    {
      //BUNDLE KEY
      "JCONTEXT_PARMVAR",
      //LOCALIZED MESSAGE
      "משתנה פרמטר"},
    {
      //BUNDLE KEY
      "JCONTEXT_VARNAME",
      //LOCALIZED MESSAGE
      "שם משתנה"},
    {
      //BUNDLE KEY
      "JCONTEXT_FIELDVAR",
      //LOCALIZED MESSAGE
      "משתנה שדה"},
    {
      //BUNDLE KEY
      "JCONTEXT_INIT",
      //LOCALIZED MESSAGE
      "מאתחל"},
    {
      //BUNDLE KEY
      "JCONTEXT_METHNAME",
      //LOCALIZED MESSAGE
      "שם שיטה"},
    {
      //BUNDLE KEY
      "JCONTEXT_PARMLIST",
      //LOCALIZED MESSAGE
      "רשימת פרמטרים פורמליים"},
    {
      //BUNDLE KEY
      "JCONTEXT_THROWS",
      //LOCALIZED MESSAGE
      "חריגים שהועלו"},
    {
      //BUNDLE KEY
      "JCONTEXT_METHBODY",
      //LOCALIZED MESSAGE
      "גוף שיטה/Constructor"},
    {
      //BUNDLE KEY
      "JCONTEXT_MEMBER",
      //LOCALIZED MESSAGE
      "הכרזת איבר"},
    {
      //BUNDLE KEY
      "JCONTEXT_INNER",
      //LOCALIZED MESSAGE
      "מחלקה/ממשק פנימיים"},
    {
      //BUNDLE KEY
      "JCONTEXT_CONSTRUCTOR",
      //LOCALIZED MESSAGE
      "Constructor"},
    {
      //BUNDLE KEY
      "JCONTEXT_METH",
      //LOCALIZED MESSAGE
      "שיטה"},
    {
      //BUNDLE KEY
      "JCONTEXT_FIELD",
      //LOCALIZED MESSAGE
      "שדה"},
    {
      //BUNDLE KEY
      "JCONTEXT_PACKAGENAME",
      //LOCALIZED MESSAGE
      "שם מארז"},
    {
      //BUNDLE KEY
      "JCONTEXT_IMPORTNAME",
      //LOCALIZED MESSAGE
      "שם יבוא"},
    {
      //BUNDLE KEY
      "JCONTEXT_PACKAGE",
      //LOCALIZED MESSAGE
      "משפט חבילה"},
    {
      //BUNDLE KEY
      "JCONTEXT_IMPORT",
      //LOCALIZED MESSAGE
      "משפט יבוא"},
    {
      //BUNDLE KEY
      "JCONTEXT_IMPLEMENTS",
      //LOCALIZED MESSAGE
      "מממש פסוקית"},
    {
      //BUNDLE KEY
      "JCONTEXT_CLASS",
      //LOCALIZED MESSAGE
      "מחלקה/ממשק"},
    {
      //BUNDLE KEY
      "JCONTEXT_TYPEBODY",
      //LOCALIZED MESSAGE
      "גוף מחלקה/ממשק"},
    {
      //BUNDLE KEY
      "JCONTEXT_CONTROL",
      //LOCALIZED MESSAGE
      "משפט/פסוקית בקרה"},
    {
      //BUNDLE KEY
      "JCONTEXT_CODEELEM",
      //LOCALIZED MESSAGE
      "אלמנט קוד"},
    {
      //BUNDLE KEY
      "JCONTEXT_LABELLABLE",
      //LOCALIZED MESSAGE
      "משפט שאפשר להצמיד לו תווית"},
    {
      //BUNDLE KEY
      "JCONTEXT_STMT_DECL",
      //LOCALIZED MESSAGE
      "משפט או הכרזת משתנה"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_BAD_LABELED_STATEMENT",
      //LOCALIZED MESSAGE
      "אי אפשר להצמיד תווית למשפט זה"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EMPTY_EXPRESSION",
      //LOCALIZED MESSAGE
      "ביטוי ריק"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_COLON",
      //LOCALIZED MESSAGE
      "צפוי :"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_COMMA",
      //LOCALIZED MESSAGE
      "צפוי ,"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_DOT",
      //LOCALIZED MESSAGE
      "צפוי ."},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_IDENTIFIER",
      //LOCALIZED MESSAGE
      "צפוי מזהה"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_LBRACE",
      //LOCALIZED MESSAGE
      "צפוי {"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_LBRACKET",
      //LOCALIZED MESSAGE
      "צפוי ["},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_LPAREN",
      //LOCALIZED MESSAGE
      "צפוי ("},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_RBRACE",
      //LOCALIZED MESSAGE
      "צפוי }"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_RBRACKET",
      //LOCALIZED MESSAGE
      "צפוי ]"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_RPAREN",
      //LOCALIZED MESSAGE
      "צפוי )"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_SEMI",
      //LOCALIZED MESSAGE
      "צפוי ;"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_EXPECTING_WHILE",
      //LOCALIZED MESSAGE
      "צפוי 'while'"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_ILLEGAL_TYPECAST",
      //LOCALIZED MESSAGE
      "נראה כמו typecast אבל לא typecast"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_INTERFACE_CANT_IMPLEMENT",
      //LOCALIZED MESSAGE
      "ממשקים אינם יכולים להשתמש ב-'implement'"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_NOT_A_PRIMARY",
      //LOCALIZED MESSAGE
      "לא ביטוי או סוג תקף"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_NOT_A_SELECTOR",
      //LOCALIZED MESSAGE
      "לא בורר ביטויים תקף"},
    {
      //BUNDLE KEY
      "JPARSER_ERROR_NOT_IDENTIFIER_PRIMARY",
      //LOCALIZED MESSAGE
      "רק מזהים, 'super', 'this', ו-'class' יכולים להיות חלק של שם מלא שאינו חצוי בסוגריים"},
    {
      //BUNDLE KEY
      "V2_UNKNOWN",
      //LOCALIZED MESSAGE
      "שגיאה בלתי ידועה."},
    {
      //BUNDLE KEY
      "V2_INTERNAL",
      //LOCALIZED MESSAGE
      "שגיאה פנימית."},
    {
      //BUNDLE KEY
      "V2_NOT_IMPLEMENTED_YET",
      //LOCALIZED MESSAGE
      "עדיין לא ממומש"},
    {
      //BUNDLE KEY
      "V2_NUMBER_FORMAT",
      //LOCALIZED MESSAGE
      "שגיאת תבנית מספר."},
    {
      //BUNDLE KEY
      "V2_NUMERIC_OVERFLOW",
      //LOCALIZED MESSAGE
      "גלישה מספרית."},
    {
      //BUNDLE KEY
      "V2_NUMERIC_UNDERFLOW",
      //LOCALIZED MESSAGE
      "חמיקה מספרית."},
    {
      //BUNDLE KEY
      "V2_SCAN_GENERIC",
      //LOCALIZED MESSAGE
      "שגיאת סורק כללית."},
    {
      //BUNDLE KEY
      "V2_CONSTRUCTOR_NAME",
      //LOCALIZED MESSAGE
      "הכרזת שיטה בלתי תקפה; נדרש סוג החזרה."},
    {
      //BUNDLE KEY
      "V2_EMPTY_EXPRESSION",
      //LOCALIZED MESSAGE
      "ביטוי ריק."},
    {
      //BUNDLE KEY
      "V2_EXPECTING_ONE",
      //LOCALIZED MESSAGE
      "צפוי {0}."},
    {
      //BUNDLE KEY
      "V2_EXPECTING_TWO",
      //LOCALIZED MESSAGE
      "צפוי {0} או {1}."},
    {
      //BUNDLE KEY
      "V2_EXTENDS_NOT_ALLOWED",
      //LOCALIZED MESSAGE
      "{0} אינו מתיר extends."},
    {
      //BUNDLE KEY
      "V2_EXTENDS_TOO_MANY",
      //LOCALIZED MESSAGE
      "מחלקות יכולות להתרחב במחלקה אחת בלבד."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_LABEL",
      //LOCALIZED MESSAGE
      "אפשר להעניק תווית רק לבלוקים ולמשפטי לולאה."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_START_OF_EXPR",
      //LOCALIZED MESSAGE
      "התחלת ביטוי בלתי חוקית."},
    {
      //BUNDLE KEY
      "V2_IMPLEMENTS_NOT_ALLOWED",
      //LOCALIZED MESSAGE
      "{0} אינו מתיר implements."},
    {
      //BUNDLE KEY
      "V2_LONE_CATCH",
      //LOCALIZED MESSAGE
      "'catch' ללא 'try'."},
    {
      //BUNDLE KEY
      "V2_LONE_ELSE",
      //LOCALIZED MESSAGE
      "'else' ללא 'if'."},
    {
      //BUNDLE KEY
      "V2_LONE_FINALLY",
      //LOCALIZED MESSAGE
      "'finally' ללא 'try'."},
    {
      //BUNDLE KEY
      "V2_LONE_TRY",
      //LOCALIZED MESSAGE
      "'try' ללא 'catch' או 'finally'."},
    {
      //BUNDLE KEY
      "V2_MISSING_CONDITION",
      //LOCALIZED MESSAGE
      "ביטוי תנאי חסר."},
    {
      //BUNDLE KEY
      "V2_MODIFIER_REPEATED",
      //LOCALIZED MESSAGE
      "הייתה חזרה על ה-Modifier."},
    {
      //BUNDLE KEY
      "V2_PARSE_GENERIC",
      //LOCALIZED MESSAGE
      "שגיאת parser כללית."},
    {
      //BUNDLE KEY
      "V2_REQUIRE_BLOCK",
      //LOCALIZED MESSAGE
      "דורש בלוק."},
    {
      //BUNDLE KEY
      "V2_UNEXPECTED",
      //LOCALIZED MESSAGE
      "אסימון בלתי צפוי {0}."},
    {
      //BUNDLE KEY
      "V2_METHOD_NAME",
      //LOCALIZED MESSAGE
      "שם השיטה זהה לשם המחלקה התוחמת."},
    {
      //BUNDLE KEY
      "V2_ASSERT_IDENTIFIER",
      //LOCALIZED MESSAGE
      "'assert' משמש כמזהה."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_ANNOTATION",
      //LOCALIZED MESSAGE
      "אפשר לסמן הערה להכרזות בלבד."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_VARARGS",
      //LOCALIZED MESSAGE
      "ארגומנטים משתנים מותרים רק בפרמטר האחרון."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_DEFAULT",
      //LOCALIZED MESSAGE
      "רק לסוגי ביאורים יכולות להיות ברירות מחדל של ערכי החזרה של שיטה."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_TYPE_PARAMETERS",
      //LOCALIZED MESSAGE
      "פרמטרים של סוג אסורים כאן."},
    {
      //BUNDLE KEY
      "V2_ABSTRACT_CLASS",
      //LOCALIZED MESSAGE
      "אי אפשר ליצור מופע של מחלקה מסוג Abstract."},
    {
      //BUNDLE KEY
      "V2_AMBIGUOUS_IMPORT",
      //LOCALIZED MESSAGE
      "יבוא לא חד-ערכי."},
    {
      //BUNDLE KEY
      "V2_AMBIGUOUS_REF",
      //LOCALIZED MESSAGE
      "הפנייה לא חד-ערכית."},
    {
      //BUNDLE KEY
      "V2_CANCELLED",
      //LOCALIZED MESSAGE
      "ההידור בוטל."},
    {
      //BUNDLE KEY
      "V2_CANT_ASSIGN",
      //LOCALIZED MESSAGE
      "אי אפשר להקצות ערך מסוג {0} למשתנה מסוג {1}."},
    {
      //BUNDLE KEY
      "V2_CANT_EXTEND_ENUM",
      //LOCALIZED MESSAGE
      "מחלקות לא יכולות להרחיב סוג ספירה."},
    {
      //BUNDLE KEY
      "V2_CANT_EXTEND_FINAL",
      //LOCALIZED MESSAGE
      "אי אפשר להרחיב או לדרוס הכרזה סופית."},
    {
      //BUNDLE KEY
      "V2_CANT_EXTEND_INTERFACE",
      //LOCALIZED MESSAGE
      "מחלקות לא יכולות להרחיב סוג ממשק."},
    {
      //BUNDLE KEY
      "V2_CANT_IMPLEMENT_CLASS",
      //LOCALIZED MESSAGE
      "ממשק אינו יכול להרחיב סוג שאינו-ממשק"},
    {
      //BUNDLE KEY
      "V2_CANT_TYPECAST",
      //LOCALIZED MESSAGE
      "אי אפשר לבצע cast של ערך מסוג {0} למשתנה מסוג {1}."},
    {
      //BUNDLE KEY
      "V2_CHECK_EXCEPTION",
      //LOCALIZED MESSAGE
      "יש לתפוס את חריג {0} או להכריז עליו כחריג שהועלה."},
    {
      //BUNDLE KEY
      "V2_CLASS_CIRCULARITY",
      //LOCALIZED MESSAGE
      "שגיאת מעגליות מחלקה."},
    {
      //BUNDLE KEY
      "V2_COMPILE_GENERIC",
      //LOCALIZED MESSAGE
      "שגיאת מהדר כללית."},
    {
      //BUNDLE KEY
      "V2_DUPLICATE",
      //LOCALIZED MESSAGE
      "הגדרה כפולה של {0}."},
    {
      //BUNDLE KEY
      "V2_FORWARD_REFERENCE",
      //LOCALIZED MESSAGE
      "הפניית קידום לא חוקית."},
    {
      //BUNDLE KEY
      "V2_IMPORT_NOT_FOUND",
      //LOCALIZED MESSAGE
      "יבוא {0} לא נמצא."},
    {
      //BUNDLE KEY
      "V2_INVALID_EXPR_STMT",
      //LOCALIZED MESSAGE
      "אינו משפט ביטוי תקף."},
    {
      //BUNDLE KEY
      "V2_INVALID_NAME",
      //LOCALIZED MESSAGE
      "מזהה/שם בלתי תקף."},
    {
      //BUNDLE KEY
      "V2_INVALID_OPERATION",
      //LOCALIZED MESSAGE
      "אסור לבצע את הפעולה על {0}."},
    {
      //BUNDLE KEY
      "V2_INVALID_SUPERTYPE",
      //LOCALIZED MESSAGE
      "אי אפשר להרחיב או לממש את הסוג {0}."},
    {
      //BUNDLE KEY
      "V2_MEMBER_NOT_FOUND",
      //LOCALIZED MESSAGE
      "הסוג או השדה {0} לא נמצא ב-{1}."},
    {
      //BUNDLE KEY
      "V2_METHOD_NOT_FOUND",
      //LOCALIZED MESSAGE
      "השיטה {0} לא נמצאה ב-{1}."},
    {
      //BUNDLE KEY
      "V2_MULTIPLE_COMPONENTS",
      //LOCALIZED MESSAGE
      "אין להשתמש בתחביר אלמנט-יחיד באלמנטים מרובים."},
    {
      //BUNDLE KEY
      "V2_NAME_NOT_FOUND",
      //LOCALIZED MESSAGE
      "השם {0} לא נמצא."},
    {
      //BUNDLE KEY
      "V2_NOT_ACCESSIBLE",
      //LOCALIZED MESSAGE
      "הגישה ל-{0} אסורה."},
    {
      //BUNDLE KEY
      "V2_NOT_ANNOTATION_TYPE",
      //LOCALIZED MESSAGE
      "{0} אינו סוג ביאור"},
    {
      //BUNDLE KEY
      "V2_NOT_ASSIGNABLE",
      //LOCALIZED MESSAGE
      "{0} אינו ניתן להקצאה."},
    {
      //BUNDLE KEY
      "V2_NOT_GENERIC_TYPE",
      //LOCALIZED MESSAGE
      "{0} אינו סוג כללי."},
    {
      //BUNDLE KEY
      "V2_NOT_THROWABLE",
      //LOCALIZED MESSAGE
      "{0} אינו תת-סוג של java/lang/Throwable."},
    {
      //BUNDLE KEY
      "V2_ONLY_STATIC_ACCESS",
      //LOCALIZED MESSAGE
      "הגישה ל-{0} מהקשר סטטי אסורה."},
    {
      //BUNDLE KEY
      "V2_REQUIRE_ARRAY",
      //LOCALIZED MESSAGE
      "{0} אינו סוג מערך."},
    {
      //BUNDLE KEY
      "V2_REQUIRE_FINAL",
      //LOCALIZED MESSAGE
      "{0} אינו משתנה סופי, אי אפשר לגשת אליו ממחלקה פנימית."},
    {
      //BUNDLE KEY
      "V2_REQUIRE_OBJECT",
      //LOCALIZED MESSAGE
      "כאן נדרש אובייקט הפניה שאינו-null."},
    {
      //BUNDLE KEY
      "V2_REQUIRE_OUTER_CLASS",
      //LOCALIZED MESSAGE
      "דורש מופע תוחם של {0}."},
    {
      //BUNDLE KEY
      "V2_TYPE_ARGUMENT_MISMATCH",
      //LOCALIZED MESSAGE
      "אי אפשר להתאים ארגומנטי סוג ב-{0}."},
    {
      //BUNDLE KEY
      "V2_TYPE_NOT_ALLOWED",
      //LOCALIZED MESSAGE
      "הפניית סוג אסורה כאן."},
    {
      //BUNDLE KEY
      "V2_TYPE_NOT_FOUND",
      //LOCALIZED MESSAGE
      "הסוג {0} לא נמצא."},
    {
      //BUNDLE KEY
      "V2_VOID_RETURN",
      //LOCALIZED MESSAGE
      "אי אפשר להחזיר ערך משיטה מבוטלת."},
    {
      //BUNDLE KEY
      "V2_IMPORT_UNUSED",
      //LOCALIZED MESSAGE
      "אזהרה: לא נעשה שימוש ביבוא."},
    {
      //BUNDLE KEY
      "V2_DOC_REFERENCE_NOT_FOUND",
      //LOCALIZED MESSAGE
      "אזהרה: הפנית Doc {0} לא נמצאה."},
    {
      //BUNDLE KEY
      "V2_AMBIGUOUS_DOC_REFERENCE",
      //LOCALIZED MESSAGE
      "אזהרה: הפניית Doc {0} אינה חד-ערכית."},
    {
      //BUNDLE KEY
      "V2_MISSING_METHOD_BODY",
      //LOCALIZED MESSAGE
      "גוף השיטה חסר, או שהשיטה הוכרזה כ-abstract."},
    {
      //BUNDLE KEY
      "V2_EMPTY_CHAR_LITERAL",
      //LOCALIZED MESSAGE
      "ליטרל תו ריק."},
    {
      //BUNDLE KEY
      "V2_INVALID_CHAR_LITERAL",
      //LOCALIZED MESSAGE
      "ליטרל תו לא תקף."},
    {
      //BUNDLE KEY
      "V2_INVALID_ESCAPE_SEQUENCE",
      //LOCALIZED MESSAGE
      "רצף escape לא תקף."},
    {
      //BUNDLE KEY
      "V2_INVALID_STRING_LITERAL",
      //LOCALIZED MESSAGE
      "ליטרל מחרוזת לא תקף."},
    {
      //BUNDLE KEY
      "V2_BREAK_OUTSIDE_SWITCH_OR_LOOP",
      //LOCALIZED MESSAGE
      "הפסק מחוץ למתג או ללולאה."},
    {
      //BUNDLE KEY
      "V2_CONTINUE_OUTSIDE_OF_LOOP",
      //LOCALIZED MESSAGE
      "המשך מחוץ ללולאה."},
    {
      //BUNDLE KEY
      "V2_MISSING_CASE_OR_DEFAULT_LABEL",
      //LOCALIZED MESSAGE
      "חסרים case או ברירת מחדל של תווית."},
    {
      //BUNDLE KEY
      "V2_TYPE_IS_NOT_DISJUNCTIVE",
      //LOCALIZED MESSAGE
      "הסוג אינו מבדיל."},
    {
      //BUNDLE KEY
      "V2_EXPECTING_TYPE",
      //LOCALIZED MESSAGE
      "צפוי סוג."},
    {
      //BUNDLE KEY
      "V2_TYPE_IS_NOT_AUTOCLOSEABLE",
      //LOCALIZED MESSAGE
      "הסוג לא מממש את java.lang.AutoCloseable."},
    {
      //BUNDLE KEY
      "V2_MISSING_RETURN",
      //LOCALIZED MESSAGE
      "חסר return."},
    {
      //BUNDLE KEY
      "V2_FINALLY_CANNOT_COMPLETE",
      //LOCALIZED MESSAGE
      "אי אפשר להשלים פסוקית Finally באופן רגיל."},
    {
      //BUNDLE KEY
      "V2_FINAL_ALREADY_ASSIGNED",
      //LOCALIZED MESSAGE
      "ייתכן שהמשתנה הסופי {0} כבר הוקצה."},
    {
      //BUNDLE KEY
      "V2_VARIABLE_NOT_ASSIGNED",
      //LOCALIZED MESSAGE
      "ייתכן שהמשתנה {0} לא אותחל."},
    {
      //BUNDLE KEY
      "V2_CANNOT_ASSIGN_FINAL",
      //LOCALIZED MESSAGE
      "אי אפשר להקצות למשתנה הסופי {0}."},
    {
      //BUNDLE KEY
      "V2_UNREACHABLE_STATEMENT",
      //LOCALIZED MESSAGE
      "משפט לא נגיש."},
    {
      //BUNDLE KEY
      "V2_MODIFIER_NOT_ALLOWED",
      //LOCALIZED MESSAGE
      "Modifier {0} אסור כאן."},
    {
      //BUNDLE KEY
      "V2_GENERIC_TYPE",
      //LOCALIZED MESSAGE
      "{0} הוא סוג כללי."},
    {
      //BUNDLE KEY
      "V2_SUPER_NOT_FIRST",
      //LOCALIZED MESSAGE
      "הקריאה ל-super צריכה להיות המשפט הראשון ב-constructor."},
    {
      //BUNDLE KEY
      "V2_THIS_NOT_FIRST",
      //LOCALIZED MESSAGE
      "הקריאה ל-this צריכה להיות המשפט הראשון ב-constructor."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_DIAMOND",
      //LOCALIZED MESSAGE
      "שימוש לא חוקי ב-diamond syntax."},
    {
      //BUNDLE KEY
      "V2_TYPE_IS_NOT_ITERABLE",
      //LOCALIZED MESSAGE
      "הסוג לא מממש את java.lang.Iterable."},
    {
      //BUNDLE KEY
      "V2_ABSTRACT_METHOD_CALL",
      //LOCALIZED MESSAGE
      "אי אפשר לקרוא לשיטהabstract method {0} ב-{1}."},
    {
      //BUNDLE KEY
      "V2_TARGET_NOT_FUNCTIONAL_INTERFACE",
      //LOCALIZED MESSAGE
      "לביטוי דרוש יעד ממשק פונקציונלי תואם."},
    {
      //BUNDLE KEY
      "V2_INCOMPATIBLE_WITH_FUNCTIONAL_INTERFACE_TARGET",
      //LOCALIZED MESSAGE
      "הביטוי לא תואם ליעד הממשק הפונקציונלי."},
    {
      //BUNDLE KEY
      "V2_CANNOT_INSTANTIATE_ENUMS",
      //LOCALIZED MESSAGE
      "אי אפשר ליצור מופע של enums."},
    {
      //BUNDLE KEY
      "V2_REQUIRE_FINAL_OR_EFFECTIVELY_FINAL",
      //LOCALIZED MESSAGE
      "{0} אינו משתנה סופי או סופי בתוקף."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_METHOD_VISIBILITY_OVERRIDE",
      //LOCALIZED MESSAGE
      "דריסה לא חוקית של {0}, אין תאימות בניראות."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_METHOD_RETURN_TYPE_OVERRIDE",
      //LOCALIZED MESSAGE
      "דריסה לא חוקית של {0}, סוגי החזרה לא תואמים."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_OVERRIDE_ANNOTATION",
      //LOCALIZED MESSAGE
      "ביאור @Override לא חוקית."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_METHOD_THROW_TYPE_OVERRIDE",
      //LOCALIZED MESSAGE
      "דריסה לא חוקית של {0}, סוגי העלאה (throw) לא תואמים."},
    {
      //BUNDLE KEY
      "V2_MISSING_ANNOTATION_ARGUMENT",
      //LOCALIZED MESSAGE
      "חסר ארגומנט ביאור לרכיב {0}."},
    {
      //BUNDLE KEY
      "V2_MISSING_ANNOTATION_ELEMENT_NAME",
      //LOCALIZED MESSAGE
      "חסר שם רכיב ביאור."},
    {
      //BUNDLE KEY
      "V2_CYCLIC_ANNOTATION_TYPE_REFERENCE",
      //LOCALIZED MESSAGE
      "הפניה מעגלית לסוג ביאור {0}."},
    {
      //BUNDLE KEY
      "V2_ANNOTATION_ELEMENT_NAME_NOT_FOUND",
      //LOCALIZED MESSAGE
      "שם רכיב ביאור {0} לא נמצא."},
    {
      //BUNDLE KEY
      "V2_INVALID_ANNOTATION_MEMBER_TYPE",
      //LOCALIZED MESSAGE
      "סוג איבר ביאור לא תקף {0}."},
    {
      //BUNDLE KEY
      "V2_NOT_A_CONSTANT_EXPRESSION",
      //LOCALIZED MESSAGE
      "הביטוי אינו ביטוי של קבוע."},
    {
      //BUNDLE KEY
      "V2_REQUIRE_VARIABLE",
      //LOCALIZED MESSAGE
      "הביטוי אינו משתנה."},
    {
      //BUNDLE KEY
      "V2_INCOMPATIBLE_TYPES",
      //LOCALIZED MESSAGE
      "סוגים לא תואמים. נדרש {0}, נמצא {1}."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_ARRAY_INITIALIZER",
      //LOCALIZED MESSAGE
      "מאתחל מערך לא חוקי."},
    {
      //BUNDLE KEY
      "V2_EXCEPTION_NEVER_THROWN",
      //LOCALIZED MESSAGE
      "חריג {0} לא מועלה לעולם."},
    {
      //BUNDLE KEY
      "V2_SWITCH_CASE_FALL_THROUGH",
      //LOCALIZED MESSAGE
      "קפיצה (fall-through) אפשרית לבלוק של מקרה."},
    {
      //BUNDLE KEY
      "V2_ILLEGAL_METHOD_ARGUMENT_EXPRESSION",
      //LOCALIZED MESSAGE
      "ביטוי לא חוקי לארגומנט שיטה"},
    {
      //BUNDLE KEY
      "V2_GENERIC_COMPILER_ERROR",
      //LOCALIZED MESSAGE
      "שגיאה: {0}."},
    {
      //BUNDLE KEY
      "V2_GENERIC_COMPILER_NOTE",
      //LOCALIZED MESSAGE
      "הערה: {0}."},
    {
      //BUNDLE KEY
      "V2_GENERIC_COMPILER_WARNING",
      //LOCALIZED MESSAGE
      "אזהרה: {0}."},
    {
      //BUNDLE KEY
      "V2_WRONG_TARGET_META_ANNOTATION",
      //LOCALIZED MESSAGE
      "לסוג ביאור יש @Target meta-annotation לא תואם."},
    {
      //BUNDLE KEY
      "V2_WRONG_RECEIVER_TYPE",
      //LOCALIZED MESSAGE
      "סוג המקבל אינו תואם לסוג המחלקה התוחמת."},
    {
      //BUNDLE KEY
      "V2_ANONYMOUS_CLASS_CONSTRUCTOR",
      //LOCALIZED MESSAGE
      "Constructors אסורים במחלקות אנונימיות."},
    {
      //BUNDLE KEY
      "V2_UNCHECKED_CONVERSION",
      //LOCALIZED MESSAGE
      "המרה שלא נבדקה."},
    {
      //BUNDLE KEY
      "V2_DIAMOND_REDUNDANT_TYPE_ARGUMENTS",
      //LOCALIZED MESSAGE
      "ארגומנטי סוג מיותרים."},
    {
      //BUNDLE KEY
      "V2_POTENTIAL_LAMBDA",
      //LOCALIZED MESSAGE
      "למדא (lambda) פוטנציאלי."},
  };

  //Parser Messages
  public static final String PARSER_ERROR_EOF = "PARSER_ERROR_EOF";
  public static final String PARSER_ERROR_EXITING = "PARSER_ERROR_EXITING";
  public static final String PARSER_ERROR_SKIPPING = "PARSER_ERROR_SKIPPING";
  public static final String PARSER_ERROR_UNEXPECTED = "PARSER_ERROR_UNEXPECTED";
  public static final String PARSER_ERROR_UNIMPLEMENTED = "PARSER_ERROR_UNIMPLEMENTED";

  //PTParser Messages
  public static final String PTERR_ALTER_ATTR_MODIFY = "PTERR_ALTER_ATTR_MODIFY";
  public static final String PTERR_ALTER_TYPE = "PTERR_ALTER_TYPE";
  public static final String PTERR_EXPECTING1 = "PTERR_EXPECTING1";
  public static final String PTERR_EXPECTING2 = "PTERR_EXPECTING2";
  public static final String PTERR_EXPECTING_STR = "PTERR_EXPECTING_STR";
  public static final String PTERR_INTERNAL_ERROR = "PTERR_INTERNAL_ERROR";
  public static final String PTERR_INVALID_INTERVAL = "PTERR_INVALID_INTERVAL";
  public static final String PTERR_INVALID_PREDICATE = "PTERR_INVALID_PREDICATE";
  public static final String PTERR_INVALID_TYPE_DEF = "PTERR_INVALID_TYPE_DEF";
  public static final String PTERR_NOT_IMPLEMENTED_YET = "PTERR_NOT_IMPLEMENTED_YET";
  public static final String PTERR_PARAMETER_STYLE = "PTERR_PARAMETER_STYLE";
  public static final String PTERR_PARTITION = "PTERR_PARTITION";
  public static final String PTERR_SQLJ_USING = "PTERR_SQLJ_USING";
  public static final String PTERR_UNEXPECTED_TOKEN = "PTERR_UNEXPECTED_TOKEN";

  //QCParser Messages
  public static final String QCERR_INVALID_CASE = "QCERR_INVALID_CASE";
  public static final String QCERR_INVALID_DBNM = "QCERR_INVALID_DBNM";
  public static final String QCERR_INVALID_EXPRESSION = "QCERR_INVALID_EXPRESSION";
  public static final String QCERR_INVALID_HEURISTIC = "QCERR_INVALID_HEURISTIC";
  public static final String QCERR_INVALID_INTERVAL = "QCERR_INVALID_INTERVAL";
  public static final String QCERR_INVALID_JOIN = "QCERR_INVALID_JOIN";
  public static final String QCERR_INVALID_LOCK_TABLE = "QCERR_INVALID_LOCK_TABLE";
  public static final String QCERR_INVALID_USING = "QCERR_INVALID_USING";
  public static final String QCERR_LISTSIZE_MISMATCH = "QCERR_LISTSIZE_MISMATCH";
  public static final String QCERR_MISSING_EXPRESSION = "QCERR_MISSING_EXPRESSION";
  public static final String QCERR_NO_ALIAS = "QCERR_NO_ALIAS";
  public static final String QCERR_NO_CUBE_ROLLUP = "QCERR_NO_CUBE_ROLLUP";
  public static final String QCERR_NO_INLINE_VIEW = "QCERR_NO_INLINE_VIEW";
  public static final String QCERR_NO_LIST_OPERANDS = "QCERR_NO_LIST_OPERANDS";
  public static final String QCERR_NO_SAMPLE = "QCERR_NO_SAMPLE";
  public static final String QCERR_RELOP_NEED_ANYALL = "QCERR_RELOP_NEED_ANYALL";
  public static final String QCERR_SUBQUERY_REQUIRED = "QCERR_SUBQUERY_REQUIRED";
  public static final String QCERR_TOO_MANY_OPERANDS = "QCERR_TOO_MANY_OPERANDS";
  public static final String QCERR_UNRECOGNISED_PIVOT_CLAUSE = "QCERR_UNRECOGNISED_PIVOT_CLAUSE";
  public static final String QCERR_UNRECOGNISED_UNPIVOT_CLAUSE = "QCERR_UNRECOGNISED_UNPIVOT_CLAUSE";
  public static final String QCERR_UNKNOWN = "QCERR_UNKNOWN";

  //PPParser Messages
  public static final String PPARSER_ERROR_EXPECTING_COLON = "PPARSER_ERROR_EXPECTING_COLON";
  public static final String PPARSER_ERROR_EXPECTING_COMMA = "PPARSER_ERROR_EXPECTING_COMMA";
  public static final String PPARSER_ERROR_EXPECTING_IDENTIFIER = "PPARSER_ERROR_EXPECTING_IDENTIFIER";
  public static final String PPARSER_ERROR_EXPECTING_INT_LITERAL = "PPARSER_ERROR_EXPECTING_INT_LITERAL";
  public static final String PPARSER_ERROR_EXPECTING_LPAREN = "PPARSER_ERROR_EXPECTING_LPAREN";
  public static final String PPARSER_ERROR_EXPECTING_RANGE = "PPARSER_ERROR_EXPECTING_RANGE";
  public static final String PPARSER_ERROR_EXPECTING_RLABEL = "PPARSER_ERROR_EXPECTING_RLABEL";
  public static final String PPARSER_ERROR_EXPECTING_RPAREN = "PPARSER_ERROR_EXPECTING_RPAREN";
  public static final String PPARSER_ERROR_EXPECTING_SEMI = "PPARSER_ERROR_EXPECTING_SEMI";
  public static final String PPARSER_ERROR_EXPECTING_KW_AND = "PPARSER_ERROR_EXPECTING_KW_AND";
  public static final String PPARSER_ERROR_EXPECTING_KW_BY = "PPARSER_ERROR_EXPECTING_KW_BY";
  public static final String PPARSER_ERROR_EXPECTING_KW_COLLECT = "PPARSER_ERROR_EXPECTING_KW_COLLECT";
  public static final String PPARSER_ERROR_EXPECTING_KW_CURSOR = "PPARSER_ERROR_EXPECTING_KW_CURSOR";
  public static final String PPARSER_ERROR_EXPECTING_KW_END = "PPARSER_ERROR_EXPECTING_KW_END";
  public static final String PPARSER_ERROR_EXPECTING_KW_FROM = "PPARSER_ERROR_EXPECTING_KW_FROM";
  public static final String PPARSER_ERROR_EXPECTING_KW_INSERT = "PPARSER_ERROR_EXPECTING_KW_INSERT";
  public static final String PPARSER_ERROR_EXPECTING_KW_IN = "PPARSER_ERROR_EXPECTING_KW_IN";
  public static final String PPARSER_ERROR_EXPECTING_KW_IS = "PPARSER_ERROR_EXPECTING_KW_IS";
  public static final String PPARSER_ERROR_EXPECTING_KW_INTO = "PPARSER_ERROR_EXPECTING_KW_INTO";
  public static final String PPARSER_ERROR_EXPECTING_KW_LOOP = "PPARSER_ERROR_EXPECTING_KW_LOOP";
  public static final String PPARSER_ERROR_EXPECTING_KW_NULL = "PPARSER_ERROR_EXPECTING_KW_NULL";
  public static final String PPARSER_ERROR_EXPECTING_KW_SELECT = "PPARSER_ERROR_EXPECTING_KW_SELECT";
  public static final String PPARSER_ERROR_EXPECTING_KW_THEN = "PPARSER_ERROR_EXPECTING_KW_THEN";
  public static final String PPARSER_ERROR_EXPECTING_KW_TYPE = "PPARSER_ERROR_EXPECTING_KW_TYPE";
  public static final String PPARSER_ERROR_EXPECTING_KW_VALUES = "PPARSER_ERROR_EXPECTING_KW_VALUES";
  public static final String PPARSER_ERROR_EXPECTING_KW_WHEN = "PPARSER_ERROR_EXPECTING_KW_WHEN";
  public static final String PPARSER_ERROR_EXPECTING_KW_WITH = "PPARSER_ERROR_EXPECTING_KW_WITH";
  public static final String PPARSER_ERROR_NOT_A_DATA_TYPE = "PPARSER_ERROR_NOT_A_DATA_TYPE";

  //JParser labels
  public static final String JCONTEXT_PARMTYPE = "JCONTEXT_PARMTYPE";
  public static final String JCONTEXT_PARMVAR = "JCONTEXT_PARMVAR";
  public static final String JCONTEXT_VARNAME = "JCONTEXT_VARNAME";
  public static final String JCONTEXT_FIELDVAR = "JCONTEXT_FIELDVAR";
  public static final String JCONTEXT_INIT = "JCONTEXT_INIT";
  public static final String JCONTEXT_METHNAME = "JCONTEXT_METHNAME";
  public static final String JCONTEXT_PARMLIST = "JCONTEXT_PARMLIST";
  public static final String JCONTEXT_THROWS = "JCONTEXT_THROWS";
  public static final String JCONTEXT_METHBODY = "JCONTEXT_METHBODY";
  public static final String JCONTEXT_MEMBER = "JCONTEXT_MEMBER";
  public static final String JCONTEXT_INNER = "JCONTEXT_INNER";
  public static final String JCONTEXT_CONSTRUCTOR = "JCONTEXT_CONSTRUCTOR";
  public static final String JCONTEXT_METH = "JCONTEXT_METH";
  public static final String JCONTEXT_FIELD = "JCONTEXT_FIELD";
  public static final String JCONTEXT_PACKAGENAME = "JCONTEXT_PACKAGENAME";
  public static final String JCONTEXT_IMPORTNAME = "JCONTEXT_IMPORTNAME";
  public static final String JCONTEXT_PACKAGE = "JCONTEXT_PACKAGE";
  public static final String JCONTEXT_IMPORT = "JCONTEXT_IMPORT";
  public static final String JCONTEXT_IMPLEMENTS = "JCONTEXT_IMPLEMENTS";
  public static final String JCONTEXT_CLASS = "JCONTEXT_CLASS";
  public static final String JCONTEXT_TYPEBODY = "JCONTEXT_TYPEBODY";
  public static final String JCONTEXT_CONTROL = "JCONTEXT_CONTROL";
  public static final String JCONTEXT_CODEELEM = "JCONTEXT_CODEELEM";
  public static final String JCONTEXT_LABELLABLE = "JCONTEXT_LABELLABLE";
  public static final String JCONTEXT_STMT_DECL = "JCONTEXT_STMT_DECL";
  public static final String JPARSER_ERROR_BAD_LABELED_STATEMENT = "JPARSER_ERROR_BAD_LABELED_STATEMENT";
  public static final String JPARSER_ERROR_EMPTY_EXPRESSION = "JPARSER_ERROR_EMPTY_EXPRESSION";
  public static final String JPARSER_ERROR_EXPECTING_COLON = "JPARSER_ERROR_EXPECTING_COLON";
  public static final String JPARSER_ERROR_EXPECTING_COMMA = "JPARSER_ERROR_EXPECTING_COMMA";
  public static final String JPARSER_ERROR_EXPECTING_DOT = "JPARSER_ERROR_EXPECTING_DOT";
  public static final String JPARSER_ERROR_EXPECTING_IDENTIFIER = "JPARSER_ERROR_EXPECTING_IDENTIFIER";
  public static final String JPARSER_ERROR_EXPECTING_LBRACE = "JPARSER_ERROR_EXPECTING_LBRACE";
  public static final String JPARSER_ERROR_EXPECTING_LBRACKET = "JPARSER_ERROR_EXPECTING_LBRACKET";
  public static final String JPARSER_ERROR_EXPECTING_LPAREN = "JPARSER_ERROR_EXPECTING_LPAREN";
  public static final String JPARSER_ERROR_EXPECTING_RBRACE = "JPARSER_ERROR_EXPECTING_RBRACE";
  public static final String JPARSER_ERROR_EXPECTING_RBRACKET = "JPARSER_ERROR_EXPECTING_RBRACKET";
  public static final String JPARSER_ERROR_EXPECTING_RPAREN = "JPARSER_ERROR_EXPECTING_RPAREN";
  public static final String JPARSER_ERROR_EXPECTING_SEMI = "JPARSER_ERROR_EXPECTING_SEMI";
  public static final String JPARSER_ERROR_EXPECTING_WHILE = "JPARSER_ERROR_EXPECTING_WHILE";
  public static final String JPARSER_ERROR_ILLEGAL_TYPECAST = "JPARSER_ERROR_ILLEGAL_TYPECAST";
  public static final String JPARSER_ERROR_INTERFACE_CANT_IMPLEMENT = "JPARSER_ERROR_INTERFACE_CANT_IMPLEMENT";
  public static final String JPARSER_ERROR_NOT_A_PRIMARY = "JPARSER_ERROR_NOT_A_PRIMARY";
  public static final String JPARSER_ERROR_NOT_A_SELECTOR = "JPARSER_ERROR_NOT_A_SELECTOR";
  public static final String JPARSER_ERROR_NOT_IDENTIFIER_PRIMARY = "JPARSER_ERROR_NOT_IDENTIFIER_PRIMARY";

  //JITT Messages
  /** Unknown error */
  public static final String V2_UNKNOWN = "V2_UNKNOWN";
  /*
   * Internal errors
   */
  /** Internal error */
  public static final String V2_INTERNAL = "V2_INTERNAL";
  /** Not implemented yet */
  public static final String V2_NOT_IMPLEMENTED_YET = "V2_NOT_IMPLEMENTED_YET";
  /*
   * Scanner messages
   */
  /** Number format error */
  public static final String V2_NUMBER_FORMAT = "V2_NUMBER_FORMAT";
  /** Numeric overflow error */
  public static final String V2_NUMERIC_OVERFLOW = "V2_NUMERIC_OVERFLOW";
  /** Numeric underflow error */
  public static final String V2_NUMERIC_UNDERFLOW = "V2_NUMERIC_UNDERFLOW";
  /** Scanner error */
  public static final String V2_SCAN_GENERIC = "V2_SCAN_GENERIC";
  /*
   * Syntax errors
   */
  /** Constructor name mismatch */
  public static final String V2_CONSTRUCTOR_NAME = "V2_CONSTRUCTOR_NAME";
  /** Empty expressions */
  public static final String V2_EMPTY_EXPRESSION = "V2_EMPTY_EXPRESSION";
  /** Expecting one */
  public static final String V2_EXPECTING_ONE = "V2_EXPECTING_ONE";
  /** Expecting one or two */
  public static final String V2_EXPECTING_TWO = "V2_EXPECTING_TWO";
  /** Can't extend */
  public static final String V2_EXTENDS_NOT_ALLOWED = "V2_EXTENDS_NOT_ALLOWED";
  /** Extends can't contain multiple types */
  public static final String V2_EXTENDS_TOO_MANY = "V2_EXTENDS_TOO_MANY";
  /** Can't label statements */
  public static final String V2_ILLEGAL_LABEL = "V2_ILLEGAL_LABEL";
  /** Expected Expression */
  public static final String V2_ILLEGAL_START_OF_EXPR = "V2_ILLEGAL_START_OF_EXPR";
  /** Can't implement */
  public static final String V2_IMPLEMENTS_NOT_ALLOWED = "V2_IMPLEMENTS_NOT_ALLOWED";
  /** catch without try */
  public static final String V2_LONE_CATCH = "V2_LONE_CATCH";
  /** else without if */
  public static final String V2_LONE_ELSE = "V2_LONE_ELSE";
  /** finally without try */
  public static final String V2_LONE_FINALLY = "V2_LONE_FINALLY";
  /** try without catch or finally */
  public static final String V2_LONE_TRY = "V2_LONE_TRY";
  /** Missing condition */
  public static final String V2_MISSING_CONDITION = "V2_MISSING_CONDITION";
  /** Duplicate modifier */
  public static final String V2_MODIFIER_REPEATED = "V2_MODIFIER_REPEATED";
  /** Parse error */
  public static final String V2_PARSE_GENERIC = "V2_PARSE_GENERIC";
  /** Need braces */
  public static final String V2_REQUIRE_BLOCK = "V2_REQUIRE_BLOCK";
  /** Unexpected token */
  public static final String V2_UNEXPECTED = "V2_UNEXPECTED";
  /*
   * Constructor issues
   */
  /** Same name */
  public static final String V2_METHOD_NAME = "V2_METHOD_NAME";
  /*
   * Keywords used as ids
   */
  /** assert used as an id */
  public static final String V2_ASSERT_IDENTIFIER = "V2_ASSERT_IDENTIFIER";
  /** Illegal annotation use */
  public static final String V2_ILLEGAL_ANNOTATION = "V2_ILLEGAL_ANNOTATION";
  /** Variable arguments must be the last argument */
  public static final String V2_ILLEGAL_VARARGS = "V2_ILLEGAL_VARARGS";
  /** Default values are only allowed in annotation types */
  public static final String V2_ILLEGAL_DEFAULT = "V2_ILLEGAL_DEFAULT";
  /** Illegal type parameters */
  public static final String V2_ILLEGAL_TYPE_PARAMETERS = "V2_ILLEGAL_TYPE_PARAMETERS";
  /*
   * Type errors
   */
  /** Abstract class */
  public static final String V2_ABSTRACT_CLASS = "V2_ABSTRACT_CLASS";
  /** Ambiguous import */
  public static final String V2_AMBIGUOUS_IMPORT = "V2_AMBIGUOUS_IMPORT";
  /** Ambiguous reference */
  public static final String V2_AMBIGUOUS_REF = "V2_AMBIGUOUS_REF";
  /** Operation cancelled */
  public static final String V2_CANCELLED = "V2_CANCELLED";
  /** Cant assign */
  public static final String V2_CANT_ASSIGN = "V2_CANT_ASSIGN";
  /** Can't extend an enum */
  public static final String V2_CANT_EXTEND_ENUM = "V2_CANT_EXTEND_ENUM";
  /** Can't extend a final definition */
  public static final String V2_CANT_EXTEND_FINAL = "V2_CANT_EXTEND_FINAL";
  /** Can't extend an interface */
  public static final String V2_CANT_EXTEND_INTERFACE = "V2_CANT_EXTEND_INTERFACE";
  /** Interface can't extend a non-interface type */
  public static final String V2_CANT_IMPLEMENT_CLASS = "V2_CANT_IMPLEMENT_CLASS";
  /** CantTypeCast */
  public static final String V2_CANT_TYPECAST = "V2_CANT_TYPECAST";
  /** Checked exception */
  public static final String V2_CHECK_EXCEPTION = "V2_CHECK_EXCEPTION";
  /** Class Circularity */
  public static final String V2_CLASS_CIRCULARITY = "V2_CLASS_CIRCULARITY";
  /** Generic compile error */
  public static final String V2_COMPILE_GENERIC = "V2_COMPILE_GENERIC";
  /** Duplicate definition */
  public static final String V2_DUPLICATE = "V2_DUPLICATE";
  /** forward reference */
  public static final String V2_FORWARD_REFERENCE = "V2_FORWARD_REFERENCE";
  /** Import not found */
  public static final String V2_IMPORT_NOT_FOUND = "V2_IMPORT_NOT_FOUND";
  /** Invalid expression statement */
  public static final String V2_INVALID_EXPR_STMT = "V2_INVALID_EXPR_STMT";
  /** Invalid name */
  public static final String V2_INVALID_NAME = "V2_INVALID_NAME";
  /** Invalid operation */
  public static final String V2_INVALID_OPERATION = "V2_INVALID_OPERATION";
  /** xxx can't be the superclass/direct superinterface */
  public static final String V2_INVALID_SUPERTYPE = "V2_INVALID_SUPERTYPE";
  /** Member not found */
  public static final String V2_MEMBER_NOT_FOUND = "V2_MEMBER_NOT_FOUND";
  /** Method not found */
  public static final String V2_METHOD_NOT_FOUND = "V2_METHOD_NOT_FOUND";
  /** Can't use single-element syntax */
  public static final String V2_MULTIPLE_COMPONENTS = "V2_MULTIPLE_COMPONENTS";
  /** Name not found */
  public static final String V2_NAME_NOT_FOUND = "V2_NAME_NOT_FOUND";
  /** Not accessible */
  public static final String V2_NOT_ACCESSIBLE = "V2_NOT_ACCESSIBLE";
  /** Not an annotation type */
  public static final String V2_NOT_ANNOTATION_TYPE = "V2_NOT_ANNOTATION_TYPE";
  /** Not assignable */
  public static final String V2_NOT_ASSIGNABLE = "V2_NOT_ASSIGNABLE";
  /** Not a generic type */
  public static final String V2_NOT_GENERIC_TYPE = "V2_NOT_GENERIC_TYPE";
  /** Not throwable */
  public static final String V2_NOT_THROWABLE = "V2_NOT_THROWABLE";
  /** Can't get the implicit instance */
  public static final String V2_ONLY_STATIC_ACCESS = "V2_ONLY_STATIC_ACCESS";
  /** Not an array */
  public static final String V2_REQUIRE_ARRAY = "V2_REQUIRE_ARRAY";
  /** A final variable is required */
  public static final String V2_REQUIRE_FINAL = "V2_REQUIRE_FINAL";
  /** An object is required */
  public static final String V2_REQUIRE_OBJECT = "V2_REQUIRE_OBJECT";
  /** An instance of xxx is required */
  public static final String V2_REQUIRE_OUTER_CLASS = "V2_REQUIRE_OUTER_CLASS";
  /** Type argument mismatch */
  public static final String V2_TYPE_ARGUMENT_MISMATCH = "V2_TYPE_ARGUMENT_MISMATCH";
  /** Type reference not allowed here */
  public static final String V2_TYPE_NOT_ALLOWED = "V2_TYPE_NOT_ALLOWED";
  /** Type not found */
  public static final String V2_TYPE_NOT_FOUND = "V2_TYPE_NOT_FOUND";
  /** Can't return expression from within void method */
  public static final String V2_VOID_RETURN = "V2_VOID_RETURN";
  /**
   * Warnings
   *
   */
  /** Import unused */
  public static final String V2_IMPORT_UNUSED = "V2_IMPORT_UNUSED";
  /** Doc reference not found */
  public static final String V2_DOC_REFERENCE_NOT_FOUND = "V2_DOC_REFERENCE_NOT_FOUND";
  public static final String V2_AMBIGUOUS_DOC_REFERENCE = "V2_AMBIGUOUS_DOC_REFERENCE";
  /*
   * Miscellaneous
   */
  /** Missing method body */
  public static final String V2_MISSING_METHOD_BODY = "V2_MISSING_METHOD_BODY";
  /** Empty character literal */
  public static final String V2_EMPTY_CHAR_LITERAL = "V2_EMPTY_CHAR_LITERAL";
  /** Invalid character literal */
  public static final String V2_INVALID_CHAR_LITERAL = "V2_INVALID_CHAR_LITERAL";
  /** Invalid escape sequence */
  public static final String V2_INVALID_ESCAPE_SEQUENCE = "V2_INVALID_ESCAPE_SEQUENCE";
  /** Invalid string literal */
  public static final String V2_INVALID_STRING_LITERAL = "V2_INVALID_STRING_LITERAL";
  /** Break outside switch or loop */
  public static final String V2_BREAK_OUTSIDE_SWITCH_OR_LOOP = "V2_BREAK_OUTSIDE_SWITCH_OR_LOOP";
  /** Continue outside loop */
  public static final String V2_CONTINUE_OUTSIDE_OF_LOOP = "V2_CONTINUE_OUTSIDE_OF_LOOP";
  /** Missing case or default label */
  public static final String V2_MISSING_CASE_OR_DEFAULT_LABEL = "V2_MISSING_CASE_OR_DEFAULT_LABEL";
  /** The type is not disjunctive */
  public static final String V2_TYPE_IS_NOT_DISJUNCTIVE = "V2_TYPE_IS_NOT_DISJUNCTIVE";
  /** Expecting type */
  public static final String V2_EXPECTING_TYPE = "V2_EXPECTING_TYPE";
  /** Type is not auto closeable */
  public static final String V2_TYPE_IS_NOT_AUTOCLOSEABLE = "V2_TYPE_IS_NOT_AUTOCLOSEABLE";
  /** Missing return */
  public static final String V2_MISSING_RETURN = "V2_MISSING_RETURN";
  /** Finally can't complete normally*/
  public static final String V2_FINALLY_CANNOT_COMPLETE = "V2_FINALLY_CANNOT_COMPLETE";
  /** Variable might already be assigned */
  public static final String V2_FINAL_ALREADY_ASSIGNED = "V2_FINAL_ALREADY_ASSIGNED";
  /** Variable might not have been initialized */
  public static final String V2_VARIABLE_NOT_ASSIGNED = "V2_VARIABLE_NOT_ASSIGNED";
  /** Cannot assign the final variable */
  public static final String V2_CANNOT_ASSIGN_FINAL = "V2_CANNOT_ASSIGN_FINAL";
  /** Unreachable statement */
  public static final String V2_UNREACHABLE_STATEMENT = "V2_UNREACHABLE_STATEMENT";
  /** Modifier not allowed here */
  public static final String V2_MODIFIER_NOT_ALLOWED = "V2_MODIFIER_NOT_ALLOWED";
  /** It is a generic type */
  public static final String V2_GENERIC_TYPE = "V2_GENERIC_TYPE";
  public static final String V2_SUPER_NOT_FIRST = "V2_SUPER_NOT_FIRST";
  public static final String V2_THIS_NOT_FIRST = "V2_THIS_NOT_FIRST";
  public static final String V2_ILLEGAL_DIAMOND = "V2_ILLEGAL_DIAMOND";
  public static final String V2_TYPE_IS_NOT_ITERABLE = "V2_TYPE_IS_NOT_ITERABLE";
  public static final String V2_ABSTRACT_METHOD_CALL = "V2_ABSTRACT_METHOD_CALL";
  public static final String V2_TARGET_NOT_FUNCTIONAL_INTERFACE = "V2_TARGET_NOT_FUNCTIONAL_INTERFACE";
  public static final String V2_INCOMPATIBLE_WITH_FUNCTIONAL_INTERFACE_TARGET = "V2_INCOMPATIBLE_WITH_FUNCTIONAL_INTERFACE_TARGET";
  public static final String V2_CANNOT_INSTANTIATE_ENUMS = "V2_CANNOT_INSTANTIATE_ENUMS";
  public static final String V2_REQUIRE_FINAL_OR_EFFECTIVELY_FINAL = "V2_REQUIRE_FINAL_OR_EFFECTIVELY_FINAL";
  public static final String V2_ILLEGAL_METHOD_VISIBILITY_OVERRIDE = "V2_ILLEGAL_METHOD_VISIBILITY_OVERRIDE";
  public static final String V2_ILLEGAL_METHOD_RETURN_TYPE_OVERRIDE = "V2_ILLEGAL_METHOD_RETURN_TYPE_OVERRIDE";
  public static final String V2_ILLEGAL_OVERRIDE_ANNOTATION = "V2_ILLEGAL_OVERRIDE_ANNOTATION";
  public static final String V2_ILLEGAL_METHOD_THROW_TYPE_OVERRIDE = "V2_ILLEGAL_METHOD_THROW_TYPE_OVERRIDE";
  public static final String V2_MISSING_ANNOTATION_ARGUMENT = "V2_MISSING_ANNOTATION_ARGUMENT";
  public static final String V2_MISSING_ANNOTATION_ELEMENT_NAME = "V2_MISSING_ANNOTATION_ELEMENT_NAME";
  public static final String V2_CYCLIC_ANNOTATION_TYPE_REFERENCE = "V2_CYCLIC_ANNOTATION_TYPE_REFERENCE";
  public static final String V2_ANNOTATION_ELEMENT_NAME_NOT_FOUND = "V2_ANNOTATION_ELEMENT_NAME_NOT_FOUND";
  public static final String V2_INVALID_ANNOTATION_MEMBER_TYPE = "V2_INVALID_ANNOTATION_MEMBER_TYPE";
  public static final String V2_NOT_A_CONSTANT_EXPRESSION = "V2_NOT_A_CONSTANT_EXPRESSION";
  public static final String V2_REQUIRE_VARIABLE = "V2_REQUIRE_VARIABLE";
  public static final String V2_INCOMPATIBLE_TYPES = "V2_INCOMPATIBLE_TYPES";
  public static final String V2_ILLEGAL_ARRAY_INITIALIZER = "V2_ILLEGAL_ARRAY_INITIALIZER";
  public static final String V2_EXCEPTION_NEVER_THROWN = "V2_EXCEPTION_NEVER_THROWN";
  public static final String V2_SWITCH_CASE_FALL_THROUGH = "V2_SWITCH_CASE_FALL_THROUGH";
  public static final String V2_ILLEGAL_METHOD_ARGUMENT_EXPRESSION = "V2_ILLEGAL_METHOD_ARGUMENT_EXPRESSION";
  public static final String V2_GENERIC_COMPILER_ERROR = "V2_GENERIC_COMPILER_ERROR";
  public static final String V2_GENERIC_COMPILER_NOTE = "V2_GENERIC_COMPILER_NOTE";
  public static final String V2_GENERIC_COMPILER_WARNING = "V2_GENERIC_COMPILER_WARNING";
  public static final String V2_WRONG_TARGET_META_ANNOTATION = "V2_WRONG_TARGET_META_ANNOTATION";
  public static final String V2_WRONG_RECEIVER_TYPE = "V2_WRONG_RECEIVER_TYPE";
  public static final String V2_ANONYMOUS_CLASS_CONSTRUCTOR = "V2_ANONYMOUS_CLASS_CONSTRUCTOR";
  public static final String V2_UNCHECKED_CONVERSION = "V2_UNCHECKED_CONVERSION";
  public static final String V2_DIAMOND_REDUNDANT_TYPE_ARGUMENTS = "V2_DIAMOND_REDUNDANT_TYPE_ARGUMENTS";
  public static final String V2_POTENTIAL_LAMBDA = "V2_POTENTIAL_LAMBDA";
}
