/*
 * Holds the Dutch wording for the same formatter messages under the same keys, so a Dutch locale
 * gets translated usage help, errors and progress output while the code that looks up keys stays
 * unchanged. A static two-dimensional table pairs each key with its text, public constants repeat
 * the keys, and getContents passes the table to ListResourceBundle, which indexes it on first
 * lookup. Several values span more than one source line through string concatenation, and the
 * compiler joins these into a single constant. The stored message therefore has no break where the
 * source line wraps.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Shares its base name with the Korean class, and the _nl suffix is what ResourceBundle.getBundle
 * matches against a Dutch locale. A lookup for a key missing here falls back to the parent bundle
 * for the base name, if one exists.
 */
public class JavaFormatterBundle_nl extends ListResourceBundle {
  /**
   * Keys must match those in the other language bundles character for character, since callers use
   * one key for every locale; a typo here raises no error, and that lookup simply falls back or
   * fails. The usage value is one string with embedded \n line breaks, and the column after each
   * option name is aligned with plain spaces, so edits to it must be realigned by hand.
   */
  static final Object[][] contents = new Object[][] {
    {"formatter.usage.message", 
"\n"+
"Hiermee worden zelfstandige bestanden en directory's opnieuw ingedeeld.\n" +
"\n" +
"Gebruik\n" +
"  java -jar javaformatter.jar optie... bestand...\n" +
"  java -jar javaformatter.jar optie...\n" +
"\n" +
"Parameters\n" +
"  bestand        Directory's of bestanden die opnieuw moeten worden ingedeeld\n" +
"\n" +
"Opties\n" +
"  -codestyle  Gevolgd door de naam van het bestand met codestijlopties\n" +
"  -create     Gevolgd door een bestandsnaam. Hiermee wordt een bestand met codestijlopties\n" +
"              gemaakt dat kan worden gebruikt in combinatie met de optie -codestyle.\n" +
"  -encoding   Gevolgd door de codering, bijvoorbeeld UTF-8\n" +
"  -quiet      Alleen fouten en het eindresultaat worden afgedrukt.\n" +
"  -recursive  Directory's worden recursief doorzocht op bestanden.\n" +
"  -source     Gevolgd door het versienummer van JDK, bijvoorbeeld 1.6\n" +
"  \n" +
"Voorbeelden\n" +
"  java -jar javaformatter.jar -create opties.xml\n" +
"    Hiermee wordt een nieuw bestand opties.xml met codestijlopties gemaakt.\n" +
"  java -jar javaformatter.jar -codestyle opties.xml bestand1.java\n" +
"    Hiermee wordt bestand1.java opnieuw ingedeeld met behulp van de codestijlopties uit opties.xml.\n" +
"  java -jar javaformatter.jar -codestyle opties.xml directory1\n" +
"    Hiermee worden de bestanden in directory1 opnieuw ingedeeld met behulp van de codestijlopties uit opties.xml\n" +
"  java -jar javaformatter.jar -codestyle opties.xml -recursive directory1\n" +
"    Hiermee worden de bestanden in directory1 recursief opnieuw ingedeeld.\n" +
"  "},
    {"formatter.error.file.not.found",
     "Fout: bestand {0} is niet gevonden."},
    {"formatter.error.reading.code.style.option.file",
     "Fout: er is een uitzondering gegenereerd tijdens " +
     "het lezen van het bestand met codestijlopties: {0}."},
    {"formatter.error.invalid.code.style.option.entry",
     "Fout: ongeldige ingang voor codestijloptie: {0}"},
    {"formatter.error.create.only.option",
     "Fout: er zijn geen andere opties toegestaan met de optie -create."},
    {"formatter.code.style.option.file.exists",
     "Bestand {0} met codestijlopties bestaat al. Wilt u dit bestand " +
     "overschrijven (j/n)?"},
    {"formatter.error.no.code.style.file",
     "Fout: de naam van het bestand met codestijlopties ontbreekt."},
    {"formatter.code.style.option.file.created",
     "Bestand {0} met codestijlopties is gemaakt."},
    {"formatter.error.writing.code.style.option.file",
     "Fout: er is een uitzondering gegenereerd tijdens " +
     "het schrijven naar het bestand met codestijlopties: {0}."},
    {"formatter.error.no.java.file",
     "Fout: bestand {0} is geen Java-bestand."},
    {"formatter.error.unknown.option",
     "Fout: onbekende optie {0}"},
    {"formatter.arguments",
     "Argumenten:"},
    {"formatter.error.no.code.style.option",
     "Fout: optie -codestyle ontbreekt."},
    {"formatter.error.no.files.or.directories",
     "Fout: er zijn geen bestanden of directory's die kunnen worden ingedeeld."},
    {"formatter.total.time",
     "Totale tijd ({0} msec) {1} uur {2} minuten {3} seconden {4} msec"},
    {"formatter.format.done",
     "{0} bestand(en) ingedeeld met {1} fout(en)"},
     {"formatter.formatting.file",
      "{0} wordt ingedeeld."},
     {"formatter.error.no.source.number",
      "Fout: nummer ontbreekt bij -source."},
     {"formatter.error.invalid.source.number",
      "Fout: ongeldig nummer bij -source; moet zijn 1.5, 1.6, enzovoort"},
     {"formatter.error.formatting.file",
      "Fout: er is een uitzondering gegenereerd tijdens het opmaken van bestand: {0}."},
     {"formatter.error.unable.to.get.source.file",
      "Fout: bestand wordt overgeslagen, omdat bronbestand kan niet worden opgehaald."},
     {"formatter.error.source.has.errors",
      "Fout: bestand wordt overgeslagen, omdat bron syntaxisfouten bevat."},
     {"formatter.error.format.failed",
      "Fout: bestand wordt overgeslagen, omdat opnieuw indelen is mislukt."},
     {"formatter.error.no.encoding",
      "Fout: codering ontbreekt."},
     {"formatter.error.unsupported.encoding",
      "Fout: niet-ondersteunde codering: {0}"},
     {"formatter.error.unknown.encoding",
      "Fout: onbekende codering: {0}"},
     {"formatter.error.file.no.read.write.access",
      "Fout: bestand wordt overgeslagen, omdat het bestand niet toegankelijk is voor lezen en schrijven."}
  };
  /**
   * These are the same key literals as the Korean bundle's constants. Each must equal its row's
   * key exactly, because a mismatch shows up only as a MissingResourceException when that message
   * is requested.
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
   * {0} is the whole run in milliseconds and {1} to {4} are its breakdown. The pattern has no day
   * field, so a caller that splits 90061001 ms into hours passes 25, 1, 1 and 1, which reads as 25
   * uur 1 minuten 1 seconden 1 msec.
   */
  public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
  /**
   * Takes the count of processed files as {0} and the error count as {1}; the "(en)" markers let
   * one pattern serve both a count of 1 and a count of 3.
   */
  public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
  public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
  public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
  public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
  public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";
  /**
   * Builds nothing itself; ListResourceBundle calls getContents lazily when a key is first
   * requested.
   */
  public JavaFormatterBundle_nl() {
    super();
  }
  @Override
  public Object[][] getContents() {
    // Hands back the static array directly, so every instance and every call see the same rows.
    return contents;
  }
}
