package oracle.javatools.mt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a member that is safe to share between threads or sessions, and
 * says why (for example "StaticField"). It has no behaviour.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.TYPE, ElementType.METHOD})
public @interface CodeSharingSafe
{
  String value();
}
