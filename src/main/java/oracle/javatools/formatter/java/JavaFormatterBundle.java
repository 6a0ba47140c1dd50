package oracle.javatools.formatter.java;

import java.util.ListResourceBundle;

/**
 * Resource bundle for formatter module: the messages of the command line
 * Java formatter in English, read for every locale without a translation.
 * Messages with arguments are MessageFormat patterns; the others are
 * printed as they are.
 */
public class JavaFormatterBundle extends ListResourceBundle
{
  /** Key of the usage message of the command line. */
  public static final String FORMATTER_USAGE_MESSAGE = "formatter.usage.message";

  /** Key of the error message displayed if a file is not found. */
  public static final String FORMATTER_ERROR_FILE_NOT_FOUND =
    "formatter.error.file.not.found";

  /** Key of the error message displayed if reading the code style options file throws. */
  public static final String FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE =
    "formatter.error.reading.code.style.option.file";

  /** Key of the error message displayed for an invalid code style option entry. */
  public static final String FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY =
    "formatter.error.invalid.code.style.option.entry";

  /** Key of the error message displayed if other options are present with -create. */
  public static final String FORMATTER_ERROR_CREATE_ONLY_OPTION =
    "formatter.error.create.only.option";

  /** Key of the question whether an existing code style options file is replaced. */
  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS =
    "formatter.code.style.option.file.exists";

  /** Key of the error message displayed if -codestyle or -create has no file name. */
  public static final String FORMATTER_ERROR_NO_CODE_STYLE_FILE =
    "formatter.error.no.code.style.file";

  /** Key of the message displayed when the code style options file has been created. */
  public static final String FORMATTER_CODE_STYLE_OPTION_FILE_CREATED =
    "formatter.code.style.option.file.created";

  /** Key of the error message displayed if writing the code style options file throws. */
  public static final String FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE =
    "formatter.error.writing.code.style.option.file";

  /** Key of the error message displayed if a file name is not a Java file. */
  public static final String FORMATTER_ERROR_NO_JAVA_FILE = "formatter.error.no.java.file";

  /** Key of the error message displayed for an unknown option. */
  public static final String FORMATTER_ERROR_UNKNOWN_OPTION = "formatter.error.unknown.option";

  /** Key of the heading of the arguments printed after a command line error. */
  public static final String FORMATTER_ARGUMENTS = "formatter.arguments";

  /** Key of the error message displayed if neither -codestyle nor -create is present. */
  public static final String FORMATTER_ERROR_NO_CODE_STYLE_OPTION =
    "formatter.error.no.code.style.option";

  /** Key of the error message displayed if no files or directories are present. */
  public static final String FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES =
    "formatter.error.no.files.or.directories";

  /** Key of the total time of the formatting session. */
  public static final String FORMATTER_TOTAL_TIME = "formatter.total.time";

  /** Key of the number of files formatted and the number of errors. */
  public static final String FORMATTER_FORMAT_DONE = "formatter.format.done";

  /** Key of the message displayed when a file is started. */
  public static final String FORMATTER_FORMATTING_FILE = "formatter.formatting.file";

  /** Key of the error message displayed if -source has no number. */
  public static final String FORMATTER_ERROR_NO_SOURCE_NUMBER =
    "formatter.error.no.source.number";

  /** Key of the error message displayed if the -source number is not 1.5, 1.6, etc. */
  public static final String FORMATTER_ERROR_INVALID_SOURCE_NUMBER =
    "formatter.error.invalid.source.number";

  /** Key of the error message displayed if formatting a file throws. */
  public static final String FORMATTER_ERROR_FORMATTING_FILE =
    "formatter.error.formatting.file";

  /** Key of the error message displayed if the source of a file cannot be had. */
  public static final String FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE =
    "formatter.error.unable.to.get.source.file";

  /** Key of the error message displayed if the source has syntax errors. */
  public static final String FORMATTER_ERROR_SOURCE_HAS_ERRORS =
    "formatter.error.source.has.errors";

  /** Key of the error message displayed if the source cannot be reformatted. */
  public static final String FORMATTER_ERROR_FORMAT_FAILED = "formatter.error.format.failed";

  /** Key of the error message displayed if -encoding has no encoding. */
  public static final String FORMATTER_ERROR_NO_ENCODING = "formatter.error.no.encoding";

  /** Key of the error message displayed if an encoding cannot write the files back. */
  public static final String FORMATTER_ERROR_UNSUPPORTED_ENCODING =
    "formatter.error.unsupported.encoding";

