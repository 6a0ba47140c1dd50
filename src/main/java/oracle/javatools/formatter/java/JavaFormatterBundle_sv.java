/*
 * Provides the Swedish wording for the Java formatter's console output as a ListResourceBundle
 * whose getContents hands back a fixed table of message keys and texts. The class is found by
 * name: a getBundle request for the formatter bundle with a Swedish locale appends "_sv" to the
 * base name and loads this class. The key set mirrors the public String constants at the end of
 * the class, which let calling code name each key without repeating its dotted spelling. Any key
 * not present in the table falls through to the parent bundle.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/** 
 * Swedish formatter messages.
 */
public class JavaFormatterBundle_sv extends ListResourceBundle {

    /**
     * ListResourceBundle invokes this to fill its lookup map once it needs to answer a message
     * request, and builds that map from the rows returned here. A null key or value in any row
     * makes that fill fail with a NullPointerException, so every row needs both parts.
     */
    @Override
    public Object[][] getContents() {
        // No copy is made: the returned reference is the same static array for every instance and
        // every call.
        return contents;
    }

    /**
     * Each row pairs a key with its Swedish text; order carries no meaning because lookups are by
     * exact key match, and a repeated key would leave only the later text in the map. Placeholders
     * count from zero: in "Formaterar {0}" the first argument replaces {0}, so formatting it with
     * "A.java" through MessageFormat yields "Formaterar A.java". The format-done entry takes two
     * arguments, the number of files in {0} and the number of errors in {1}, giving "Formaterade 3
     * fil(er) med 0 fel" for 3 and 0. The total-time entry takes five, the total milliseconds
     * followed by hours, minutes, seconds and remaining milliseconds. The usage text is one long
     * literal joined with +, its lines separated by \n.
     */
    static final Object[][] contents = {
{"formatter.usage.message", "\n" +
"Formaterar om fristående filer och kataloger.\n" +
"\n" +
"Syntax\n" +
"  java -jar javaformatter.jar alternativ... fil...\n" +
"  java -jar javaformatter.jar alternativ...\n" +
"\n" +
"Parametrar\n" +
"  fil        Kataloger eller filer som ska formateras om.\n" +
"\n" +
"Alternativ\n" +
"  -codestyle  Ange detta tillsammans med namnet på en kodformatsalternativfil.\n" +
"  -create     Ange detta tillsammans med ett filnamn. Då skapar du en\n" +
"              kodformatsalternativfil som kan användas med alternativet -codestyle.\n" +
"  -encoding   Följt av kodningen, t.ex. UTF-8.\n" +
"  -quiet      Skriv endast ut fel och slutresultatet.\n" +
"  -recursive  Kataloger genomsöks efter filer rekursivt.\n" +
"  -source     Följt av JDK-versionsnumret, t.ex. 1.6.\n" +
"  \n" +
"Exempel\n" +
"  java -jar javaformatter.jar -create options.xml\n" +
"    Skapar en ny kodformatsalternativfil i options.xml\n" +
"  java -jar javaformatter.jar -codestyle options.xml fil1.java\n" +
"    Formaterar om fil1.java med kodformatsalternativ från options.xml\n" +
"  java -jar javaformatter.jar -codestyle options.xml katalog1\n" +
"    Formaterar om filer i katalog1 med kodformatsalternativ från options.xml\n" +
"  java -jar javaformatter.jar -codestyle options.xml -recursive katalog1\n" +
"    Formaterar om filer i katalog1 rekursivt\n" +
"  "},

{"formatter.error.file.not.found", "Fel: hittar inte filen {0}"},

{"formatter.error.reading.code.style.option.file", "Fel: ett undantag inträffade vid läsning av kodformatsalternativfilen: {0}"},

{"formatter.error.invalid.code.style.option.entry", "Fel: ogiltig post för kodformatsalternativ: {0}"},

{"formatter.error.create.only.option", "Fel: inga andra alternativ angavs med alternativet -create"},

{"formatter.code.style.option.file.exists", "Kodformatsalternativfilen {0} finns redan, vill du skriva över den (j/n)?"},

{"formatter.error.no.code.style.file", "Fel: namnet på kodformatsfilen saknas"},

{"formatter.code.style.option.file.created", "Skapade kodformatsalternativfilen {0}"},

{"formatter.error.writing.code.style.option.file", "Fel: ett undantag inträffade vid skrivning till kodformatsalternativfilen {0}"},

{"formatter.error.no.java.file", "Fel: filen {0} är inte en Java-fil"},

{"formatter.error.unknown.option", "Fel: okänt alternativ{0}"},

{"formatter.arguments", "Argument:"},

{"formatter.error.no.code.style.option", "Fel: alternativet -codestyle saknas"},

{"formatter.error.no.files.or.directories", "Fel: inga filer eller kataloger att formatera!"},

{"formatter.total.time", "Total tid ({0} ms) {1} timmar {2} minuter {3} sekunder {4} ms"},

{"formatter.format.done", "Formaterade {0} fil(er) med {1} fel"},

{"formatter.formatting.file", "Formaterar {0}"},

{"formatter.error.no.source.number", "Fel: nummer för -source saknas"},

{"formatter.error.invalid.source.number", "Fel: ogiltigt nummer för -source, ska vara 1.5, 1.6 osv."},

{"formatter.error.formatting.file", "Fel: ett undantag inträffade när filen {0} formaterades"},

{"formatter.error.unable.to.get.source.file", "Fel: kunde inte hämta källfilen, hoppar över fil"},

{"formatter.error.source.has.errors", "Fel: källan innehåller syntaxfel, hoppar över fil"},

{"formatter.error.format.failed", "Fel: kunde inte utföra omformatering, hoppar över fil"},

{"formatter.error.no.encoding", "Fel: kodning saknas"},

{"formatter.error.unsupported.encoding", "Fel: kodningen stöds inte: {0}"},

{"formatter.error.unknown.encoding", "Fel: okänd kodning: {0}"},

{"formatter.error.file.no.read.write.access", "Fel: filen har inte läs- eller skrivåtkomst, hoppar över fil"},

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
