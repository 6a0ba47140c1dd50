/*
 * Checks CommandParser end to end: options and parameters are defined on a parser, and parse turns
 * an argument array into a CommandModel. Failures come back as a CommandException that carries a
 * message key and its arguments. formatterParser builds the shared base definition that each test
 * extends, and assertFails parses and compares the key and argument list. The tests cover value
 * conversion by declared type, argument files and comma lists as opt-in features, and requirement,
 * superseding and ignorable rules.
 */
package oracle.javatools.util;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import oracle.ide.net.URLPath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class CommandParserTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private enum Level
  {
    LOW, HIGH
  }

  /** The command line of the Java formatter. */
  private static CommandParser formatterParser()
  {
    CommandParser parser = new CommandParser();
    parser.defineOption("codestyle", File.class);
    parser.defineOption("create", File.class);
    parser.defineOption("encoding", String.class);
    parser.defineOption("quiet");
    parser.defineOption("recursive");
    parser.defineOption("source", String.class);
    // An array type lets the one file parameter collect every bare argument in order.
    parser.defineParameter("file", File[].class);
    return parser;
  }

  private static void assertFails(CommandParser parser, String key,
                                  String arguments, String... args)
  {
    try
    {
      parser.parse(args);
      fail("parsed " + Arrays.toString(args));
    }
    catch (CommandException e)
    {
      assertEquals(key, e.getKey());
      // Arguments are compared through Arrays.toString, so the expected text reads as a bracketed,
      // comma-separated list.
      assertEquals(arguments, Arrays.toString(e.getArguments()));
    }
  }

  @Test
  public void parsesOptionsAndParametersIntoConvertedValues() throws Exception
  {
    CommandParser parser = formatterParser();
    parser.defineOption("level", Level.class);
    parser.defineOption("count", Integer.class);
    parser.defineOption("sep", Character.class);
    parser.defineOption("cp", URLPath.class);
    parser.defineOption("url", URL.class);
    parser.defineOption("out", Path.class);
    parser.defineSynonym("quiet", "q");
    // Bare arguments may sit between options: dir1 and f.java both land in file, and -q works
    // through its synonym for quiet.
    CommandModel model = parser.parse(new String[] {
      "-codestyle", "options.xml", "-q", "-source", "1.6", "dir1",
      "-level", "High", "-count", "12", "-sep", ";", "-cp",
      "/a" + File.pathSeparator + "/b.jar", "-url", "http://h/x",
      "-out", "/tmp/o", "f.java" });

    assertEquals(new File("options.xml"), model.getValue("codestyle"));
    assertTrue(model.isPresent("quiet"));
    assertNull(model.getValue("quiet"));
    assertFalse(model.isPresent("recursive"));
    assertEquals("1.6", model.getValue("source"));
    assertEquals(Arrays.asList(new File("dir1"), new File("f.java")),
                 model.getValues("file"));
    // The enum keyword matches without regard to case, so High gives HIGH.
    assertEquals(Level.HIGH, model.getValue("level"));
    assertEquals(12, model.getValue("count"));
    assertEquals(';', model.getValue("sep"));
    // The cp value is split on the platform path separator, and each piece becomes a file URL.
    assertEquals(Arrays.asList(new URL("file:/a"), new URL("file:/b.jar")),
                 ((URLPath) model.getValue("cp")).asList());
    assertEquals(new URL("http://h/x"), model.getValue("url"));
    assertEquals(new File("/tmp/o").toPath(), model.getValue("out"));
    assertSame(parser, model.getParser());

    // a relative URL is a file in the starting directory
    assertEquals(new File(System.getProperty("user.dir"), "rel").toURI().toURL(),
                 parser.parse(new String[] { "-url", "rel" }).getValue("url"));
  }

  @Test
  public void readsArgumentFilesAndCommaLists() throws Exception
  {
    CommandParser parser = formatterParser();
    parser.defineOption("exclude", String[].class);
    File args = tmp.newFile("args");
    Files.write(args.toPath(),
                "-encoding \"UTF 8\"\n  -exclude a,b\n\nx.java".getBytes("UTF-8"));
    String argFile = "@" + args.getPath();

    // With argument files still off, the @ text is taken literally as a file name.
    CommandModel model = parser.parse(new String[] { argFile, "y.java" });
    assertEquals(Arrays.asList(new File(argFile), new File("y.java")),
                 model.getValues("file"));

    parser.setArgumentFilesEnabled(true);
    parser.setCommaListsEnabled(true);
    // Now the file is read and split on whitespace, with quotes keeping UTF 8 as one value. Comma
    // lists turn a,b into a and b, the later -exclude c adds to them, and x.java from the file
    // comes before y.java.
    model = parser.parse(new String[] { argFile, "-exclude", "c", "y.java" });
    assertEquals("UTF 8", model.getValue("encoding"));
    assertEquals(Arrays.asList("a", "b", "c"), model.getValues("exclude"));
    assertEquals(Arrays.asList(new File("x.java"), new File("y.java")),
                 model.getValues("file"));

    File missing = new File(tmp.getRoot(), "missing");
    try
    {
      parser.parse(new String[] { "@" + missing.getPath() });
      fail("read a missing file");
    }
    catch (CommandException e)
    {
      assertEquals("argument-file-not-found", e.getKey());
      assertEquals(missing.getPath(), e.getArguments()[0]);
    }
  }

  @Test
  public void checksRequirementsAndSupersedingOptions() throws Exception
  {
    CommandParser parser = formatterParser();
    parser.defineOption("verbose");
    parser.defineSuperseding("quiet", "verbose");
    parser.defineRequirement("create", "file");
    parser.defineRequirementAbsent("create", "codestyle", "file");
    parser.defineRequirementPresent("recursive", "file");
    parser.defineIgnorableOption("J");

    CommandModel model =
      parser.parse(new String[] { "-quiet", "-verbose", "-J", "a.java" });
    assertFalse(model.isPresent("quiet"));
    assertTrue(model.isPresent("verbose"));
    assertFalse(model.isPresent(null));
    assertEquals(Arrays.asList(new File("a.java")), model.getValues("file"));

    // With neither create nor a file given, the requirement between them fails. The further cases
    // break the absent rules for create, pass an unknown option, and leave -encoding at the end
    // without its value.
    assertFails(parser, "parameter-option-requirements-unsatisfied",
                "[file, create]", "-quiet");
    assertFails(parser, "option-parameter-not-absent", "[create, file]",
                "-create", "o.xml", "a.java");
    assertFails(parser, "option-option-not-absent", "[create, codestyle]",
                "-create", "o.xml", "-codestyle", "p.xml");
    assertFails(parser, "invalid-option", "[bogus]", "-bogus", "a.java");
    assertFails(parser, "missing-option-value",
                "[encoding, class java.lang.String]", "a.java", "-encoding");

    CommandParser typed = new CommandParser();
    typed.defineOption("count", Integer.class);
    typed.defineOption("level", Level.class);
    typed.defineOption("v");
    typed.defineParameter("in", File.class);
    typed.defineParameter("out", File.class);
    typed.defineRequirementPresent("v", "in", "out");
    typed.defineRequirementExact("count", "level");
    // Conversion failures name the option, a type word, the bad text and the converter's message;
    // keyword choices are listed in lower case.
    assertFails(typed, "option-value-conversion-failed",
                "[count, integer, x, For input string: \"x\"]", "-count", "x");
    assertFails(typed, "option-value-conversion-failed",
                "[level, keyword, mid, expected one of \"low\", \"high\"]",
                "-level", "mid");
    // Only the two parameters in and out exist, so the third bare argument c is unexpected. A lone
    // parameter without count or level then fails the exact requirement, and -v without in and out
    // fails its presence rule.
    assertFails(typed, "unexpected-parameter", "[c]", "-count", "1", "a", "b", "c");
    assertFails(typed, "noparameters-options-requirements-unsatisfied",
                "[, count, level]", "a");
    assertFails(typed, "option-parameters-not-present", "[v, in, out, null]",
                "-count", "1", "-v");
  }
}
