/*
 * Supplies the Hungarian texts for the command-line Java formatter's usage help, prompts, progress
 * lines and error messages as a ListResourceBundle. ListResourceBundle calls getContents to obtain
 * the static contents table of key/text pairs and builds its lookup map from it on first use.
 * ResourceBundle.getBundle selects this class for the hu locale by its class-name suffix, and any
 * key not found here falls back to the parent bundle. The trailing String constants give code a
 * named handle for each key in the table. The keys and constants are identical to those of the
 * Canadian French bundle, so switching locale changes only the text returned.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Hungarian language translation of messages
 */
public class JavaFormatterBundle_hu extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this to load its lookup; ordinary message users do not call it. It
   * returns the static table itself rather than a copy, so all instances share the same rows.
   */
  public Object [][] getContents()
  {
    return contents;
  }

  static final Object [][] contents =
  {
    // BEGIN TRANSLATE
    {
      "formatter.usage.message", 
      "\n" +
      "\u00D6n\u00E1ll\u00F3 f\u00E1jlokat vagy k\u00F6nyvt\u00E1rakat form\u00E1z \u00FAjra.\n" +
      "\n" +
      "Haszn\u00E1lat:\n" +
      "  java -jar javaformatter.jar be\u00E1ll\u00EDt\u00E1sok... f\u00E1jl...\n" +
      "  java -jar javaformatter.jar be\u00E1ll\u00EDt\u00E1sok...\n" +
      "\n" +
      "Param\u00E9terek:\n" +
      "  f\u00E1jl        Az \u00FAjraform\u00E1zand\u00F3 k\u00F6nyvt\u00E1rak vagy f\u00E1jlok neve.\n" +
      "\n" +
      "Be\u00E1ll\u00EDt\u00E1sok:\n" +
      "  -codestyle  Ez ut\u00E1n adjuk meg a k\u00F3dst\u00EDlus be\u00E1ll\u00EDt\u00E1s\u00E1ra szolg\u00E1l\u00F3 f\u00E1jl nev\u00E9t.\n" +
      "  -create     Ez ut\u00E1n k\u00F6vetkezzen egy f\u00E1jln\u00E9v. Ezzel l\u00E9trehozunk egy k\u00F3dst\u00EDlust\n" +
      "                be\u00E1ll\u00EDt\u00F3 f\u00E1jlt, amelyet a felhaszn\u00E1lhatunk a -codestyle be\u00E1ll\u00EDt\u00E1shoz.\n" +
      "  -encoding   Ez ut\u00E1n adjuk meg a karakterk\u00F3dol\u00E1st (pl. UTF-8).\n" +
      "  -quiet      Csak hiba\u00FCzeneteket \u00E9s a v\u00E9geredm\u00E9ny \u00EDrja ki.\n" +
      "  -recursive  A f\u00E1jlokat rekurz\u00EDvan keresi a k\u00F6nyvt\u00E1rakban.\n" +
      "  -source     Ez ut\u00E1n kell megadi a JDK verzi\u00F3sz\u00E1m\u00E1t (pl. 1.6).\n" + 
      "  \n" +
      "P\u00E9ld\u00E1k:\n" +
      "  java -jar javaformatter.jar -create beallitasok.xml\n" +
      "    L\u00E9trehoz egy \u00FAj k\u00F3dst\u00EDlus-be\u00E1ll\u00EDt\u00F3 f\u00E1jlt beallitasok.xml n\u00E9ven\n" +
      "  java -jar javaformatter.jar -codestyle beallitasok.xml fajl1.java\n" +
      "    \u00DAjraform\u00E1zza fajl1.java f\u00E1jlt az beallitasok.xml f\u00E1jlban tal\u00E1lhat\u00F3 k\u00F3dst\u00EDlus-be\u00E1ll\u00EDt\u00E1sokat haszn\u00E1lva\n" +
      "  java -jar javaformatter.jar -codestyle beallitasok.xml konyvtar1\n" +
      "    \u00DAjraform\u00E1zza konyvtar1 k\u00F6nyvt\u00E1rban tal\u00E1lhat\u00F3 f\u00E1jlokat a beallitasok.xml f\u00E1jlban tal\u00E1lhat\u00F3 k\u00F3dst\u00EDlus-be\u00E1ll\u00EDt\u00E1sokat haszn\u00E1lva\n" +
      "  java -jar javaformatter.jar -codestyle beallitasok.xml -recursive konyvtar11\n" +
      "    Rekurz\u00EDvan keresve \u00FAjraform\u00E1zza a konyvtar1 k\u00F6nyvt\u00E1rban tal\u00E1lhat\u00F3 f\u00E1jlokat\n" +
      "  "
    },
    {
      "formatter.error.file.not.found", 
      "Hiba: Nem tal\u00E1lhat\u00F3 a f\u00E1jl: {0}"
    },
    {
      "formatter.error.reading.code.style.option.file", 
      "Hiba: kiv\u00E9tel \u00E1llt el\u0151 a(z) {0} k\u00F3dst\u00EDlus-be\u00E1ll\u00EDt\u00E1si f\u00E1jl olvas\u00E1sa k\u00F6zben"
    },
    {
      "formatter.error.invalid.code.style.option.entry", 
      "Hiba: \u00E9rv\u00E9nytelen k\u00F3dst\u00EDlus-be\u00E1ll\u00EDt\u00E1si bejegyz\u00E9s: {0}"
    },
    {
      "formatter.error.create.only.option", 
      "Hiba: a -create be\u00E1ll\u00EDt\u00E1ssal egy\u00FCtt nem enged\u00E9lyezett m\u00E1s be\u00E1ll\u00EDt\u00E1s"
    },
    {
      "formatter.code.style.option.file.exists", 
      "A(z) {0} k\u00F3dst\u00EDlus-be\u00E1ll\u00EDt\u00E1si f\u00E1jl m\u00E1r l\u00E9tezik. Fel\u00FCl\u00EDrja (i/n)?"
    },
    {
      "formatter.error.no.code.style.file", 
      "Hiba: hi\u00E1nyzik a k\u00F3dst\u00EDlusf\u00E1jl neve"
    },
    {
      "formatter.code.style.option.file.created", 
      "A(z) {0} k\u00F3dst\u00EDlus-be\u00E1ll\u00EDt\u00E1si f\u00E1jl l\u00E9trehoz\u00E1sa megt\u00F6rt\u00E9nt"
    },
    {
      "formatter.error.writing.code.style.option.file", 
      "Hiba: kiv\u00E9tel \u00E1llt el\u0151 a(z) {0} k\u00F3dst\u00EDlus-be\u00E1ll\u00EDt\u00E1si f\u00E1jl \u00EDr\u00E1sa k\u00F6zben"
    },
    {
      "formatter.error.no.java.file", 
      "Hiba: a(z) {0} nem Java-f\u00E1jl"
    },
    {
      "formatter.error.unknown.option", 
      "Hiba: ismeretlen opci\u00F3: {0}"
    },
    {
      "formatter.arguments", 
      "Argumentumok:"
    },
    {
      "formatter.error.no.code.style.option", 
      "Hiba: hi\u00E1nyzik a -codestyle be\u00E1ll\u00EDt\u00E1s"
    },
    {
      "formatter.error.no.files.or.directories", 
      "Hiba: nincs form\u00E1zhat\u00F3 f\u00E1jl vagy k\u00F6nyvt\u00E1r!"
    },
    {
      "formatter.total.time", 
      "\u00D6sszes id\u0151 ({0} ms) {1} \u00F3ra {2} perc {3} m\u00E1sodperc {4} ezredm\u00E1sodperc"
    },
    {
      "formatter.format.done", 
      "A(z) {0} f\u00E1jl(ok) form\u00E1z\u00E1sa a k\u00F6vetkez\u0151 hib\u00E1(ka)t okozta: {1}"
    },
    {
      "formatter.formatting.file", 
      "{0} form\u00E1z\u00E1sa"
    },
    {
      "formatter.error.no.source.number", 
      "Hiba: hi\u00E1nyzik a -source sz\u00E1m be\u00E1ll\u00EDt\u00E1s"
    },
    {
      "formatter.error.invalid.source.number", 
      "Hiba: \u00E9rv\u00E9nytelen a -source sz\u00E1m be\u00E1ll\u00EDt\u00E1s, a megfelel\u0151 sz\u00E1mok: 1.5, 1.6, stb."
    },
    {
      "formatter.error.formatting.file", 
      "Hiba: kiv\u00E9tel \u00E1llt el\u0151 a(z) {0} f\u00E1jl form\u00E1z\u00E1sakor"
    },
    {
      "formatter.error.unable.to.get.source.file", 
      "Hiba: a forr\u00E1sf\u00E1jl nem olvashat\u00F3, a f\u00E1jl kihagy\u00E1sa"
    },
    {
      "formatter.error.source.has.errors", 
      "Hiba: a forr\u00E1sban szintaktikai hiba van, a f\u00E1jl kihagy\u00E1sa"
    },
    {
      "formatter.error.format.failed", 
      "Hiba: sikertelen az \u00FAjraform\u00E1z\u00E1s, a f\u00E1jl kihagy\u00E1sa"
    },
    {
      "formatter.error.no.encoding", 
      "Hiba: hi\u00E1nyzik a k\u00F3dol\u00E1s"
    },
    {
      "formatter.error.unsupported.encoding", 
      "Hiba: nem t\u00E1mogatott k\u00F3dol\u00E1s: {0}"
    },
    {
      "formatter.error.unknown.encoding", 
      "Hiba: ismeretlen k\u00F3dol\u00E1s: {0}"
    },
    {
      "formatter.error.file.no.read.write.access", 
      "Hiba: a f\u00E1jlhoz nincs olvas\u00E1si \u00E9s \u00EDr\u00E1si hozz\u00E1f\u00E9r\u00E9s, a f\u00E1jl kihagy\u00E1sa"
    }
    // END TRANSLATE
  };
    
  /**
   * Key names for callers: 27 constants, each equal to one of the 27 keys in contents. Changing a
   * key's spelling requires editing its row, its constant here, and the same row and constant in
   * the French bundle. Otherwise a lookup by the constant finds no row in this bundle and falls
   * through to the parent bundle, if there is one.
   */
  public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
  public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
  /**
   * The text for this key places the file name slot {0} inside the sentence, before the words
   * about reading, whereas the French text places it last. Because slots are bound by index, the
   * same argument list fits both.
   */
  public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
  public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
  public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
  /**
   * The text for this key asks whether to overwrite the file in slot {0} and offers i/n as the
   * answers, where the French text offers o/n. The letters the user sees therefore depend on the
   * locale.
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
   * The text for this key uses the same five slots as the French text: {0} is total milliseconds,
   * and {1} to {4} are hours, minutes, seconds and milliseconds. For example, 7201500 ms gives 2 h
   * (7200000), 0 min, 1 s (1000) and 500 ms.
   */
  public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
  /**
   * The text for this key takes the file count in {0} and the error count in {1}. Here {1} is
   * placed at the very end of the sentence, unlike in the French text.
   */
  public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
  public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
  /**
   * The text for this key lists 1.5 and 1.6 as sample -source values, as the usage text does with
   * 1.6.
   */
  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
  /**
   * The text for this key embeds the value of slot {0} mid-sentence, whereas the French text
   * appends it after a colon.
   */
  public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
  public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
  public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
  /**
   * The text for this key reports that the file lacks read and write access and says the file is
   * skipped. It has no slot, so any value passed to it does not appear in the message.
   */
  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";
}
