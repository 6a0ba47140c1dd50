/*
 * Presents another JavaType as its type erasure by wrapping it and overriding the members that
 * depend on generics. The supertypes and the declared constructors, methods and fields are each
 * computed once on first request, under a lock on this object, and cached in a field whose null
 * value means not yet computed. eraseSuper decides whether a supertype is itself wrapped, and
 * eraseMember decides whether a member's types are erased. The inner wrappers for methods,
 * parameters and fields then erase resolved types on each call: arrays one dimension at a time,
 * element kind 10 by the type's erasure, and types with type parameters by a new TypeErasedClass.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.internal.model.WrappedJavaType;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * This is a wrapper class to represent the erasure of another JavaType.
 */
final class TypeErasedClass extends WrappedJavaType implements JavaClass
{

  TypeErasedClass(JavaProvider provider, JavaType baseType)
  {
    super(baseType);
    // Kept for building erased supertypes, member types and array types later.
    this.provider = provider;
  }

  /**
   * Returns the superclass type. The rules for erasing the superclass are: If the
   * superclass has no type parameters then simply return the superclass If the
   * superclass has no explict types arguments then return an
   * erasure of the superclass If the superclass's explicit type arguments have at
   * least one type that matches any of the type parameters then return
   * an erasure of the superclass Otherwise simply return the superclass
   */
  public JavaType getSuperclass()
  {
    // Checked again inside the lock so that concurrent first callers compute the value only once;
    // later calls skip the lock.
    if (null == erasedSuperClass)
    {
      synchronized (this)
      {
        if (null == erasedSuperClass)
        {
          JavaType superType = super.getSuperclass();
          // Example: if the wrapped class declares E and extends Base<E>, Base has type parameters
          // and actual arguments, and E is among this type's parameters, so the superclass is
          // wrapped; with Base<String> it is returned unchanged.
          if (eraseSuper(superType))
          {
            erasedSuperClass = new TypeErasedClass(provider, superType);
          }
          else
          {
            erasedSuperClass = superType;
          }
        }
      }
    }
    return erasedSuperClass;

  }

  /**
   * Returns the interface types.  The rules for erasing the interface are:
   *      If the interface has no type parameters then simply return the interface 
   *      If the  interface has no explict types arguments then return an
   *              erasure of the interface 
   *      If the interface's explicit type arguments have at least one type that matches
   *              any of the type parameters in the main generic type then return an erasure of the interface
   *      Otherwise simply return the interface
   */
  public Collection<JavaType> getInterfaces()
  {
    if (null == erasedInterfaces)
    {
      synchronized (this)
      {
        if (null == erasedInterfaces)
        {
          Collection<JavaType> interfaces = super.getInterfaces();
          if (interfaces.isEmpty())
          {
            // An empty source yields a shared immutable empty list rather than a new list.
            erasedInterfaces = Collections.emptyList();
          }
          else
          {
            List<JavaType> interfacesFound = new ArrayList<JavaType>();
            for (JavaType type : interfaces)
            {
              // Each interface is judged on its own, so one result may mix wrapped and unchanged
              // interfaces.
              if (eraseSuper(type) )
              {
                interfacesFound.add(new TypeErasedClass(provider, type));
              }
              else
              {
                interfacesFound.add(type);
              }
            }
            erasedInterfaces = interfacesFound;
          }

        }
      }
    }
    return erasedInterfaces;

  }

  /**
   * Returns this type as it is since it is already the type erasure
   * 
   * @return this
   */
  public JavaClass getTypeErasure()
  {
    return this;
  }

  /**
   * Returns the declared constructors for this type. The method erasure of each
   * method is returned
   * 
   * @return a collection of the declared constructors for this type
   */
  public Collection<JavaMethod> getDeclaredConstructors()
  {
    if (null == erasedConstructors)
    {
      synchronized (this)
      {
        if (null == erasedConstructors)
        {
          Collection<JavaMethod> thingConstructors = super.getDeclaredConstructors();
          if (thingConstructors.isEmpty())
          {
            erasedConstructors = Collections.emptyList();

          }
          else
          {
            List<JavaMethod> constructorsFound = new ArrayList<JavaMethod>();
            // Every constructor is replaced by its method erasure, with no eraseMember check, and
            // wrapped so its types also pass through TypeErasedMethod.
            for (JavaMethod thingConstructor : thingConstructors)
            {
              // Constructors won't be static so do not check that
              constructorsFound.add(new TypeErasedMethod(thingConstructor.getMethodErasure()));
            }
            erasedConstructors = constructorsFound;
          }

        }
      }
    }
    return erasedConstructors;

  }

