package oracle.javatools.parser.java.v2.model;

/**
 * The body of a module declaration.
 */
public interface SourceModuleBody extends SourceElement
{
}
