/*
 * Supplies the Norwegian text for the Java formatter's command-line messages through the standard
 * ListResourceBundle lookup. Each public constant is a lookup key, each private string beside it
 * holds the translated text, and the contents table pairs every key with its text so that
 * getContents can hand the whole set over in one array. All data is static and built when the
 * class loads, so a lookup after that only reads it. Several messages carry numbered slots such as
 * {0} that the caller fills with values when it formats the text.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the _no suffix on its name, which matches the
 * language code "no". It must stay public with a public no-argument constructor, here the implicit
 * one, because getBundle creates the bundle by reflection.
 */
public  class JavaFormatterBundle_no extends ListResourceBundle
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
    // Returns the shared static table itself rather than a copy, so every call sees the same 27
    // pairs. ListResourceBundle reads this table to build its key lookup.
    return contents;
  }

  /**
   * Key values must match the sibling bundles word for word, because callers look up text by these
   * constants. If a key changes here but not in the base bundle, lookups for that key under this
   * locale no longer find this text.
   */
  public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
  /**
   * Every piece is a string literal joined with +, so the whole usage text is one compile-time
   * constant. It opens with a newline, separates sections with "\n\n", and ends with a newline
   * followed by two spaces that are part of the value.
   */
  private final static String formatter_usage_message =
  "\nFormaterer frittst\u00E5ende filer og " +
  "kataloger p\u00E5 nytt.\n\n" +
  "Bruk\n" +
  "  alternativet java -jar javaformatter.jar... fil...\n" +
  "  alternativet java -jar javaformatter.jar...\n\n" +
  "Parametre\n" +
  "  fil        Kataloger eller filer som skal formateres p\u00E5 nytt.\n\n" +
  "Alternativer\n" +
  "  -codestyle  Etterf\u00F8lges av navnet p\u00E5 filen " +
  "for kodestilalternativet.\n" +
  "  -create     Etterf\u00F8lges av et filnavn. Det opprettes en kodestil\n" +
  "              alternativfil som kan brukes med alternativet " +
  "-codestyle.\n" +
  "  -encoding   Etterf\u00F8lges av kodingen, for eksempel UTF-8.\n" +
  "  -quiet      Bare skriv ut feil og det endelige resultatet.\n" +
  "  -recursive  Det s\u00F8kes rekursivt etter filer i katalogene.\n" +
  "  -source     Etterf\u00F8lges av JDK-versjonsnummeret, " +
  "for eksempel 1.6.\n" +
  "  \n" +
  "Eksempler\n" +
  "  java -jar javaformatter.jar -create options.xml\n" +
  "    Oppretter en ny alternativfil for kodestil i options.xml\n" +
  "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
  "    Formaterer file1.java p\u00E5 nytt ved hjelp av kodestilalternativer fra " +
  "options.xml\n" +
  "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
  "    Formaterer filer i directory1 p\u00E5 nytt ved hjelp av kodestil" +
  "alternativer fra options.xml\n" +
  "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
  "    Formaterer filer i directory1 " +
  "rekursivt\n" +
  "  ";

  public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
  /**
   * Slot {0} receives the path that could not be found.
   */
  private final static String formatter_error_file_not_found =
  "Feil: finner ikke filen {0}";

  public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
  /**
   * The literal is split in two only to keep the source lines short; the joined text has a single
   * {0} slot.
   */
  private final static String formatter_error_reading_code_style_option_file =
  "Feil: Det oppstod et unntak ved lesing av " +
  "alternativfilen {0} for kodestil";

  public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
  /**
   * Slot {0} takes the offending entry from the code style option file.
   */
  private final static String formatter_error_invalid_code_style_option_entry =
  "Feil: ugyldig oppf\u00F8ring for kodestilalternativ: {0}";

  public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
  /**
   * Has no slots, so the text is printed exactly as it stands.
   */
  private final static String formatter_error_create_only_option =
  "Feil: Ingen andre alternativer er tillatt sammen med " +
  "alternativet -create";

  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS = "formatter.code.style.option.file.exists";
  /**
   * A yes/no question whose answer letters, j and n, are part of the translated text. Slot {0}
   * names the existing file.
   */
  private final static String formatter_code_style_option_file_exists =
  "Filen {0} for kodestilalternativ finnes, overskrive (j/n)?";

  public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE = "formatter.error.no.code.style.file";
  private final static String formatter_error_no_code_style_file =
  "Feil: manglende navn p\u00E5 kodestilfil";

  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED = "formatter.code.style.option.file.created";
  /**
   * Slot {0} receives the name of the file that was just written.
   */
  private final static String formatter_code_style_option_file_created =
  "Opprettet filen {0} for kodestilalternativ";


  public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE = "formatter.error.writing.code.style.option.file";
  /**
   * Pairs with the reading error above; both put the option file name in {0}.
   */
  private final static String formatter_error_writing_code_style_option_file =
  "Feil: Det oppstod et unntak ved skriving til " +
  "alternativfilen {0} for kodestil";

  public static final String FORMATTER_ERROR_NO_JAVA_FILE = "formatter.error.no.java.file";
  /**
   * Slot {0} holds the rejected path.
   */
  private final static String formatter_error_no_java_file =
  "Feil: Filen {0} er ikke en Java-fil";

  public static final String FORMATTER_ERROR_UNKNOWN_OPTION = "formatter.error.unknown.option";
  /**
   * The comma before {0} separates the label from the option text that follows it.
   */
  private final static String formatter_error_unknown_option =
  "Feil: ukjent valg, {0}";

  public static final String FORMATTER_ARGUMENTS = "formatter.arguments";
  /**
   * A single word with no punctuation after it.
   */
  private final static String formatter_arguments =
  "Argumenter";

  public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION = "formatter.error.no.code.style.option";
  private final static String formatter_error_no_code_style_option =
  "Feil: manglende -codestyle-alternativ";

  public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES = "formatter.error.no.files.or.directories";
  /**
   * Ends with a full stop, unlike most of the other error texts here.
   */
  private final static String formatter_error_no_files_or_directories =
  "Feil: ingen filer eller kataloger \u00E5 formatere.";

  public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
  /**
   * Uses five slots in order. {0} is the whole run in milliseconds, and {1} to {4} give the same
   * run as hours, minutes, seconds and milliseconds. For example, 3723004 ms gives 1, 2, 3 and 4.
   */
  private final static String formatter_total_time =
  "Total tid ({0} millisekunder) {1} timer {2} minutter " +
  "{3} sekunder {4} millisekunder";

  public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
  /**
   * {0} counts the formatted files and {1} counts the errors. The "fil(er)" form covers both one
   * file and many.
   */
  private final static String formatter_format_done =
  "Formaterte {0} fil(er), og det oppstod {1} feil";

  public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
  /**
   * Progress line with the current file in {0}.
   */
  private final static String formatter_formatting_file =
  "Formaterer {0}";

  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
  private final static String formatter_error_no_source_number =
  "Feil: manglende -source-nummer";

  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
  /**
   * The accepted forms quoted in the text, 1.5 and 1.6, are examples only. This text lists no full
   * range.
   */
  private final static String formatter_error_invalid_source_number =
  "Feil: ugyldig -source-nummer, m\u00E5 v\u00E6re 1.5, 1.6 osv.";

  public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
  /**
   * Slot {0} names the file whose formatting raised the exception.
   */
  private final static String formatter_error_formatting_file =
  "Feil: Det oppstod et unntak ved formatering av filen {0}";

  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
  /**
   * This and the next two texts have no slots. Each ends by saying the file is skipped.
   */
  private final static String formatter_error_unable_to_get_source_file =
  "Feil: kan ikke hente kildefil, hopper over fil";

  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
  private final static String formatter_error_source_has_errors =
  "Feil: Kilden inneholder syntaksfeil, hopper over " +
  "fil";

  public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
  private final static String formatter_error_format_failed =
  "Feil: Ny formatering mislyktes, hopper over fil";

  public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
  /**
   * Shown when -encoding has no value, so there is nothing to put in a slot.
   */
  private final static String formatter_error_no_encoding =
  "Feil: manglende koding";

  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
  /**
   * Unsupported and unknown encodings are two separate keys; each puts the encoding name in {0}.
   */
  private final static String formatter_error_unsupported_encoding =
  "Feil: koding som ikke st\u00F8ttes, {0}";

  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
  private final static String formatter_error_unknown_encoding =
  "Feil: ukjent koding, {0}";

  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";
  /**
   * A slot-free message that, like the other skip messages, tells the user the file is left
   * untouched.
   */
  private final static String formatter_error_file_no_read_write_access=
  "Feil: Filen har ikke lese- og skrivetilgang, hopper over fil";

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
