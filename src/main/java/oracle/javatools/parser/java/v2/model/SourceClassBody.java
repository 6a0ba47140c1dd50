package oracle.javatools.parser.java.v2.model;

/**
 * The body of a class declaration.
 */
public interface SourceClassBody extends SourceElement
{
}
