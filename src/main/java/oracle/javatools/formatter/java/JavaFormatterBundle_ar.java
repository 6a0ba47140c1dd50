/*
 * Holds the Arabic text for the Java formatter's command-line messages as a ListResourceBundle.
 * getContents hands back the static contents table, whose rows each pair a key constant with its
 * message. The usage message is joined once, at class initialization, from lines that each begin
 * with a newline, so it starts with a line break. Placeholders such as {0} stay unfilled here and
 * must be filled in by the code that formats the looked-up text. The table can name the key
 * constants before they are declared because each is a compile-time constant String, which Java
 * inlines wherever it is used.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Defines the messages used by the Java formatter,
 * <i>Arabic</i> localization.
 * The message keys are also exposed as string constants.
 */
public class JavaFormatterBundle_ar extends ListResourceBundle {
  /**
   * Create a new Bundle instance.
   */
  public JavaFormatterBundle_ar() {
    // ResourceBundle.getBundle creates class-based bundles through a public no-argument
    // constructor, so this constructor must stay public and take no parameters.
    super();
  }

  /**
   * Return the content of this bundle as key value pairs.
   *
   * @return the content of this bundle as key value pairs
   */
  @Override
  public Object[][] getContents() {
    // The same static array is returned on every call, and ListResourceBundle builds its key
    // lookup from it. Every key and value must be non-null, or that lookup build throws
    // NullPointerException. If a key appears twice, the later row's value wins.
    return contents;
  }

