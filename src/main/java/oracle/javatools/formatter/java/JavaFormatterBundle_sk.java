/*
 * Supplies the Slovak texts of the Java formatter's console messages through the standard
 * ListResourceBundle mechanism. ResourceBundle.getBundle picks this class when the requested
 * locale's language is Slovak, by appending "_sk" to the bundle's base name, and then asks
 * getContents for key/value pairs. Each pair maps a dotted message key to its translated text, and
 * the public String constants at the end spell out the same keys so callers can refer to them by
 * name. A key absent from this table is looked up in the parent bundle of the chain, so it still
 * resolves, only not in Slovak.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/** 
 * Slovak formatter messages.
 */
public class JavaFormatterBundle_sk extends ListResourceBundle {

    /**
     * Called by ListResourceBundle rather than by formatter code, when the bundle needs its
     * internal key-to-value map to answer a lookup; the returned rows become that map. Each row
     * must hold a String key and a non-null value, since a null in either part makes building the
     * map fail with a NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle and every call sees the same rows.
        return contents;
    }

    /**
     * Rows are {key, text} pairs in no required order, because lookup goes by exact key; if a key
     * appeared twice, the row read later would replace the earlier one in the map. Keys must match
     * the constant strings below character for character. Texts with {0} to {4} are message
     * patterns whose brace number is the zero-based argument index, so MessageFormat.format on
     * "Formátovanie {0}" with "A.java" gives "Formátovanie A.java". The total-time entry takes
     * five arguments, the total in milliseconds followed by hours, minutes, seconds and leftover
     * milliseconds; a total of 3723004 ms corresponds to 1 h, 2 min, 3 s and 4 ms. The usage text
     * has no placeholder and begins with a newline. The trailing comma after the last row is legal
     * Java and lets a row be appended without editing the one before it.
     */
    static final Object[][] contents = {
{"formatter.usage.message", "\n" +
"Preformátuje samostatné súbory a adresáre.\n" +
"\n" +
"Použitie\n" +
"  java -jar javaformatter.jar option... file...\n" +
"  java -jar javaformatter.jar option...\n" +
"\n" +
"Parametre\n" +
"  file        Adresáre alebo súbory na preformátovanie.\n" +
"\n" +
"Voľby\n" +
"  -codestyle  Po tejto voľbe nasleduje názov súboru volieb štýlu kódovania.\n" +
"  -create     Po tejto voľbe nasleduje názov súboru. Týmto sa vytvorí štýl kódovania\n" +
"              súbor volieb, ktorý možno použiť s voľbou -codestyle.\n" +
"  -encoding   Po tejto voľbe nasleduje kódovanie, napríklad UTF-8.\n" +
"  -quiet      Vytlačí len chyby a záverečný výsledok.\n" +
"  -recursive  Adresáre, v ktorých sa rekurzívne hľadajú súbory.\n" +
"  -source     Po tejto voľbe nasleduje číslo verzie JDK, napríklad 1.6.\n" +
"  \n" +
"Príklady\n" +
"  java -jar javaformatter.jar -create options.xml\n" +
"    Vytvorí nový súbor volieb štýlu kódovania v súbore options.xml\n" +
"  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
"    Preformátuje súbor file1.java pomocou volieb štýlu kódovania zo súboru options.xml\n" +
"  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
"    Preformátuje súbory v adresári directory1 pomocou volieb štýlu kódovania zo súboru options.xml\n" +
"  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
"    Rekurzívne preformátuje súbory v adresári directory1\n" +
"  "},

{"formatter.error.file.not.found", "Chyba: nenašiel sa súbor {0}"},

{"formatter.error.reading.code.style.option.file", "Chyba: vrátila sa výnimka počas čítania súboru volieb štýlu kódovania: {0}"},

{"formatter.error.invalid.code.style.option.entry", "Chyba: neplatná položka voľby štýlu kódovania: {0}"},

{"formatter.error.create.only.option", "Chyba: pri použití voľby -create nie sú povolené žiadne ďalšie voľby"},

{"formatter.code.style.option.file.exists", "Existuje súbor volieb štýlu kódovania {0}, chcete ho prepísať (a/n)?"},

{"formatter.error.no.code.style.file", "Chyba: chýbajúci názov súboru štýlu kódovania"},

{"formatter.code.style.option.file.created", "Vytvoril sa súbor volieb štýlu kódovania {0}"},

{"formatter.error.writing.code.style.option.file", "Chyba: vrátila sa výnimka počas zápisu do súboru volieb štýlu kódovania: {0}"},

{"formatter.error.no.java.file", "Chyba: súbor {0} nie je súbor Java"},

{"formatter.error.unknown.option", "Chyba: neznáma voľba {0}"},

{"formatter.arguments", "Argumenty:"},

{"formatter.error.no.code.style.option", "Chyba: chýbajúca voľba -codestyle"},

{"formatter.error.no.files.or.directories", "Chyba: neexistujú žiadne súbory alebo adresáre na formátovanie!"},

{"formatter.total.time", "Celkový čas ({0} ms) {1} h {2} min {3} s {4} ms"},

{"formatter.format.done", "Formátované riadky ({0}) spôsobili nasledujúci počet chýb: {1}"},

{"formatter.formatting.file", "Formátovanie {0}"},

{"formatter.error.no.source.number", "Chyba: chýbajúce číslo vo voľbe -source"},

{"formatter.error.invalid.source.number", "Chyba: neplatné číslo vo voľbe -source, malo by to byť číslo 1.5, 1.6 atď."},

{"formatter.error.formatting.file", "Chyba: vrátila sa výnimka počas formátovania súboru: {0}"},

{"formatter.error.unable.to.get.source.file", "Chyba: nie je možné načítať zdrojový súbor, súbor sa vynecháva"},

{"formatter.error.source.has.errors", "Chyba: zdroj obsahuje syntaktické chyby, súbor sa vynecháva"},

{"formatter.error.format.failed", "Chyba: preformátovanie zlyhalo, súbor sa vynecháva"},

{"formatter.error.no.encoding", "Chyba: chýbajúce kódovanie"},

{"formatter.error.unsupported.encoding", "Chyba: nepodporované kódovanie: {0}"},

{"formatter.error.unknown.encoding", "Chyba: neznáme kódovanie: {0}"},

{"formatter.error.file.no.read.write.access", "Chyba: súbor nemá prístup na čítanie a zápis, súbor sa vynecháva"},

    };

