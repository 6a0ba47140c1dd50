package oracle.javatools.parser.java.v2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * Source text compiled for the tests against the running JVM's classes.
 */
public final class CompiledSource
{
  private static final JvmProvider provider = new JvmProvider();

  private CompiledSource()
  {
  }

  /**
   * The text parsed at Java 9, which must give no parse errors, and compiled.
   */
  public static SourceFile compile(String text)
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, text.toCharArray());
    ParserDriver driver = new ParserDriver();
    driver.setTextBuffer(buffer);
    SourceFile file = driver.parse(JdkVersion.JDK_9, false);
    assertEquals("[]", file.getParseErrors().toString());
    file.setProvider(provider);
    file.compile();
    return file;
  }

  /** The compile errors of a file as "code@line". */
  public static List<String> errors(SourceFile file)
  {
    String text = file.getText();
    List<String> out = new ArrayList<String>();
    for (SourceError error : file.getCompileErrors())
      out.add(error.getErrorCode() + "@" + text.substring(0, error.getStartOffset()).split("\n", -1).length);
    return out;
  }
}
