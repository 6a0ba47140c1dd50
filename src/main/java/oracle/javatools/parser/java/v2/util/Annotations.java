package oracle.javatools.parser.java.v2.util;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Annotation utilities.
 */
public class Annotations
{
  /**
   * Accessor for annotation element.
   * @param <S>
   */
  public static class AnnotationValueGetter<S /*does not extend JavaElement*/>
  {
    private final JavaType annotationType;
    private final String annotationElement;

    private AnnotationValueGetter(JavaType type, String element)
    {
      annotationType = type;
      annotationElement = element;
    }

    /**
     * Returns the value for the annotation element for the annotation this
     * getter was obtained for on the given target.
     *
     * @param target
     * @return value
     */
    public S get(JavaClass target)
    {
      JavaAnnotation annotation= target.getAnnotation(annotationType);
      if (annotation == null)
      {
        return null;
      }
      return (S)annotation.getComponents().get(annotationElement);
    }
  }

  /**
   * Gets a {@link AnnotationValueGetter} for an annotation element.
   *
   * @param <S>
   * @param annotationType
   * @param elementName name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static <S> AnnotationValueGetter<S> getter(JavaType annotationType, String elementName)
  {
    if (annotationType == null)
    {
      throw new IllegalArgumentException("Null type");
    }
    if (!annotationType.isAnnotation())
    {
      throw new IllegalArgumentException("Not an annotation type");
    }
    if (elementName == null || elementName.length() == 0)
    {
      throw new IllegalArgumentException("Null or empty element name");
    }
    JavaMethod m = annotationType.getMethod(elementName, JavaType.EMPTY_ARRAY);
    if (m == null)
    {
      throw new IllegalArgumentException("No such element: " + elementName);
    }
    return new AnnotationValueGetter<S>(annotationType, elementName);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of type byte.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<Byte> byteGetter(JavaType annotationType, String element)
  {
    return Annotations.<Byte>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of type char.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<Character> charGetter(JavaType annotationType, String element)
  {
    return Annotations.<Character>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of type short.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<Short> shortGetter(JavaType annotationType, String element)
  {
    return Annotations.<Short>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of type int.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<Integer> integerGetter(JavaType annotationType, String element)
  {
    return Annotations.<Integer>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of type long.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<Long> longGetter(JavaType annotationType, String element)
  {
    return Annotations.<Long>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of type float.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<Float> floatGetter(JavaType annotationType, String element)
  {
    return Annotations.<Float>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of type double.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<Double> doubleGetter(JavaType annotationType, String element)
  {
    return Annotations.<Double>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of type String.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<String> stringGetter(JavaType annotationType, String element)
  {
    return Annotations.<String>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of type Class.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<JavaType> classGetter(JavaType annotationType, String element)
  {
    return Annotations.<JavaType>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of array type.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<Object[]> arrayGetter(JavaType annotationType, String element)
  {
    return Annotations.<Object[]>getter(annotationType, element);
  }

  /**
   * Gets a {@link AnnotationValueGetter} that returns elements of enum type.
   *
   * @param annotationType
   * @param element name of the element in the annotation
   * @return the AnnotationValueGetter for {@code element}
   * @throws IllegalArgumentException if annotationType is not an annotation type
   *         or doesn't have an element named {@code element}
   */
  public static AnnotationValueGetter<JavaField> enumGetter(JavaType annotationType, String element)
  {
    return Annotations.<JavaField>getter(annotationType, element);
  }

}
