/*
 * A Thai-language resource bundle for the CSS parser's labels and diagnostic messages, selected by
 * the standard ResourceBundle lookup through its _th suffix. The static contents table pairs each
 * key with its text, getContents hands that table to ListResourceBundle, and the public String
 * constants repeat the same keys so callers can name a message without typing the literal.
 * Placeholders such as {0} and {1} are numbered slots that the code formatting a message fills
 * with arguments.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;

public class CSSBundle_th extends ListResourceBundle {
  /**
   * A public no-argument constructor is required because ResourceBundle.getBundle creates bundle
   * classes reflectively; removing it or making it non-public would stop this locale from loading.
   */
  public CSSBundle_th() {
    super();
  }

  /**
   * ListResourceBundle calls this when the first key is looked up and copies the pairs into its
   * own map. A null key or value in the table makes that load fail with a NullPointerException.
   * When a key appears twice, the later row wins. Keys missing here are resolved from a parent
   * bundle only if getBundle linked one.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so a caller that edits it changes
    // what this class holds.
    return contents;
  }

  //Content
  static final Object[][] contents =
  {
    { "NAME", "ชื่อ" },
    { "IDENTIFIER", "ตัวระบุ" },
    { "HEX", "ฐานสิบหก" },
    { "URI_CHAR", "อักขระ URI" },
    { "DIGIT", "ตัวเลข" },
    {"MSG_FATAL_ERROR", "ข้อผิดพลาดร้ายแรง"},
    {"MSG_ERROR", "ข้อผิดพลาด"},
    {"MSG_WARNING", "คำเตือน"},
    {"MSG_ILLEGAL_IDENT", "ตัวระบุ {0} ไม่ถูกต้อง"},
    {"MSG_ILLEGAL_VALUE_FOR_PROPERTY", "ค่าสำหรับคุณสมบัติ: {0} ไม่ถูกต้อง"},
    {"MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "ค่าคำหลัก: {0} สำหรับคุณสมบัติ: {1} ไม่ถูกต้อง"},
    {"MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "ค่าเบื้องต้นไม่ถูกต้อง: {0} "
            + "สำหรับคุณสมบัติ: {1}"},
    {"MSG_EXPECTED_INSTEAD", "ต้องการ \"{0}\" แทนที่จะเป็น \"{1}\""},
    {"MSG_UNEXPECTED", "พบ {0} ที่ไม่คาดหมาย"},
    {"MSG_EXPECTED", "ต้องการ {0}"},
    {"MSG_UNEXPECTED_AFTER", "พบ \"{0}\" ที่ไม่คาดหมายหลัง \"{1}\""},
    {"MSG_EXPECTED_COUNTER_FUN", "ต้องการฟังก์ชันตัวนับ"},
    {"MSG_EXPECTED_COUNTER_NAME", "ต้องการชื่อตัวนับ"},
    {"MSG_EXPECTED_IDENT", "ต้องการตัวระบุ"},
    {"MSG_UNEXPECTED_TOKEN", "พบโทเค็น: {0} ที่ไม่คาดหมาย"},
    {"MSG_UNEXPECTED_IDENT", "พบตัวระบุ: \"{0}\" ที่ไม่คาดหมาย"},
    {"MSG_UNEXPECTED_TOKEN_AFTER", "พบโทเค็นที่ไม่คาดหมายหลัง \"{0}\""},
    {"MSG_EXPECTED_MORE_ARGS", "ต้องการอาร์กิวเมนต์เพิ่มเติม"},
    {"MSG_EXPECTED_STRING", "ต้องการค่าสตริง"},
    {"MSG_EXPECTED_STRING_OR", "ต้องการค่าสตริงหรือ \"{0}\""},
    {"MSG_ILLEGAL_KEYWORD", "คำหลัก: \"{0}\" ไม่ถูกต้อง"},
    {"MSG_NOT_A_KEYWORD", "ตัวระบุ \"{0}\" ไม่ใช่คำหลัก"},
    {"MSG_INVALID_CONTENT", "เนื้อหาไม่ถูกต้อง"},
    {"MSG_DUPLICATE_PSEUDO_ELEMENT", "อีลิเมนต์จำลองซ้ำกัน"},
    {"MSG_UNKNOWN_PSEUDO_FUN", "ไม่ทราบฟังก์ชันจำลอง"},
    {"MSG_UNEXPECTED_EOF", "พบจุดสิ้นสุดไฟล์ที่ไม่คาดหมาย"},
    {"MSG_EXPECTED_EOF", "ต้องการจุดสิ้นสุดของไฟล์"},
    {"MSG_ILLEGAL_ENCODING", "การเข้ารหัส: \"{0}\" ไม่ถูกต้อง"},
    {"MSG_ILLEGAL_NUMBER_FORMAT", "รูปแบบตัวเลขไม่ถูกต้อง"},
    {"MSG_CAN_NOT_OPEN", "ไม่สามารถเปิดไฟล์สไตล์ชีท {0}"},
    {"MSG_UNKNOWN_PROPERTY", "ไม่ทราบคุณสมบัติ \"{0}\""},
    {"MSG_EXPECTED_STRING_URI", "ต้องการค่าสตริงหรือ URI"},
    {"MSG_EXPECTING_INSTEAD_OF_CHAR", "พบอักขระที่ไม่คาดหมาย " +
             "ระบบต้องการ {0}"},
    {"MSG_AN_UNEXPECTED_CHAR", "พบอักขระที่ไม่คาดหมาย"},
    {"MSG_UNEXPECTED_CHAR", "พบอักขระที่ไม่คาดหมาย {0}"},
    {"MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "พบอักขระที่ไม่คาดหมาย {0} " +
             "ระบบต้องการ {1}"},
    { "MSG_UNKNOWN_PSEUDO_CLASS", "ไม่ทราบคลาสจำลอง: {0}"},
    {"MSG_UNKNOWN_PSEUDO_ELEMENT", "ไม่ทราบอีลิเมนต์จำลอง: {0}"},
    {"MSG_UNKNOWN_FUNCTION", "ไม่ทราบฟังก์ชัน: \"{0}\""},
    {"MSG_AT_RULE_AS_FIRST_STATEMENT",
             "{0} At-Rule เป็นคำสั่งแรกสุด"},
    {"MSG_AT_RULE_BEFORE_ALL_RULE_SETS",
             "{0} At-Rule ก่อนชุดกฎทั้งหมด"},
    {"MSG_PSEUDO_ELEMENT_AFTER_SELECTOR",
             "อีลิเมนต์จำลองต้องปรากฏหลังเรื่องของซีเลคเตอร์เท่านั้น"},
    {"MSG_ILLEGAL_DESCENDANT_SELECTOR",
             "ประเภทซีเลคเตอร์ระดับต่ำสุดไม่ถูกต้อง"},
    {"MSG_NOT_IMPLEMENTED_CSS2",
             "ไม่ได้ใช้งานใน CSS2"},
    {"MSG_NOT_SUPPORTED_FEATURE",
             "ไม่รองรับคุณสมบัติ"},
    {"MSG_NOT_SUPPORTED_CSS1",
             "ไม่รองรับใน CSS1: {0}"},
    {"MSG_SYNTAX_ERROR",
             "เกิดข้อผิดพลาดของรูปแบบคำสั่ง"},
    {"MSG_UNKNOWN_ERROR",
             "เกิดข้อผิดพลาดที่ไม่ทราบสาเหตุ"},
    { "MSG_ILLEGAL_DESCENDANT_SELECTOR2",
             "ประเภทซีเลคเตอร์ 2 ระดับต่ำสุดไม่ถูกต้อง"},
    {"MSG_ILLEGAL_OPERATOR_FOR_FUNCTION",
             "โอเปอเรเตอร์ของฟังก์ชันไม่ถูกต้อง"},
    {"MSG_UNSIGNED_INTEGER_EXPECTED",
             "ต้องการจำนวนเต็มที่ไม่มีเครื่องหมาย"},
    {"MSG_EXPECTED_1_OR_2","ต้องการ {0} หรือ {1}"},
   { "MSG_EXPECTED_URL_MATCHING_FUNCTION",
      "ฟังก์ชันการจับคู่ URL ที่ต้องการ"},
    { "MSG_EXPECTED_IDENT_OR_PRECENT", "ตัวระบุหรือเปอร์เซ็นต์ที่ต้องการ"},
  };

  //Message IDs
  public static final String NAME = "NAME";
  /**
   * Every constant below holds exactly its own name as its value, so passing the constant or the
   * literal gives the same lookup. A new message needs both a row in contents and a matching
   * constant, with the two spellings identical.
   */
  public static final String IDENTIFIER = "IDENTIFIER";
  public static final String HEX = "HEX";
  public static final String URI_CHAR = "URI_CHAR";
  public static final String DIGIT = "DIGIT";
  /**
   * MSG_FATAL_ERROR, MSG_ERROR and MSG_WARNING carry no placeholders, unlike most of the MSG_ keys
   * that follow.
   */
  public static final String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";

  public static final String MSG_ERROR = "MSG_ERROR";
  public static final String MSG_WARNING = "MSG_WARNING";
  public static final String MSG_ILLEGAL_IDENT = "MSG_ILLEGAL_IDENT";
  public static final String MSG_ILLEGAL_VALUE_FOR_PROPERTY =
      "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
  /**
   * This message uses two arguments: {0} appears before {1} in the text, and the caller must
   * supply both.
   */
  public static final String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY =
      "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
  /**
   * In the table this text is built by joining two string literals with +. It still forms a single
   * value with {0} and {1}.
   */
  public static final String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY =
      "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
  /**
   * This message has two quoted slots, {0} and {1}. MSG_UNEXPECTED_AFTER has the same shape with
   * its arguments used in the same order.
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
  /**
   * MSG_EXPECTED_MORE_ARGS and MSG_EXPECTED_STRING take no arguments. MSG_EXPECTED_STRING_OR takes
   * a single {0}.
   */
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
  public static final String MSG_ILLEGAL_NUMBER_FORMAT =
      "MSG_ILLEGAL_NUMBER_FORMAT";
  public static final String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
  public static final String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
  public static final String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";

  /**
   * The text for this key contains only {0}, whereas MSG_EXPECTING_INSTEAD_OF_THE_CHAR below
   * contains {0} and {1}. Passing the wrong number of arguments leaves an unused slot or an
   * unfilled one.
   */
  public static final String MSG_EXPECTING_INSTEAD_OF_CHAR =
      "MSG_EXPECTING_INSTEAD_OF_CHAR";
  /**
   * MSG_AN_UNEXPECTED_CHAR has no slot, while MSG_UNEXPECTED_CHAR has one slot, {0}, for the
   * character.
   */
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
   * Both at-rule messages start with {0}, which is placed before the fixed text in the sentence.
   */
  public static final String MSG_AT_RULE_AS_FIRST_STATEMENT =
      "MSG_AT_RULE_AS_FIRST_STATEMENT";
  public static final String MSG_AT_RULE_BEFORE_ALL_RULE_SETS =
      "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";

  public static final String MSG_PSEUDO_ELEMENT_AFTER_SELECTOR =
      "MSG_PSEUDO_ELEMENT_AFTER_SELECTOR";
  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR =
      "MSG_ILLEGAL_DESCENDANT_SELECTOR";
  /**
   * These keys map to fixed texts with no arguments, except MSG_NOT_SUPPORTED_CSS1, which has one
   * {0} slot.
   */
  public static final String MSG_NOT_IMPLEMENTED_CSS2 =
      "MSG_NOT_IMPLEMENTED_CSS2";
  public static final String MSG_NOT_SUPPORTED_FEATURE =
      "MSG_NOT_SUPPORTED_FEATURE";
  public static final String MSG_NOT_SUPPORTED_CSS1 =
      "MSG_NOT_SUPPORTED_CSS1";
  public static final String MSG_SYNTAX_ERROR =
      "MSG_SYNTAX_ERROR";
  public static final String MSG_UNKNOWN_ERROR =
      "MSG_UNKNOWN_ERROR";
  public static final String MSG_ILLEGAL_DESCENDANT_SELECTOR2 =
      "MSG_ILLEGAL_DESCENDANT_SELECTOR2";
  public static final String MSG_ILLEGAL_OPERATOR_FOR_FUNCTION =
      "MSG_ILLEGAL_OPERATOR_FOR_FUNCTION";
  public static final String MSG_UNSIGNED_INTEGER_EXPECTED =
      "MSG_UNSIGNED_INTEGER_EXPECTED";
/**
 * The text for this key uses two slots, {0} and {1}.
 */
public static final String MSG_EXPECTED_1_OR_2 =
      "MSG_EXPECTED_1_OR_2";
  public static final String MSG_EXPECTED_URL_MATCHING_FUNCTION =
      "MSG_EXPECTED_URL_MATCHING_FUNCTION";
 /**
  * The constant's value matches its key in contents character for character, as a lookup by this
  * constant requires.
  */
 public static final  String MSG_EXPECTED_IDENT_OR_PRECENT =
      "MSG_EXPECTED_IDENT_OR_PRECENT";
}
