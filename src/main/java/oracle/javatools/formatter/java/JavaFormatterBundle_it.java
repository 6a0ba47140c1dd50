/*
 * Supplies the Italian user-facing text for a command-line Java source formatter as a
 * ListResourceBundle. The public String constants at the end serve as lookup keys, and getContents
 * pairs each key with its Italian text. Because of the _it suffix, ResourceBundle.getBundle picks
 * this class for an Italian locale. Keys with no entry here fall back to the parent bundle that
 * getBundle chains in. Several values hold MessageFormat-style placeholders such as {0}, which
 * callers fill with file names, counts or exception text.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Italian-language bundle of formatter usage, progress and error messages, keyed by the constants
 * declared in this class.
 */
public class JavaFormatterBundle_it extends ListResourceBundle {
  /**
   * Returns the key/value table that ListResourceBundle reads on its first lookup and then caches
   * in a map, so getContents is not called for every getString.
   */
  public Object[][] getContents() {
    // Each row is {key, text}, and the key is the constant's string value, such as
    // "formatter.arguments". A null key or value in any row makes ListResourceBundle throw
    // NullPointerException when it loads the table. The usage entry is a single string built by
    // concatenation; its option descriptions are padded with spaces so the text starts in the same
    // column, and the continuation line under -create is indented to match.
    return  (new Object[][] {


{FORMATTER_USAGE_MESSAGE, "\nRiformatta file e directory standalone.\n" +
                          "\nUso\n" +
                          "  java -jar javaformatter.jar option... file...\n" +
                          "  java -jar javaformatter.jar option...\n" +
                          "\nParametri\n" +
                          "  file        Directory o file da riformattare.\n" +
                          "\nOpzioni\n" +
                          "  -codestyle  Viene seguito dal nome file dell'opzione dello stile di codice.\n" +
                          "  -create     Viene seguito da un nome file. Verrà creato un file delle opzioni dello stile di codice\n" +
                          "              che è possibile usare con l'opzione -codestyle.\n" +
                          "  -encoding   Viene seguito dalla codifica, ad esempio UTF-8.\n" +
                          "  -quiet      Visualizza solo gli errori e il risultato finale.\n" +
                          "  -recursive  Le ricerche dei file vengono eseguite nelle directory in modo ricorsivo.\n" +
                          "  -source     Viene seguito dal numero di versione JDK, ad esempio 1.6.\n  \n" +
                          "Esempi\n" +
                          "  java -jar javaformatter.jar -create options.xml\n" +
                          "    Crea un nuovo file di opzioni per lo stile di codice in options.xml\n" +
                          "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
                          "    Riformatta file1.java usando le opzioni dello stile di codice da options.xml\n" +
                          "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
                          "    Riformatta i file nella directory1 usando le opzioni dello stile di codice da options.xml\n" +
                          "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
                          "    Riformatta i file nella directory1 in modo ricorsivo\n  "},


{FORMATTER_ERROR_FILE_NOT_FOUND, "Errore: impossibile trovare il file {0}"},
{FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE, "Errore: eccezione restituita durante la lettura del file delle opzioni dello stile di codice: {0}"},
{FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY, "Errore: voce dell''opzione dello stile di codice non valido: {0}"},
{FORMATTER_ERROR_CREATE_ONLY_OPTION, "Errore: nessun'altra opzione consentita con l'opzione -create"},
{FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS, "Il file delle opzioni dello stile di codice {0} esiste. Sovrascriverlo (y/n)?"},
{FORMATTER_ERROR_NO_CODE_STYLE_FILE, "Errore: nome file del codice di stile mancante"},
{FORMATTER_CODE_STYLE_OPTION_FILE_CREATED, "Creato file delle opzioni dello stile di codice {0}"},
{FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE, "Errore: eccezione restituita durante la scrittura sul file delle opzioni dello stile di codice: {0}"},
{FORMATTER_ERROR_NO_JAVA_FILE, "Errore: il file {0} non è un file Java"},
{FORMATTER_ERROR_UNKNOWN_OPTION, "Errore: opzione sconosciuta {0}"},
{FORMATTER_ARGUMENTS, "Argomenti:"},
{FORMATTER_ERROR_NO_CODE_STYLE_OPTION, "Errore: opzione -codestyle mancante"},
{FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES, "Errore: nessun file o directory da formattare."},
{FORMATTER_TOTAL_TIME, "Tempo totale: ({0} msec) {1} ore {2} minuti {3} secondi {4} msec"},
{FORMATTER_FORMAT_DONE, "File {0} formattato/i che provoca o provocano {1} errore/i"},
{FORMATTER_FORMATTING_FILE, "Formattazione di {0}"},
{FORMATTER_ERROR_NO_SOURCE_NUMBER, "Errore: numero -source mancante"},
{FORMATTER_ERROR_INVALID_SOURCE_NUMBER, "Errore: numero -source non valido. Deve essere 1.5, 1.6 e così via."},
{FORMATTER_ERROR_FORMATTING_FILE, "Errore: eccezione restituita durante la formattazione del file: {0}"},
{FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE, "Errore: impossibile ottenere il file di origine. Il file viene saltato."},
{FORMATTER_ERROR_SOURCE_HAS_ERRORS, "Errore: l'origine contiene errori di sintassi. Il file viene saltato."},
{FORMATTER_ERROR_FORMAT_FAILED, "Errore: riformattazione non riuscita. Il file viene saltato."},
{FORMATTER_ERROR_NO_ENCODING, "Errore: codifica mancante"},
{FORMATTER_ERROR_UNSUPPORTED_ENCODING, "Errore: codifica non supportata: {0}"},
{FORMATTER_ERROR_UNKNOWN_ENCODING, "Errore: codifica sconosciuta: {0}"},
{FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS, "Errore: il file non dispone di accesso in lettura e scrittura. Il file viene saltato."}

  });
}
/**
 * Key for the multi-line usage text, which lists the -codestyle, -create, -encoding, -quiet,
 * -recursive and -source options with examples.
 */
public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
/**
 * Key for the missing-file error; {0} takes the file name.
 */
public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
/**
 * Key for the overwrite prompt shown when the target options file already exists; {0} is its name
 * and the text ends by asking for y or n.
 */
public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS = "formatter.code.style.option.file.exists";
public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE = "formatter.error.no.code.style.file";
public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED = "formatter.code.style.option.file.created";
public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE = "formatter.error.writing.code.style.option.file";
/**
 * Key for the error given when a named file is not a Java file; {0} is that file.
 */
public static final String FORMATTER_ERROR_NO_JAVA_FILE = "formatter.error.no.java.file";
public static final String FORMATTER_ERROR_UNKNOWN_OPTION = "formatter.error.unknown.option";
public static final String FORMATTER_ARGUMENTS = "formatter.arguments";
public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION = "formatter.error.no.code.style.option";
public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES = "formatter.error.no.files.or.directories";
/**
 * Key for the timing summary, which takes five arguments: total milliseconds, then hours, minutes,
 * seconds and leftover milliseconds. With the arguments 3723456, 1, 2, 3 and 456 it reads "Tempo
 * totale: (3723456 msec) 1 ore 2 minuti 3 secondi 456 msec".
 */
public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
/**
 * Key for the final result line; {0} is the number of files formatted and {1} the number of
 * errors.
 */
public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
/**
 * Key for a malformed -source value; the text gives 1.5 and 1.6 as examples of the expected form.
 */
public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
/**
 * The keys from here to the end of the class name per-file failures whose text says the file is
 * skipped.
 */
public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
/**
 * Key for an encoding that is recognized but not supported; {0} is the encoding name, while the
 * next key covers an encoding name that is not known at all.
 */
public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";
}
