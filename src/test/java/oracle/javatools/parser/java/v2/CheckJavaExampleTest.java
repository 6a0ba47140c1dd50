package oracle.javatools.parser.java.v2;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

/**
 * The README example runs with the single-file launcher against the built
 * classes and prints the parse and compile errors of the file it is given.
 */
public class CheckJavaExampleTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void printsTheErrorsOfAFile() throws Exception
  {
    File source = tmp.newFile("Bad.java");
    Files.write(source.toPath(), ("public class Bad {\n" +
                                  "  int f() { Strin s = null; return g() }\n" +
                                  "}\n").getBytes("UTF-8"));
    Process process = new ProcessBuilder(
      new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", "target/classes",
      "examples/CheckJava.java", source.getPath()).redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes(), "UTF-8");
    assertEquals(0, process.waitFor());
    assertEquals("parse error 14 at 58: Return statement: Expecting ;.\n" +
                 "compile error 75 at 31: Type Strin not found.\n" +
                 "compile error 60 at 54: Method g() not found in Bad.\n", output);
  }
}
