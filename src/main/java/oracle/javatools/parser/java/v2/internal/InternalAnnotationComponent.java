/*
 * Represents one element of an annotation as a read-only map entry, keyed by the name of the
 * annotation method that declares it. The value is the explicitly given argument when one is set,
 * and otherwise the method's default. Equality and hashing use only the key, and setValue is
 * refused, so the value changes only through the public field.
 */
package oracle.javatools.parser.java.v2.internal;

import java.util.Map;

import oracle.javatools.parser.java.v2.model.JavaMethod;

/*
   Internal implementation of an Annotation component.
*/
public class InternalAnnotationComponent implements Map.Entry<String, Object> {

  private final JavaMethod thing;
  public Object value;
  public Object unresolvedValue;
    
  public InternalAnnotationComponent(
    JavaMethod thing) {
    super();
    // Rejects null up front, so getKey, equals and hashCode can call the method without further
    // checks.
    if (thing == null) {
      throw new NullPointerException();
    }
    this.thing = thing;
  }

  public String getKey() {
    return thing.getName();
  }

  public Object getValue() {
    // An explicit argument takes precedence; null here means none was given.
    if (value != null) {
      return value;
    }
    return thing.getDefaultValue();
  }

  public boolean isAnnotationArgument() {
     return value != null;
  }

  /**
   * Always throws; assign the public value field instead.
   */
  public Object setValue(
    Object object) {
    throw new UnsupportedOperationException();
  }

  public boolean equals(
    Object o) {
    if (o instanceof InternalAnnotationComponent) {
      InternalAnnotationComponent other =
        (InternalAnnotationComponent)o;
      // Only names are compared, so elements with the same name but different values are equal.
      return getKey().equals(other.getKey());
    }
    return false;
  }

  public int hashCode() {
    return getKey().hashCode();
  }

}
