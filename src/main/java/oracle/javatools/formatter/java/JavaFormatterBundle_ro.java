/*
 * Supplies Romanian text for the Java formatter's command-line messages as a ListResourceBundle. A
 * static table pairs each dotted key with its translated string, and getContents hands that table
 * to the ListResourceBundle machinery, which builds the key lookup from it. The _ro suffix lets
 * ResourceBundle.getBundle pick this class for a Romanian locale, and keys absent here are
 * resolved through the parent bundle chain. The public String constants repeat the keys so callers
 * can name a message without typing the key literal. Several values carry numbered placeholders
 * such as {0}, which must be filled with arguments before the text is shown.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * This is the traditional Java resource bundle
 * for a fixed set of String assets needed within Java Formatter.
 */
public class JavaFormatterBundle_ro extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this when it first needs to look up a key and builds its
    * key-to-value map from the returned pairs. The method hands back the shared static array
    * itself rather than a copy.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a two-element {key, value} pair whose key is a String. ListResourceBundle rejects
    * a null key or value with a NullPointerException while building its lookup, so every row needs
    * both entries set. The usage text spans many lines through embedded line breaks and has no
    * placeholders. Most error texts take a single {0}, usually a file name, an option or an
    * encoding.
    */
   static final Object[][] contents = {
      {"formatter.usage.message",
      "\n" +
      "Reformatează fişierele şi directoarele independente.\n" +
      "\n" +
      "Utilizare\n" +
      "  java -jar javaformatter.jar option... file...\n" +
      "  java -jar javaformatter.jar option...\n" +
      "\n" +
      "Parametri\n" +
      "  file        Directoarele sau fişierele de reformatat.\n" +
      "\n" +
      "Opţiuni\n" +
      "  -codestyle  Plasat după numele fişierului opţiunii pt. stilul de cod.\n" +
      "  -create     Urmat de un nume de fişier. Va crea un fişier de opţiuni pt.\n" +
      "              stilul de cod, care poate fi utilizat cu opţiunea -codestyle.\n" +
      "  -encoding   Urmat de codificare, de ex. UTF-8.\n" +
      "  -quiet      Tipăreşte doar erorile şi rezultatul final.\n" +
      "  -recursive  Directoarele sunt căutate recursiv, pt. a se găsi fişiere.\n" +
      "  -source     Urmat de nr. de versiune JDK, de ex. 1.6.\n" +
      "  \n" +
      "Exemple\n" +
      "  java -jar javaformatter.jar -create options.xml\n" +
      "    Creează un nou fişier de opţiuni de stil, în options.xml\n" +
      "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
      "    Reformatează file1.java utilizând opţiuni pt. stilul de cod din options.xml\n" +
      "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
      "    Reformatează fişierele din directory1 utilizând opţiuni pt. stilul de cod din options.xml\n" +
      "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
      "    Reformatează recursiv fişierele din directory1\n" +
      "  "},
      {"formatter.error.file.not.found", "Eroare: Nu s-a putut găsi fişierul {0}"},
      {"formatter.error.reading.code.style.option.file", "Eroare: Excepţie generată la citirea fişierului de opţiuni de stil pt. cod: {0}"},
      {"formatter.error.invalid.code.style.option.entry", "Eroare: Intrare nevalidă opţiune de stil cod: {0}"},
      {"formatter.error.create.only.option", "Eroare: Nu sunt permise alte opţiuni dacă se utilizează -create"},
      {"formatter.code.style.option.file.exists", "Există deja un fişier de opţiuni pt. stilul codului: {0}, îl suprascrieţi (y/n)?"},
      {"formatter.error.no.code.style.file", "Eroare: Lipseşte numele fişierului de stil de cod"},
      {"formatter.code.style.option.file.created", "S-a creat fişierul {0} cu opţiunea de stil pt. cod"},
      {"formatter.error.writing.code.style.option.file", "Eroare: Excepţie generată la scrierea în fişierul de opţiuni de stil pt. cod: {0}"},
      {"formatter.error.no.java.file", "Eroare: Fişierul {0} nu este un fişier Java nou"},
      {"formatter.error.unknown.option", "Eroare: Opţiune necunoscută: {0}"},
      {"formatter.arguments", "Argumente:"},
      {"formatter.error.no.code.style.option", "Eroare: Lipseşte opţiunea -codestyle"},
      {"formatter.error.no.files.or.directories", "Eroare: Niciun fişier sau director de formatat"},
      {"formatter.total.time", "Durata totală ({0} msec) {1} ore {2} minute {3} secunde {4} msec"},
      {"formatter.format.done", "S-au formatat {0} fişiere, cu {1} erori"},
      {"formatter.formatting.file", "Se formatează {0}"},
      {"formatter.error.no.source.number", "Eroare: Lipseşte numărul pt. -source"},
      {"formatter.error.invalid.source.number", "Eroare: Număr nevalid pt. -source, trebuie să fie 1.5, 1.6, etc."},
      {"formatter.error.formatting.file", "Eroare: S-a generat o excepţie la formatarea fişierului: {0}"},
      {"formatter.error.unable.to.get.source.file", "Eroare: Nu s-a putut prelua sursa, se omite fişierul"},
      {"formatter.error.source.has.errors", "Eroare: Sursa are erori de sintaxă, se omite fişierul"},
      {"formatter.error.format.failed", "Eroare: Reformatul a eşuat, se omite fişierul"},
      {"formatter.error.no.encoding", "Eroare: Lipseşte codificarea"},
      {"formatter.error.unsupported.encoding", "Eroare: Codificare neacceptată: {0}"},
      {"formatter.error.unknown.encoding", "Eroare: Codificare necunoscută: {0}"},
      {"formatter.error.file.no.read.write.access", "Eroare: Fişierul nu are acces pt. scriere şi citire, se omite."},
   };

   /**
    * Each constant below must spell exactly the key of one row in the table. If it does not,
    * ResourceBundle.getString throws MissingResourceException unless a parent bundle holds that
    * key.
    */
   public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
   public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
   public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
   public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
   public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
   /**
    * The text for this key ends with a yes/no question and takes the existing file's name as {0}.
    */
   public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS = "formatter.code.style.option.file.exists";
   public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE = "formatter.error.no.code.style.file";
   public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED = "formatter.code.style.option.file.created";
   public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE = "formatter.error.writing.code.style.option.file";
   public static final String FORMATTER_ERROR_NO_JAVA_FILE = "formatter.error.no.java.file";
   public static final String FORMATTER_ERROR_UNKNOWN_OPTION = "formatter.error.unknown.option";
   /**
    * This key's text is a bare label with no placeholder.
    */
   public static final String FORMATTER_ARGUMENTS = "formatter.arguments";
   public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION = "formatter.error.no.code.style.option";
   public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES = "formatter.error.no.files.or.directories";
   /**
    * The text for this key needs five arguments in order: the total in milliseconds as {0}, then
    * hours, minutes, seconds and the remaining milliseconds. For example, 3723500 msec splits into
    * 1 hour, 2 minutes, 3 seconds and 500 msec.
    */
   public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
   /**
    * The text for this key needs two arguments: the number of formatted files as {0} and the
    * number of errors as {1}.
    */
   public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
   public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
   public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
   /**
    * This key's text names sample values such as 1.5 and 1.6 inline, so it takes no argument.
    */
   public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
   public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
   /**
    * The skip-file messages for this key and the next two carry no placeholder. The file they
    * refer to is not named inside them.
    */
   public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
   public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
   public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
   public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
   /**
    * The unsupported-encoding and unknown-encoding messages use separate keys, and each takes the
    * encoding name as {0}.
    */
   public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
   public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
   /**
    * The table's last row uses this key, and its text has no placeholder.
    */
   public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";

}
