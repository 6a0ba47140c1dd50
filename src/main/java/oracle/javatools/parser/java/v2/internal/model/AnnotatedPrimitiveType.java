/*
 * A primitive type, selected by its code as in PrimitiveType, that also holds a list of type
 * annotations kept exactly as passed in.
 */
package oracle.javatools.parser.java.v2.internal.model;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;

public class AnnotatedPrimitiveType extends PrimitiveType implements AnnotatedJavaType {
  
  public AnnotatedPrimitiveType(byte primCode, List<JavaAnnotation> typeAnnotations) {    
    super (primCode);
    this.typeAnnotations = typeAnnotations;
  }

  public Collection<JavaAnnotation> getTypeAnnotations() {
    // A null list, whether from the constructor or the setter, reads as an empty list, so callers
    // can iterate without a null check.
    return typeAnnotations == null ? Collections.<JavaAnnotation>emptyList() : 
      typeAnnotations;
  }

  /**
   * Null is stored as is here, unlike WrappedJavaType, which replaces it with a new list.
   */
  public void setTypeAnnotations(List<JavaAnnotation> typeAnnotations) {
    this.typeAnnotations = typeAnnotations;
  }

  private List<JavaAnnotation> typeAnnotations;
}
