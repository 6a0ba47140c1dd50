package oracle.javatools.parser.java.v2.model;

/**
 * A module declaration.
 */
public interface SourceModule extends SourceElement
{
}
