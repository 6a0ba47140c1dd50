/*
 * Tests the JavaFormatter command line. It covers creating the code-style options file, both
 * through the built jar and in-process, formatting single files and directories, the effect of
 * changed options, each error message, and French messages under a French default locale. run
 * drives a JavaFormatter in-process, feeding it the given answer as console input and returning
 * what it printed. file writes into the per-test TemporaryFolder. options() creates a default
 * options file there and returns its path, which the formatting tests pass to -codestyle.
 */
package oracle.javatools.formatter.java;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class JavaFormatterTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Runs the formatter in-process; returns what it printed. */
  private static String run(String answer, String... args)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // answer is the input read when the formatter asks whether to overwrite a file. The
    // PrintStream flushes automatically, so the whole output is present when toString runs.
    new JavaFormatter(new ByteArrayInputStream(answer.getBytes()), new PrintStream(out, true)).run(args);
    return out.toString();
  }

  private File file(String name, String text) throws Exception
  {
    File file = new File(tmp.getRoot(), name);
    // Creating parent directories lets names such as "d/e/C.java" be written.
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes("UTF-8"));
    return file;
  }

  private static Properties load(File file) throws Exception
  {
    Properties properties = new Properties();
    try (InputStream in = new FileInputStream(file))
    {
      // The options file is a Java properties file in XML form.
      properties.loadFromXML(in);
    }
    return properties;
  }

  private String options() throws Exception
  {
    String path = new File(tmp.getRoot(), "options.xml").getPath();
    // The folder is fresh for each test, so the file does not exist yet and no overwrite question
    // is asked.
    run("", "-create", path);
    return path;
  }

  @Test
  public void jarCreatesTheOptionsFileAndAsksBeforeOverwriting() throws Exception
  {
    File options = new File(tmp.getRoot(), "options.xml");
    // Runs the packaged jar in a separate JVM taken from java.home, with stderr merged into
    // stdout, so the whole output is compared exactly. The output is also the failure message if
    // the exit code is not 0.
    Process jar = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
                                     new File("target/javaformatter.jar").getAbsolutePath(),
                                     "-create", options.getPath()).redirectErrorStream(true).start();
    String out = new String(jar.getInputStream().readAllBytes());
    assertEquals(out, 0, jar.waitFor());
    assertEquals("Created code style options file " + options + System.lineSeparator(), out);
    Properties defaults = load(options);
    assertEquals("2", defaults.getProperty("PREF_INDENT_SIZE"));
    assertEquals("1", defaults.getProperty("PREF_NEWLINE_BEFORE_ELSE"));
    assertEquals("0", defaults.getProperty("PREF_USE_TABS"));

    // An existing file makes -create ask first. Answering "n" leaves the file's text as it was;
    // answering "y" replaces it with the same defaults the jar wrote.
    file("options.xml", "kept");
    String question = "Code style options file " + options + " exists, overwrite it (y/n)? ";
    assertEquals(question, run("n\n", "-create", options.getPath()));
    assertEquals("kept", Files.readString(options.toPath()));
    assertTrue(run("y\n", "-create", options.getPath()).startsWith(question + "Created"));
    assertEquals(defaults, load(options));
  }

  private static final String SOURCE =
    "class A {\n  String s=\"\u00e9\";\n void m(int a){if(a>0){s=null;}else{s=\"\";}}\n}\n";

  private static final String FORMATTED =
    "class A\n{\n  String s = \"\u00e9\";\n\n  void m(int a)\n  {\n    if (a > 0)\n    {\n      s = null;\n"
    + "    }\n    else\n    {\n      s = \"\";\n    }\n  }\n}\n";

  @Test
  public void formatsAFileAndTheFilesOfADirectoryRecursively() throws Exception
  {
    String options = options();
    File a = file("A.java", "");
    // The file is rewritten in ISO-8859-1, so the accented character is a single byte. It must
    // come back unchanged when read in that encoding.
    Files.writeString(a.toPath(), SOURCE, StandardCharsets.ISO_8859_1);
    String out = run("", "-codestyle", options, "-encoding", "ISO-8859-1", a.getPath());
    assertTrue(out, out.startsWith("Formatting " + a + System.lineSeparator()
                                   + "Formatted 1 file(s) with 0 error(s)" + System.lineSeparator() + "Total time ("));
    assertEquals(FORMATTED, Files.readString(a.toPath(), StandardCharsets.ISO_8859_1));

    File b = file("d/B.java", SOURCE);
    File c = file("d/e/C.java", SOURCE);
    File text = file("d/e/readme.txt", SOURCE);
    // Without -recursive, only B.java directly in d is formatted and C.java in d/e is left alone.
    // With -recursive the count is 2, B.java again and C.java, and readme.txt stays untouched.
    run("", "-codestyle", options, "-encoding", "UTF-8", b.getParent());
    assertEquals(FORMATTED, Files.readString(b.toPath()));
    assertEquals(SOURCE, Files.readString(c.toPath()));
    // -quiet drops the per-file "Formatting" lines, so the output begins with the summary.
    out = run("", "-codestyle", options, "-encoding", "UTF-8", "-recursive", "-quiet", b.getParent());
    assertTrue(out, out.startsWith("Formatted 2 file(s) with 0 error(s)"));
    assertEquals(FORMATTED, Files.readString(c.toPath()));
    assertEquals(SOURCE, Files.readString(text.toPath()));
  }

  @Test
  public void aChangedOptionChangesTheOutput() throws Exception
  {
    File options = new File(options());
    Properties style = load(options);
    style.setProperty("PREF_INDENT_SIZE", "4");
    style.setProperty("PREF_NEWLINE_BEFORE_ELSE", "0");
    try (OutputStream out = new FileOutputStream(options))
    {
      style.storeToXML(out, null);
    }
    File a = file("A.java", SOURCE);
    run("", "-codestyle", options.getPath(), "-encoding", "UTF-8", a.getPath());
    // Indent 4 turns every two-space run into four spaces. Newline-before-else 0 joins else to its
    // brace: "    }\n    else" first becomes "        }\n        else", then "} else".
    assertEquals(FORMATTED.replace("  ", "    ").replace("}\n        else", "} else"),
                 Files.readString(a.toPath()));
  }

  @Test
  public void printsTheMessageOfEachError() throws Exception
  {
    String options = options();
    String a = file("A.java", "class A\n{\n}\n").getPath();
    String lambda = file("L.java", "class L\n{\n  Runnable r = () -> {};\n}\n").getPath();
    // With no arguments the formatter prints its usage text.
    String usage = run("");
    assertTrue(usage, usage.contains("  -recursive  Files are searched for in directories recursively.\n"));
    String[][] cases =
    {
      { "Error: missing -codestyle option\nArguments: -quiet " + a, "-quiet", a },
      { "Error: no files or directories to format.", "-codestyle", options },
      { "Error: missing code style file name", "-codestyle" },
      { "Error: no other option is allowed with the -create option", "-create", options, a },
      { "Error: unknown option -bogus", "-codestyle", options, "-bogus", a },
      { "Error: invalid -source number, it should be 1.5, 1.6, etc.", "-codestyle", options, "-source", "x", a },
      { "Error: invalid -source number", "-codestyle", options, "-source", "1.10", a },
      { "Error: missing -source number", "-codestyle", options, a, "-source" },
      { "Error: missing encoding", "-codestyle", options, a, "-encoding" },
      { "Error: unknown encoding: UTF-9", "-codestyle", options, "-encoding", "UTF-9", a },
      { "Error: unsupported encoding: ISO-2022-CN", "-codestyle", options, "-encoding", "ISO-2022-CN", a },
      { "Error: file " + a + "x not found", "-codestyle", options, a + "x" },
      { "Error: file " + a + "x not found", "-codestyle", a + "x", a },
      { "Error: file " + options + " is not a Java file", "-codestyle", options, options },
      { "Error: exception thrown while reading the code style options file: ", "-codestyle", a, a },
      { "Error: invalid code style option entry: PREF_NONE=1",
        "-codestyle", file("bad.xml", "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">"
                           + "<properties><entry key=\"PREF_NONE\">1</entry></properties>").getPath(), a },
      { "Formatting " + new File(tmp.getRoot(), "B.java") + "\nError: the source has syntax errors, file skipped\n"
        + "Formatting " + lambda + "\nError: the source has syntax errors, file skipped\n"
        + "Formatted 2 file(s) with 2 error(s)", "-codestyle", options, "-source", "1.7",
        file("B.java", "class B\n{\n").getPath(), lambda },
      { "Error: unable to get the source file, file skipped", "-codestyle", options, "-quiet",
        "-encoding", "US-ASCII", file("U.java", "class U\n{\n  char c = '\u00e9';\n}\n").getPath() },
    };
    // The arguments are the row after its first element. Line separators are normalized to "\n" so
    // the expected text holds on any platform. Only the start of the output is compared, since
    // exception text and later lines vary.
    for (String[] c : cases)
    {
      String[] args = new String[c.length - 1];
      System.arraycopy(c, 1, args, 0, args.length);
      String out = run("", args).replace(System.lineSeparator(), "\n");
      assertTrue(c[0] + "\n---\n" + out, out.startsWith(c[0]));
    }
  }

  @Test
  public void printsTheMessagesOfTheDefaultLocale() throws Exception
  {
    Locale locale = Locale.getDefault();
    // Messages follow the default locale. It is restored in finally so later tests keep their own.
    Locale.setDefault(Locale.FRENCH);
    try
    {
      String options = options();
      assertEquals("Erreur : option inconnue -bogus", run("", "-bogus").split("\\R")[0]);
      // no MessageFormat without arguments: the apostrophes stay
      assertTrue(run("", "-create", options, "-quiet").startsWith(
        "Erreur : aucune autre option n'est autoris\u00e9e avec l'option -create"));
      // the answer is the one the question asks for
      file("options.xml", "kept");
      // "o" is the French yes, so the file is overwritten with defaults, as the indent of 2
      // confirms.
      assertTrue(run("o\n", "-create", options).endsWith(
        "l'\u00e9craser (o/n) ? Le fichier d'options de style de code " + options + " a \u00e9t\u00e9 cr\u00e9\u00e9"
        + System.lineSeparator()));
      assertEquals("2", load(new File(options)).getProperty("PREF_INDENT_SIZE"));
    }
    finally
    {
      Locale.setDefault(locale);
    }
  }
}
