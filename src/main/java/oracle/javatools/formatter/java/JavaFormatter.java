/*
 * Reformats Java files in place from the command line, or with -create writes the default code
 * style as an XML properties file. run reads the options, loads the code style file into codeStyle
 * (preference index to value), then walks each file argument through format, which parses the
 * text, applies codeStyle to the file's preferences, reformats it and writes it back. The code
 * style must be read before any file is formatted, because format applies codeStyle to every file.
 * error prints a message and increments errors, which run returns and main turns into the exit
 * status.
 */
package oracle.javatools.formatter.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JavaPreferences;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourcePreferences;
import oracle.javatools.util.CommandException;
import oracle.javatools.util.CommandModel;
import oracle.javatools.util.CommandParser;

import static oracle.javatools.formatter.java.JavaFormatterBundle.*;

/**
 * The command line Java formatter,
 * {@code java -jar javaformatter.jar option... file...}: reformats Java
 * files in place with the code style of an options file, a properties file
 * (XML form) of the JavaPreferences names and their values. {@code -create}
 * writes such a file with the default values of SourcePreferences.
 */
public class JavaFormatter
{
  /** The preference names of the options file, by their index. */
  private static final Map<String, Integer> PREFERENCES = new HashMap<String, Integer>();

  /**
   * Collects every public field of JavaPreferences whose name starts with PREF_, reading each
   * value with getInt(null). These names are the only keys readCodeStyle accepts and the keys
   * -create writes. An IllegalAccessException becomes an IllegalStateException, which fails class
   * initialization.
   */
  static
  {
    try
    {
      for (Field field : JavaPreferences.class.getFields())
        if (field.getName().startsWith("PREF_"))
          PREFERENCES.put(field.getName(), field.getInt(null));
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private final BufferedReader in;
  private final PrintStream out;
  private final ResourceBundle bundle = ResourceBundle.getBundle(JavaFormatterBundle.class.getName());

  /**
   * When set, the per-file progress line is not printed, but errors and the totals still are.
   */
  private boolean quiet;
  private boolean recursive;
  /**
   * Used both to read each file and to write it back.
   */
  private Charset charset = Charset.defaultCharset();
  private JdkVersion jdkVersion = JdkVersion.getMaxVersion();
  /**
   * Holds only the entries of the options file; preferences it does not name keep what the parsed
   * file's preferences already hold.
   */
  private final Map<Integer, Integer> codeStyle = new HashMap<Integer, Integer>();
  /**
   * Counts every existing .java file that is reached, including those later skipped for access,
   * parse or format errors.
   */
  private int files;
  private int errors;

  /**
   * @param in where the answer to the overwrite question is read
   * @param out where the messages are printed
   */
  public JavaFormatter(InputStream in, PrintStream out)
  {
    this.in = new BufferedReader(new InputStreamReader(in));
    this.out = out;
  }

  public static void main(String[] args)
  {
    // Exits with 1 only when run reports at least one error; otherwise main returns normally.
    if (new JavaFormatter(System.in, System.out).run(args) > 0)
      System.exit(1);
  }

  /**
   * Runs one command line.
   * @return the number of errors
   */
  public int run(String[] args)
  {
    long start = System.currentTimeMillis();
    // No arguments prints the usage and counts as success, not as an error.
    if (args.length == 0)
    {
      out.println(message(FORMATTER_USAGE_MESSAGE));
      return 0;
    }
    CommandModel model;
    try
    {
      model = createParser().parse(args);
    }
    catch (CommandException e)
    {
      commandError(e);
      out.println(message(FORMATTER_ARGUMENTS) + " " + String.join(" ", args));
      // Only one error is counted for a refused command line, after the arguments are echoed back.
      return errors;
    }
    if (model.isPresent("create"))
    {
      // -create is handled before every other option, so the remaining options are not read.
      createCodeStyle((File) model.getValue("create"));
      return errors;
    }
    quiet = model.isPresent("quiet");
    recursive = model.isPresent("recursive");
    if (model.isPresent("source"))
    {
      // A number that does not map to a known JDK level is an error, and nothing is formatted.
      jdkVersion = toJdkVersion((String) model.getValue("source"));
      if (jdkVersion == null)
        return error(FORMATTER_ERROR_INVALID_SOURCE_NUMBER);
    }
    if (model.isPresent("encoding"))
    {
      String name = (String) model.getValue("encoding");
      try
      {
        charset = Charset.forName(name);
      }
      catch (IllegalArgumentException e)
      {
        return error(FORMATTER_ERROR_UNKNOWN_ENCODING, name);
      }
      // the files are written back in it
      if (!charset.canEncode())
        return error(FORMATTER_ERROR_UNSUPPORTED_ENCODING, name);
    }
    // Any bad entry in the code style stops the run before a single file is touched.
    if (!readCodeStyle((File) model.getValue("codestyle")))
      return errors;
    for (Object file : model.getValues("file"))
      format((File) file);
    out.println(message(FORMATTER_FORMAT_DONE, files, errors));
    long time = System.currentTimeMillis() - start;
    // Example: time = 3723004 ms gives 3723004 / 3600000 = 1 hour, 3723004 / 60000 % 60 = 2
    // minutes, 3723004 / 1000 % 60 = 3 seconds and 3723004 % 1000 = 4 milliseconds.
    out.println(message(FORMATTER_TOTAL_TIME, time, time / 3600000, time / 60000 % 60,
                        time / 1000 % 60, time % 1000));
    return errors;
  }

  private static CommandParser createParser()
  {
    CommandParser parser = new CommandParser();
    parser.defineOption("codestyle", File.class);
    parser.defineOption("create", File.class);
    parser.defineOption("encoding", String.class);
    parser.defineOption("quiet");
    parser.defineOption("recursive");
    parser.defineOption("source", String.class);
    parser.defineParameter("file", File[].class);
    parser.defineRequirement("create", "codestyle");
    parser.defineRequirementAbsent("create", "codestyle", "encoding", "quiet", "recursive",
                                   "source", "file");
    parser.defineRequirementPresent("codestyle", "file");
    return parser;
  }

  /** Prints the message of a command line the parser refused. */
  private void commandError(CommandException e)
  {
    // The first argument of the exception is used as the option name.
    String key = e.getKey();
    Object name = e.getArguments()[0];
    if (key.equals("invalid-option"))
      error(FORMATTER_ERROR_UNKNOWN_OPTION, "-" + name);
    else if (key.equals("missing-option-value"))
      error(name.equals("source") ? FORMATTER_ERROR_NO_SOURCE_NUMBER :
            name.equals("encoding") ? FORMATTER_ERROR_NO_ENCODING : FORMATTER_ERROR_NO_CODE_STYLE_FILE);
    else if (key.endsWith("-requirements-unsatisfied"))
      error(FORMATTER_ERROR_NO_CODE_STYLE_OPTION);
    else if (key.endsWith("-not-absent"))
      error(FORMATTER_ERROR_CREATE_ONLY_OPTION);
    else
      error(FORMATTER_ERROR_NO_FILES_OR_DIRECTORIES);
  }

  /** The level of a -source number (1.5, 5, 1.8, 9 ...); null if none. */
  private static JdkVersion toJdkVersion(String number)
  {
    try
    {
      // "1.8" loses its "1." prefix and parses as 8, and "11" parses as 11. "abc" or "300", which
      // does not fit in a byte, throws NumberFormatException and yields null.
      JdkVersion version =
        JdkVersion.getJdkVersion(Byte.parseByte(number.startsWith("1.") ? number.substring(2) : number));
      return version == JdkVersion.JDK_UNKNOWN ? null : version;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  /** Writes the default code style, asking first if the file exists. */
  private void createCodeStyle(File file)
  {
    if (file.exists())
    {
      String question = message(FORMATTER_CODE_STYLE_OPTION_FILE_EXISTS, file);
      out.print(question + " ");
      out.flush();
      String answer;
      try
      {
        answer = in.readLine();
      }
      catch (IOException e)
      {
        answer = null;
      }
      // the answer meaning yes is the first of the prompt's pair, e.g. (y/n)
      Matcher yes = Pattern.compile("\\(([^/()]+)/[^/()]+\\)").matcher(question);
      // Overwrites only when the trimmed answer starts, ignoring case, with the first choice of
      // the prompt, so with "(y/n)" an answer of "Yes" matches. End of input, a read error or a
      // prompt without such a pair returns without writing and without counting an error.
      if (answer == null || !yes.find() ||
          !answer.trim().regionMatches(true, 0, yes.group(1), 0, yes.group(1).length()))
        return;
    }
    SourcePreferences defaults = new SourcePreferences();
    Properties properties = new Properties();
    // Every PREF_ name is written with the SourcePreferences default for its index, as a decimal
    // string.
    for (Map.Entry<String, Integer> preference : PREFERENCES.entrySet())
      properties.setProperty(preference.getKey(), String.valueOf(defaults.getInt(preference.getValue())));
    try (OutputStream stream = new FileOutputStream(file))
    {
      properties.storeToXML(stream, null);
    }
    catch (IOException e)
    {
      error(FORMATTER_ERROR_WRITING_CODE_STYLE_OPTION_FILE, e);
      return;
    }
    out.println(message(FORMATTER_CODE_STYLE_OPTION_FILE_CREATED, file));
  }

  /** Reads the code style; false if it has errors. */
  private boolean readCodeStyle(File file)
  {
    // isFile is false both for a missing path and for a directory.
    if (!file.isFile())
    {
      error(FORMATTER_ERROR_FILE_NOT_FOUND, file);
      return false;
    }
    Properties properties = new Properties();
    try (InputStream stream = new FileInputStream(file))
    {
      properties.loadFromXML(stream);
    }
    catch (IOException e)
    {
      error(FORMATTER_ERROR_READING_CODE_STYLE_OPTION_FILE, e);
      return false;
    }
    for (String name : properties.stringPropertyNames())
    {
      String value = properties.getProperty(name);
      try
      {
        // An unknown name goes down the same path as a bad number, so both give the invalid entry
        // message.
        if (!PREFERENCES.containsKey(name))
          throw new NumberFormatException();
        // The value is trimmed first, so " 4 " is read as 4.
        codeStyle.put(PREFERENCES.get(name), Integer.valueOf(value.trim()));
      }
      catch (NumberFormatException e)
      {
        // Each bad entry is reported and counted, and reading goes on, so one run lists all of
        // them.
        error(FORMATTER_ERROR_INVALID_CODE_STYLE_OPTION_ENTRY, name + "=" + value);
      }
    }
    return errors == 0;
  }

  /** Formats a file, or the Java files of a directory. */
  private void format(File file)
  {
    if (file.isDirectory())
    {
      // listFiles returns null when the directory cannot be listed.
      File[] children = file.listFiles();
      if (children == null)
      {
        error(FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS);
        return;
      }
      // Sorting gives a repeatable order of processing and of the messages.
      Arrays.sort(children);
      // Subdirectories are entered only with -recursive. Non-Java files inside a directory are
      // passed over silently, unlike a non-Java file named on the command line.
      for (File child : children)
        if (child.isDirectory() ? recursive : child.getName().endsWith(".java"))
          format(child);
      return;
    }
    if (!file.exists())
    {
      error(FORMATTER_ERROR_FILE_NOT_FOUND, file);
      return;
    }
    if (!file.getName().endsWith(".java"))
    {
      error(FORMATTER_ERROR_NO_JAVA_FILE, file);
      return;
    }
    files++;
    if (!quiet)
      out.println(message(FORMATTER_FORMATTING_FILE, file));
    if (!file.canRead() || !file.canWrite())
    {
      error(FORMATTER_ERROR_FILE_NO_READ_WRITE_ACCESS);
      return;
    }
    String text;
    try
    {
      // Bytes that are not valid in the charset make readString throw, so the file is skipped
      // rather than decoded lossily.
      text = Files.readString(file.toPath(), charset);
    }
    catch (IOException e)
    {
      error(FORMATTER_ERROR_UNABLE_TO_GET_SOURCE_FILE);
      return;
    }
    try
    {
      TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
      buffer.insert(0, text.toCharArray());
      ParserDriver parser = new ParserDriver();
      parser.setTextBuffer(buffer);
      SourceFile source = parser.parse(jdkVersion);
      // A file with syntax errors is left untouched.
      if (!source.getParseErrors().isEmpty())
      {
        error(FORMATTER_ERROR_SOURCE_HAS_ERRORS);
        return;
      }
      // the formatter reads the file's preferences
      SourcePreferences preferences = ((FileSym) source).getPreferences();
      for (Map.Entry<Integer, Integer> preference : codeStyle.entrySet())
        preferences.setInt(preference.getKey(), preference.getValue());
      // A null result from the transaction is treated as a failed reformat, and the file is not
      // written.
      if (source.editInTransaction(transaction -> source.reformatSelf(0)) == null)
      {
        error(FORMATTER_ERROR_FORMAT_FAILED);
        return;
      }
      // The buffer's full text is written back over the file in the same charset.
      Files.writeString(file.toPath(), buffer.getString(0, buffer.getLength()), charset);
    }
    catch (IOException | RuntimeException e)
    {
      // Catching runtime exceptions here keeps one failing file from stopping the rest.
      error(FORMATTER_ERROR_FORMATTING_FILE, e);
    }
  }

  /** Prints an error message and counts it; returns the count. */
  private int error(String key, Object... arguments)
  {
    out.println(message(key, arguments));
    return ++errors;
  }

  /** A message; those without arguments are printed as they stand. */
  private String message(String key, Object... arguments)
  {
    String pattern = bundle.getString(key);
    // Messages without arguments skip MessageFormat, so their quotes and braces are printed as
    // they stand.
    return arguments.length == 0 ? pattern : MessageFormat.format(pattern, arguments);
  }
}
