package oracle.javatools.parser.java.v2.common;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oracle.javatools.parser.java.v2.internal.InternalAnnotationComponent;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * The elements of one annotation, keyed by element name in the order the
 * annotation type declares them. Each entry is an InternalAnnotationComponent
 * whose value is the assigned argument, or else the element's default value.
 */
public class AnnotationComponents extends AbstractMap<String, Object>
{
  private final Map<String, InternalAnnotationComponent> components =
    new LinkedHashMap<String, InternalAnnotationComponent>();

  private final Set<Map.Entry<String, Object>> entries = new AbstractSet<Map.Entry<String, Object>>()
  {
    public Iterator<Map.Entry<String, Object>> iterator()
    {
      final Iterator<InternalAnnotationComponent> iterator = components.values().iterator();
      return new Iterator<Map.Entry<String, Object>>()
      {
        public boolean hasNext()
        {
          return iterator.hasNext();
        }

        public Map.Entry<String, Object> next()
        {
          return iterator.next();
        }
      };
    }

    public int size()
    {
      return components.size();
    }
  };

  private AnnotationComponents()
  {
  }

  /**
   * One entry per element method declared by the annotation type; a null
   * type gives no entries.
   */
  public static AnnotationComponents createInstance(JavaType annotationType)
  {
    AnnotationComponents instance = new AnnotationComponents();
    if (annotationType != null)
    {
      for (JavaMethod method : annotationType.getDeclaredMethods())
      {
        instance.components.put(method.getName(), new InternalAnnotationComponent(method));
      }
    }
    return instance;
  }

  /**
   * Sets the argument of the named element; a name the annotation type does
   * not declare is ignored.
   */
  public void assignValue(String name, Object value)
  {
    InternalAnnotationComponent component = components.get(name);
    if (component != null)
    {
      component.value = value;
    }
  }

  /**
   * Sets the argument of the named element together with its unresolved
   * (constant) form.
   */
  public void assignValue(String name, Object value, Object unresolvedValue)
  {
    InternalAnnotationComponent component = components.get(name);
    if (component != null)
    {
      component.value = value;
      component.unresolvedValue = unresolvedValue;
    }
  }

  public Set<Map.Entry<String, Object>> entrySet()
  {
    return entries;
  }

  public boolean containsKey(Object key)
  {
    return components.containsKey(key);
  }

  public Object get(Object key)
  {
    InternalAnnotationComponent component = components.get(key);
    return component != null ? component.getValue() : null;
  }
}
