/*
 * Serves as the base for compiled views of source symbols. It holds the wrapped symbol and serves
 * its annotations, replacing each AnnotateSym with a JavaAnnotateSym so source annotation nodes
 * are not handed out through the view. Subclasses pass their symbol to the constructor and forward
 * the rest of their interface themselves.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaHasAnnotations;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Base of the compiled views of source declarations: the annotations are
 * handed out as compiled views too.
 */
abstract class JavaHasAnnotationsSym implements JavaHasAnnotations
{
	/** The wrapped declaration. */
	final ObjectSym javaHasAnnotations;

	JavaHasAnnotationsSym(ObjectSym javaHasAnnotations)
	{
		this.javaHasAnnotations = javaHasAnnotations;
	}

	public Collection<JavaAnnotation> getDeclaredAnnotations()
	{
		return wrapAnnotations(javaHasAnnotations.getDeclaredAnnotations());
	}

	public Collection<JavaAnnotation> getAnnotations()
	{
		return wrapAnnotations(javaHasAnnotations.getAnnotations());
	}

	public JavaAnnotation getDeclaredAnnotation(JavaType annotationType)
	{
		return wrapAnnotation(javaHasAnnotations.getDeclaredAnnotation(annotationType));
	}

	public JavaAnnotation getAnnotation(JavaType annotationType)
	{
		return wrapAnnotation(javaHasAnnotations.getAnnotation(annotationType));
	}

	private static Collection<JavaAnnotation> wrapAnnotations(Collection<JavaAnnotation> annotations)
	{
		// Copies into a new list sized to the input and returns it read-only, so callers cannot
		// change the symbol's annotations through it; an empty input gives an empty list.
		List<JavaAnnotation> wrappedAnnotations = new ArrayList<JavaAnnotation>(annotations.size());
		for (JavaAnnotation annotation : annotations) {
			wrappedAnnotations.add(wrapAnnotation(annotation));
		}
		return Collections.unmodifiableList(wrappedAnnotations);
	}

	private static JavaAnnotation wrapAnnotation(JavaAnnotation annotation)
	{
		// Annotations that are not AnnotateSym pass through unchanged; null fails the instanceof
		// test, so a missing annotation stays null.
		if (annotation instanceof AnnotateSym) {
			return new JavaAnnotateSym((AnnotateSym)annotation);
		}
		return annotation;
	}
}
