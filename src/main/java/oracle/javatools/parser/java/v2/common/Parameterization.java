/*
 * Maps a generic declaration's type parameters to type arguments and substitutes those arguments
 * into types. The first constructor pairs each type parameter of baseObject with the argument at
 * the same position. It then adds the mappings of an enclosing ParameterizedClass, whose
 * parameters are in the same scope. The second constructor reuses another instance's map with no
 * arguments of its own. bind walks a type recursively: primitives stay as they are, arrays go by
 * component, wildcards by bounds, type variables through the map, and classes by their argument
 * lists via bindImpl. An unchanged input comes back as the same object, so callers test for change
 * with ==.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaIsGeneric;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;

final class Parameterization implements JavaConstants {
  final JavaProvider provider;
  final JavaIsGeneric baseObject;
  final JavaType[] boundArguments;
  /**
   * Keyed by type variable. Because the owner's entries are added with putAll after the own ones,
   * an owner value wins for an equal key.
   */
  final Map<JavaType,JavaType> typeParamToTypeArgMap;

  Parameterization(JavaProvider provider,
                   JavaIsGeneric baseObject,
                   JavaType[] boundArguments)
  {
    this.provider = provider;
    this.baseObject = baseObject;
    this.boundArguments = boundArguments; // no defensive copy
    
    Map<JavaType,JavaType> map = null;
    // With no arguments, the object's own parameters get no mapping and so bind to themselves.
    if (boundArguments.length > 0)
    {
      map = new LinkedHashMap<JavaType,JavaType>();
      int i = 0;
      // Needs at least one argument per type parameter, paired by position; for parameters T, U
      // and arguments String, Integer, the map is T→String, U→Integer.
      for (JavaTypeVariable param : baseObject.getTypeParameters())
      {
        map.put(param, boundArguments[i++]);
      }
    }

    final JavaClass owningClass = baseObject.getOwningClass();
    if (owningClass instanceof ParameterizedClass)
    {
      // the owning class params are actually in the same scope
      // as the baseObject params
      final ParameterizedClass owningBoundType =
        (ParameterizedClass)owningClass;
      if (!owningBoundType.params.typeParamToTypeArgMap.isEmpty())
      {
        if (map == null)
        {
          map = new LinkedHashMap<JavaType,JavaType>();
        }
        map.putAll(owningBoundType.params.typeParamToTypeArgMap);
      }
    }

    // When nothing was mapped, the shared immutable empty map is used.
    if (map == null)
      typeParamToTypeArgMap = Collections.emptyMap();
    else
      typeParamToTypeArgMap = map;
  }

  Parameterization(JavaIsGeneric baseObject, Parameterization otherParams) {
    this.provider = otherParams.provider;
    this.baseObject = baseObject;
    this.boundArguments = JavaType.EMPTY_ARRAY;
    // The map object is shared with otherParams, not copied.
    this.typeParamToTypeArgMap = otherParams.typeParamToTypeArgMap;
  }

  /**
   * Apply the parameterized type's type parameter scope to the
   * symbol.
   * @return The symbol from the parameterized type's type parameter
   * scope, or the argument if the parameterized type is not related to
   * the argument.
   */
  final JavaType bind(JavaType thing) {
    // Null binds to null.
    if (thing == null)
    {
      return null;
    }

    if (thing.isPrimitive())
      return thing;

    // For example, T[] with T→String becomes String[]. Nested arrays recurse one level at a time,
    // and an unchanged component returns the original array.
    if (thing.isArray())
    {
      final JavaType parameterizedComponentType =
        bind(thing.getComponentType());
      if (parameterizedComponentType == thing.getComponentType())
        return thing;
      return CommonUtilities.createArrayType(provider, parameterizedComponentType, 1);
    }

    switch(thing.getElementKind()) {
      case 11: // wildcard type
      {
        final JavaWildcardType wildcard = (JavaWildcardType)thing;
        JavaType upper = null;
        JavaType lower = null;
        // Only the first upper bound and the first lower bound are considered.
        Collection uppers = wildcard.getUpperBounds();
        if ( ! uppers.isEmpty())
          upper = (JavaType)uppers.iterator().next();
        Collection lowers = wildcard.getLowerBounds();
        if ( ! lowers.isEmpty())
          lower = (JavaType)lowers.iterator().next();
        JavaType boundUpper = bind(upper);
        JavaType boundLower = bind(lower);
        // The identity check returns the original wildcard when neither bound changed.
        if ((upper == boundUpper) && (lower == boundLower))
          return thing;
        return new WildcardType(boundUpper, boundLower, provider);
      }

      case 10: // type variable
      {
        // A type variable absent from the map, such as one not in this scope, is returned
        // unchanged.
        final JavaType newType = typeParamToTypeArgMap.get(thing);
        if (newType == null)
        {
          return thing;
        }
        if (newType instanceof WildcardType)
        {
          WildcardType newWildType = (WildcardType) newType;
          // For example, T extends Number mapped to an unbounded wildcard gives a wildcard built
          // with kind 1 and bound Number.
          if (newWildType.getUpperBound() == null && newWildType.getLowerBound() == null)
          {
            final JavaTypeVariable typeParamSym =
              (JavaTypeVariable)thing;
            Collection bounds = typeParamSym.getBounds();
            if (bounds != null && bounds.size() > 0)
            {
              JavaType bound = (JavaType)bounds.iterator().next();
              if (bound != null)
              {
                // give the unbounded wildcard the type variable's first bound
                return CommonUtilities.createWildcardType((byte) 1,
                                                          bound,
                                                          provider);
              }
            }
          }
          else if (newWildType.getLowerBound() != null && newWildType.getUpperBound() == null)
          {
            // a lower bound equal to the type variable's bound collapses to that type
            final JavaTypeVariable typeParamSym = (JavaTypeVariable)thing;
            Collection bounds = typeParamSym.getBounds();
            if (bounds != null && bounds.size() > 0)
            {
              JavaType upperBound = (JavaType)bounds.iterator().next();
              JavaType lowerBound = newWildType.getLowerBound();
              if (upperBound != null && lowerBound != null)
              {
                // For example, T extends Number mapped to a wildcard whose only bound is the lower
                // bound Number returns Number itself.
                if (upperBound.equals(lowerBound))
                {
                  return upperBound;
                }
              }
            }
          }

        }
        // Any other mapped value, including other wildcards, is returned as mapped.
        return newType;
      }

      default:
      {
        // nested class - check if owning class is parameterized
        if (thing.isMemberClass())
        {
          // The owner is bound first. If it changed, the member class is looked up again by simple
          // name in the bound owner, and the member's own type arguments are reapplied.
          final JavaClass owningClass = thing.getOwningClass();
          final JavaType owningBound = bind(owningClass);

          if (owningBound != owningClass)
          {
            final Collection actualTypeArguments = thing.getActualTypeArguments();
            thing = owningBound.getDeclaredClass(thing.getName());
            if (thing == null)
            {
              // A member class that is not found in the bound owner yields null.
              return null;
            }
            if (!actualTypeArguments.isEmpty())
            {
              JavaType[] argArray = (JavaType[])actualTypeArguments.toArray(
                new JavaType[actualTypeArguments.size()]);
              thing = new ParameterizedClass(provider, (JavaClass)thing, argArray);
            }
          }
        }

        // Next, the class's own type arguments are bound, e.g. List<T> with T→String becomes
        // List<String>.
        Collection<JavaType> arguments = thing.getActualTypeArguments();
        if (arguments.isEmpty())
          return thing;

        int argumentCount = arguments.size();
        JavaType[] argumentArray = arguments.toArray(new JavaType[argumentCount]);
        JavaType[] boundArgs = bindImpl(argumentArray);
        // bindImpl returns the same array when no argument changed.
        if (argumentArray == boundArgs)
          return thing;

        // Only a ParameterizedClass is rebuilt with the bound arguments; any other kind of type is
        // returned as found, through the catch.
        try
        {
          ParameterizedClass paramThing = (ParameterizedClass)thing;
          thing = new ParameterizedClass(provider, paramThing.thing, boundArgs);
        }
        catch(ClassCastException e)
        { }

        return thing;
      }
    }
  }

  /**
   * An empty input gives an immutable empty list. If nothing changed, the same collection comes
   * back; otherwise a new list is built.
   */
  final Collection<JavaType> bind(Collection<JavaType> things) {
    if (things.isEmpty())
      return Collections.emptyList();

    int count = things.size();
    JavaType[] in = things.toArray(new JavaType[count]);
    JavaType[] out = bindImpl(in);
    if (in == out)
      return things;

    List<JavaType> javaTypes = new ArrayList<JavaType>();
    for (int i = 0; i < out.length; i++) {
      JavaType javaType = out[i];
      // Entries that bound to null, such as a member class not found, are dropped, so the result
      // can be shorter than the input.
      if (javaType != null) {
        javaTypes.add(javaType);
      }
    }
    return javaTypes;
  }

  /**
   * Bind the javaType to the type arguments in this parameterization
   * If any bound types are wildcards, they will resolve to their upper bound,
   * or to their erasure if they have none.
   * @return the javaType bound to the type arguments in this parameterization
   */
  JavaType bindNoWildcard(JavaType javaType) {
    if (javaType == null) {
      return null;
    }
    
    // Arrays are always rebuilt, even if unchanged, with the component resolved through
    // bindNoWildcard.
    if (javaType.isArray()) {
      JavaType bound = bindNoWildcard(javaType.getComponentType());
      return CommonUtilities.createArrayType(provider, bound, 1);
    }
    
    JavaType result = bind(javaType);
    // For example, a wildcard with upper bound Number resolves to Number, and one without upper
    // bounds resolves to its erasure.
    if (result != null && result.getElementKind() == 11) {
      JavaWildcardType wildcard = (JavaWildcardType)result;
      if (!wildcard.getUpperBounds().isEmpty()) {
        return (JavaType)(wildcard.getUpperBounds().iterator().next());
      } else {
        return wildcard.getTypeErasure();
      }
    } else {
      return result;
    }
  }

  /**
   * Binds each element in turn. When every element binds to the identical object, the input array
   * itself is returned so callers can detect "no change" with ==; otherwise a fresh array comes
   * back.
   */
  private JavaType[] bindImpl(JavaType[] things) {
    int count = things.length;
    // An empty array is returned as is.
    if (count == 0)
      return things;

    JavaType[] out = new JavaType[count];
    boolean bound = false;

    for (int i = 0; i < count; i++) {
      JavaType thing = things[i];
      JavaType boundThing = bind(thing);
      out[i] = boundThing;
      if (thing != boundThing)
        bound = true;
    }

    if ( ! bound)
      return things;

    return out;
  }
}
