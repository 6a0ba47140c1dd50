package oracle.javatools.parser.java.v2.model;

/**
 * An element of a try-with-resources list: a resource declaration or a variable reference.
 */
public interface SourceTryResourcesElement extends SourceElement
{
}
