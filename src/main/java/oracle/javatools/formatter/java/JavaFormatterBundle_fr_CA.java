/*
 * Supplies the Canadian French texts for the command-line Java formatter's usage help, prompts,
 * progress lines and error messages as a ListResourceBundle. getContents hands the static contents
 * table of key/text pairs to ListResourceBundle, which builds its lookup map from that table the
 * first time the bundle is queried. ResourceBundle.getBundle chooses this class for the fr_CA
 * locale by its class-name suffix, and any key not found here is looked up in the parent bundle in
 * the usual fallback chain. The String constants at the end repeat each key, so code can name a
 * message without spelling the key.
 */
package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * French language translation of messages
 */
public class JavaFormatterBundle_fr_CA extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it loads its lookup, not by code that wants a message. It
   * returns the shared static table itself, not a copy, so every instance of this bundle reads the
   * same rows.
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
      "Reformate les fichiers et r\u00E9pertoires autonomes.\n" +
      "\n" +
      "Syntaxe\n" +
      "  java -jar javaformatter.jar option... file...\n" +
      "  java -jar javaformatter.jar option...\n" +
      "\n" +
      "Param\u00E8tres\n" +
      "  file        R\u00E9pertoires ou fichiers \u00E0 reformater.\n" +
      "\n" +
      "Options\n" +
      "  -codestyle  Faites suivre cet \u00E9l\u00E9ment du nom du fichier d'options de style de code.\n" +
      "  -create     Faites suivre cet \u00E9l\u00E9ment d'un nom de fichier. Cette action permet de cr\u00E9er un fichier d'options\n" +
      "              de style de code qui peut \u00EAtre utilis\u00E9 avec l'option -codestyle.\n" +
      "  -encoding   Suivi de l'encodage, par exemple UTF-8.\n" +
      "  -quiet      Uniquement les erreurs d'impression et le r\u00E9sultat final.\n" +
      "  -recursive  Les fichiers sont recherch\u00E9s dans les r\u00E9pertoires de mani\u00E8re r\u00E9cursive.\n" +
      "  -source     Suivi du num\u00E9ro de version JDK, par exemple 1.6.\n" + 
      "  \n" +
      "Exemples\n" +
      "  java -jar javaformatter.jar -create options.xml\n" +
      "    Permet de cr\u00E9er un fichier d'options de style de code dans le fichier options.xml\n" +
      "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
      "    Reformate le fichier file1.java \u00E0 l'aide d'options de style de code du fichier options.xml\n" +
      "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
      "    Reformate les fichiers du r\u00E9pertoire directory1 \u00E0 l'aide d'options de style de code du fichier options.xml\n" +
      "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
      "    Reformate de mani\u00E8re r\u00E9cursive les fichiers du r\u00E9pertoire directory1\n" +
      "  "
    },
    {
      "formatter.error.file.not.found", 
      "Erreur : fichier {0} introuvable"
    },
    {
      "formatter.error.reading.code.style.option.file", 
      "Erreur : exception g\u00E9n\u00E9r\u00E9e lors de la lecture du fichier d''options de style de code : {0}"
    },
    {
      "formatter.error.invalid.code.style.option.entry", 
      "Erreur : entr\u00E9e d''option de style de code non valide : {0}"
    },
    {
      "formatter.error.create.only.option", 
      "Erreur : aucune autre option n'est autoris\u00E9e avec l'option -create"
    },
    {
      "formatter.code.style.option.file.exists", 
      "Le fichier d''options de style de code {0} existe, voulez-vous l''\u00E9craser (o/n) ?"
    },
    {
      "formatter.error.no.code.style.file", 
      "Erreur : nom de fichier de style de code manquant"
    },
    {
      "formatter.code.style.option.file.created", 
      "Le fichier d''options de style de code {0} a \u00E9t\u00E9 cr\u00E9\u00E9"
    },
    {
      "formatter.error.writing.code.style.option.file", 
      "Erreur : exception g\u00E9n\u00E9r\u00E9e lors de l''\u00E9criture dans le fichier d''options de style de code : {0}"
    },
    {
      "formatter.error.no.java.file", 
      "Erreur : le fichier {0} n''est pas un fichier Java"
    },
    {
      "formatter.error.unknown.option", 
      "Erreur : option inconnue {0}"
    },
    {
      "formatter.arguments", 
      "Arguments :"
    },
    {
      "formatter.error.no.code.style.option", 
      "Erreur : option -codestyle manquante"
    },
    {
      "formatter.error.no.files.or.directories", 
      "Erreur : aucun fichier ou r\u00E9pertoire \u00E0 formater."
    },
    {
      "formatter.total.time", 
      "Temps total ({0} ms) : {1} heures {2} minutes {3} secondes {4} millisecondes"
    },
    {
      "formatter.format.done", 
      "{0} fichier(s) format\u00E9(s) ayant entra\u00EEn\u00E9 {1} erreur(s)"
    },
    {
      "formatter.formatting.file", 
      "Formatage de {0}"
    },
    {
      "formatter.error.no.source.number", 
      "Erreur : num\u00E9ro -source manquant"
    },
    {
      "formatter.error.invalid.source.number", 
      "Erreur : num\u00E9ro -source non valide, il devrait \u00EAtre 1.5, 1.6, etc."
    },
    {
      "formatter.error.formatting.file", 
      "Erreur : exception g\u00E9n\u00E9r\u00E9e lors du formatage du fichier : {0}"
    },
    {
      "formatter.error.unable.to.get.source.file", 
      "Erreur : impossible d'obtenir le fichier source, fichier ignor\u00E9"
    },
    {
      "formatter.error.source.has.errors", 
      "Erreur : la source contient des erreurs de syntaxe, fichier ignor\u00E9"
    },
    {
      "formatter.error.format.failed", 
      "Erreur : \u00E9chec du reformatage, fichier ignor\u00E9"
    },
    {
      "formatter.error.no.encoding", 
      "Erreur : encodage manquant"
    },
    {
      "formatter.error.unsupported.encoding", 
      "Erreur : encodage non pris en charge : {0}"
    },
    {
      "formatter.error.unknown.encoding", 
      "Erreur : encodage inconnu : {0}"
    },
    {
      "formatter.error.file.no.read.write.access", 
      "Erreur : le fichier n'a pas d'acc\u00E8s en lecture-\u00E9criture, fichier ignor\u00E9"
    }
    // END TRANSLATE
  };
    
  /**
   * Key names for callers. Each of the 27 constants equals exactly one key in contents, and
   * contents has 27 rows. Renaming a key therefore means changing both its row and its constant
   * here, and the matching row and constant in the Hungarian bundle, which declares the same 27
   * values.
   */
  public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";
  public static final String FORMATTER_ERROR_FILE_NOT_FOUND = "formatter.error.file.not.found";
  public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE = "formatter.error.reading.code.style.option.file";
  public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY = "formatter.error.invalid.code.style.option.entry";
  public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION = "formatter.error.create.only.option";
  /**
   * The text for this key asks whether to replace the file named in slot {0} and offers o/n as the
   * answers. The Hungarian text offers i/n instead, so the reply letters shown to the user depend
   * on the locale.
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
   * The text for this key has five slots: {0} is the total in milliseconds, and {1} to {4} are
   * that total split into hours, minutes, seconds and milliseconds. For example, 3723004 ms splits
   * as 1 h (3600000), 2 min (120000), 3 s (3000) and 4 ms, which add back to 3723004.
   */
  public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";
  /**
   * The text for this key takes two counts: {0} is the number of files formatted and {1} is the
   * number of errors.
   */
  public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";
  public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";
  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER = "formatter.error.no.source.number";
  /**
   * The text for this key names 1.5 and 1.6 only as sample values for the -source option, matching
   * the usage text's example of 1.6.
   */
  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER = "formatter.error.invalid.source.number";
  /**
   * The text for this key puts the caller's value in slot {0} at the end of the sentence. The
   * Hungarian text places the same slot mid-sentence, which still works because values are bound
   * to slots by index.
   */
  public static final String FORMATTER_ERROR_FORMATTING_FILE = "formatter.error.formatting.file";
  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE = "formatter.error.unable.to.get.source.file";
  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS = "formatter.error.source.has.errors";
  public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";
  public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";
  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING = "formatter.error.unsupported.encoding";
  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING = "formatter.error.unknown.encoding";
  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS = "formatter.error.file.no.read.write.access";
}
