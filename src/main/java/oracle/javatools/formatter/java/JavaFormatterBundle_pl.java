/*
 * Supplies the Polish text for the Java formatter's command-line messages as a ListResourceBundle.
 * The public constants are the lookup keys and the private strings hold the translations. The
 * static contents table joins each key to its text, and getContents returns that table whenever
 * the bundle machinery asks for it. Nothing here changes after the class loads. Messages with
 * numbered slots like {0} to {4} expect the caller to supply that many values when it formats
 * them.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * The _pl suffix lets ResourceBundle.getBundle pick this class for a locale whose language is
 * "pl". The class must stay public with a usable no-argument constructor, the implicit one here,
 * because getBundle instantiates it reflectively.
 */
public  class JavaFormatterBundle_pl extends ListResourceBundle
{
  /**
   *  This method returns all the contents of this bundle in the form of a two
   *  dimensional array. Each element of the outer array is in turn an array
   *  representing a key, value pair. Keys are Strings, and values can be of
   *  any type.
   *
   *  @return the two dimensional array that contains the contents of this
   *      bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the one static array shared by all instances, not a fresh one. ListResourceBundle
    // builds its key lookup from these 27 pairs.
    return contents;
  }

  /**
   * Key values are the same strings used by the Norwegian bundle and must match the base bundle
   * exactly. A changed key here would no longer line up with the constant callers pass, and this
   * locale would stop finding the text.
   */
  public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
  /**
   * Because every fragment is a literal joined with +, the usage text is one compile-time
   * constant. It starts with a newline, uses "\n\n" between sections, and keeps two trailing
   * spaces after the final newline as part of the value.
   */
  private final static String formatter_usage_message =
  "\nZmienia formatowanie autonomicznych plik\u00F3w i katalog\u00F3w.\n\n" +
  "Sk\u0142adnia wywo\u0142ania\n" +
  "  java -jar javaformatter.jar opcja... plik...\n" +
  "  java -jar javaformatter.jar opcja...\n\n" +
  "Parametry\n" +
  "  plik        Katalogi lub pliki do zmiany formatowania.\n\n" +
  "Opcje\n" +
  "  -codestyle  Po tej opcji nale\u017Cy poda\u0107 nazw\u0119 pliku stylu kodu.\n" +
  "  -create     Po tej opcji nale\u017Cy poda\u0107 nazw\u0119 pliku. Zostanie " +
  "utworzony\n" +
  "              plik stylu kodu, kt\u00F3rego mo\u017Cna u\u017Cywa\u0107 z opcj\u0105 -codestyle.\n" +
  "  -encoding   Po tej opcji nale\u017Cy poda\u0107 kodowanie, np. UTF-8.\n" +
  "  -quiet      Wy\u015Bwietlane s\u0105 tylko ewentualne b\u0142\u0119dy i wynik ko\u0144cowy.\n" +
  "  -recursive  Pliki s\u0105 wyszukiwane w katalogach i podkatalogach.\n" +
  "  -source     Po tej opcji nale\u017Cy poda\u0107 numer wersji JDK, np. 1.6.\n" +
  "  \n" +
  "Przyk\u0142ady\n" +
  "  java -jar javaformatter.jar -create options.xml\n" +
  "    Tworzy nowy plik stylu kodu maj\u0105cy nazw\u0119 options.xml\n" +
  "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
  "    Zmienia formatowanie pliku file1.java z u\u017Cyciem stylu kodu z options.xml\n" +
  "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
  "    Zmienia formatowanie pliku w katalogu directory1 z u\u017Cyciem stylu kodu z options.xml\n" +
  "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
  "    Zmienia formatowanie plik\u00F3w katalogu directory1 i jego podkatalogach\n" +
  "  ";

  public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
  /**
   * Slot {0} receives the path that was not found.
   */
  private final static String formatter_error_file_not_found =
  "B\u0142\u0105d: nie znaleziono pliku {0}";

  public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
  /**
   * The literal is split across lines only for source width; the joined text has one {0} slot,
   * after the colon.
   */
  private final static String formatter_error_reading_code_style_option_file =
  "B\u0142\u0105d: zg\u0142oszono wyj\u0105tek podczas odczytywania pliku opcji " +
  "stylu kodu: {0}";

