package oracle.javatools.parser.java.v2.common;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * The supertypes of a type: the superclass chain first, then the interfaces,
 * each once, with the type arguments bound and raw generic supertypes
 * erased, as CommonUtilities.getClassHierarchy lists them. The type itself
 * is not included. The list is computed on first use and not updated later.
 */
public class ClassHierarchy extends AbstractSet<JavaType>
{
  private final JavaType type;

  private Set<JavaType> supertypes;

  public ClassHierarchy(JavaType type)
  {
    this.type = type;
  }

  private synchronized Set<JavaType> getSupertypes()
  {
    if (supertypes == null)
    {
      supertypes = new LinkedHashSet<JavaType>(CommonUtilities.getClassHierarchy(type));
    }
    return supertypes;
  }

  public Iterator<JavaType> iterator()
  {
    return getSupertypes().iterator();
  }

  public int size()
  {
    return getSupertypes().size();
  }

  public boolean contains(Object o)
  {
    return getSupertypes().contains(o);
  }
}