  /** Keys and messages */
  static final Object contents[][]= {
    { JavaFormatterBundle_ar.FORMATTER_USAGE_MESSAGE,
        new StringBuffer()
                               .append("\n").append("إعادة صياغة الأدلة والملفات المستقلة.")
                               .append("\n").append("")
                               .append("\n").append("الاستخدام")
                               .append("\n").append("  خيار java -jar javaformatter.jar... الملف...")
                               .append("\n").append("  خيار java -jar javaformatter.jar...")
                               .append("\n").append("")
                               .append("\n").append("المعلمات")
                               .append("\n").append("  أدلة        الملفات أو الملفات المراد إعادة صياغتها.")
                               .append("\n").append("")
                               .append("\n").append("الخيارات")
                               .append("\n").append("  -codestyle  أتبع هذا الخيار باسم ملف خيار نمط التعليمات البرمجية.")
                               .append("\n").append("  -create     أتبع هذا الخيار باسم الملف. سيؤدي ذلك إلى تكوين ملف خيار")
                               .append("\n").append("              نمط التعليمات البرمجية الذي يمكن استخدامه مع الخيار -codestyle.")
                               .append("\n").append("  -encoding   يكون متبوعًا بالترميز، على سبيل المثال UTF-8.")
                               .append("\n").append("  -quiet      لطباعة الأخطاء والنتيجة النهائية فقط.")
                               .append("\n").append("  -recursive  يتم البحث عن الأدلة بشكل متكرر للملفات.")
                               .append("\n").append("  -source     يكون متبوعًا برقم الإصدار JDK، على سبيل المثال 1.6.")
                               .append("\n").append("  ")
                               .append("\n").append("أمثلة")
                               .append("\n").append("  java -jar javaformatter.jar -create options.xml")
                               .append("\n").append("    تكوين ملف خيارات نمط تعليمات برمجية جديد في options.xml")
                               .append("\n").append("  java -jar javaformatter.jar -codestyle options.xml file1.java")
                               .append("\n").append("    إعادة صياغة file1.java باستخدام خيارات نمط التعليمات البرمجية من  options.xml")
                               .append("\n").append("  java -jar javaformatter.jar -codestyle options.xml directory1")
                               .append("\n").append("    إعادة صياغة الملفات في directory1 باستخدام خيارات نمط التعليمات البرمجية من options.xml")
                               .append("\n").append("  java -jar javaformatter.jar -codestyle options.xml -recursive directory1")
                               .append("\n").append("    إعادة صياغة الملفات بشكل متكرر في الدليل directory1")
                               .append("\n").append("  ")
                               .toString() },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_FILE_NOT_FOUND, "خطأ: لا يمكن العثور على الملف {0}" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE, "الخطأ: نتج استثناء أثناء قراءة ملف خيار نمط التعليمات البرمجية: {0}" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY, "الخطأ: إدخال خيار نمط التعليمات البرمجية غير صالح: {0}" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_CREATE_ONLY_OPTION, "الخطأ: غير مسموح بخيارات مع الخيار -create" },
    { JavaFormatterBundle_ar.FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS, "ملف خيار نمط التعليمات البرمجية {0} موجود، هل تريد الكتابة فوقه (نعم/لا)؟" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_NO_CODE_STYLE_FILE, "الخطأ: اسم ملف نمط التعليمات البرمجية مفقود" },
    { JavaFormatterBundle_ar.FORMATTER_CODE_STYLE_OPTION_FILE_CREATED, "تم تكوين ملف خيار نمط التعليمات البرمجية {0}" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE, "الخطأ: نتج استثناء أثناء كتابة ملف خيار نمط التعليمات البرمجية: {0}" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_NO_JAVA_FILE, "خطأ: الملف {0} ليس ملف java" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_UNKNOWN_OPTION, "خطأ: خيار غير معروف: {0}" },
    { JavaFormatterBundle_ar.FORMATTER_ARGUMENTS, "الوسائط:" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_NO_CODE_STYLE_OPTION, "الخطأ: الخيار -codestyle مفقود" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES, "الخطأ: لا توجد ملفات أو أدلة لصياغتها!" },
    { JavaFormatterBundle_ar.FORMATTER_TOTAL_TIME, "إجمالي الوقت ({0} مللي ثانية) {1} ساعة (ساعات) {2} دقيقة (دقائق) {3} ثانية (ثوانٍ) {4} مللي ثانية" },
    { JavaFormatterBundle_ar.FORMATTER_FORMAT_DONE, "ملفات {0} التي تمت صياغتها المتسببة في حدوث {1} خطأ (أخطاء)" },
    { JavaFormatterBundle_ar.FORMATTER_FORMATTING_FILE, "الصياغة {0}" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_NO_SOURCE_NUMBER, "الخطأ: رقم -source مفقود" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_INVALID_SOURCE_NUMBER, "الخطأ: رقم -source غير صالح، يجب أن يكون 1.5، 1.6، وهكذا." },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_FORMATTING_FILE, "الخطأ: نتج استثناء أثناء صياغة الملف: {0}" },
    { JavaFormatterBundle_ar.FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE, "خطأ: غير قادر على الحصول الملف المصدر، ومن ثم يتم تخطي الملف"},
    { JavaFormatterBundle_ar.FORMATTER_ERROR_SOURCE_HAS_ERRORS, "الخطأ: يحتوي المصدر على أخطاء في الصياغة، ومن ثم يتم تخطي الملف"},
    { JavaFormatterBundle_ar.FORMATTER_ERROR_FORMAT_FAILED, "الخطأ: فشلت إعادة الصياغة، ومن ثم يتم تخطي الملف"},
    { JavaFormatterBundle_ar.FORMATTER_ERROR_NO_ENCODING, "الخطأ: الترميز مفقود"},
    { JavaFormatterBundle_ar.FORMATTER_ERROR_UNSUPPORTED_ENCODING, "الخطأ: الترميز غير مدعوم: {0}"},
    { JavaFormatterBundle_ar.FORMATTER_ERROR_UNKNOWN_ENCODING, "الخطأ: الترميز غير معروف: {0}"},
    { JavaFormatterBundle_ar.FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS, "الخطأ: لا يحتوي الملف على حق القراءة والكتابة، ومن ثم يتم تخطي الملف"}
  };  

  /**
   * Each key constant below is used both as a table row key and by callers for lookup, so changing
   * a value changes the lookup key everywhere at once. Adding a message needs both a constant and
   * a matching row in contents.
   */
  public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
  /**
   * Its message takes one argument in {0}, the file that could not be found.
   */
  public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
  public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
  public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
  public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
  /**
   * Its message takes the option file name in {0} and asks a yes-or-no overwrite question. The
   * text only shows the prompt and does not read the answer.
   */
  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS = "formatter.code.style.option.file.exists";
  public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE = "formatter.error.no.code.style.file";
  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED = "formatter.code.style.option.file.created";
  public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE = "formatter.error.writing.code.style.option.file";
  /**
   * Its message puts the rejected file in {0} and says that it is not a Java file.
   */
  public static final String FORMATTER_ERROR_NO_JAVA_FILE = "formatter.error.no.java.file";
  public static final String FORMATTER_ERROR_UNKNOWN_OPTION = "formatter.error.unknown.option";
  public static final String FORMATTER_ARGUMENTS = "formatter.arguments";
  public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION = "formatter.error.no.code.style.option";
  public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES = "formatter.error.no.files.or.directories";
  /**
   * Its message has five slots, labelled in the text as total milliseconds, hours, minutes,
   * seconds and remaining milliseconds. For example, a total of 3723004 ms splits as 1 hour, 2
   * minutes, 3 seconds and 4 ms, so those would be the values for {1} through {4}.
   */
  public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
  /**
   * Its message takes the number of formatted files in {0} and the number of errors in {1}.
   */
  public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
  /**
   * Its message puts the file currently being formatted in {0}.
   */
  public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
  /**
   * Its text cites 1.5 and 1.6 as examples of the accepted -source form, but the check itself is
   * done by whatever code reports this key.
   */
  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
  /**
   * Its message puts the exception text in {0}. This differs from the skip messages that follow,
   * which take no arguments.
   */
  public static final String FORMATTER_ERROR_FORMATTING_FILE= "formatter.error.formatting.file";
  /**
   * This key and the next two have fixed texts with no placeholders, each saying the file is
   * skipped.
   */
  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE= "formatter.error.unable.to.get.source.file";
  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS= "formatter.error.source.has.errors";
  public static final String FORMATTER_ERROR_FORMAT_FAILED= "formatter.error.format.failed";
  /**
   * This is the no-argument message for a missing encoding value after -encoding.
   */
  public static final String FORMATTER_ERROR_NO_ENCODING= "formatter.error.no.encoding";
  /**
   * Its message puts the encoding name in {0}. It is kept apart from the unknown-encoding key so
   * that callers can report the two cases separately.
   */
  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING= "formatter.error.unsupported.encoding";
  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING= "formatter.error.unknown.encoding";
  /**
   * Its message takes no argument and says that a file lacking read and write access is skipped.
   */
  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS= "formatter.error.file.no.read.write.access";
}
