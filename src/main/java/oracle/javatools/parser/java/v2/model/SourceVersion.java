package oracle.javatools.parser.java.v2.model;

/**
 * The version of a module.
 */
public interface SourceVersion extends SourceElement
{
}
