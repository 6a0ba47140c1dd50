package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/** Resource bundle for formatter module
 * 
 */
public class JavaFormatterBundle_fr extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
      {
          {"formatter.usage.message",
           "\nReformate les fichiers et r\u00e9pertoires autonomes.\n\n" + 
           "Syntaxe\n" +
           "  java -jar javaformatter.jar option... file...\n" +
           "  java -jar javaformatter.jar option...\n\n" + 
           "Param\u00e8tres\n" +
           "  file        R\u00e9pertoires ou fichiers \u00e0 reformater.\n\n" +
           "Options\n" + 
           "  -codestyle  Faites suivre cet \u00e9l\u00e9ment du nom du fichier d'options de style de code.\n" +
           "  -create     Faites suivre cet \u00e9l\u00e9ment d'un nom de fichier. Cette action permet de cr\u00e9er un fichier d'options\n" +
           "              de style de code qui peut \u00eatre utilis\u00e9 avec l'option -codestyle.\n" + 
           "  -encoding   Suivi de l'encodage, par exemple UTF-8.\n" + 
           "  -quiet      Uniquement les erreurs d'impression et le r\u00e9sultat final.\n" +
           "  -recursive  Les fichiers sont recherch\u00e9s dans les r\u00e9pertoires de mani\u00e8re r\u00e9cursive.\n" + 
           "  -source     Suivi du num\u00e9ro de version JDK, par exemple 1.6.\n" +
           "  \n" +
           "Exemples\n" + 
           "  java -jar javaformatter.jar -create options.xml\n" + 
           "    Permet de cr\u00e9er un fichier d'options de style de code dans le fichier options.xml\n" + 
           "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" + 
           "    Reformate le fichier file1.java \u00e0 l'aide d'options de style de code du fichier options.xml\n" +
           "  java -jar javaformatter.jar -codestyle options.xml directory1\n" + 
           "    Reformate les fichiers du r\u00e9pertoire directory1 \u00e0 l'aide d'options de style de code du fichier options.xml\n" +
           "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
           "    Reformate de mani\u00e8re r\u00e9cursive les fichiers du r\u00e9pertoire directory1\n" + 
           "  "
          },
          {"formatter.error.file.not.found",
           "Erreur : fichier {0} introuvable"},
          {"formatter.error.reading.code.style.option.file",
           "Erreur : exception g\u00e9n\u00e9r\u00e9e lors de la lecture du fichier d''options de style de code : {0}"},
          {"formatter.error.invalid.code.style.option.entry",
           "Erreur : entr\u00e9e d''option de style de code non valide : {0}"},
          {"formatter.error.create.only.option",
           "Erreur : aucune autre option n'est autoris\u00e9e avec l'option -create"},
          {"formatter.code.style.option.file.exists",
           "Le fichier d''options de style de code {0} existe, voulez-vous l''\u00e9craser (o/n) ?"},
          {"formatter.error.no.code.style.file",
           "Erreur : nom de fichier de style de code manquant"},
          {"formatter.code.style.option.file.created",
           "Le fichier d''options de style de code {0} a \u00e9t\u00e9 cr\u00e9\u00e9"},
          {"formatter.error.writing.code.style.option.file",
           "Erreur : exception g\u00e9n\u00e9r\u00e9e lors de l''\u00e9criture dans le fichier d''options de style de code : {0}"},
          {"formatter.error.no.java.file",
           "Erreur : le fichier {0} n''est pas un fichier Java"},
          {"formatter.error.unknown.option",
           "Erreur : option inconnue {0}"},
          {"formatter.arguments",
           "Arguments :"},
          {"formatter.error.no.code.style.option",
           "Erreur : option -codestyle manquante"},
          {"formatter.error.no.files.or.directories",
           "Erreur : aucun fichier ou r\u00e9pertoire \u00e0 formater."},
          {"formatter.total.time",
           "Temps total ({0} ms) : {1} heures {2} minutes {3} secondes {4} millisecondes"},
          {"formatter.format.done",
           "{0} fichier(s) format\u00e9(s) ayant entra\u00een\u00e9 {1} erreur(s)"},
          {"formatter.formatting.file",
           "Formatage de {0}"},
          {"formatter.error.no.source.number",
           "Erreur : num\u00e9ro -source manquant"},
          {"formatter.error.invalid.source.number",
           "Erreur : num\u00e9ro -source non valide, il devrait \u00eatre 1.5, 1.6, etc."},
          {"formatter.error.formatting.file",
           "Erreur : exception g\u00e9n\u00e9r\u00e9e lors du formatage du fichier : {0}"},
          {"formatter.error.unable.to.get.source.file",
           "Erreur : impossible d'obtenir le fichier source, fichier ignor\u00e9"},
          {"formatter.error.source.has.errors",
           "Erreur : la source contient des erreurs de syntaxe, fichier ignor\u00e9"},
          {"formatter.error.format.failed",
           "Erreur : \u00e9chec du reformatage, fichier ignor\u00e9"},
          {"formatter.error.no.encoding",
           "Erreur : encodage manquant"},
          {"formatter.error.unsupported.encoding",
           "Erreur : encodage non pris en charge : {0}"},
          {"formatter.error.unknown.encoding",
           "Erreur : encodage inconnu : {0}"},
          {"formatter.error.file.no.read.write.access",
           "Erreur : le fichier n'a pas d'acc\u00e8s en lecture-\u00e9criture, fichier ignor\u00e9"},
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
      "formatter.error.unable.to.get.source.file";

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