  public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
  /**
   * {0} takes the rejected entry from the code style option file.
   */
  private final static String formatter_error_invalid_code_style_option_entry =
  "B\u0142\u0105d: niepoprawny wpis opcji stylu kodu: {0}";

  public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
  /**
   * Contains no slots and is shown as written.
   */
  private final static String formatter_error_create_only_option =
  "B\u0142\u0105d: wraz z opcj\u0105 -create nie jest dozwolona \u017Cadna " +
  "inna opcja";

  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS = "formatter.code.style.option.file.exists";
  /**
   * Asks for a yes/no answer. The letters y and n are part of the translated text, and {0} is the
   * file that already exists.
   */
  private final static String formatter_code_style_option_file_exists =
  "Plik {0} opcji stylu kodu ju\u017C istnieje; zast\u0105pi\u0107 go (y/n)?";

  public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE = "formatter.error.no.code.style.file";
  /**
   * Shown when a file name is missing, so there is nothing to insert.
   */
  private final static String formatter_error_no_code_style_file =
  "B\u0142\u0105d: brak nazwy pliku stylu kodu";

  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED = "formatter.code.style.option.file.created";
  /**
   * Slot {0} names the file just created.
   */
  private final static String formatter_code_style_option_file_created =
  "Utworzono plik {0} opcji stylu kodu";


  public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE = "formatter.error.writing.code.style.option.file";
  /**
   * Mirrors the reading error above; both carry the option file name in {0}.
   */
  private final static String formatter_error_writing_code_style_option_file =
  "B\u0142\u0105d: zg\u0142oszono wyj\u0105tek podczas zapisywania w pliku opcji " +
  "stylu kodu: {0}";

  public static final String FORMATTER_ERROR_NO_JAVA_FILE = "formatter.error.no.java.file";
  /**
   * Slot {0} holds the path that is not a Java file.
   */
  private final static String formatter_error_no_java_file =
  "B\u0142\u0105d: plik {0} nie jest plikiem Javy";

  public static final String FORMATTER_ERROR_UNKNOWN_OPTION = "formatter.error.unknown.option";
  /**
   * The \" escapes put literal double quotes around the option in {0}. A raw quote would end the
   * Java literal early.
   */
  private final static String formatter_error_unknown_option =
  "B\u0142\u0105d: Nieznana opcja \"{0}\"";

  public static final String FORMATTER_ARGUMENTS = "formatter.arguments";
  /**
   * The trailing colon is part of the value.
   */
  private final static String formatter_arguments =
  "Argumenty:";

  public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION = "formatter.error.no.code.style.option";
  /**
   * Names the missing -codestyle switch directly, so it needs no slot.
   */
  private final static String formatter_error_no_code_style_option =
  "B\u0142\u0105d: brak opcji -codestyle";

  public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES = "formatter.error.no.files.or.directories";
  /**
   * Ends with an exclamation mark and contains no slots.
   */
  private final static String formatter_error_no_files_or_directories =
  "B\u0142\u0105d: nie ma \u017Cadnych plik\u00F3w ani katalog\u00F3w do formatowania!";

  public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
  /**
   * Expects five values in order: {0} is the total in milliseconds, and {1} to {4} are hours,
   * minutes, seconds and milliseconds. For example, 3723004 ms is shown as 1, 2, 3 and 4.
   */
  private final static String formatter_total_time =
  "\u0141\u0105czny czas ({0} ms) {1} godz. {2} min {3} s {4} ms";

  public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
  /**
   * {0} counts the formatted files and {1} counts the errors. The "w liczbie" form avoids having
   * to inflect for the number.
   */
  private final static String formatter_format_done =
  "Sformatowano pliki w liczbie {0}, zwr\u00F3cono b\u0142\u0119dy w liczbie {1}";

  public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
  /**
   * Progress line with the current file name in {0}.
   */
  private final static String formatter_formatting_file =
  "Formatowanie {0}";

  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
  /**
   * Shown when -source has no value, so it has no slot.
   */
  private final static String formatter_error_no_source_number =
  "B\u0142\u0105d: brak numeru dla opcji -source";

  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
  /**
   * The values 1.5 and 1.6 in the text are examples, not the full list of accepted versions.
   */
  private final static String formatter_error_invalid_source_number =
  "B\u0142\u0105d: niepoprawny numer dla opcji -source; powinien mie\u0107 posta\u0107 1.5 lub 1.6 itd.";

