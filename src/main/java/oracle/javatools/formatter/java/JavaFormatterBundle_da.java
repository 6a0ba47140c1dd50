/*
 * Supplies the Danish text for the Java formatter's command-line messages as a ListResourceBundle,
 * so ResourceBundle lookups for a Danish locale resolve these keys to Danish strings. getContents
 * returns the static contents table, and the public String constants below repeat its keys for use
 * by callers. The keys and the placeholder layout are the same as in the Czech bundle; only the
 * wording differs.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * The _da suffix is what ResourceBundle's naming convention uses to pick this class for Danish
 * locales. Lookups of keys not listed here fall through to a parent bundle, if one exists.
 */
public class JavaFormatterBundle_da extends ListResourceBundle {

    /**
     * Returns the shared static array directly, so all instances see the same rows.
     * ListResourceBundle turns the array into a map on first lookup, and a null key or value would
     * make that step throw NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Rows are {key, value} pairs with the key first. Placeholders are numbered from {0} and take
     * arguments in that order. For example, formatter.format.done with the arguments 12 and 0
     * reads Formaterede 12-fil(er) forårsager 0 fejl. The usage entry is built from concatenated
     * lines with embedded line breaks; it starts with a blank line and ends with two trailing
     * spaces.
     */
    static final Object[][] contents =
    {
        {"formatter.usage.message",
         "\nOmformaterer standalone-filer og -kataloger.\n\n" +
         "Format\n" +
         "  java -jar javaformatter.jar option... file...\n" +
         "  java -jar javaformatter.jar option...\n\n" +
         "Parametre\n" +
         "  file        Kataloger eller filer, der skal omformateres.\n\n" +
         "Valg\n" +
         "  -codestyle  Angiv navnet på filen med kodetypografivalget efter denne.\n" +
         "  -create     Angiv et filnavn efter denne. Dette opretter en fil med\n" +
         "              kodetypografivalg, der kan bruges sammen med valget -codestyle.\n" +
         "  -encoding   Efterfulgt af kodningen, for eksempel UTF-8.\n" +
         "  -quiet      Udskriver kun fejl og det endelige resultat.\n" +
         "  -recursive  Der søges rekursivt efter filer i kataloger.\n" +
         "  -source     Efterfulgt af JDK-versionsnummeret, for eksempel 1.6.\n" +
         "  \n" +
         "Eksempler\n" +
         "  java -jar javaformatter.jar -create options.xml\n" +
         "    Opretter en ny fil med kodetypografivalg i options.xml\n" +
         "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
         "    Omformaterer file1.java ved brug af kodetypografivalg fra options.xml\n" +
         "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
         "    Omformaterer filer i directory1 ved brug af kodetypografivalg fra options.xml\n" +
         "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
         "    Omformaterer filer i directory1 rekursivt\n" +
         "  "},
        {"formatter.error.file.not.found", "Fejl: Kan ikke finde filen {0}"},
        {"formatter.error.reading.code.style.option.file", "Fejl: Undtagelse blev udløst under læsning af filen med kodetypografivalg: {0}"},
        {"formatter.error.invalid.code.style.option.entry", "Fejl: Ugyldig post i kodetypografivalg: {0}"},
        {"formatter.error.create.only.option", "Fejl: Ingen andre valg er tilladt sammen med valget -create"},
        {"formatter.code.style.option.file.exists", "Filen {0} med kodetypografivalg findes. Overskriv (j/n)?"},
        {"formatter.error.no.code.style.file", "Fejl: Manglende navn på fil med kodetypografier"},
        {"formatter.code.style.option.file.created", "Oprettede filen {0} med kodetypografivalg"},
        {"formatter.error.writing.code.style.option.file", "Fejl: Undtagelse blev udløst under skrivning til filen med kodetypografivalg: {0}"},
        {"formatter.error.no.java.file", "Fejl: Filen {0} er ikke en Java-fil"},
        {"formatter.error.unknown.option", "Fejl: Ukendt valg {0}"},
        {"formatter.arguments", "Argumenter:"},
        {"formatter.error.no.code.style.option", "Fejl: Manglende -codestyle-valg"},
        {"formatter.error.no.files.or.directories", "Fejl: Ingen filer eller kataloger at formatere!"},
        {"formatter.total.time", "Total tid ({0} msek) {1} timer {2} minutter {3} sekunder {4} msek"},
        {"formatter.format.done", "Formaterede {0}-fil(er) forårsager {1} fejl"},
        {"formatter.formatting.file", "Formaterer {0}"},
        {"formatter.error.no.source.number", "Fejl: Manglende -source-nr."},
        {"formatter.error.invalid.source.number", "Fejl: Ugyldigt -source-nr., skal være 1.5, 1.6, osv."},
        {"formatter.error.formatting.file", "Fejl: Undtagelse blev udløst under formatering af fil: {0}"},
        {"formatter.error.unable.to.get.source.file", "Fejl: Kan ikke hente kildefil. Springer over fil"},
        {"formatter.error.source.has.errors", "Fejl: Kilde har syntaksfejl. Springer over fil"},
        {"formatter.error.format.failed", "Fejl: Omformatering fejlede. Springer over fil"},
        {"formatter.error.no.encoding", "Fejl: Manglende kodning"},
        {"formatter.error.unsupported.encoding", "Fejl: Ikke-understøttet kodning: {0}"},
        {"formatter.error.unknown.encoding", "Fejl: Ukendt kodning: {0}"},
        {"formatter.error.file.no.read.write.access", "Fejl: Fil har ingen læse- eller skriveadgang. Springer over fil"}
    };

    // Message IDs
    public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
    /**
     * Each constant holds the same text as a key in the contents table. Renaming one without the
     * other makes getString with that constant throw MissingResourceException unless a parent
     * bundle has the key.
     */
    public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
    public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
    public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
    public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
    /**
     * The overwrite prompt gives the reply letters as j/n in Danish rather than y/n.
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
     * The five placeholders stand for total milliseconds, hours, minutes, seconds and
     * milliseconds, and this text abbreviates milliseconds as msek.
     */
    public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
    public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
    public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
    public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
    /**
     * The text cites 1.5 and 1.6 as examples of a valid -source number.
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
     * This is the final key constant and corresponds to the last row of the contents table.
     */
    public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";

}