  /**
   * Returns the declared methods for this type. The erasure for each method is
   * returned
   */
  public Collection<JavaMethod> getDeclaredMethods()
  {

    if (null == erasedMethods)
    {
      synchronized (this)
      {
        if (null == erasedMethods)
        {
          Collection<JavaMethod> thingMethods = super.getDeclaredMethods();
          if (thingMethods.isEmpty())
          {
            // Unlike the other members, an empty result here is the base collection itself.
            erasedMethods = thingMethods;

          }
          else
          {
            // eraseMember keeps a static method of a non-static class as it is; every other method
            // is replaced by its method erasure.
            List<JavaMethod> methodsFound = new ArrayList<JavaMethod>();
            for (JavaMethod thingMethod : thingMethods)
            {
              // Methods that are not erased are still wrapped in a
              // TypeErasedMethod, only the erased ones use the method erasure
              if (!eraseMember(thingMethod))
              {
                methodsFound.add(new TypeErasedMethod(thingMethod));
              }
              else
              {
                methodsFound.add(new TypeErasedMethod(thingMethod.getMethodErasure()));
              }
            }
            erasedMethods = methodsFound;
          }

        }
      }
    }
    return erasedMethods;

  }

  /**
   * Returns the declared fields for this type. The erasure of each type
   * parameter used in @see JavaField.getResolvedType() will be present in the
   * returned result
   */
  public Collection<JavaField> getDeclaredFields()
  {
    if (null == erasedFields)
    {
      synchronized (this)
      {
        if (null == erasedFields)
        {
          Collection<JavaField> fields = super.getDeclaredFields();
          if (fields.isEmpty())
          {
            erasedFields = Collections.emptyList();

          }
          else
          {
            List<JavaField> fieldsFound = new ArrayList<JavaField>();
            for (JavaField field : fields)
            {
              // The resolved type is fetched once and used for both the null check and the kind
              // checks below.
              JavaType fieldType = field.getResolvedType();

              // Keep the field as is if it is not erased or its type
              // has nothing to erase
              if (!eraseMember(field) || fieldType == null ||
                  (!(fieldType.hasTypeParameters())
                && (fieldType.getElementKind() != 10)))
              {
                fieldsFound.add(field);
              }
              else
              {
                // Only fields that pass eraseMember and whose type has type parameters or element
                // kind 10 get here; TypeErasedField then erases the type again on every
                // getResolvedType call.
                fieldsFound.add(new TypeErasedField(field.getFieldErasure()));
              }
            }
            erasedFields = fieldsFound;
          }

        }
      }
    }
    return erasedFields;

  }

  /**
   * Only the class actually declared as Generic supports actual type arguments,
   * this class knows it is an erased type and so returns <code>false</code>
   * 
   * @return <code>false</code>
   */
  public boolean hasActualTypeArguments()
  {
    return false;
  }

  /**
   * Only the class actually declared as Generic supports actual type arguments,
   * this class knows it is an erased type and so returns an empty list
   * 
   * @return an empty list
   */
  public Collection<JavaType> getActualTypeArguments()
  {
    return Collections.<JavaType>emptyList();
  }

  /**
   * Returns whether this has type parameters
   * 
   * @return <code>true</code> if it has any type parameters
   */
  public boolean hasTypeParameters()
  {
    // Type parameters still come from the wrapped type, and eraseSuper compares supertype
    // arguments against them.
    return wrappedType.hasTypeParameters();
  }

  /**
   * Gets any type parameters that are declared on this JavaType
   * 
   * @return the type parameters
   */
  public Collection<JavaTypeVariable> getTypeParameters()
  {
    return wrappedType.getTypeParameters();
  }

