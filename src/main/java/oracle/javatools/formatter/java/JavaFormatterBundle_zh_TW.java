/*
 * Supplies the traditional Chinese texts for the Java formatter's command-line messages through
 * the standard ListResourceBundle lookup. ResourceBundle calls getContents, which hands back the
 * static table of key and message pairs. The string constants below spell the same keys, so
 * callers can fetch a message without retyping the key. Messages containing numbered placeholders
 * such as {0} need their arguments supplied in that order when formatted.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Message bundle for Java Formatter in traditional Chinese.
 */
public class JavaFormatterBundle_zh_TW extends ListResourceBundle
{
  /**
   * Returns the key-value pairs of this bundle.
   * @return array of key-Value pairs.
   */
  @Override
  public Object[][] getContents()
  {
    // The same static array is returned on every call, and ListResourceBundle builds its key
    // lookup from it, so every row must stay a two-element pair of a String key and its message.
    return contents;
  }

  /**
   * Row order does not matter for lookup. The usage message starts with a newline, so the text
   * printed before it is separated from the help, and it ends with two trailing spaces.
   */
  static final Object[][] contents =
  {
    {
      "formatter.usage.message",
      "\n"
       + "重新格式化獨立檔案和目錄.\n"
       + "\n"
       + "用法\n"
       + "  java -jar javaformatter.jar option... file...\n"
       + "  java -jar javaformatter.jar option...\n"
       + "\n"
       + "參數\n"
       + "  file        要重新格式化的目錄或檔案.\n"
       + "\n"
       + "選項\n"
       + "  -codestyle  後面接程式碼樣式選項檔案名稱.\n"
       + "  -create     後面接檔案名稱. 這會建立程式碼樣式\n"
       + "              選項檔案, 此檔案可與 -codestyle 選項搭配使用.\n"
       + "  -encoding   後面接編碼方式, 例如 UTF-8.\n"
       + "  -quiet      只顯示錯誤和最後結果.\n"
       + "  -recursive  遞迴在目錄中搜尋檔案.\n"
       + "  -source     後面接 JDK 版本號碼, 例如 1.6.\n"
       + "  \n"
       + "範例\n"
       + "  java -jar javaformatter.jar -create options.xml\n"
       + "    在 options.xml 中建立新的程式碼樣式選項檔案\n"
       + "  java -jar javaformatter.jar -codestyle options.xml file1.java\n"
       + "    使用 options.xml 的程式碼樣式選項重新格式化 file1.java\n"
       + "  java -jar javaformatter.jar -codestyle options.xml directory1\n"
       + "    使用 options.xml 的程式碼樣式選項重新格式化 directory1 中的檔案\n"
       + "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n"
       + "    遞迴地重新格式化 directory1 中的檔案\n"
       + "  "
    },
    {"formatter.error.file.not.found", "錯誤: 找不到檔案 {0}"},
    {"formatter.error.reading.code.style.option.file", "錯誤: 讀取程式碼樣式選項檔案時發生異常狀況: {0}"},
    {"formatter.error.invalid.code.style.option.entry", "錯誤: 無效的程式碼樣式選項項目: {0}"},
    {"formatter.error.create.only.option", "錯誤: -create 選項不可搭配其他選項使用"},
    {"formatter.code.style.option.file.exists", "程式碼樣式選項檔案 {0} 已經存在, 要覆寫嗎 (y/n)?"},
    {"formatter.error.no.code.style.file", "錯誤: 沒有程式碼樣式檔案名稱"},
    {"formatter.code.style.option.file.created", "已建立程式碼樣式選項檔案 {0}"},
    {"formatter.error.writing.code.style.option.file", "錯誤: 寫入程式碼樣式選項檔案時發生異常狀況: {0}"},
    {"formatter.error.no.java.file", "錯誤: 檔案 {0} 不是 Java 檔案"},
    {"formatter.error.unknown.option", "錯誤: 不明的選項 {0}"},
    {"formatter.arguments", "引數:"},
    {"formatter.error.no.code.style.option", "錯誤 : 遺漏 -codestyle 選項"},
    {"formatter.error.no.files.or.directories", "錯誤: 沒有要格式化的檔案或目錄!"},
    {"formatter.total.time", "時間總計 ({0} 毫秒) {1} 個小時 {2} 分鐘 {3} 秒 {4} 毫秒"},
    {"formatter.format.done", "已格式化的 {0} 個檔案導致 {1} 個錯誤"},
    {"formatter.formatting.file", "正在格式化 {0}"},
    {"formatter.error.no.source.number", "錯誤: 遺漏 -source 編號"},
    {
      "formatter.error.invalid.source.number",
      "錯誤: 無效的 -source 編號, 應為 1.5、1.6 等等."
    },
    {"formatter.error.formatting.file", "錯誤: 重新格式化檔案時發生異常狀況: {0}"},
    {
      "formatter.error.unable.to.get.source.file",
      "錯誤: 無法取得來源檔案, 略過檔案"
    },
    {"formatter.error.source.has.errors", "錯誤: 來源有語法錯誤, 略過檔案"},
    {"formatter.error.format.failed", "錯誤: 重新格式化失敗, 略過檔案"},
    {"formatter.error.no.encoding", "錯誤: 遺漏編碼"},
    {"formatter.error.unsupported.encoding", "錯誤: 不支援的編碼: {0}"},
    {"formatter.error.unknown.encoding", "錯誤: 不明的編碼: {0}"},
    {
      "formatter.error.file.no.read.write.access",
      "錯誤: 檔案沒有讀取與寫入存取權, 略過檔案"
    }
  };

  /**
   * Each constant must equal its key in the table above character for character, or
   * ResourceBundle.getString throws MissingResourceException when that message is requested.
   */
  public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
  public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
  public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
  public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
  /**
   * This message takes no argument, unlike the file-related errors around it.
   */
  public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
  /**
   * Ends in a (y/n) question, so the text reads as a prompt rather than an error; {0} is the
   * option file name.
   */
  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS = "formatter.code.style.option.file.exists";
  public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE = "formatter.error.no.code.style.file";
  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED = "formatter.code.style.option.file.created";
  public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE = "formatter.error.writing.code.style.option.file";
  public static final String FORMATTER_ERROR_NO_JAVA_FILE = "formatter.error.no.java.file";
  public static final String FORMATTER_ERROR_UNKNOWN_OPTION = "formatter.error.unknown.option";
  public static final String FORMATTER_ARGUMENTS = "formatter.arguments";
  public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION = "formatter.error.no.code.style.option";
  public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES = "formatter.error.no.files.or.directories";
  /**
   * The pattern takes five arguments: the total in milliseconds, then hours, minutes, seconds and
   * the leftover milliseconds. For example, 3723004 ms would read as 1 hour, 2 minutes, 3 seconds
   * and 4 ms.
   */
  public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
  /**
   * {0} is the number of files formatted and {1} is the number of errors, in that order.
   */
  public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
  public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
  /**
   * The text has no placeholder, so the rejected value is not echoed back; it only lists 1.5 and
   * 1.6 as examples of the expected form.
   */
  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
  public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
  /**
   * The texts under this key and the two keys around it each end by saying the file is skipped.
   */
  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
  public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
  public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
  /**
   * The unsupported and unknown encoding messages both take the encoding name as {0}.
   */
  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
  /**
   * Like the skip messages above it, this text has no placeholder, so it does not name the file.
   */
  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";
}
