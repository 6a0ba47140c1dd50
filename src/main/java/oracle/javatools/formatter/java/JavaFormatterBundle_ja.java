/*
 * Supplies the Japanese text for the javaformatter command-line tool as a ListResourceBundle,
 * which the standard ResourceBundle lookup picks for a Japanese locale because of the "_ja" suffix
 * on the class name. The contents table pairs each message key with its translated text, and the
 * public constants at the end repeat those same key strings so callers can look messages up
 * without typing literals. Texts containing {0}, {1} and so on use java.text.MessageFormat
 * placeholder syntax, so the caller must pass arguments in that numbered order.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Message catalog for javaformatter.
 */
public class JavaFormatterBundle_ja extends ListResourceBundle {

   /**
    * ListResourceBundle calls this itself to build its key lookup table, so every row must be a
    * two-element pair with a String key; a null key or value makes that build throw
    * NullPointerException.
    */
   @Override
   public Object[][] getContents() {
      // Hands back the static array itself rather than a copy.
      return contents;
   }

   /**
    * Each row is {key, text}, and every key here must equal one of the constant strings below, or
    * a lookup by that constant finds nothing in this bundle. The usage message is a single string
    * joined with "+", and its "\n" pieces are its only line breaks.
    */
   static final Object[][] contents = {
      {"formatter.usage.message",

            "\n" +
                  "スタンドアロンのファイルとディレクトリを再フォーマットします。\n" +
                  "\n" +
                  "使用方法\n" +
                  "  java -jar javaformatter.jar オプション... ファイル...\n" +
                  "  java -jar javaformatter.jar オプション...\n" +
                  "\n" +
                  "パラメータ\n" +
                  "  ファイル        再フォーマットするディレクトリまたはファイル。\n" +
                  "\n" +
                  "オプション\n" +
                  "  -codestyle  この後にコード・スタイル・オプション・ファイル名が続きます。\n" +
                  "  -create     この後にファイル名が続きます。これにより、-codestyleオプションとともに\n" +
                  "              使用できるコード・スタイル・オプション・ファイルが作成されます。\n" +
                  "  -encoding   エンコーディング(UTF-8など)が続きます。\n" +
                  "  -quiet      印刷エラーおよび最終結果のみ。\n" +
                  "  -recursive  ディレクトリでファイルが再帰的に検索されます。\n" +
                  "  -source     JDKバージョン番号(1.6など)が続きます。\n" +
                  "  \n" +
                  "例\n" +
                  "  java -jar javaformatter.jar -create options.xml\n" +
                  "    新規のコード・スタイル・オプション・ファイルをoptions.xmlに作成します\n" +
                  "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
                  "    options.xmlからのコード・スタイル・オプションを使用してfile1.javaを再フォーマットします\n" +
                  "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
                  "    options.xmlからのコード・スタイル・オプションを使用してdirectory1内のファイルを再フォーマットします\n" +
                  "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
                  "    directory1内のファイルを再帰的に再フォーマットします\n" +
                  "  "},
      {"formatter.error.file.not.found",

            "エラー: ファイル{0}が見つかりません"},
      {"formatter.error.reading.code.style.option.file",

            "エラー: コード・スタイル・オプション・ファイルの読取り中に例外がスローされました: {0}"},
      {"formatter.error.invalid.code.style.option.entry",

            "エラー: コード・スタイル・オプションのエントリが無効です: {0}"},
      {"formatter.error.create.only.option",

            "エラー: -createオプションに他のオプションは使用できません"},
      {"formatter.code.style.option.file.exists",

            "コード・スタイル・オプション・ファイル{0}が存在しています。上書きしますか(y/n)。"},
      {"formatter.error.no.code.style.file",

            "エラー: コード・スタイル・ファイル名が欠落しています"},
      {"formatter.code.style.option.file.created",

            "コード・スタイル・オプション・ファイル{0}が作成されました"},
      {"formatter.error.writing.code.style.option.file",

            "エラー: コード・スタイル・オプション・ファイルの書込み中に例外がスローされました: {0}"},
      {"formatter.error.no.java.file",

            "エラー: ファイル{0}がJavaファイルではありません"},
      {"formatter.error.unknown.option",

            "エラー: 不明なオプション{0}"},
      {"formatter.arguments",

            "引数:"},
      {"formatter.error.no.code.style.option",

            "エラー: -codestyleオプションが欠落しています"},
      {"formatter.error.no.files.or.directories",

            "エラー: フォーマットするファイルまたはディレクトリがありません"},
      {"formatter.total.time",

            "合計時間({0}ミリ秒) {1}時間{2}分{3}秒{4}ミリ秒"},
      {"formatter.format.done",

            "{0}ファイルがフォーマットされ、{1}件のエラーが発生しました"},
      {"formatter.formatting.file",

            "{0}のフォーマット中"},
      {"formatter.error.no.source.number",

            "エラー: -sourceの番号が欠落しています"},
      {"formatter.error.invalid.source.number",

            "エラー: -sourceの番号が無効です。1.5、1.6のように指定してください"},
      {"formatter.error.formatting.file",

            "エラー: ファイルのフォーマット中に例外がスローされました: {0}"},
      {"formatter.error.unable.to.get.source.file",

            "エラー: ソース・ファイルを取得できません。ファイルをスキップします"},
      {"formatter.error.source.has.errors",

            "エラー: ソースに構文エラーがあります。ファイルをスキップします"},
      {"formatter.error.format.failed",

            "エラー: 再フォーマットに失敗しました。ファイルをスキップします"},
      {"formatter.error.no.encoding",

            "エラー: エンコーディングが欠落しています"},
      {"formatter.error.unsupported.encoding",

            "エラー: サポートされていないエンコーディングです: {0}"},
      {"formatter.error.unknown.encoding",

            "エラー: 不明なエンコーディングです: {0}"},
      {"formatter.error.file.no.read.write.access",

            "エラー: ファイルの読取りおよび書込みアクセス権限がありません。ファイルをスキップします"}
   };