  /**
   * Returns the specific name type parameter if declared.
   * 
   * @param name
   *          the name of the type parameter
   * @return the type parameter whose name matches <code>name</code> if present
   */
  public JavaTypeVariable getTypeParameter(String name)
  {
    return wrappedType.getTypeParameter(name);
  }

  /**
   * Can be used to determine whether this is an erased type;
   */
  public boolean isErasedType()
  {
    return true;
  }

  /**
   * Overridden to return the name of this type
   */
  public String getUnqualifiedName()
  {
    return getName();
  }

  /**
   * Overridden to return the raw name of this type
   */
  public String getQualifiedName()
  {
    return getRawName();
  }

  /**
   * Clears any internal state information for this object, primarily for reloaded
   * classes so the updates will be accepted.
   */
  public void clearCompiledInfo()
  {
    // Only a wrapped JavaClass can clear compiled info; any other wrapped type is left untouched.
    if (wrappedType instanceof JavaClass) ((JavaClass) wrappedType).clearCompiledInfo();
  }

  /**
   * Returns the source element for this element if present.
   * 
   * @return the source element or <code>null</code> if not present
   */
  public SourceClass getSourceElement()
  {
    if (wrappedType instanceof JavaClass) return ((JavaClass) wrappedType).getSourceElement();
    else return null;
  }

  private boolean eraseMember(JavaMember javaMember)
  {
    // Example: an instance member is always erased; a static member is erased only when
    // getOwningClass is non-null and static, so a static member of a non-static top-level class
    // keeps its generic types.
    if (!javaMember.isStatic()) return true;
    JavaClass oc = javaMember.getOwningClass();
    // Static members are only erased when their owning class is static.
    return oc != null && oc.isStatic();

  }

  private boolean eraseSuper(JavaType superType)
  {
    if (superType != null && superType.hasTypeParameters())
    {
      // A supertype that has type parameters but no actual arguments is used raw, so it is
      // wrapped.
      if (!superType.hasActualTypeArguments()) return true;
      Collection<JavaTypeVariable> typeParams = getTypeParameters();
      return typeArgMatchesAnyTypeParameter(superType, typeParams);
    }
    return false;
  }

  private boolean typeArgMatchesAnyTypeParameter(JavaType typeArg, Collection typeParams)
  {
    if (typeArg == null) return false;

    // Membership is tested with contains on the wrapped type's parameters; otherwise the search
    // goes deeper. Example: for Base<List<E>>, Base is not a parameter and has arguments, List<E>
    // is not a parameter either, and E is found, so the result is true.
    if (typeParams.contains(typeArg)) return true;
    // wildcard type
    if (typeArg.getElementKind() == 11)
    {
      // A wildcard matches if any of its lower or upper bounds does, e.g. "? super E" through its
      // lower bound E.
      JavaWildcardType wildcard = (JavaWildcardType) typeArg;
      Collection<JavaType> bounds = wildcard.getLowerBounds();
      if (!bounds.isEmpty()) bounds.addAll(wildcard.getUpperBounds());
      else bounds = wildcard.getUpperBounds();

      for (Iterator<JavaType> boundIter = bounds.iterator(); boundIter.hasNext();)
      {

        if (typeArgMatchesAnyTypeParameter(boundIter.next(), typeParams)) return true;
      }

    }
    else if (typeArg.hasActualTypeArguments())
    {

      // Actual type arguments are searched depth first, and the first match ends the search.
      Collection<JavaType> actualTypeArgs = typeArg.getActualTypeArguments();

      for (JavaType actualTypeArg : actualTypeArgs)
      {

        if (typeArgMatchesAnyTypeParameter(actualTypeArg, typeParams)) return true;
      }

    }
    return false;
  }

  /**
   * Returns the qualifying type for the JavaType This may be the owning class for
   * simple classes or may be the qualifying type for inner classes
   */
  public JavaType getQualifyingType()
  {
    return wrappedType.getQualifyingType();
  }

  /**
   * Sets the qualifying type for the JavaType This may be the owning class for
   * simple classes or may be the qualifying type for inner classes
   */
  public void setQualifyingType(JavaType qualifyingType)
  {
    wrappedType.setQualifyingType(qualifyingType);
  }