  public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
  /**
   * Slot {0} gives the file whose formatting raised the exception.
   */
  private final static String formatter_error_formatting_file =
  "B\u0142\u0105d: zg\u0142oszono wyj\u0105tek podczas formatowania pliku: {0}";

  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
  /**
   * This and the next two messages take no arguments and each ends by saying the file is skipped.
   */
  private final static String formatter_error_unable_to_get_source_file =
  "B\u0142\u0105d: nie mo\u017Cna uzyska\u0107 pliku \u017Ar\u00F3d\u0142owego; pomijanie pliku";

  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
  private final static String formatter_error_source_has_errors =
  "B\u0142\u0105d: plik \u017Ar\u00F3d\u0142owy zawiera b\u0142\u0119dy sk\u0142adni; pomijanie pliku";

  public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
  private final static String formatter_error_format_failed =
  "B\u0142\u0105d: nie uda\u0142o si\u0119 zmieni\u0107 formatowania; pomijanie pliku";

  public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
  /**
   * Reports a missing -encoding value and takes no arguments.
   */
  private final static String formatter_error_no_encoding =
  "B\u0142\u0105d: brak kodowania";

  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
  /**
   * The unsupported and unknown encoding texts are separate keys, and both put the encoding name
   * in {0}.
   */
  private final static String formatter_error_unsupported_encoding =
  "B\u0142\u0105d: nieobs\u0142ugiwane kodowanie: {0}";

  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
  /**
   * Slot {0} receives the encoding name that was not recognised.
   */
  private final static String formatter_error_unknown_encoding =
  "B\u0142\u0105d: nieznane kodowanie: {0}";

  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";
  /**
   * Takes no arguments and, like the other skip messages, says the file is left as it was.
   */
  private final static String formatter_error_file_no_read_write_access=
  "B\u0142\u0105d: brak praw dost\u0119pu do pliku w trybie odczytu i zapisu; pomijanie pliku";

  /** Defines all the key, value pairs. */
  static final Object[][] contents = {
    { FORMATTER_USAGE_MESSAGE, formatter_usage_message },
    { FORMATTER_ERROR_FILE_NOT_FOUND, formatter_error_file_not_found },
    { FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE, formatter_error_reading_code_style_option_file },
    { FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY, formatter_error_invalid_code_style_option_entry },
    { FORMATTER_ERROR_CREATE_ONLY_OPTION, formatter_error_create_only_option },
    { FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS, formatter_code_style_option_file_exists },
    { FORMATTER_ERROR_NO_CODE_STYLE_FILE, formatter_error_no_code_style_file },
    { FORMATTER_CODE_STYLE_OPTION_FILE_CREATED, formatter_code_style_option_file_created },
    { FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE, formatter_error_writing_code_style_option_file },
    { FORMATTER_ERROR_NO_JAVA_FILE, formatter_error_no_java_file },
    { FORMATTER_ERROR_UNKNOWN_OPTION, formatter_error_unknown_option },
    { FORMATTER_ARGUMENTS, formatter_arguments },
    { FORMATTER_ERROR_NO_CODE_STYLE_OPTION, formatter_error_no_code_style_option },
    { FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES, formatter_error_no_files_or_directories },
    { FORMATTER_TOTAL_TIME, formatter_total_time },
    { FORMATTER_FORMAT_DONE, formatter_format_done },
    { FORMATTER_FORMATTING_FILE, formatter_formatting_file },
    { FORMATTER_ERROR_NO_SOURCE_NUMBER, formatter_error_no_source_number },
    { FORMATTER_ERROR_INVALID_SOURCE_NUMBER, formatter_error_invalid_source_number },
    { FORMATTER_ERROR_FORMATTING_FILE, formatter_error_formatting_file },
    { FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE, formatter_error_unable_to_get_source_file },
    { FORMATTER_ERROR_SOURCE_HAS_ERRORS, formatter_error_source_has_errors },
    { FORMATTER_ERROR_FORMAT_FAILED, formatter_error_format_failed },
    { FORMATTER_ERROR_NO_ENCODING, formatter_error_no_encoding },
    { FORMATTER_ERROR_UNSUPPORTED_ENCODING, formatter_error_unsupported_encoding },
    { FORMATTER_ERROR_UNKNOWN_ENCODING, formatter_error_unknown_encoding },
    { FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS, formatter_error_file_no_read_write_access }
  };

}
