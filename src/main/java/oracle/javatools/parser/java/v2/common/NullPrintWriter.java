package oracle.javatools.parser.java.v2.common;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * A PrintWriter that discards everything written to it.
 */
public class NullPrintWriter extends PrintWriter
{
  public NullPrintWriter()
  {
    super(Writer.nullWriter());
  }
}