  public String getUniqueIdentifier()
  {
    // This and the descriptor and signature methods below pass this wrapper, not wrappedType, to
    // CommonUtilities.
    return CommonUtilities.getUniqueIdentifier(this);
  }

  public String getDescriptor()
  {
    return CommonUtilities.getDescriptor(this);
  }

  public String getTypeSignature()
  {
    return CommonUtilities.getTypeSignature(this);
  }

  public String getSignature()
  {
    return CommonUtilities.getSignature(this);
  }

  public JavaType getNonParameterizedType()
  {
    return wrappedType.getNonParameterizedType();
  }

  /**
   * Cached erased interfaces; null until getInterfaces first runs, and only assigned there.
   */
  private volatile Collection<JavaType>     erasedInterfaces;

  private volatile Collection<JavaMethod>   erasedConstructors;

  private volatile Collection<JavaMethod>   erasedMethods;

  /**
   * Cached erased fields; the other member caches above follow the same null-until-computed rule.
   */
  private volatile Collection<JavaField>    erasedFields;

  /* lazily constructed as needed.*/
  private volatile JavaType                 erasedSuperClass;

  /**
   * Passed to every wrapper and array type built from this one.
   */
  private JavaProvider             provider;

  /**
   * Wraps one method so that its return type, resolved type, parameters and type parameters are
   * erased whenever eraseMember holds for it; otherwise each call gives the base answers.
   */
  private class TypeErasedMethod extends WrapperMethod
  {

    private TypeErasedMethod(JavaMethod baseMethod)
    {
      super(baseMethod);
    }

    public JavaType getResolvedType()
    {
      // Recomputed on every call rather than cached, unlike the parameters.
      return eraseResolvedType(thing.getResolvedType());
    }

    private JavaType eraseResolvedType(JavaType resolvedType)
    {
      if (!eraseMember(thing)) return resolvedType; // Just give what the base method gave.
      else
      {
        if (resolvedType != null)
        {
          // Arrays are taken apart recursively and rebuilt one dimension per level: for E[][] the
          // inner E is erased, then createArrayType at depth 1 is applied twice.
          if (resolvedType.isArray())
          {
            // Remember to handle multidim arrays
            JavaType resolvedComponentType = eraseResolvedType(resolvedType.getComponentType());
            return CommonUtilities.createArrayType(provider, resolvedComponentType, 1);
          }
          else if (resolvedType.getElementKind() == 10)
          {
            // Element kind 10 is replaced by the type's own erasure, and a type with type
            // parameters by a new erased wrapper that shares this provider.
            return resolvedType.getTypeErasure();
          }
          else if (resolvedType.hasTypeParameters())
          {
            return new TypeErasedClass(provider, resolvedType);
          }
          else
          {
            return resolvedType;
          }
        }
        else
        {
          return resolvedType;
        }
      }
    }

    /**
     * Cached erased parameters, filled once by getParameters.
     */
    private volatile Collection<JavaVariable> erasedParameters = null;

    public JavaType getReturnType()
    {
      return eraseResolvedType(thing.getReturnType());
    }

    public Collection<JavaVariable> getParameters()
    {
      if (null == erasedParameters)
      {
        synchronized (this)
        {
          if (null == erasedParameters)
          {
            Collection<JavaVariable> parameters = super.getParameters();
            if (parameters.isEmpty())
            {
              erasedParameters = Collections.emptyList();

            }
            else
            {
              List<JavaVariable> parametersFound = new ArrayList<JavaVariable>();
              for (JavaVariable param : parameters)
              {
                JavaType paramType = param.getResolvedType();
                // Keep the parameter as is if the method is not erased or
                // the parameter type has nothing to erase
                if (!eraseMember(this) || paramType == null
                    || (!(paramType.hasTypeParameters())
                  && (paramType.getElementKind() != 10)))

                {
                  parametersFound.add(param);
                }
                else
                {
                  // Precondition: a parameter that needs erasure must be a JavaLocalVariable, as
                  // the cast requires; its erasure is wrapped so that getOwner points back to this
                  // method.
                  parametersFound.add(
                      new TypeErasedParameter(
                          ((JavaLocalVariable) param).getLocalVariableErasure()));
                }
              }
              erasedParameters = parametersFound;
            }
          }
        }
      }

      return erasedParameters;
    }

