package oracle.javatools.parser.java.v2.model;

import java.util.Map;

/**
 * An annotation instance.
 */
public interface JavaAnnotation extends JavaHasType
{
  public JavaType getAnnotationType();

  public boolean isInherited();

  /** The arguments by name, resolved. */
  public Map<String, Object> getArguments();

  public Map<String, Object> getUnresolvedArguments();

  /** The arguments by name, including defaults. */
  public Map<String, Object> getComponents();
}
