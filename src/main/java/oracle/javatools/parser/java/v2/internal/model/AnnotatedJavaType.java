/*
 * Interface for type objects that carry type annotations, read as a collection and replaced as a
 * whole list.
 */
package oracle.javatools.parser.java.v2.internal.model;

import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;

public interface AnnotatedJavaType {
  public Collection<JavaAnnotation> getTypeAnnotations();
  public void setTypeAnnotations(List<JavaAnnotation> typeAnnotations);
}