    private class TypeErasedParameter extends WrapperLocalVariable
    {
      private TypeErasedParameter(JavaLocalVariable baseVariable)
      {
        super(baseVariable);
      }

      private JavaType eraseResolvedType(JavaType resolvedType)
      {
        // The decision rests on the enclosing method, so every parameter of a method that is not
        // erased keeps its base type.
        if (!eraseMember(TypeErasedMethod.this)) return resolvedType;
        // Just give what the base parameter gave.
        else
        {
          if (resolvedType != null)
          {
            if (resolvedType.isArray())
            {
              // Remember to handle multidim arrays
              JavaType resolvedComponentType = eraseResolvedType(resolvedType.getComponentType());
              return CommonUtilities.createArrayType(provider, resolvedComponentType, 1);
            }
            else if (resolvedType.getElementKind() == 10)
            {
              return resolvedType.getTypeErasure();
            }
            else if (resolvedType.hasTypeParameters())
            {
              return new TypeErasedClass(provider, resolvedType);
            }
            else
            {
              return resolvedType;

            }

          }
          else
          {
            return resolvedType;
          }
        }

      }

      public JavaType getResolvedType()
      {
        return eraseResolvedType(super.getResolvedType());
      }

      public JavaElement getOwner()
      {
        // The owner is the erased method wrapper, which keeps navigation inside the erased view.
        return TypeErasedMethod.this;
      }

      public JavaLocalVariable getLocalVariableErasure()
      {
        // Already erased, so asking for its erasure returns the same object.
        return this;
      }

    }

    public JavaMethod getMethodErasure()
    {
      // Delegates to the base method's erasure rather than returning this wrapper.
      return thing.getMethodErasure();
    }

    public Collection<JavaTypeVariable> getTypeParameters()
    {
      // An erased method reports no type parameters of its own; getTypeParameter and
      // hasTypeParameters below match this with null and false.
      if (!eraseMember(this)) return super.getTypeParameters();
      else return Collections.emptyList();
    }

    public JavaTypeVariable getTypeParameter(String name)
    {
      if (!eraseMember(this)) return super.getTypeParameter(name);
      else return null;

    }

    public boolean hasTypeParameters()
    {
      if (!eraseMember(this)) return super.hasTypeParameters();
      else return false;

    }

  }

  /**
   * Created only by getDeclaredFields, for fields that passed eraseMember, so its
   * eraseResolvedType skips that check and always erases, using the same array, kind-10 and
   * type-parameter rules as the method wrapper.
   */
  private class TypeErasedField extends WrapperField
  {
    private TypeErasedField(JavaField baseField)
    {
      super(baseField);
    }

    private JavaType eraseResolvedType(JavaType resolvedType)
    {

      if (resolvedType != null)
      {
        if (resolvedType.isArray())
        {
          // Remember to handle multidim arrays
          JavaType resolvedComponentType = eraseResolvedType(resolvedType.getComponentType());
          return CommonUtilities.createArrayType(provider, resolvedComponentType, 1);
        }
        else if (resolvedType.getElementKind() == 10)
        {
          return resolvedType.getTypeErasure();
        }
        else if (resolvedType.hasTypeParameters())
        {
          return new TypeErasedClass(provider, resolvedType);
        }
        else
        {
          return resolvedType;

        }

      }
      else
      {
        return resolvedType;
      }

    }

    public JavaType getResolvedType()
    {
      // Erasure is recomputed on every call; nothing is cached here.
      return eraseResolvedType(super.getResolvedType());
    }

    public JavaClass getOwningClass()
    {
      // The owner is the erased class, so navigation from the field stays inside the erased view.
      return TypeErasedClass.this;
    }

    public JavaField getFieldErasure()
    {
      // Returns the wrapped field, not this wrapper, as the field erasure.
      return thing;
    }

  }

}
