/*
 * Supplies the Czech text for the Java formatter's command-line messages as a ListResourceBundle,
 * so ResourceBundle lookups for a Czech locale find these strings by key. getContents hands back
 * the static contents table of key/value pairs, and the public String constants repeat the same
 * keys so callers can name an entry without a string literal. Each value is either plain text or a
 * pattern with numbered placeholders such as {0}, which the caller fills in.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * The _cs suffix ties this class to Czech locales under ResourceBundle's naming rules. A key
 * missing here is looked up in any parent bundle before a MissingResourceException is thrown.
 */
public class JavaFormatterBundle_cs extends ListResourceBundle {

    /**
     * Returns the static table itself, not a copy, so every instance shares one array.
     * ListResourceBundle reads it once to build its lookup map, and a null key or value would
     * raise a NullPointerException at that point.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a two-element {key, value} pair with the key first. Placeholder values expect
     * their arguments in index order. For example, formatter.total.time takes five: total
     * milliseconds, then hours, minutes, seconds and milliseconds. With the arguments 3723004, 1,
     * 2, 3, 4 it reads Celková doba (3723004 ms) 1 hodin 2 minut 3 sekund 4 ms. The usage entry is
     * one concatenated string with embedded line breaks and column-aligned option descriptions; it
     * opens with a blank line and ends in two spaces.
     */
    static final Object[][] contents =
    {
        {"formatter.usage.message",
         "\nProvede opětovné formátování samostatných souborů a adresářů.\n\n" +
         "Použití\n" +
         "  java -jar javaformatter.jar volba... soubor...\n" +
         "  java -jar javaformatter.jar volba...\n\n" +
         "Parametry\n" +
         "  soubor        Adresáře nebo soubory určené k opětovnému formátování.\n\n" +
         "Volby\n" +
         "  -codestyle  Po této volbě následuje název souboru volby stylu kódování.\n" +
         "  -create     Po této volbě následuje název souboru. Volba vytvoří soubor volby stylu\n" +
         "              kódování, který lze použít ve volbě -codestyle.\n" +
         "  -encoding   Po této volbě následuje kódování, například UTF-8.\n" +
         "  -quiet      Pouze chyby tisku a konečný výsledek.\n" +
         "  -recursive  Adresáře jsou na soubory prohledávány rekurzivně.\n" +
         "  -source     Po této volbě následuje číslo verze JDK, například 1.6.\n" +
         "  \n" +
         "Příklady\n" +
         "  java -jar javaformatter.jar -create options.xml\n" +
         "    Vytvoří nový soubor voleb stylu kódování s názvem options.xml\n" +
         "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
         "    Provede opětovné formátování souboru 1.java pomocí voleb stylu kódování z options.xml\n" +
         "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
         "    Provede opětovné formátování souborů v adresáři directory1 pomocí voleb stylu kódování z options.xml\n" +
         "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
         "    Provede rekurzivní opětovné formátování souborů v adresáři directory1\n" +
         "  "},
        {"formatter.error.file.not.found", "Chyba: Nelze najít soubor {0}"},
        {"formatter.error.reading.code.style.option.file", "Chyba: vyvolána výjimka při čtení souboru volby stylu kódování: {0}"},
        {"formatter.error.invalid.code.style.option.entry", "Chyba: neplatný záznam volby stylu kódování: {0}"},
        {"formatter.error.create.only.option", "Chyba: s volbou -create nejsou povoleny žádné další volby"},
        {"formatter.code.style.option.file.exists", "Soubor volby stylu kódování {0} existuje, chcete jej přepsat (a/n)?"},
        {"formatter.error.no.code.style.file", "Chyba: chybí název souboru stylu kódování"},
        {"formatter.code.style.option.file.created", "Byl vytvořen soubor volby stylu kódování {0}"},
        {"formatter.error.writing.code.style.option.file", "Chyba: vyvolána výjimka při zápisu do souboru volby stylu kódování: {0}"},
        {"formatter.error.no.java.file", "Chyba: soubor {0} není soubor Java"},
        {"formatter.error.unknown.option", "Chyba: neznámá možnost {0}"},
        {"formatter.arguments", "Argumenty:"},
        {"formatter.error.no.code.style.option", "Chyba: chybí volba -codestyle"},
        {"formatter.error.no.files.or.directories", "Chyba: nejsou žádné soubory nebo adresáře k formátování!"},
        {"formatter.total.time", "Celková doba ({0} ms) {1} hodin {2} minut {3} sekund {4} ms"},
        {"formatter.format.done", "Formátování {0} souborů způsobilo {1} chyb"},
        {"formatter.formatting.file", "Formátování {0}"},
        {"formatter.error.no.source.number", "Chyba: chybí číslo -source"},
        {"formatter.error.invalid.source.number", "Chyba: neplatné číslo -source, musí být 1.5, 1.6 atd."},
        {"formatter.error.formatting.file", "Chyba: vyvolána výjimka při formátování souboru: {0}"},
        {"formatter.error.unable.to.get.source.file", "Chyba: nelze získat zdrojový soubor, soubor bude přeskočen"},
        {"formatter.error.source.has.errors", "Chyba: ve zdroji je syntaktická chyba, soubor bude přeskočen"},
        {"formatter.error.format.failed", "Chyba: opětovné formátování se nezdařilo, soubor bude přeskočen"},
        {"formatter.error.no.encoding", "Chyba: chybí kódování"},
        {"formatter.error.unsupported.encoding", "Chyba: nepodporované kódování: {0}"},
        {"formatter.error.unknown.encoding", "Chyba: neznámé kódování: {0}"},
        {"formatter.error.file.no.read.write.access", "Chyba: soubor nemá přístup ke čtení ani zápisu, soubor bude přeskočen"}
    };

    // Message IDs
    public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
    /**
     * These constants must match the keys in the contents table character for character. If a key
     * is changed in only one place, getString with the constant fails with
     * MissingResourceException unless a parent bundle supplies that key.
     */
    public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
    public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
    public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
    public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
    /**
     * The prompt asks a yes/no question and gives the reply letters as a/n in Czech rather than
     * y/n.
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
     * The placeholders {0} to {4} appear in the same order as in the Danish bundle, so one
     * argument list serves both.
     */
    public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
    /**
     * {0} is filled with the number of files formatted and {1} with the number of errors.
     */
    public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
    public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
    public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
    /**
     * The message text names 1.5 and 1.6 as examples of an accepted -source value.
     */
    public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
    public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
    public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
    public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
    public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
    public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
    public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
    public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
    /**
     * This is the last key constant; it pairs with the final row of the contents table.
     */
    public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";

}
