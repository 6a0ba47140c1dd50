package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

/**
 * An element that may carry annotations.
 */
public interface JavaHasAnnotations extends JavaElement
{
  /** The annotations declared on this element. */
  public Collection<JavaAnnotation> getDeclaredAnnotations();

  /** The annotations of this element, including inherited ones. */
  public Collection<JavaAnnotation> getAnnotations();

  public JavaAnnotation getDeclaredAnnotation(JavaType annotationType);

  public JavaAnnotation getAnnotation(JavaType annotationType);
}
