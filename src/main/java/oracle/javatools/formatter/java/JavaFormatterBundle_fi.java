package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/** Resource bundle for formatter module
 * 
 */
public class JavaFormatterBundle_fi extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
      {
          {"formatter.usage.message",
           "\nMuotoilee erilliset tiedostot ja hakemistot uudelleen.\n\n"
               + "K\u00e4ytt\u00f6\n"
               + "  java -jar javaformatter.jar valinta... tiedosto...\n"
               + "  java -jar javaformatter.jar valinta...\n\n"
               + "Parametrit\n"
               + "  tiedosto        Uudelleen muotoiltavat hakemistot tai tiedostot.\n\n"
               + "Valinnat\n"
               + "  -codestyle  Lis\u00e4\u00e4 t\u00e4m\u00e4n per\u00e4\u00e4n koodityylivalinnan tiedostonimi.\n"
               + "  -create     Lis\u00e4\u00e4 t\u00e4m\u00e4n per\u00e4\u00e4n tiedostonimi. T\u00e4m\u00e4 luo koodityylin\n"
               + "              valintatiedosto, jota voi k\u00e4ytt\u00e4\u00e4 -codestyle-valinnan kanssa.\n"
               + "  -encoding   T\u00e4m\u00e4n per\u00e4ss\u00e4 on koodaus, kuten UTF-8.\n"
               + "  -quiet      Tulosta vain virheet ja lopputulos.\n"
               + "  -recursive  Tiedostoja haetaan hakemistoista rekursiivisesti.\n"
               + "  -source     T\u00e4m\u00e4n per\u00e4ss\u00e4 on JDK-versionumero, kuten 1.6.\n" +
               "  \n"
               + "Esimerkkej\u00e4\n"
               + "  java -jar javaformatter.jar -create valinnat.xml\n"
               + "    Luo uuden koodityylin valintatiedoston valinnat.xml-tiedostoon\n"
               + "  java -jar javaformatter.jar -codestyle valinnat.xml file1.java\n"
               + "    Muotoilee file1.java-tiedoston valinnat.xml-tiedoston koodityylivalintojen mukaisesti\n"
               + "  java -jar javaformatter.jar -codestyle valinnat.xml hakemisto1\n"
               + "    Muotoilee hakemisto1-hakemiston tiedostot uudelleen valinnat.xml-tiedoston koodityylivalintojen mukaisesti\n"
               + "  java -jar javaformatter.jar -codestyle valinnat.xml -recursive hakemisto1\n"
               + "    Muotoilee hakemisto1-hakemiston tiedostot uudelleen rekursiivisesti\n" + "  "
          },
          {"formatter.error.file.not.found",
           "Virhe: tiedostoa {0} ei l\u00f6ydy"},
          {"formatter.error.reading.code.style.option.file",
           "Virhe: poikkeus luettaessa koodityylin valintatiedostoa: {0}"},
          {"formatter.error.invalid.code.style.option.entry",
           "Virhe: virheellinen koodityylin valintakirjaus: {0}"},
          {"formatter.error.create.only.option",
           "Virhe: muita valintoja ei sallita -create-valinnan kanssa"},
          {"formatter.code.style.option.file.exists",
           "Koodityylin valintatiedosto {0} on jo olemassa, korvaa (k/e)?"},
          {"formatter.error.no.code.style.file",
           "Virhe: puuttuva koodityylin tiedostonimi"},
          {"formatter.code.style.option.file.created",
           "Luotu koodityylin valintatiedosto {0}"},
          {"formatter.error.writing.code.style.option.file",
           "Virhe: poikkeus kirjoitettaessa koodityylin valintatiedostoon: {0}"},
          {"formatter.error.no.java.file",
           "Virhe: tiedosto {0} ei ole Java-tiedosto"},
          {"formatter.error.unknown.option",
           "Virhe: tuntematon valinta {0}"},
          {"formatter.arguments",
           "Argumentit:"},
          {"formatter.error.no.code.style.option",
           "Virhe: puuttuva -codestyle-valinta"},
          {"formatter.error.no.files.or.directories",
           "Virhe: ei muotoiltavia tiedostoja tai hakemistoja."},
          {"formatter.total.time",
           "Kokonaisaika ({0} millisekuntia) {1} tuntia {2} minuuttia {3} sekuntia {4} millisekuntia"},
          {"formatter.format.done",
           "Muotoiltiin {0} tiedostoa, jotka aiheuttivat {1} virhett\u00e4"},
          {"formatter.formatting.file",
           "Muotoillaan {0}"},
          {"formatter.error.no.source.number",
           "Virhe: puuttuva -source-luku"},
          {"formatter.error.invalid.source.number",
           "Virhe: virheellinen -source-luku, sen pit\u00e4isi olla 1.5, 1.6 jne"},
          {"formatter.error.formatting.file",
           "Virhe: poikkeus muotoiltaessa tiedostoa: {0}"},
          {"formatter.error.unable.to.get.source.file",
           "Virhe: l\u00e4hdetiedostoa ei voi noutaa, tiedosto ohitetaan"},
          {"formatter.error.source.has.errors",
           "Virhe: l\u00e4hteess\u00e4 on syntaksivirheit\u00e4, tiedosto ohitetaan"},
          {"formatter.error.format.failed",
           "Virhe: uudelleenmuotoilu ep\u00e4onnistui, tiedosto ohitetaan"},
          {"formatter.error.no.encoding",
           "Virhe: puuttuva koodaus"},
          {"formatter.error.unsupported.encoding",
           "Virhe: koodausta ei tueta: {0}"},
          {"formatter.error.unknown.encoding",
           "Virhe: tuntematon koodaus: {0}"},
          {"formatter.error.file.no.read.write.access",
           "Virhe: tiedostolla ei ole luku- ja kirjoitusoikeutta, tiedosto ohitetaan"},
      };
  
  /**
   * Key to get usage message for command line 
   */
  public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if file not found.
   */
  public static final String FORMATTER_ERROR_FILE_NOT_FOUND =
      "formatter.error.file.not.found";

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if an exception is thrown while reading the code style option file.
   */
  public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE =
      "formatter.error.reading.code.style.option.file";  //$NON-NLS-1$

  /**
   * Key for bundle error message.
   * 
   * Error message displayed for an invalid code style option entry.
   */
  public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY =
      "formatter.error.invalid.code.style.option.entry"; 

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if other options are present with -create option.
   */
  public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION =
      "formatter.error.create.only.option";  //$NON-NLS-1$

  /**
   * Key for bundle.
   * 
   * Message displayed if code style option file already exists and user is asked if it
   * should be replaced.
   */
  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS =
      "formatter.code.style.option.file.exists"; 

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if no code style file is present on the command line.
   */
  public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE =
      "formatter.error.no.code.style.file";  //$NON-NLS-1$

  /**
   * Key for bundle.
   * 
   * Message displayed if code style option file has been it created.
   */
  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED =
      "formatter.code.style.option.file.created";  //$NON-NLS-1$

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if an exception is thrown while writing option file.
   */
  public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE =
      "formatter.error.writing.code.style.option.file"; 

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if filename is not a java file.
   */
  public static final String FORMATTER_ERROR_NO_JAVA_FILE =
      "formatter.error.no.java.file";  //$NON-NLS-1$

  /** 
   * Key for bundle error message.
   * 
   * Message displayed if unknown option.
   */
  public static final String FORMATTER_ERROR_UNKNOWN_OPTION =
      "formatter.error.unknown.option";  //$NON-NLS-1$

  /**
   * Key for bundle.
   * 
   * Message displayed if arguments should be printed.
   */
  public static final String FORMATTER_ARGUMENTS = 
      "formatter.arguments";  //$NON-NLS-1$

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if -codestyle option or -create option not present.
   */
  public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION =
      "formatter.error.no.code.style.option";  //$NON-NLS-1$
  
  /**
   * Key for bundle error message.
   * 
   * Error message displayed if no files or directories present on the command line.
   */
  public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES =
      "formatter.error.no.files.or.directories";  //$NON-NLS-1$

  /**
   * Key for bundle.
   * 
   * Total time displayed for formatting session.
   */
  public static final String FORMATTER_TOTAL_TIME =
      "formatter.total.time";  //$NON-NLS-1$

  /**
   * Key for bundle.
   * 
   * Total number of files formatted and number of errors.
   */
  public static final String FORMATTER_FORMAT_DONE =
      "formatter.format.done";  //$NON-NLS-1$

  /**
   * Key for bundle.
   * 
   * Message displayed when starting processing of a file.
   */
  public static final String FORMATTER_FORMATTING_FILE =
      "formatter.formatting.file";  //$NON-NLS-1$

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if -source option is present without a number.
   */
  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER =
      "formatter.error.no.source.number";  //$NON-NLS-1$

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if -source number is not 1.5, 1.6, etc.
   */
  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER =
      "formatter.error.invalid.source.number";  //$NON-NLS-1$

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if an exception is thrown during formatting of a file.
   */
  public static final String FORMATTER_ERROR_FORMATTING_FILE =
      "formatter.error.formatting.file";  //$NON-NLS-1$

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if unable to get source for file.
   */
  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE =
      "formatter.error.unable.to.get.source.file";  //$NON-NLS-1$

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if source code has errors.
   */
  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS =
      "formatter.error.source.has.errors"; 

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if unable to reformat source code.
   */
  public static final String FORMATTER_ERROR_FORMAT_FAILED =
      "formatter.error.format.failed"; 

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if -encoding has no encoding string.
   */
  public static final String FORMATTER_ERROR_NO_ENCODING =
      "formatter.error.no.encoding"; 

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if encoding used by source file is not supported.
   */
  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING =
      "formatter.error.unsupported.encoding"; 

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if unknown encoding is used by source file.
   */
  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING =
      "formatter.error.unknown.encoding"; 

  /**
   * Key for bundle error message.
   * 
   * Error message displayed if file does not have read/write access.
   */
  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS =
      "formatter.error.file.no.read.write.access"; 

}