  /** Key of the error message displayed for an unknown encoding. */
  public static final String FORMATTER_ERROR_UNKNOWN_ENCODING =
    "formatter.error.unknown.encoding";

  /** Key of the error message displayed if a file cannot be read and written. */
  public static final String FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS =
    "formatter.error.file.no.read.write.access";

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    { FORMATTER_USAGE_MESSAGE,
      "\nReformats standalone files and directories.\n\n" +
      "Usage\n" +
      "  java -jar javaformatter.jar option... file...\n" +
      "  java -jar javaformatter.jar option...\n\n" +
      "Parameters\n" +
      "  file        Directories or files to be reformatted.\n\n" +
      "Options\n" +
      "  -codestyle  Followed by the code style options file name.\n" +
      "  -create     Followed by a file name. This will create a code style options file\n" +
      "              that can be used with the -codestyle option.\n" +
      "  -encoding   Followed by the encoding, for example UTF-8.\n" +
      "  -quiet      Print only errors and the final result.\n" +
      "  -recursive  Files are searched for in directories recursively.\n" +
      "  -source     Followed by the JDK version number, for example 1.6.\n" +
      "  \n" +
      "Examples\n" +
      "  java -jar javaformatter.jar -create options.xml\n" +
      "    Creates a new code style options file in options.xml\n" +
      "  java -jar javaformatter.jar -codestyle options.xml file1.java\n" +
      "    Reformats file1.java using code style options from options.xml\n" +
      "  java -jar javaformatter.jar -codestyle options.xml directory1\n" +
      "    Reformats the files in directory1 using code style options from options.xml\n" +
      "  java -jar javaformatter.jar -codestyle options.xml -recursive directory1\n" +
      "    Reformats the files in directory1 recursively\n" +
      "  " },
    { FORMATTER_ERROR_FILE_NOT_FOUND, "Error: file {0} not found" },
    { FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE,
      "Error: exception thrown while reading the code style options file: {0}" },
    { FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY,
      "Error: invalid code style option entry: {0}" },
    { FORMATTER_ERROR_CREATE_ONLY_OPTION,
      "Error: no other option is allowed with the -create option" },
    { FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS,
      "Code style options file {0} exists, overwrite it (y/n)?" },
    { FORMATTER_ERROR_NO_CODE_STYLE_FILE, "Error: missing code style file name" },
    { FORMATTER_CODE_STYLE_OPTION_FILE_CREATED,
      "Created code style options file {0}" },
    { FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE,
      "Error: exception thrown while writing the code style options file: {0}" },
    { FORMATTER_ERROR_NO_JAVA_FILE, "Error: file {0} is not a Java file" },
    { FORMATTER_ERROR_UNKNOWN_OPTION, "Error: unknown option {0}" },
    { FORMATTER_ARGUMENTS, "Arguments:" },
    { FORMATTER_ERROR_NO_CODE_STYLE_OPTION, "Error: missing -codestyle option" },
    { FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES,
      "Error: no files or directories to format." },
    { FORMATTER_TOTAL_TIME,
      "Total time ({0} ms): {1} hours {2} minutes {3} seconds {4} milliseconds" },
    { FORMATTER_FORMAT_DONE, "Formatted {0} file(s) with {1} error(s)" },
    { FORMATTER_FORMATTING_FILE, "Formatting {0}" },
    { FORMATTER_ERROR_NO_SOURCE_NUMBER, "Error: missing -source number" },
    { FORMATTER_ERROR_INVALID_SOURCE_NUMBER,
      "Error: invalid -source number, it should be 1.5, 1.6, etc." },
    { FORMATTER_ERROR_FORMATTING_FILE,
      "Error: exception thrown while formatting the file: {0}" },
    { FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE,
      "Error: unable to get the source file, file skipped" },
    { FORMATTER_ERROR_SOURCE_HAS_ERRORS,
      "Error: the source has syntax errors, file skipped" },
    { FORMATTER_ERROR_FORMAT_FAILED, "Error: reformatting failed, file skipped" },
    { FORMATTER_ERROR_NO_ENCODING, "Error: missing encoding" },
    { FORMATTER_ERROR_UNSUPPORTED_ENCODING, "Error: unsupported encoding: {0}" },
    { FORMATTER_ERROR_UNKNOWN_ENCODING, "Error: unknown encoding: {0}" },
    { FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS,
      "Error: the file has no read/write access, file skipped" },
  };
}