   //=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=+=
   // Constants: Keys into bundle for text strings
   //=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=

   // Usage message
   public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";

   // Errors
   public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
   /**
    * Its {0} is meant to hold the exception text raised while reading the option file.
    */
   public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
   public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
   /**
    * Has no placeholder; it is a fixed text for -create being combined with other options.
    */
   public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
   /**
    * The text is a yes/no question ending in "(y/n)", and {0} is the option file name.
    */
   public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS = "formatter.code.style.option.file.exists";
   public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE = "formatter.error.no.code.style.file";
   public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED = "formatter.code.style.option.file.created";
   public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE = "formatter.error.writing.code.style.option.file";
   /**
    * {0} is the name of the file that was rejected as not being a Java file.
    */
   public static final String FORMATTER_ERROR_NO_JAVA_FILE = "formatter.error.no.java.file";
   public static final String FORMATTER_ERROR_UNKNOWN_OPTION = "formatter.error.unknown.option";
   /**
    * Only a label with no placeholder, so it needs no arguments.
    */
   public static final String FORMATTER_ARGUMENTS = "formatter.arguments";
   public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION = "formatter.error.no.code.style.option";
   /**
    * Fixed text with no placeholder, for a run that names no files or directories to format.
    */
   public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES = "formatter.error.no.files.or.directories";

   // Other messages displayed during format
   public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
   /**
    * Takes two numbers, files then errors: with {0}=12 and {1}=1 it reads
    * "12ファイルがフォーマットされ、1件のエラーが発生しました". The total-time key just above takes five: the total
    * milliseconds, then hours, minutes, seconds and leftover milliseconds, so 3723004 would show
    * as 1時間2分3秒4ミリ秒.
    */
   public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
   /**
    * {0} is the file currently being formatted, giving a progress line for each file.
    */
   public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
   public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
   /**
    * Its text gives 1.5 and 1.6 as examples of the accepted -source form.
    */
   public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
   public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
   /**
    * This message and the two after it carry no placeholder and each ends by saying the file is
    * skipped.
    */
   public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
   public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
   public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
   public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
   /**
    * Unsupported and unknown encoding are separate keys, and both put the encoding name in {0}.
    */
   public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
   public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
   /**
    * Fixed text with no placeholder, saying the file is skipped for lack of read and write access.
    */
   public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";

}
