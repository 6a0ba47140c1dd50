/*
 * A name node that exposes its name as a string.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * A name.
 */
public interface SourceName extends SourceElement
{
  public String getName();
}
