/*
 * A type argument node that reports the type it resolves to.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * A type argument.
 */
public interface SourceTypeArgument extends SourceElement
{
  public JavaType getResolvedType();
}
