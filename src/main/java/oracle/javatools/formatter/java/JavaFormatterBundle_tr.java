/*
 * Supplies the Turkish text for the Java formatter's command-line messages, keyed by dotted names,
 * through the standard ListResourceBundle mechanism. ResourceBundle.getBundle picks this class by
 * the _tr suffix of its name when a Turkish locale is requested. It then calls getContents to
 * build its key-to-value table, and later getString or getObject lookups read from that table. The
 * string constants at the end repeat every key of the table, so callers can name a message without
 * retyping the literal. Values carry numbered placeholders such as {0} that the caller fills in,
 * so their count and meaning must match the same key in the other language bundles.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Turkish resource bundle for Java formatter messages.
 */
public class JavaFormatterBundle_tr extends ListResourceBundle {
  /**
   * ListResourceBundle calls this itself when it first needs to look up a key, rather than
   * formatter code calling it. It returns the shared static table as is, so every instance of this
   * bundle reads the same rows.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a two-element pair, key first and localized String second. ListResourceBundle
   * rejects a null key or value with a NullPointerException when it loads the table. The usage
   * text starts with a line break and leaves the java -jar command, the option names such as
   * -codestyle and the sample names like options.xml untranslated, because those are what the user
   * types. The trailing comma after the last row is legal in a Java array initializer.
   */
  static final Object[][] contents = 
  {
    {"formatter.usage.message", 
      "\nBağımsız dosyaları ve dizinleri yeniden formatlar.\n" +
      "\n" +
      "Kullanım\n" +
      "  java -jar javaformatter.jar seçenek... dosya...\n" +
      "  java -jar javaformatter.jar seçenek...\n" +
      "\n" +
      "Parametreler\n" +
      "  file        Yeniden formatlanacak dizinler veya dosyalar.\n" +
      "\n" +
      "Seçenekler\n" +
      "  -codestyle  Bunun ardından kod stili seçenek dosya adı gelir.\n" +
      "  -create     Bunun ardından dosya adı gelir. Bunun sonucunda -codestyle option ile\n" +
      "              kullanılabilen bir kod stili seçenek dosyası yaratılır.\n" +
      "  -encoding   Bunun ardından kodlama gelir. Örn. UTF-8.\n" +
      "  -quiet      Sadece hataları ve son sonucu yazdır.\n" +
      "  -recursive  Dizinlerde tekrarlanan şekilde dosyalar aranır.\n" +
      "  -source     Bunun ardından JDK sürüm numarası gelir. Örn. 1.6.\n" +
      "  \n" +
      "Örnekler\n" +
      "  java -jar javaformatter.jar -create options.xml\n" +
      "    options.xml içinde yeni kod stili seçenekleri dosyası yaratır\n" +
      "  java -jar javaformatter.jar -codestyle options.xml dosya1.java\n" +
      "    dosya1.java dosyasını options.xml dosyasındaki kod stili seçeneklerini kullanarak yeniden formatlar\n" +
      "  java -jar javaformatter.jar -codestyle options.xml dizin1\n" +
      "    dizin1 içindeki dosyaları options.xml dosyasındaki kod stili seçeneklerini kullanarak yeniden formatlar\n" +
      "  java -jar javaformatter.jar -codestyle options.xml -recursive dizin1\n" +
      "    dizin1 içindeki dosyaları tekrarlayan şekilde yeniden formatlar\n" +
      "  "
    },
    {"formatter.error.file.not.found", "Hata: {0} dosyası bulunamıyor"},
    {"formatter.error.reading.code.style.option.file", 
      "Hata: kod stili seçenek dosyası okunurken istisna atıldı: {0}"
    },
    {"formatter.error.invalid.code.style.option.entry", 
      "Hata: geçersiz kod stili seçenek girişi: {0}"
    },
    {"formatter.error.create.only.option", 
      "Hata: -yaratma seçeneğiyle birlikte diğer seçeneklere izin verilmez"
    },
    {"formatter.code.style.option.file.exists", 
      "Kod stili seçenek dosyası {0} mevcut, üzerine yazılsın mı (e/h)?"
    },
    {"formatter.error.no.code.style.file", 
      "Hata: kod stili dosya adı eksik"
    },
    {"formatter.code.style.option.file.created", 
      "Kod stili seçenek dosyası {0} yaratıldı"
    },
    {"formatter.error.writing.code.style.option.file", 
      "Hata: kod stili seçenek dosyasına yazılırken istisna atıldı: {0}"
    },
    {"formatter.error.no.java.file", 
      "Hata: {0} bir Java dosyası değil"
    },
    {"formatter.error.unknown.option", 
      "Hata: bilinmeyen seçenek {0}"
    },
    {"formatter.arguments", 
      "Bağımsız Değişkenler:"
    },
    {"formatter.error.no.code.style.option", 
      "Hata: -kod stili seçeneği eksik"
    },
    {"formatter.error.no.files.or.directories", 
      "Hata: formatlanacak dosya veya dizin yok!"
    },
    {"formatter.total.time", 
      "Toplam süre ({0} milisaniye) {1} saat {2} dakika {3} saniye{4} milisaniye"
    },
    {"formatter.format.done", 
      "{1} hataya neden olan {0} dosya formatlandı"
    },
    {"formatter.formatting.file", 
      "{0} formatlanıyor"
    },
    {"formatter.error.no.source.number", 
      "Hata: -kaynak numarası eksik"
    },
    {"formatter.error.invalid.source.number", 
      "Hata: -kaynak numarası geçersiz, 1.5, 1.6 vb. olmalıdır"
    },
    {"formatter.error.formatting.file", 
      "Hata: dosya formatlanırken istisna atıldı: {0}"
    },
    {"formatter.error.unable.to.get.source.file", 
      "Hata: kaynak dosya alınamadı, dosya atlanıyor"
    },
    {"formatter.error.source.has.errors", 
      "Hata: kaynakta sözdizimi hataları var, dosya atlanıyor"
    },
    {"formatter.error.format.failed", 
      "Hata: yeniden formatlanamadı, dosya atlanıyor"
    },
    {"formatter.error.no.encoding", 
      "Hata: kodlama eksik"
    },
    {"formatter.error.unsupported.encoding", 
      "Hata: desteklenmeyen kodlama: {0}"
    },
    {"formatter.error.unknown.encoding", 
      "Hata: bilinmeyen kodlama: {0}"
    },
    {"formatter.error.file.no.read.write.access", 
      "Hata: dosya okuma ve yazma erişimine sahip değil, dosya atlanıyor"
    },
  };

  /**
   * Each constant holds exactly the key of one row in contents, 27 in all. Renaming a key means
   * changing the row, the constant and the same key in JavaFormatterBundle_zh_CN. Otherwise a
   * lookup falls back to a parent bundle or ends in a MissingResourceException.
   */
  public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
  public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
  public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
  public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
  public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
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
   * The total-time pattern expects five values: the raw elapsed milliseconds in {0}, then that
   * figure split into hours, minutes, seconds and leftover milliseconds in {1} to {4}. For
   * example, 3723004 ms reads as 1 hour, 2 minutes, 3 seconds and 4 milliseconds, since 3600000 +
   * 120000 + 3000 + 4 = 3723004.
   */
  public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
  /**
   * The Turkish pattern names the error count {1} before the file count {0}. Placeholders bind by
   * index, not by where they stand in the text, so the caller still passes files first and errors
   * second for every language.
   */
  public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
  public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
  public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
  /**
   * This constant and the next two name messages that take no placeholder and end by saying the
   * file is skipped.
   */
  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
  public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
  public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
  /**
   * Both encoding errors take the offending encoding name as {0}, while the missing-encoding
   * message just before them takes no value.
   */
  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";
}