    /** formatter.usage.message */
    public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
    /** formatter.error.file.not.found */
    public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
    /** formatter.error.reading.code.style.option.file */
    public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
    /** formatter.error.invalid.code.style.option.entry */
    public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
    /** formatter.error.create.only.option */
    public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
    /** formatter.code.style.option.file.exists */
    public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS = "formatter.code.style.option.file.exists";
    /** formatter.error.no.code.style.file */
    public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE = "formatter.error.no.code.style.file";
    /** formatter.code.style.option.file.created */
    public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED = "formatter.code.style.option.file.created";
    /** formatter.error.writing.code.style.option.file */
    public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE = "formatter.error.writing.code.style.option.file";
    /** formatter.error.no.java.file */
    public static final String FORMATTER_ERROR_NO_JAVA_FILE = "formatter.error.no.java.file";
    /** formatter.error.unknown.option */
    public static final String FORMATTER_ERROR_UNKNOWN_OPTION = "formatter.error.unknown.option";
    /** formatter.arguments */
    public static final String FORMATTER_ARGUMENTS = "formatter.arguments";
    /** formatter.error.no.code.style.option */
    public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION = "formatter.error.no.code.style.option";
    /** formatter.error.no.files.or.directories */
    public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES = "formatter.error.no.files.or.directories";
    /** formatter.total.time */
    public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
    /** formatter.format.done */
    public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
    /** formatter.formatting.file */
    public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
    /** formatter.error.no.source.number */
    public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
    /** formatter.error.invalid.source.number */
    public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
    /** formatter.error.formatting.file */
    public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
    /** formatter.error.unable.to.get.source.file */
    public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
    /** formatter.error.source.has.errors */
    public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
    /** formatter.error.format.failed */
    public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
    /** formatter.error.no.encoding */
    public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
    /** formatter.error.unsupported.encoding */
    public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
    /** formatter.error.unknown.encoding */
    public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
    /** formatter.error.file.no.read.write.access */
    public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";

}
