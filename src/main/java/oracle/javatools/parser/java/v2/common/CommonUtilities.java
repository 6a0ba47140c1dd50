package oracle.javatools.parser.java.v2.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.CancellationException;

import oracle.javatools.buffer.GuardedTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.internal.model.AnnotatedJavaClass;
import oracle.javatools.parser.java.v2.internal.model.AnnotatedJavaType;
import oracle.javatools.parser.java.v2.internal.model.AnnotatedJavaTypeVariable;
import oracle.javatools.parser.java.v2.internal.model.AnnotatedJavaWildcardType;
import oracle.javatools.parser.java.v2.internal.model.AnnotatedPrimitiveType;
import oracle.javatools.parser.java.v2.internal.model.WrappedJavaType;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaHasAnnotations;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaIsGeneric;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceCatchParameter;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceHasModifiers;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceToken;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.javatools.parser.java.v2.util.BindingContext;
import oracle.javatools.parser.java.v2.util.Conversions;
import oracle.javatools.parser.java.v2.util.SourceVisitor;
import oracle.javatools.util.JavaHasNameSet;

public class CommonUtilities extends Conversions implements JavaConstants
{
  private static final byte OPTYPE_ASSIGNMENT = 0;
  private static final byte OPTYPE_RELATIONAL = 1;
  private static final byte OPTYPE_SHIFT = 2;
  private static final byte OPTYPE_INFIX = 3;
  private static final byte OPTYPE_PREFIX = 4;
  private static final byte OPTYPE_POSTFIX = 5;
  private static final byte OPTYPE_max = 6;
  
  @Deprecated
  public static byte provider2jdkVersion(JavaProvider provider)
  {
    return provider2JdkVersion(provider).getJ2se();
  }
  
  public static JdkVersion provider2JdkVersion(JavaProvider provider)
  {
    if (provider == null)
      return JdkVersion.JDK_1_4;
    
    // First check for newer version "markers"
    if (isClassPresent(provider, "javax/security/auth/kerberos/EncryptionKey") ||
        isClassPresent(provider, "javax/security/auth/kerberos/KerberosCredMessage"))
      return JdkVersion.JDK_9;

    if (isClassPresent(provider, "java/lang/annotation/Repeatable") ||
        isClassPresent(provider, "java/util/function/Function"))
      return JdkVersion.JDK_1_8;

    // If that failed, try to determine the newer type based
    // on the absence of newer "markers" and the presence of
    // older markers (opposite order from first part of method)
    
    // AutoCloseable was added in JDK7
    if (isClassPresent(provider, "java/lang/AutoCloseable"))
      return JdkVersion.JDK_1_7;
    
    // Deque and ServiceLoader were added in 1.6
    if (isClassPresent(provider, "java/util/Deque") ||
        isClassPresent(provider, "java/util/ServiceLoader"))
      return JdkVersion.JDK_1_6;

    // Enum and Annotation were added in 1.5
    if (isClassPresent(provider, "java/lang/Enum") ||
        isClassPresent(provider, "java/lang/annotation/Annotation"))
      return JdkVersion.JDK_1_5;

    // Assume 1.4 if we can't find any signs of later JDK
    return JdkVersion.JDK_1_4;
  }

  /**
   * Utility method that checks for the presence of a class with a specific vmName in a JavaProvider
   * 
   * @param provider
   * @param vmName
   * @return true if the class is in the specified provider
   */
  private static boolean isClassPresent(JavaProvider provider, String vmName)
  {      
    return provider.getClassByVMName(vmName) != null;
  }

  /**
   * Determines if the particular element is within a GuardedTextBuffer.
   * 
   * @param sourceElement
   * @return <code>true</code> if the entire element is within the guarded section. Otherwise
   *   <code>false</code>.
   */
  public static boolean isInGuardedSection(SourceElement sourceElement)
  {
    if (sourceElement == null)
    {
      throw new IllegalArgumentException("Null argument");
    }
    
    boolean guarded = false;
    int startOffset = sourceElement.getStartOffset();
    int endOffset = sourceElement.getEndOffset();
    // Don't let us look for hidden elements, as GuardedTextBuffer doesn't like such things
    // Also, if this start and end are the same, check for asking out of the buffer's range.
    if (startOffset >= 0 && endOffset > startOffset)
    {
      SourceFile sourceFile = sourceElement.getOwningSourceFile();
      if (sourceFile != null)
      {
        TextBuffer buffer = sourceFile.getTextBuffer();
        if (buffer instanceof GuardedTextBuffer)  // note that buffer will not be null here
        {
          int count = endOffset - startOffset;
          guarded = ((GuardedTextBuffer) buffer).isOffsetRangeGuarded(startOffset, count);
        }
      }
    }
    return guarded;
  }
  
  /**
   * @param name The name of a primitive type.
   *        
   * @return The <code>PrimitiveType</code> that has the name of the argument, null otherwise.
   */
  public static PrimitiveType getPrimitiveType(String name)
  {
    return PrimitiveType.lookupPrimitive(name);
  }
  
  // Primitive and array types
  
  /**
   * Array types must be immediately created, since they are not "resolved" (cannot be re-resolved).
   * 
   * @param provider The provider used to create this type.
   * @param componentType The type to be re-constructed as an array type.
   * @param dimensions The number of dimensions in the array type.
   * @return The array form of componentType.
   */
  public static JavaType createArrayType(JavaProvider provider, JavaType componentType,
      int dimensions)
  {
    return createArrayType(provider, componentType, dimensions, null);
  }

  /**
   * Array types must be immediately created, since they are not "resolved" (cannot be re-resolved).
   * 
   * @param provider the provider used to create this array
   * @param componentType the type of the innermost component of the array
   * @param dimensions the number of dimensions to convert the componentType into
   * @param typeAnnotations annotations that apply to each dimension of the array
   *   (from left to right), or null if no type annotations are required. The number of elements in this
   *   list must be 0 or equal to dimensions. For example, if dimensions is 2,
   *   this list must have 2 elements (where typeAnnotations.get(0) ends up
   *   as an annotation on the outer-most array type).
   * @return the newly constructed array type
   */
  public static JavaType createArrayType(JavaProvider provider, JavaType componentType,
      int dimensions, List<List<JavaAnnotation>> typeAnnotations)
  {
    if (componentType == null)
      return null;
    if (dimensions == 0)
      return componentType;
    if (dimensions < 0)
      throw new IllegalArgumentException("Negative dimensions");
    if (typeAnnotations != null && !typeAnnotations.isEmpty() && typeAnnotations.size() != dimensions)
    {
      throw new IllegalArgumentException("Dimensions and typeAnnotations.size() don't match");
    }
    
    JavaType out = componentType;
    for (int i = 0; i < dimensions; i++) 
    {
      out = new ArrayType(provider, out);
      if (typeAnnotations != null && !typeAnnotations.isEmpty())
      {
        ((ArrayType)out).setTypeAnnotations(typeAnnotations.get(dimensions - 1 - i));
      }
    }
    return out;
  }
  
  /**
   * Creates the type erased form of the specified type.
   * @param provider The provider used for the new type.
   * @param type The type to erase.
   * @return Can be cast to <code>TypeErasedClass</code>.
   */
  public static JavaType createTypeErasedClass(JavaProvider provider, JavaType type)
  {
    return new TypeErasedClass(provider, type);
  }
  
  
  /**
   * @param generic May not be a <code>ParameterizedClass</code>.
   * @param typeArguments Must have the same size as the number of type parameters of the
   *        generic type.
   * @return A new <code>JavaType</code>.  If successfully created, it will be a
   *         <code>ParameterizedClass</code>. If the generic type does not allow parameterization,
   *         it is returned unchanged.
   * @exception IllegalArgumentException If the number of type arguments does not match the
   *        number of type parameters.
   */
  public static JavaType createParameterizedType(JavaProvider provider, 
      JavaType generic, JavaType[] typeArguments)
  {
    if (!allowsParameterization(generic))
    	return generic;
    	
    Collection parameters = generic.getTypeParameters();
    int parameterCount = parameters.size();
    int argumentCount = typeArguments.length;
    if (parameterCount != argumentCount)
    {
      String message = "Arguments mismatch: " + generic.getQualifiedName();
      throw new IllegalArgumentException(message);
    }
    
    try
    {
      JavaClass c = (JavaClass) generic;
      return new ParameterizedClass(provider, c, typeArguments);
    }
    catch (ClassCastException cce)
    {
      return generic;
    }
  }
  
  /**
   * Checks whether the specified type allows parameterization.
   * @param type The type to be checked.
   * @returns true if the specified type is a class with type parameters; otherwise, false.
   */
  private static boolean allowsParameterization(JavaType type)
  {
  	if ((type != null) && (type.getElementKind() == 3))
  		return type.getTypeParameters().size() > 0;
  	
  	return false;
  }
  
  /**
   * @param generic May not be a <code>ParameterizedClass</code>.
   * @return A new <code>JavaType</code>.  If successfully created, it will be a
   *         <code>ParameterizedClass</code> with empty type arguments.
   */
  public static JavaType createDiamondParameterizedType(JavaProvider provider,
      JavaType generic)
  {
    try
    {
      JavaClass c = (JavaClass) generic;
      return new ParameterizedClass(provider, c, new JavaType[0]);
    }
    catch (ClassCastException cce)
    {
      return generic;
    }
  }
  
  /**
   * Creates a new JavaType that has the given annotations on it (typically a type 
   * parameter use)
   * @param javaType the type to annotate
   * @param annotations the annotations to add
   * @return the newly annotated type
   */
  public static JavaType createAnnotatedJavaType(JavaType javaType, List<JavaAnnotation> annotations)
  {
    switch (javaType.getElementKind()) {
    case 3:
      if (javaType.isPrimitive())
      {
        javaType = new AnnotatedPrimitiveType(((PrimitiveType) javaType).primCode, annotations);
      }
      else // simple class / parametrized type / array 
      {
        if (javaType instanceof AnnotatedJavaType)
        {
          ((AnnotatedJavaType)javaType).setTypeAnnotations(annotations);
        }
        else
        {
          javaType = new AnnotatedJavaClass((JavaClass) javaType, annotations);     
        }
      }
      break;
    case 10:
      javaType = new AnnotatedJavaTypeVariable((JavaTypeVariable) javaType, annotations);
      break;
    case 11:
      javaType = new AnnotatedJavaWildcardType((JavaWildcardType) javaType, annotations);
      break;
    default: 
      // any other form of type gets wrapped
      javaType = new WrappedJavaType(javaType, annotations); 
    }
    return javaType;
  }
  
  /**
   * @param generic May not be <code>ParameterizedMethod</code>s, or have no type parameters.
   * @param typeArguments Must have the same size as the number of type parameters of the
   *        generic method and cannot be empty.
   * @return A new <code>JavaMethod</code>. If successfully created, it will be a
   *         <code>ParameterizedMethod</code>.
   * @exception IllegalArgumentException If generic has no type parameters or the number of type
   *        arguments does not match the number of type parameters.
   */
  public static JavaMethod createParameterizedMethod(JavaProvider provider, JavaMethod generic, 
      JavaType[] typeArguments)
  {
    Collection parameters = generic.getTypeParameters();
    int parameterCount = parameters.size();
    if (parameterCount == 0)
    {
      throw new IllegalArgumentException("Not a generic type");
    }
    int argumentCount = typeArguments.length;
    if (parameterCount != argumentCount)
    {
      throw new IllegalArgumentException("Arguments mismatch");
    }
    return new ParameterizedMethod(provider, generic, typeArguments);
  }
  
  /**
   * Creates a wildcard type of the specified bound kind.
   * @param bound The bound kind (0 through 3).
   * @param t The upper/lower bound for the specified wildcard kind. Must be null for 
   * 		 	  bound kind 3 and must NOT be null for bound kind 2.
   * @param provider The provider used to obtain default implicit bounds.
   * @return The type representing the wildcard.
   * @exception IllegalArgumentException In cases illustrated in the above description. 
   */
  public static JavaType createWildcardType(byte bound, JavaType t, JavaProvider provider)
  {
    switch (bound)
    {
      case 0 : return t;
      case 1 : return new WildcardType(t, null, provider);
      case 2 : if (t != null) return new WildcardType(null, t, provider); else throw new IllegalArgumentException();
      case 3 : if (t == null) return new WildcardType(null, null, provider); // fall through
      default: throw new IllegalArgumentException();
    }
  }

  /**
   * Checks to see if a particular type is a functional interface.
   * <p>
   * From JLS 9.8:
   *   "A functional interface is an interface that has just one abstract method, and
   *   thus represents a single function contract."
   *
   * @param javaType may be null (returns false)
   * 
   * @return true if the parameter represents a functional interface
   */
  public static boolean isFunctionalInterface(JavaType javaType)
  {
    return getFunctionalInterfaceMethod(javaType) != null;
  }
  
  /**
   * Checks to see if a particular type is a marker interface,
   * i.e. an interface that has no members.
   *     
   * @param javaType may be null (returns false)
   * 
   * @return true if the parameter represents a marker interface 
   */  
  public static boolean isMarkerInterface(JavaType javaType) 
  {
    if (javaType == null || !javaType.isInterface())
      return false;
    
    List<JavaType> hierarchy = getClassHierarchy(javaType);
    hierarchy.add(javaType);

    for (JavaType type : hierarchy) 
    {
      if (type == null || !type.isInterface())
        continue;

      // methods must all be synthetic
      Collection<JavaMethod> methods = type.getDeclaredMethods();
      for (JavaMethod method : methods)
      {
        if (method.isSynthetic())
        {
          continue;
        }

        return false;
      }
      
      if (type.getDeclaredFields().size() > 0)
        return false;

      if (type.getDeclaredClasses().size() > 0)
        return false;
    }

    return true;
  }

  /*
   * Helper method to find the functional interface method for an an intersection type
   * 
   * The intersection type can have the following interface types:
   *    1) One interface that is functional
   *    2) Zero or more marker interfaces (with no members)
   */
  private static JavaMethod getFunctionalInterfaceMethod(IntersectionType  intersectionType)
  {
    JavaType sam = null;
    for (JavaType type : intersectionType.getTypes()) 
    {
      if (isFunctionalInterface(type))
      {
        if (sam != null)
        {
          return null;
        }

        sam = type;
      }
      else  if (!isMarkerInterface(type)) 
      {
        return null;
      }
    }
    return getFunctionalInterfaceMethod(sam);    
  }
  
  /**
   * Gets the functional interface method, if any, for a particular type.
   * <p>
   * Abstract methods that match the public methods of java.lang.Object
   * do not count toward the interface's abstract method count. Non-abstract
   * methods are skipped, together with the methods they override.
   * If several abstract methods of the same name remain, the most specific
   * one is returned, provided they are all functionally equivalent.
   *       
   * @param javaType the type, may be null
   * @return the functional interface method of type, or null
   */
  public static JavaMethod getFunctionalInterfaceMethod(final JavaType javaType)
  {    
    if (javaType == null)
      return null;
    
    // intersection type
    if (javaType.getElementKind() == 12)
    {
      return getFunctionalInterfaceMethod((IntersectionType) javaType);
    }
    
    if (!javaType.isInterface())
      return null;
    
    ArrayList<Object> foundMethods = CommonUtilities.allocArrayList();
    ArrayList<Object> methodsToSkip = CommonUtilities.allocArrayList();
    try
    {   
      String foundName = null;
      Collection<JavaMethod> methods = javaType.getMethods();
      String[] objectMethodDescriptors = {"getClass()Ljava/lang/Class;", 
                                          "hashCode()I",
                                          "equals(Ljava/lang/Object;)Z", 
                                          "toString()Ljava/lang/String;",
                                          "notify()V",
                                          "notifyAll()V",
                                          "wait(J)V",
                                          "wait(JI)V", 
                                          "wait()V"};
    
      
      Iterator<JavaMethod> iter = methods.iterator();
      l1:
      while (iter.hasNext())
      {
        JavaMethod method = iter.next();

        if (methodsToSkip.contains(method))
        {
          // we know we need to skip this method
          continue;
        }

        if (!method.isAbstract())
        {
          // skip non-abstract methods and everything they override
          methodsToSkip.addAll(method.getOverriddenMethods());
          continue;
        }

        String nameDescriptor = method.getName() + method.getDescriptor();

        for (int x = 0; x < objectMethodDescriptors.length; x++)
        {
          // basically, if it's an Object method, skip it
          if (nameDescriptor.equals(objectMethodDescriptors[x]))
            continue l1;
        }

        String methodName = method.getName();
        if (foundName == null)
        {
          foundName = methodName;
        }
        else if (!foundName.equals(methodName))
        {
          // more than one abstract method (not including Object method overrides), 
          // can't be a functional type
          return null;
        }
        
        
        foundMethods.add(method);
      }

      if (foundMethods.isEmpty()) 
      {
        return null;
      }

      JavaMethod foundMethod = (JavaMethod) foundMethods.get(0);
      for (int x = 1; x < foundMethods.size(); x++) 
      {
        JavaMethod otherMethod = (JavaMethod) foundMethods.get(x);
        
        // For each method, we need to test for functional equivalence in both directions
        if (!isFunctionallyEquivalent(foundMethod, otherMethod))
        {
          if (!isFunctionallyEquivalent(otherMethod, foundMethod)) 
          {
            return null;
          }
          else
          {
            // the other method is the more specific one
            foundMethod = otherMethod;
          }
        }        
      }
      return foundMethod;
    }
    finally
    {
      CommonUtilities.freeArrayList(foundMethods);
      CommonUtilities.freeArrayList(methodsToSkip);
    }
  }
  
  private static boolean isFunctionallyEquivalent(JavaMethod subject, JavaMethod target)
  {
    return Conversions.hasSubsignatureOf(subject, target) &&
           Conversions.isReturnTypeSubstitutable(subject, target);
  }
  
  
  // Checked/runtime exceptions in expressions.
  
  /**
   * Returns the expected types for the specified expression, as determined by
   * its context.<br>
   * <br>
   * Returns immutable collection.
   * @param expression The expression whose expected type is needed.
   * @param exceptions A collection of exceptions to be returned as the expected type
   *                   in an exception context; if null, the handled exceptions
   *                   of that context are returned instead.
   * @return The expected types for expression; otherwise, an empty collection.
   */
  public static Collection<JavaType> getTargetType(SourceExpression expression,
		 Collection<JavaType> exceptions)
  {
  	SourceElement parent = expression.getParent();
  	switch (parent.getSymbolKind())
  	{
      case 64:
  	  {
  		  SourceAssignmentExpression assignment = (SourceAssignmentExpression)parent;
  		  SourceExpression lhs = assignment.getFirstOperand();
  		  if (expression == lhs)
  		  {
  		    Collection<JavaType> expectedTypes = getTargetType(assignment, exceptions);
  		    if (expectedTypes.isEmpty())
  		    	expectedTypes = singletonOrEmptyList(assignment.getSecondOperand().getResolvedType());
  		  
  		    return expectedTypes;
  		  }
        
        // The target is the type of the lhs; for an array-typed element inside an
        // annotation's argument list, the component type is used instead.
        JavaType type = lhs.getResolvedType();
        if (type != null)
        {
          
          SourceExpression rhs = expression;
          if (rhs.getSymbolKind() == 64)
          {
        	  SourceAssignmentExpression assignExprRhs = (SourceAssignmentExpression)rhs;
        	  SourceExpression secondOperand = assignExprRhs.getSecondOperand();
        	  
        	  // secondOperand might be null, even though rhs is SourceAssignmentExpression.
        	  if (secondOperand != null)
        	    rhs = secondOperand;
          }
            
          if (rhs.getSymbolKind() != 67 &&
            	  rhs.getSymbolKind() != 70 )
          {
        	  
            if (type.isArray())
            {
              SourceElement grandParent = parent.getParent();
              SourceElement greatGrandParent = grandParent == null ? null : grandParent.getParent();
              if (greatGrandParent != null && greatGrandParent.getSymbolKind() == 1 &&
                  grandParent.getSymbolKind() == 67)
              {
                type = type.getComponentType();
              }
            }
          }
        }
        return singletonOrEmptyList(type);
      }	
  				
      case 69:
      case 71:
      {
        SourceInvokeExpression invocation = (SourceInvokeExpression) parent;
        JavaMethod method = invocation.getResolvedMethod();
        SourceExpression lhs = invocation.getLhsOperand();
        if (expression == lhs)
        {
          if (method != null)
            return Collections.singletonList(method.getOwningClass());
          
          return Collections.emptyList();
        }

        return Collections.emptyList();
      }
  	  case 65:
  	  {
  		  SourceDotExpression dotExpression = (SourceDotExpression) parent;
        SourceExpression lhs = dotExpression.getLhsOperand();
        if (expression == lhs)
          return singletonOrEmptyList(lhs.getResolvedType());
  		  return getTargetType((SourceExpression)parent, exceptions);
      }
  	  case 72:
  	  {
  		  SourceQuestionExpression question = (SourceQuestionExpression)parent;
  		  
  		  if (expression == question.getFirstOperand())
  			  return Collections.singletonList(getPrimitiveType("boolean"));

  		  return getTargetType(question, exceptions);
      }
  	  case 75:
      {
  		  SourceExpression lhs = ((SourceTypecastExpression)parent).getOperandAt(0);
  		  return singletonOrEmptyList(lhs != null ? lhs.getResolvedType() : null);
      }
  	  case 66:
      {
  		  SourceInfixExpression infix = (SourceInfixExpression)parent;
  		  switch (infix.getOperatorCode())
	      {
		      case 20:
		      {
			      SourceExpression other;
			      if (expression == infix.getFirstOperand())
				      other = infix.getSecondOperand();
			      else
				      other = infix.getFirstOperand();
            
			      if (other.getText().equals("null"))
				      return Collections.emptyList();
			      else
				      return singletonOrEmptyList(other.getResolvedType());
		      }
          default:
          {
            return Collections.emptyList();
          }
	      }
      }
  	  case 49:
  	  case 55:
  	  case 61:
  		  return singletonOrEmptyList(getPrimitiveType("boolean"));

      case 54:
  	  {
  		  SourceForStatement loop = (SourceForStatement)parent;
  		  if (expression == loop.getForConditional())
  			  return singletonOrEmptyList(getPrimitiveType("boolean"));
  		  
  		  return Collections.emptyList();
  	  }
  	  case 44:
  	  {
  		  SourceAssertStatement asser = (SourceAssertStatement)parent;
  		  if (expression == asser.getExpression())
  			  return singletonOrEmptyList(getPrimitiveType("boolean"));
  		  
  		  return Collections.emptyList();
      }
  	  case 56:
  	  {
  		  SourceMethod method = getEnclosingMethod(parent);
        if (method != null)
        {
          JavaType type = method.getReturnType();
    			if (type == null || "void".equals(type.getName()))
    				return Collections.emptyList();
          
    			return singletonOrEmptyList(type);
        }
        
        // Return statement outside a method (e.g. in field initializer).
  			return Collections.emptyList();
      }
  	  case 7:
  	  case 10:
  	  case 17:
  	  {
  		  SourceVariable variable = (SourceVariable)parent;
  		  return singletonOrEmptyList(variable.getResolvedType());
      }
  	  case 59:
  	  {
  		  return exceptions != null ? exceptions : getHandledExceptions(parent);
      }
      case 67:
      {
        SourceListExpression list = (SourceListExpression)parent;
        int index = list.getOperands().indexOf(expression);
        if (index < 0)
          return Collections.emptyList();
          
        SourceElement grandParent = parent.getParent();
        switch (grandParent.getSymbolKind())
        {
        case 7:
          return getExpectedTypesFromConstructors(((SourceEnumConstant)grandParent).getResolvedType(), index);
        
        case 54:
          return Collections.emptyList();
          
        case 1:
        {
          SourceAnnotation annotation = (SourceAnnotation) grandParent;
          JavaType annotationType = annotation.getAnnotationType();
          if (annotationType == null)
            return Collections.emptyList();
          
          Collection<JavaMethod> methods = annotationType.getDeclaredMethods();
          
          JavaType targetType = null;                     
          if (annotation.getArgumentCount() == 1 && methods.size() == 1)
          {
            // we just need the single method, with a single argument
            JavaMethod method = methods.iterator().next();
            if ("value".equals(method.getName()))
            {
              targetType = method.getReturnType();
              if (targetType != null) {
                // If expression is an array initializer flowing into an array variable
                // the target type must represent the array
                SourceExpression rhs = expression;
                if (rhs.getSymbolKind() == 64)
                {
                  SourceAssignmentExpression assignExprRhs = (SourceAssignmentExpression)rhs;
                  SourceExpression secondOperand = assignExprRhs.getSecondOperand();
                  if (secondOperand != null)
                    rhs = secondOperand;
                }
                if ( rhs.getSymbolKind() != 67 && 
                     rhs.getSymbolKind() != 70 &&
                     targetType.isArray())
                {
                  targetType = targetType.getComponentType();
                }
              }                               
            }
          }   
          return singletonOrEmptyList(targetType);
        }
                  
        case 70:
        {
        	JavaType javaType = ((SourceNewArrayExpression)grandParent).getResolvedType();
        	if( javaType != null && javaType.isArray())
        	{
        		return singletonOrEmptyList(javaType.getComponentType());
        	}
        	return singletonOrEmptyList(javaType);
        }
        
        case 69:
        {
          SourceMethodCallExpression invocation = (SourceMethodCallExpression) grandParent;

          // check for single abstract method that takes an argument list as an argument
          if (isMethodReferenceOrLambda(expression)) 
          {
            return getFunctionalInterfaceTargetTypes(invocation, index);
          }
          
          JavaMethod method = invocation.getResolvedMethod();
          if (method != null)
          {
            JavaType[] parameterTypes = method.getParameterTypes();
            if (index < parameterTypes.length && parameterTypes[index] != null)
            {
              JavaType type = new BindingContext(expression.getOwningSourceFile().getProvider(), method,
                                                 getTargetContext(invocation)).bind(parameterTypes[index]);
              return singletonOrEmptyList(type);
            }
          }
          
          return Collections.emptyList();
        }
        case 71:
        {
          SourceNewClassExpression invocation = (SourceNewClassExpression) grandParent;

          if (isMethodReferenceOrLambda(expression))
          {
            return getFunctionalInterfaceTargetTypes(invocation, index);
          }
          
          JavaMethod method = invocation.getResolvedMethod();
          if (method != null)
          {
            JavaType[] parameterTypes = method.getParameterTypes();
            if (index < parameterTypes.length && parameterTypes[index] != null)
            {
              JavaType type = new BindingContext(expression.getOwningSourceFile().getProvider(), method,
                                                 getTargetContext(invocation)).bind(parameterTypes[index]);
              return singletonOrEmptyList(type);
            }
            
            return Collections.emptyList();
          }
          
          // if the method was not resolved, we "guess" that it represents a constructor
          // on the resolved type of the created class
          return getExpectedTypesFromConstructors(invocation.getResolvedType(), index);
        }
        
        default:
          // check to see if we're an array initializer: the element type is the
          // component type of the array's target type
          // this allows for an OBJECT[][] foo = {{"", "", ""},{"", "", ""}} scenario
          if (list.getStartOffset() < 0)
          {
            return Collections.emptyList();
          }
          
          if ('{' == list.getOwningSourceFile().getTextBuffer().getChar(list.getStartOffset()))
          {            
            // the empty list is valid here and prevents an un-necessary fetch/allocation later
            Collection<JavaType> arrayTypes = getTargetType(list, exceptions);
            if (arrayTypes.isEmpty())
              return arrayTypes;
            
            Collection<JavaType> types = new ArrayList<JavaType>(arrayTypes.size());
            for (JavaType arrayType : arrayTypes)
            {
              if (arrayType.isArray())
                types.add(arrayType.getComponentType());
            }
            return types;
          }
          
          return Collections.emptyList();
        }
      }
      case 70:
      {
        if (expression.getExpressionCode() == 5)
          return singletonOrEmptyList(((SourceNewArrayExpression)parent).getResolvedType());
        return Collections.emptyList();
      }
      case 79:
      {
        JavaMethod targetMethod = ((SourceLambdaExpression)parent).getTargetMethod();
        
        if (targetMethod != null)
        {
          return singletonOrEmptyList(targetMethod.getResolvedType());
        }
        return Collections.emptyList();
      }
      
      case 76:
      case 77:
        return getTargetType((SourceExpression)parent, exceptions);
      
      default:
      {
    	  return Collections.emptyList();
      }
    }

  }
  
  /*
   * Helper method to unwrap nested expressions
   * and identify whether or not the unwrapped expression is a lambda or method reference
   */
  private static boolean isMethodReferenceOrLambda(SourceExpression expression)
  {    
    while (expression != null && expression.getSymbolKind() == 77)
      expression = expression.getFirstOperand();
    
    return expression != null && 
           (expression.getSymbolKind() == 78 ||
             expression.getSymbolKind() == 79);
  }
  
  private static List<JavaType> getFunctionalInterfaceTargetTypes(SourceInvokeExpression invocation, int index)
  {
    List<JavaType> targets = new ArrayList<JavaType>();
    
    ArrayList<Object> classes = CommonUtilities.allocArrayList();
    try
    {
      String name = null;
      if (invocation.getSymbolKind() == 71)
      {
        SourceNewClassExpression creator = (SourceNewClassExpression) invocation;
        JavaType creatorResolvedType = creator.getResolvedType();
        if (creatorResolvedType != null)
        {
          // for an anonymous class, resolve based on super-class
          if (creatorResolvedType.isAnonymousClass())
            creatorResolvedType = creatorResolvedType.getSuperclass();

          if (creatorResolvedType != null)
          {
            classes.add(creatorResolvedType);
          }
        }
        
      }
      else
      {
        name = ((SourceMethodCallExpression) invocation).getName();
        if (name == null)
          return targets;

        SourceExpression expression = invocation.getLhsOperand();
        if (expression != null)
        {
          JavaType lhsType = expression.getResolvedType();
          if (lhsType != null)
            classes.add(lhsType);               
        }
        else
        {
          // collect the enclosing classes
          SourceClass cls = getEnclosingType(invocation);
          while (cls != null)
          {
            classes.add(cls);
            cls = getEnclosingType(cls);
          }

          SourceFile file = invocation.getOwningSourceFile();
          if (file != null)
          {
            JavaProvider javaProvider = file.getProvider();
            if (javaProvider != null)
            {
              // search for static imports
              List<SourceImport> imports = file.getSourceImports();
              for (SourceImport oneImport : imports)
              {
                String importName = oneImport.getName();
                if (oneImport.isStatic())
                {
                  // either matches the name or is a wild card static import
                  if (importName.endsWith("." + name) || importName.endsWith(".*"))
                  {
                    // strip ".*" or ".name" to get the class name
                    // "import static this.is.a.static.Constants.FOO"
                    // would come back with "this.is.a.static.Constants"
                    int postfixLength = importName.endsWith(".*") ? 2 : 1 + name.length();

                    String className = importName.substring(0, importName.length() - postfixLength);
                    JavaClass importedClass = javaProvider.getClass(className);
                    if (importedClass != null)
                      classes.add(importedClass);
                  }
                }
              }
            }
          }         
        }
      }
      
      JavaType[] typeArgumentTypes;
      if (invocation.isGeneric()) 
      {
        List<SourceTypeArgument> typeArguments = invocation.getTypeArguments();

        typeArgumentTypes = new JavaType[typeArguments.size()];
        for (int x = 0; x < typeArguments.size(); x++)
        {
          typeArgumentTypes[x] = typeArguments.get(x).getResolvedType();

          // we can't resolve any type arguments if one can't be resolved
          if (typeArgumentTypes[x] == null)
          {
            typeArgumentTypes = new JavaType[0];
            break;
          }
        }
      }
      else
      {
        typeArgumentTypes = new JavaType[0];
      }
      
      for (int x = 0; x < classes.size(); x++)
      {
        Collection<JavaMethod> methods = Collections.emptyList();
        
        if (invocation.getSymbolKind() == 71)
        {
          methods = ((JavaType) classes.get(x)).getDeclaredConstructors();
        }
        else if (name.equals("this"))
        {
          methods = ((JavaType) classes.get(x)).getDeclaredConstructors();
        }
        else if (name.equals("super"))
        {
          JavaType classType = (JavaType) classes.get(x);
          classType = classType.getSuperclass();
          if (classType != null)
          {
            methods = classType.getDeclaredConstructors();
          }
        }
        else
        {
          methods = ((JavaType) classes.get(x)).getMethods(name);
        }

        Iterator<JavaMethod> iter = methods.iterator();
        while (iter.hasNext())
        {
          JavaMethod lhsMethod = iter.next();
          // if the argument types exist -test each method for the argument size
          if (typeArgumentTypes.length > 0)
          {
            if (lhsMethod.getTypeParameters().size() != typeArgumentTypes.length)
              continue;

            if (invocation.getOwningSourceFile() != null)
                lhsMethod = createParameterizedMethod(invocation.getOwningSourceFile().getProvider(), lhsMethod, typeArgumentTypes);
          }


          Collection<JavaVariable> parameters = lhsMethod.getParameters();

          int count = 0;
          int adjustIndex = 0;
          Iterator<JavaVariable> paramIter = parameters.iterator();
          while (paramIter.hasNext())
          {
            JavaVariable param = paramIter.next();

            // a leading this$0 parameter is skipped
            if (count == 0 && (param != null && "this$0".equals(param.getName())))
            {
              adjustIndex = 1;
            }
            else if ((param != null) && (count == index + adjustIndex))
            {
              JavaType paramType = param.getResolvedType();
              if (CommonUtilities.getFunctionalInterfaceMethod(paramType) != null)
              {
                // filter out duplicates
                if (!targets.contains(paramType))
                {
                  targets.add(paramType);
                }
              }
              break;
            }
            count++;
          }
        }
      }
    }
    finally
    {
      CommonUtilities.freeArrayList(classes);
    }
    
    return targets;
  }
  
  /*
   * If we can't resolve the constructor, but we still need to propagate a target type.
   * We try to find all constructors that have a parameter with a type at the 
   * given index and lump them into a collection
   */
  private static Collection<JavaType> getExpectedTypesFromConstructors(JavaType type, int index)
  {
    if (type == null)
      return Collections.emptyList();
    
    Set<JavaType> types = new HashSet<JavaType>();
    for (JavaMethod constructor : type.getDeclaredConstructors())
    {
      JavaType[] parameters = constructor.getParameterTypes();
      if (parameters.length > index && parameters[index] != null)
      {
        types.add(parameters[index]);
      }
    }
    return types;
  }
  
	private static JavaType getTargetContext(SourceInvokeExpression methodCall)
	{
    JavaType searchType;
    if (methodCall instanceof SourceNewClassExpression)
    {
      JavaType type = methodCall.getResolvedType();
      searchType = type;
    }
    else
    {
      SourceExpression lhs = methodCall.getLhsOperand();
      if (lhs != null)
      {
        JavaType type = lhs.getResolvedType();
        searchType = type;
      }
      else
      {
        searchType = getEnclosingType(methodCall);
      }   
    }
		return searchType;
	}
  
  public static SourceClass getEnclosingType(SourceElement sourceElement)
  {
    SourceElement parent = sourceElement.getParent();
    while (parent != null)
    {  
      if (parent.getSymbolKind() == 3)
      {
        return (SourceClass) parent;
      }
      parent = parent.getParent();
    }
    return null;
  }
  
  public static SourceMethod getEnclosingMethod(SourceElement sourceElement)
  {
    SourceElement parent = sourceElement.getParent();
    while (parent != null)
    {  
      switch (parent.getSymbolKind())
      {
      case 6:
      case 19:
        return (SourceMethod) parent;
      default:
        parent = parent.getParent();
      }
    }
    return null;
  }
  
  public static SourceMember getEnclosingMember(SourceElement sourceElement)
  {
    SourceElement parent = sourceElement.getParent();
    while (parent != null)
    {  
      switch (parent.getSymbolKind())
      {
      case 3:
      case 5:
      case 6:
      case 9:
      case 10:
      case 19:
        return (SourceMember) parent;
      default:
        parent = parent.getParent();
      }
    }
    return null;
  }  
  
  private static Collection<JavaType> singletonOrEmptyList(JavaType type)
  {
    return (type == null? Collections.<JavaType>emptyList() : Collections.singletonList(type));
  }  
  
  /**
   * Checks whether the specified annotation is a valid type use annotation.
   * In strict mode the Target annotation must be present.
   *
   * @param javaAnnotation the annotation to check
   * @param strict true if the annotation <code>@Target</code> annotation must be present and target TYPE_USE.
   * @return true if the annotation is a Type-use annotation
   */
  public static boolean isTypeUseAnnotation(JavaAnnotation javaAnnotation, boolean strict)
  {
    boolean result = false;
    JavaType annotationType = javaAnnotation.getAnnotationType();
    if (annotationType != null)
    {
      result = !strict;
      Collection<JavaAnnotation> annotationAnnotations = annotationType.getAnnotations();
      for (JavaAnnotation annotationAnnotation : annotationAnnotations)
      {
        // Check for the @Target annotation
        JavaType annotationAnnotationType = annotationAnnotation.getResolvedType();
        if (annotationAnnotationType != null &&
            "java.lang.annotation.Target".equals(annotationAnnotationType.getRawName()))
        {
          // Declaration is only valid if TYPE_USE is a value
          result = false;
          Map arguments = annotationAnnotation.getArguments();
          Collection values = arguments.values();
          if (!values.isEmpty())
          {
            Object value = values.iterator().next();
            if (value instanceof JavaField)
            {
              if (isTypeAnnotationTarget((JavaField) value))
                return true;
            }
            else
            {
              if (value instanceof Object[])
              {
                for (Object oneValue : (Object[]) value)
                {
                  if (oneValue instanceof JavaField)
                  {
                    if (isTypeAnnotationTarget((JavaField) oneValue))
                      return true;
                  }
                }
              }
            }
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Checks to see if the specified field is the TYPE_USE field
   * @param field the field to test, may not be null.
   * @return true if the field is TYPE_USE otherwise false 
   */
  private static boolean isTypeAnnotationTarget(JavaField field)
  {
    return "TYPE_USE".equals(field.getName());
  }
  
  /**
   * Get the initial java type that govern this expression - we aren't in utility
   * land yet, so we just grab the most basic types
   * @param expr
   * @return
   */
  public static JavaType getInitialTypeContaining(SourceMethodCallExpression expr)
  {
    if (expr == null)
      return null;
    
    // first check the lhs
    SourceExpression lhs = expr.getLhsOperand();
    if (lhs != null)
      return lhs.getResolvedType();
    
    // fall back and check to see if we're static or on a declared method
    JavaMethod javaMethod = expr.getResolvedMethod();
    if (javaMethod == null)
      return null;

    boolean wantStatic = false;
    SourceElement scope = expr.getParent();
    
    while (scope != null)
    {
      if (scope.getSymbolKind() == 3)
      {
        SourceClass cls = (SourceClass) scope;
        JavaMethod method = cls.getMethod(javaMethod.getName(), javaMethod.getParameterTypes());
        if (method != null && (wantStatic && method.isStatic() || !wantStatic))
          return cls;

        if (cls.isStatic())
          wantStatic = true;
      }
      scope = scope.getParent();
    }
    
    // not a member of an enclosing class, so check for static imports
    SourceImport oneImport = getStaticSourceImport(expr.getOwningSourceFile(), javaMethod.getName());
    if (oneImport != null)
    {
      return oneImport.getQualifyingType();
    }
    
    return null;
  }
  
  /**
   * Get the initial java type that govern this expression - we aren't in utility
   * land yet, so we just grab the most basic types
   * @param expr
   * @return
   */
  public static JavaType getInitialTypeContaining(SourceSimpleNameExpression expr)
  {
    if (expr == null)
      return null;
    
    // only fields are handled
    JavaHasType hasType = expr.getResolvedObject();
    if (!(hasType instanceof JavaField))
      return null;

    boolean wantStatic = false;
    SourceElement scope = expr.getParent();
    while (scope != null)
    {
      if (scope.getSymbolKind() == 3)
      {
        SourceClass cls = (SourceClass)scope;
        JavaField field = cls.getField(expr.getName());
        if (field != null && ( wantStatic && field.isStatic() || !wantStatic))
          return cls;

        if (cls.isStatic())
          wantStatic = true;
      }
      scope = scope.getParent();
    }
    
    // not a member of an enclosing class, so check for static imports
    SourceImport oneImport = getStaticSourceImport(expr.getOwningSourceFile(), ((JavaField) hasType).getName());
    if (oneImport != null)
    {
      return oneImport.getQualifyingType();
    }
    
    return null;
  }
  
  /**
   * Get the initial java type that govern this expression - we aren't in utility
   * land yet, so we just grab the most basic types
   * @param expr
   * @return
   */
  public static JavaType getInitialTypeContaining(SourceArrayAccessExpression expr)
  {
    if (expr == null)
      return null;
    
    SourceExpression lhs = expr.getLhsOperand();
    if (lhs != null)
    {
      switch (lhs.getSymbolKind())
      {
      case 73:
        return getInitialTypeContaining((SourceSimpleNameExpression) lhs);
      case 65:
        return getInitialTypeContaining((SourceDotExpression) lhs);
      case 69 :
        return getInitialTypeContaining((SourceMethodCallExpression) lhs);
      }
    }
    
    return null;
  }
  
  /**
   * Get the initial java type that govern this expression - we aren't in utility
   * land yet, so we just grab the most basic types
   * @param expr
   * @return
   */
  public static JavaType getInitialTypeContaining(SourceDotExpression expr)
  {
    if (expr == null)
      return null;
    
    SourceExpression lhs = expr.getLhsOperand();
    if (lhs != null)
      return lhs.getResolvedType();
    
    return null;
  }
  
  /**
   * Get the initial java type that govern this expression - we aren't in utility
   * land yet, so we just grab the most basic types
   * @param expr
   * @return
   */
  public static JavaType getInitialTypeContaining(SourceNewClassExpression expr)
  {
    return (expr != null ? expr.getResolvedType() : null);
  }

  /**
   * Check to see if the static import exists within our source file
   *
   * @param file the SourceFile - may be null
   * @param name the name of the member - may be null
   * @return the source import that matches the name or null if no
   *         matching import exists
   */
  public static SourceImport getStaticSourceImport(SourceFile file, String name)
  {
    if (file != null && name != null)
    {
      List<SourceImport> imports = file.getSourceImports();
      String dotName = "." + name;
      for (SourceImport oneImport : imports)
      {
        if (oneImport.isStatic())
        {
          String importName = oneImport.getName();
          if (importName.endsWith(dotName))
            return oneImport;
        }
      }
    }
    return null;
  }

  /**
   * Compares the parameter types of a method with the target types.
   *
   * @param method required
   * @param targetParameterTypes optional; null elements match any parameter type
   * 
   * @return true if the erasures of the parameter types match in order, or if
   *         targetParameterTypes is null and the method has no parameters
   */
  public static boolean matchMethod(JavaMethod method, JavaType[] targetParameterTypes)
  {
    Collection<JavaVariable> parameterCollection = method.getParameters();
    int parameterSize = parameterCollection.size();

    Iterator<JavaVariable> iterator = parameterCollection.iterator();

    if (iterator.hasNext())
    {
    
      if (method.isSourceElement() && ((SourceMethod)method).getJdkVersion().isJdk8OrAbove())
      {
        JavaVariable firstParameter = iterator.next();
        if ("this".equals(firstParameter.getName()))
        {
          parameterSize--;
        }
        else
        {
          // reset iterator
          iterator = parameterCollection.iterator();
        }                    
      }
    }
    
    if (targetParameterTypes == null)
    {
      return (parameterSize == 0);
    }

    if (targetParameterTypes.length != parameterSize)
    {
      return false;
    }

    int p = 0;

    while (iterator.hasNext())
    {
      JavaType targetParameterType = targetParameterTypes[p++];
      JavaVariable parameter = iterator.next();

      if (targetParameterType == null)
      {
        continue;
      }

      JavaType parameterType = parameter.getResolvedType();
      if (parameterType == null)
      {
        return false;
      }

      if (!targetParameterType.getTypeErasure().equals(parameterType.getTypeErasure()))
      {
        return false;
      }
    }

    return true;
  }
  
  /**
   * Checks whether the specified annotation is an inherited annotation
   * @param annotation the annotation to check
   * @return true if the annotation is inherited
   */
  public static boolean isInheritedAnnotation(JavaAnnotation annotation)
  {
    if (annotation == null)
    {
      return false;
    }
    JavaType annotationType = annotation.getResolvedType();
    return isInheritedAnnotation(annotationType);
  }

  /**
   * Checks whether the specified annotation is an inherited annotation
   * @param annotationType the JavaType of the annotation to check
   * @return true if the annotation is inherited
   */
  public static boolean isInheritedAnnotation(JavaType annotationType)
  {
    if (annotationType != null && annotationType.isAnnotation())
    {
      Iterator iterator = annotationType.getDeclaredAnnotations().iterator();
      while (iterator.hasNext())
      {
        JavaAnnotation thing = (JavaAnnotation) iterator.next();
        JavaType type = thing.getAnnotationType();
        if (type != null)
        {
          if ("java/lang/annotation/Inherited".equals(type.getVMName()))
          {
            return true;
          }
        }
      }
    }
    return false;
  }
  
  /**
   * Checks whether the specified method is a parameterized method.
   * @param method
   * @return
   */
  public static boolean isParameterizedMethod(JavaMethod method)
  {
	  return (method instanceof ParameterizedMethod);
  }
  
  /**
   * Helper to identify a type that has already been visited.
   *
   * @param processed A set of visited type signatures; if null, nothing is tracked.
   * @param javaClass The class to check
   * @return true if we've already visited the class.
   */
  protected static boolean classProcessed(Set<Object> processed, JavaType javaClass)
  {      
    if (processed == null)
      return false;
    
    String targetClassName = javaClass.getTypeSignature();
    if (!processed.add(targetClassName))
    {
      return true;
    }
    
    return false;
  }
  
  /**
   * Lookup tables are indexed by [token-32]; tokens 32 through 82 are covered.
   */
  @CodeSharingSafe("StaticField")
  private static final byte[][] op2optTable = initOp2OptTable();
  
  private static void set_op2opt(byte[][] table, byte optype, short tk, byte opt)
  {
    table[optype][tk-32] = opt;
  }
  
  private static byte[][] initOp2OptTable()
  {
    byte[][] table = new byte[OPTYPE_max][83-32];
    
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 33, (byte) 6);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 68, (byte) 2);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 60, (byte) 32);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 64, (byte) 36);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 42, (byte) 18);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 62, (byte) 34);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 32, (byte) 8);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 66, (byte) 11);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 78, (byte) 13);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 57, (byte) 29);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 74, (byte) 52);
    set_op2opt(table, OPTYPE_ASSIGNMENT, (short) 77, (byte) 57);

    set_op2opt(table, OPTYPE_RELATIONAL, (short) 58, (byte) 30);
    set_op2opt(table, OPTYPE_RELATIONAL, (short) 51, (byte) 25);
    set_op2opt(table, OPTYPE_RELATIONAL, (short) 46, (byte) 22);
    set_op2opt(table, OPTYPE_RELATIONAL, (short) 45, (byte) 21);
    set_op2opt(table, OPTYPE_RELATIONAL, (short) 44, (byte) 20);
    set_op2opt(table, OPTYPE_RELATIONAL, (short) 65, (byte) 42);

    set_op2opt(table, OPTYPE_SHIFT, (short) 56, (byte) 28);
    set_op2opt(table, OPTYPE_SHIFT, (short) 73, (byte) 51);
    set_op2opt(table, OPTYPE_SHIFT, (short) 76, (byte) 56);


    set_op2opt(table, OPTYPE_INFIX, (short) 67, (byte) 1);
    set_op2opt(table, OPTYPE_INFIX, (short) 59, (byte) 31);
    set_op2opt(table, OPTYPE_INFIX, (short) 63, (byte) 35);
    set_op2opt(table, OPTYPE_INFIX, (short) 41, (byte) 17);
    set_op2opt(table, OPTYPE_INFIX, (short) 61, (byte) 33);
    set_op2opt(table, OPTYPE_INFIX, (short) 52, (byte) 3);
    set_op2opt(table, OPTYPE_INFIX, (short) 54, (byte) 43);
    set_op2opt(table, OPTYPE_INFIX, (short) 34, (byte) 7);
    set_op2opt(table, OPTYPE_INFIX, (short) 36, (byte) 10);
    set_op2opt(table, OPTYPE_INFIX, (short) 37, (byte) 12);
    for (short tk = 32; tk < 83; tk++)
    {
      byte opt = 0;

      // Infix slots also cover assignment, relational and shift operators.
      if (opt == 0)
        opt = asg_op(table, tk);

      if (opt == 0)
        opt = rel_op(table, tk);

      if (opt == 0)
        opt = shift_op(table, tk);

      if (opt != 0)
        set_op2opt(table, OPTYPE_INFIX, tk, opt);
    }

    set_op2opt(table, OPTYPE_PREFIX, (short) 48, (byte) 48);
    set_op2opt(table, OPTYPE_PREFIX, (short) 40, (byte) 47);
    set_op2opt(table, OPTYPE_PREFIX, (short) 53, (byte) 41);
    set_op2opt(table, OPTYPE_PREFIX, (short) 35, (byte) 9);
    set_op2opt(table, OPTYPE_PREFIX, (short) 67, (byte) 44);
    set_op2opt(table, OPTYPE_PREFIX, (short) 59, (byte) 37);

    set_op2opt(table, OPTYPE_POSTFIX, (short) 48, (byte) 46);
    set_op2opt(table, OPTYPE_POSTFIX, (short) 40, (byte) 45);

    return table;
  }

  protected static byte asg_op(int token)
  {
    return asg_op(op2optTable, token);
  }

  private static byte asg_op(byte[][] table, int token)
  {
    if (32 <= token && token < 83)
      return  table[OPTYPE_ASSIGNMENT][token-32];
    return 0;
  }

  protected static byte rel_op(int token)
  {
    return rel_op(op2optTable, token);
  }

  private static byte rel_op(byte[][] table, int token)
  {
    if (32 <= token && token < 83)
      return table[OPTYPE_RELATIONAL][token-32];
    return 0;
  }

  protected static byte shift_op(int token)
  {
    return shift_op(op2optTable, token);
  }

  private static byte shift_op(byte[][] table, int token)
  {
    if (32 <= token && token < 83)
      return table[OPTYPE_SHIFT][token-32];
    return 0;
  }

  protected static byte infix_op(int token)
  {
    return infix_op(op2optTable, token);
  }

  private static byte infix_op(byte[][] table, int token)
  {
    if (32 <= token && token < 83)
      return table[OPTYPE_INFIX][token-32];
    return 0;
  }

  protected static byte prefix_op(int token)
  {
    return prefix_op(op2optTable, token);
  }

  private static byte prefix_op(byte[][] table, int token)
  {
    if (32 <= token && token < 83)
      return table[OPTYPE_PREFIX][token-32];
    return 0;
  }

  protected static byte postfix_op(int token)
  {
    return postfix_op(op2optTable, token);
  }

  private static byte postfix_op(byte[][] table, int token)
  {
    if (32 <= token && token < 83)
      return table[OPTYPE_POSTFIX][token-32];
    return 0;
  }


  /**
   * Returns the descriptor of the specified method. 
   * For parameterized methods with type parameters, this version computes the descriptor of the 
   * corresponding generic method.
   * @param input The method for which signature is to be computed.
   * @return The descriptor of the input method; or an empty string if input is null.
   */
  public static String getDescriptor(JavaMethod input)
  {
  	if (input == null)
  		return "";

  	// Retrieve the generic version of this method.
    JavaMethod erasedMethod = input.getMethodErasure();
    StringBuilder buffer = new StringBuilder();
    Collection<JavaVariable> parameters = erasedMethod.getParameters();
    buffer.append('(');
    
    Iterator<JavaVariable> iterator = parameters.iterator();
    if (iterator.hasNext())
    {
    
      if (input.isSourceElement() && ((SourceMethod)input).getJdkVersion().isJdk8OrAbove())
      {
        // skip a leading "this" parameter, otherwise reset the iterator
        JavaVariable firstParameter = iterator.next();
        if (!"this".equals(firstParameter.getName()))
        {
          iterator = parameters.iterator();
        }                    
      }
    }
    
    while(iterator.hasNext())
    {
      JavaVariable parameter = iterator.next();
      JavaType parameterType = parameter.getResolvedType();
      if (parameterType != null)
      	parameterType = parameterType.getTypeErasure();

      if (parameterType != null)
        buffer.append(parameterType.getDescriptor());
      else
        buffer.append("Ljava/lang/Object;");
  	}
  	
  	buffer.append(')');
  	JavaType returnType = erasedMethod.getReturnType();
    if (returnType != null)
    	returnType = returnType.getTypeErasure();

    if (returnType != null)
      buffer.append(returnType.getDescriptor());
    else
  		buffer.append('V');

  	return buffer.toString();
  }  

  /**
   * The type signature of the the specified method. 
   * For methods with actual type arguments, these are placed in front of the signature.
   * @param input The method for which signature is to be computed.
   * @return The type signature of the the specified input method;
   *         or an empty string if input is null.
   */
  public static String getTypeSignature(JavaMethod input)
  {
    if (input == null)
      return "";

    StringBuilder buffer = new StringBuilder();

    // On parameterized version, place in the actual type arguments.
    if (input.hasActualTypeArguments())
    {
      buffer.append('<');
      Iterator iterator = input.getActualTypeArguments().iterator();
      while (iterator.hasNext())
      {
        JavaType type = (JavaType) iterator.next();
        if (type != null)
        {
          buffer.append(type.getTypeSignature());
        }
        else
        {
          // Wildcard type.
          buffer.append("*");
        }
      }
      buffer.append('>');
    }

    // Parameter types.
    Collection<JavaVariable> parameters = input.getParameters();
    buffer.append('(');
    Iterator<JavaVariable> iterator = parameters.iterator();
    if (iterator.hasNext())
    {
      if (input.isSourceElement() && ((SourceMethod)input).getJdkVersion().isJdk8OrAbove())
      {
        // skip a leading "this" parameter, otherwise reset the iterator
        JavaVariable firstParameter = iterator.next();
        if (!"this".equals(firstParameter.getName()))
        {
          iterator = parameters.iterator();
        }                    
      }
    }
    
    while (iterator.hasNext())
    {
      JavaVariable parameter = iterator.next();
      JavaType parameterType = parameter.getResolvedType();
      if (parameterType != null)
      {
        buffer.append(parameterType.getTypeSignature());
      }
      else
      {
        buffer.append('V');
      }
    }
    buffer.append(')');

    // Return type.
    JavaType returnType = input.getReturnType();
    if (returnType != null)
    {
      buffer.append(returnType.getTypeSignature());
    }
    else
    {
      buffer.append('V');
    }

    return buffer.toString();
  }

  /**
   * The generic signature of the specified method: type parameters, parameter types,
   * return type and thrown types.
   * @param input The method for which signature is to be computed.
   * @return The signature of the the specified input method;
   *         or an empty string if input is null.
   */
  public static String getSignature(JavaMethod input)
  {
    if (input == null)
      return "";

    StringBuilder buffer = new StringBuilder();

    // Place in the type variables.
    if (input.hasTypeParameters())
    {
      buffer.append('<');
      Iterator iterator = input.getTypeParameters().iterator();
      while (iterator.hasNext())
      {
        JavaTypeVariable variable = (JavaTypeVariable) iterator.next();
        buffer.append(variable.getSignature());
      }
      buffer.append('>');
    }

    // Parameter types.
    Collection<JavaVariable> parameters = input.getParameters();
    buffer.append('(');
    Iterator<JavaVariable> iterator = parameters.iterator();
    if (iterator.hasNext())
    {
    
      if (input.isSourceElement() && ((SourceMethod)input).getJdkVersion().isJdk8OrAbove())
      {
        // skip a leading "this" parameter, otherwise reset the iterator
        JavaVariable firstParameter = iterator.next();
        if (!"this".equals(firstParameter.getName()))
        {
          iterator = parameters.iterator();
        }                    
      }
    }
    
    while (iterator.hasNext())
    {
      JavaVariable parameter = iterator.next();
      JavaType parameterType = parameter.getResolvedType();
      if (parameterType != null)
      {
        buffer.append(parameterType.getTypeSignature());
      }
      else
      {
        buffer.append('V');
      }
    }
    buffer.append(')');

    // Return type.
    JavaType returnType = input.getReturnType();
    if (returnType != null)
    {
      buffer.append(returnType.getTypeSignature());
    }
    else
    {
      buffer.append('V');
    }

    // Thrown types.
    Iterator exceptions = input.getExceptions().iterator();
    while (exceptions.hasNext())
    {
      JavaType exception = (JavaType) exceptions.next();
      buffer.append('^');
      buffer.append(exception.getTypeSignature());
    }

    return buffer.toString();
  }
  
  /**
   * Returns the JVM descriptor of the specified field. 
   * For parameterized fields, this version computes the descriptor of the corresponding 
   * generic field.
   * @param input The field for which signature is to be computed.
   * @return The JVM descriptor of the the specified input field;
   *         or an empty string if input is null.
   */
  public static String getDescriptor(JavaField input)
  {
  	if (input == null)
  		return "";

  	// Retrieve the generic version of this field.
    JavaField erasedField = input.getFieldErasure();
  	JavaType type = erasedField.getResolvedType();
  	if (type != null)
  		type = type.getTypeErasure();

  	if (type == null)
  		return "Ljava/lang/Object;";  // Default value in case of field.

  	return type.getDescriptor();
  }

  /**
   * The signature of the specified field, which is the type signature of its type.
   * @param input The field for which signature is to be computed.
   * @return The signature of the the specified input field;
   *         or an empty string if input is null.
   */
  public static String getSignature(JavaField input)
  {
    if (input == null)
      return "";

    JavaType type = input.getResolvedType();
    if (type == null)
      return "Ljava/lang/Object;";
    
    return type.getTypeSignature();
  }

  /**
   * Returns the descriptor of the specified class.
   * @param input The class for which descriptor is to be computed.
   * @return The descriptor of the specified class.
   */
  public static String getDescriptor(JavaClass input)
  {
  	if (input == null)
  		return "";

  	if (input.isPrimitive())
  	{
      String name = input.getName();
  	  if ("boolean".equals(name))
  	    return "Z";

  	  if ("byte".equals(name))
  	    return "B";

  	  if ("char".equals(name))
  	    return "C";

  	  if ("short".equals(name))
  	    return "S";

  	  if ("int".equals(name))
  	    return "I";

  	  if ("long".equals(name))
  	    return "J";

  	  if ("float".equals(name))
  	    return "F";

  	  if ("double".equals(name))
  	    return "D";

  	  if ("null".equals(name))
  	    return "*";
  		
  	  if ("void".equals(name))
  	    return "V";
  	  
  	  assert false : "Primitive type name is unknown";
  	  return "";
  	}
  	else
  	{
  		// In case of wildcard types or type variables return the descriptor of the erasure.
  		if (input.getElementKind() == 11 || 
  		    input.getElementKind() == 10)
  		{
  			JavaClass erasure = input.getTypeErasure();
  			if (erasure != null)
  				return erasure.getDescriptor();
  			
  			// Default value.
  			return "Ljava/lang/Object;";
  		}
  		
  		StringBuilder buffer = new StringBuilder();
      buffer.append('L');
      buffer.append(input.getVMName());
      buffer.append(';');
      return buffer.toString();
    }
  }

  /**
   * Returns the type signature of the specified class.
   * @param input The internal class for which signature is to be computed.
   * @return The type signature of the specified class; or an empty string if input is null.
   */
  public static String getTypeSignature(JavaClass input)
  {
    if (input == null)
      return "";

    if (input.isPrimitive())
    {
      return getDescriptor(input);
    }

    StringBuilder buffer = new StringBuilder();

    // Inner member class?
    if (input.isMemberClass() && !input.isStatic())
    {
      JavaClass owningClass = input.getOwningClass();
      String owningDescriptor = owningClass.getDescriptor();
      String owningTypeSignature = owningClass.getTypeSignature();
      if (!owningDescriptor.equals(owningTypeSignature))
      {
        // Put in the parent (generic or parameterized) type signature.
        buffer.append(owningTypeSignature);
        buffer.setLength(buffer.length() - 1);
        buffer.append('.');
        buffer.append(input.getName());
      }
      else
      {
        buffer.append('L');
        buffer.append(input.getVMName());
      }
    }
    else
    {
      buffer.append('L');
      buffer.append(input.getVMName());
    }

    if (input.hasActualTypeArguments())
    {
      buffer.append('<');
      Iterator iterator = input.getActualTypeArguments().iterator();
      while (iterator.hasNext())
      {
        JavaType type = (JavaType) iterator.next();
        if (type != null)
        {
          buffer.append(type.getTypeSignature());
        }
        else
        {
          // Wildcard type.
          buffer.append("*");
        }
      }
      buffer.append('>');
    }
    buffer.append(';');
    return buffer.toString();
  }

  /**
   * The signature of the specified class: type parameters, superclass and interfaces.
   * @param input The Class for which signature is to be computed.
   * @return The signature of the the specified input class;
   *         or an empty string if input is null.
   */
  public static String getSignature(JavaClass input)
  {
    if (input == null)
      return "";

    if (input.isPrimitive())
    {
      return getDescriptor(input);
    }      

    StringBuilder buffer = new StringBuilder();

    // Place in the type variables.
    if (input.hasTypeParameters())
    {
      buffer.append('<');
      Iterator iterator = input.getTypeParameters().iterator();
      while (iterator.hasNext())
      {
        JavaTypeVariable variable = (JavaTypeVariable) iterator.next();
        buffer.append(variable.getSignature());
      }
      buffer.append('>');
    }

    // Superclass type.
    JavaType superclass = input.getSuperclass();
    if (superclass != null)
    {
      buffer.append(superclass.getTypeSignature());
    }
    else
    {
      buffer.append("Ljava/lang/Object;");
    }

    // Superinterface type.
    Iterator interfaces = input.getInterfaces().iterator();
    while (interfaces.hasNext())
    {
      JavaType type = (JavaType) interfaces.next();
      buffer.append(type.getTypeSignature());
    }
    return buffer.toString();
  }
  
  /**
   * Returns the descriptor of the specified type variable.
   * The descriptor of a type variable is the descriptor of its erasure.
   *  
   * @param input The type variable for which descriptor is to be computed.
   * @return The descriptor of the specified type variable;
   *         or an empty string if input is null.
   */
  public static String getDescriptor(JavaTypeVariable input)
  {
    if (input == null)
      return "";

    JavaClass erasure = input.getTypeErasure();
    if (erasure != null)
      return erasure.getDescriptor();
    
    return "Ljava/lang/Object;";
  }

  /**
   * The type signature of the specified type variable, in the form
   * <code>T Identifier ;</code>.
   * @param input The type variable for which signature is to be computed.
   * @return The type signature of the the specified input type variable;
   *         or <code>null</code> if input is null.
   */
  public static String getTypeSignature(JavaTypeVariable input)
  {
    if (input == null)
      return null;

    StringBuilder buffer = new StringBuilder();
    buffer.append('T');
    buffer.append(input.getName());
    buffer.append(';');
    return buffer.toString();
  }

  /**
   * The signature of the the specified type parameter: its name followed by
   * ':' and the type signature of each bound, or ":Ljava/lang/Object;" if
   * there are no bounds.
   * @param input The type variable for which signature is to be computed.
   * @return The signature of the the specified input; or an empty string if input is null.
   */
  public static String getSignature(JavaTypeVariable input)
  {
    if (input == null)
      return "";

    StringBuilder buffer = new StringBuilder();
    buffer.append(input.getName());

    Collection<JavaType> bounds = input.getBounds();
    if (bounds.size() > 0)
    {
      Iterator boundsIter = input.getBounds().iterator();
      while (boundsIter.hasNext())
      {
        JavaType bound = (JavaType) boundsIter.next();
        buffer.append(':');
        buffer.append(bound.getTypeSignature());
      }
    }
    else
    {
      buffer.append(':');
      buffer.append("Ljava/lang/Object;");
    }
    return buffer.toString();
  }

  /**
   * Computes the unique identifier for a package. The unique identifier
   * will be 'p' followed by the qualified name of the package, with
   * slashes '/' replacing all dots '.'. For example, the 
   * package 'oracle.javatools.editor' would have a unique
   * identifier of 'poracle/javatools/editor'.
   * The unique identifier for the default package is 'p'.
   * 
   * @param thing
   * @return the unique ID
   */
  public static String getUniqueIdentifier(JavaPackage thing)
  {
    return 'p' + thing.getQualifiedName().replace('.', '/');
  }
  
  /**
   * Computes the unique identifier for a class. The unique identifier
   * for a class will be the class' type signature.
   *  
   * @param thing
   * @return the unique ID
   */
  public static String getUniqueIdentifier(JavaClass thing)
  {
    return thing.getTypeSignature();
  }
  
  /**
   * Computes the unique identifier for a type variable.
   * The unique identifier is in the form:
   * <blockquote><pre>
   * OWNER_UNIQUE_ID + ":" + TypeVariableTypeSignature
   * </pre></blockquote>
   * where "&lt;unknown&gt;" is used if there is no owner.
   * 
   * @param thing
   * @return the unique ID
   */
  public static String getUniqueIdentifier(JavaTypeVariable thing)
  {
    JavaIsGeneric owner = (JavaIsGeneric) thing.getOwningMember();
    String prefix;
    if (owner != null)
      prefix = owner.getUniqueIdentifier();
    else
      prefix = "<unknown>";
    return prefix + ':' + thing.getTypeSignature();
  }
  
  /**
   * Computes the unique identifier for a wildcard type.
   * The unique identifier for a WildcardType is 
   * the WildcardType's type signature.
   * 
   * @param thing the thing to get the id of
   * @return the unique ID
   */
  public static String getUniqueIdentifier(JavaWildcardType thing)
  {
    return thing.getTypeSignature();
  }
  
  /**
   * Computes the unique identifier for a field. The unique identifier
   * for a field is in the form:
   * <blockquote><pre>
   * 'f' + OWNING_CLASS_UNIQUE_ID + '.' + FIELD_NAME +
   *      ' ' + FIELD_SIGNATURE
   * </pre></blockquote>
   * 
   * @param thing
   * @return the unique ID
   */
  public static String getUniqueIdentifier(JavaField thing)
  {
    JavaClass owner = thing.getOwningClass();
    String ownerUnique;
    if (owner != null)
      ownerUnique = owner.getUniqueIdentifier();
    else
      ownerUnique = "class-unknown";
    return 'f' + ownerUnique + '.' + thing.getName() +
          ' ' + getSignature(thing);
  }

  /**
   * Computes the unique identifier for a method. The unique identifier
   * is in the form:
   * <blockquote><pre>
   * 'm' + OWNING_CLASS_UNIQUE_ID + '.' +
   *          METHOD_NAME + ' ' + SIG
   * 
   * where SIG is the signature up to the exception
   * portion of the signature
   * </pre></blockquote>
   * 
   * @param thing
   * @return the unique ID; or an empty string if thing is null
   */
  public static String getUniqueIdentifier(JavaMethod thing)
  {
    if (thing == null)
      return "";
    JavaClass owner = thing.getOwningClass();
    String ownerUnique;
    if (owner != null)
      ownerUnique = owner.getUniqueIdentifier();
    else
      ownerUnique = "class-unknown";
    String signature = thing.getSignature();
    int firstExp = signature.indexOf('^');
    String signatureToUse;
    if (firstExp >= 0)
      signatureToUse = signature.substring(0,firstExp);
    else
      signatureToUse = signature;
    return 'm' + ownerUnique + '.' + thing.getName() +
            ' ' + signatureToUse;
  }

  /**
   * Compares two Java packages for equality by qualified name.
   * 
   * @return if the package is the same
   * @param one 
   * @param two 
   */
  public static boolean equals(JavaPackage one, JavaPackage two)
  {
    if (one == two)
      return true;
    
    if (one == null || two == null)
      return false;

    return one.getQualifiedName().equals(two.getQualifiedName());
  }

  /**
   * Compares two Java members for equality by name and unique identifier.
   * 
   * @return whether they are the same
   * @param one 
   * @param two 
   */
  public static boolean equals(JavaMember one, JavaMember two)
  {
    if (one == two)
      return true;
    
    if (one == null || two == null)
      return false;
    
    String oneName = one.getName();

    if (oneName == null || !oneName.equals(two.getName()))
      return false;

    return one.getUniqueIdentifier().equals(two.getUniqueIdentifier());
  }
  
  /**
   * Compares if two declarations are the same. This will use the 
   * name, descriptor and owning class to determine if they are the
   * same.  This is to be distinguished from the 
   * {@link #equals(JavaMember, JavaMember)} method, which will 
   * include generic or parameterized types in determining if 
   * they are the same.
   * 
   * @param one
   * @param two
   * @return whether they are the same. If either is null, we return <code>false</code>.
   */
  public static boolean isSameDeclaration(JavaType one, JavaType two)
  {
    if (!isSameNameAndOwningClass(one, two))
      return false;
    
    String oneDescriptor = one.getDescriptor();
    return oneDescriptor != null && oneDescriptor.equals(two.getDescriptor());
  }
  
  /**
   * Compares if two declarations are the same. This will use the 
   * name, descriptor and owning class to determine if they are the
   * same.  This is to be distinguished from the 
   * {@link #equals(JavaMember, JavaMember)} method, which will 
   * include generic or parameterized types in determining if 
   * they are the same.
   * 
   * @param one
   * @param two
   * @return whether they are the same. If either is null, we return <code>false</code>.
   */
  public static boolean isSameDeclaration(JavaMethod one, JavaMethod two)
  {
    if (!isSameNameAndOwningClass(one, two))
      return false;
    
    String oneDescriptor = one.getDescriptor();
    return oneDescriptor != null && oneDescriptor.equals(two.getDescriptor());
  }
  
  /**
   * Compares if two declarations are the same. This will use the 
   * name, descriptor and owning class to determine if they are the
   * same.  This is to be distinguished from the 
   * {@link #equals(JavaMember, JavaMember)} method, which will 
   * include generic or parameterized types in determining if 
   * they are the same.
   * 
   * @param one
   * @param two
   * @return whether they are the same. If either is null, we return <code>false</code>.
   */
  public static boolean isSameDeclaration(JavaField one, JavaField two)
  {
    if (!isSameNameAndOwningClass(one, two))
      return false;
    
    String oneDescriptor = one.getDescriptor();
    return oneDescriptor != null && oneDescriptor.equals(two.getDescriptor());
  }
  
  /**
   * Checks that both members have the same name and that their owning classes
   * have the same descriptor (or are both null).
   */
  private static boolean isSameNameAndOwningClass(JavaMember one, JavaMember two)
  {
    if (one == null || two == null)
      return false;
    
    String oneName = one.getName();

    if (oneName == null || !oneName.equals(two.getName()))
      return false;

    JavaClass oneOwner = one.getOwningClass();
    JavaClass twoOwner = two.getOwningClass();
    if(oneOwner == null || twoOwner == null)
      // if either is null, sameDeclaration succeeds iff both are null.
    	return oneOwner == twoOwner; 
    
    // Otherwise, compare the descriptors of the two owners.
    String oneOwnerDescriptor = oneOwner.getDescriptor();
    return oneOwnerDescriptor != null && oneOwnerDescriptor.equals(twoOwner.getDescriptor());
  }
  
  /**
   * Computes the hash code for a Java package.
   *
   * @return the hash code for the package
   * @param thing 
   */
   public static int hashCode(JavaPackage thing)
  {
    if (thing == null)
      return 0;
    return thing.getQualifiedName().hashCode();
  }

  /**
   * Computes the hash code for a Java member.
   *
   * @return the hash code for the member
   * @param thing 
   */
   public static int hashCode(JavaMember thing)
  {
    if (thing == null)
      return 0;
    return thing.getUniqueIdentifier().hashCode();
  }

  /**
   * Gets a field of the specified name that is declared in this
   * type. This does not explore the inheritance of fields.
   * If there are several fields with the same simple name,
   * the first one found is returned.
   *
   * @param name the name of the field to return
   * @return field with the given name, or <code>null</code> if none exists
   */
  public static JavaField getDeclaredField(JavaType target, String name)
  {
    Iterator iterator = target.getDeclaredFields().iterator();
    while (iterator.hasNext())
    {
      JavaField thing = (JavaField) iterator.next();
      if (name.equals(thing.getName()))
        return thing;
    }
    return null;
  }
  
  /**
   * Gets the methods that are declared in this type
   * that have the specified simple name.
   * <p>
   * This does not explore the inheritance of the methods.
   * 
   * @return the overloaded methods in the specified class
   * @param name the name
   */
  public static Collection<JavaMethod> getDeclaredMethods(JavaType target, String name)
  {
    ArrayList<JavaMethod> list = new ArrayList<JavaMethod>();
    Iterator<JavaMethod> iterator = target.getDeclaredMethods().iterator();
    while (iterator.hasNext())
    {
      JavaMethod thing = iterator.next();
      if (name.equals(thing.getName()))
        list.add(thing);
    }
    return list;
  }
  
  /**
   * Gets a method with a given simple name and argument
   * types that is declared in this type.  The argument types
   * are specified as JavaType's in a JavaType[] in the order
   * the parameter types occur in the argument list (left to 
   * right).
   *
   * @param name the name of the method
   * @param targetTypes the types of the overloaded signature, may be null for no parameters
   * @return the method with the given name and signature
   */
  public static JavaMethod getDeclaredMethod(JavaType target, String name, JavaType[] targetTypes)
  {
    if (target == null)
    {
      return null;
    }
    
    if (targetTypes == null)
    {
      targetTypes = JavaType.EMPTY_ARRAY;
    }
    
    Iterator iterator = target.getDeclaredMethods(name).iterator();
    while (iterator.hasNext())
    {
      JavaMethod thing = (JavaMethod) iterator.next();
      if (matchMethod(thing, targetTypes))
      {
        return thing;
      }
    }
    return null;
  }
  
  /**
   * Gets a constructor with a given
   * argument types that is declared in this type.  The argument types
   * are specified as JavaType's in a JavaType[] in the order
   * the parameter types occur in the argument list (left to 
   * right).
   *
   * @param targetTypes array containing the types of the overloaded signature,
   * may be null for no parameters
   * @return the constructor with the given signature
   */
  public static JavaMethod getDeclaredConstructor(JavaType target, JavaType[] targetTypes)
  {
    if (target == null)
    {
      return null;
    }
    
    if (targetTypes == null)
    {
      targetTypes = JavaType.EMPTY_ARRAY;
    }
    
    Iterator iterator = target.getDeclaredConstructors().iterator();
    while (iterator.hasNext())
    {
      JavaMethod thing = (JavaMethod) iterator.next();
      if (matchMethod(thing, targetTypes))
      {
        return thing;
      }
    }
    return null;
  }
  
  /**
   * Gets member type of the specified name that is declared in this
   * type. This does not explore the inheritance.
   *
   * @param name the name of the member class to return
   * @return the member class with the given name, or <code>null</code> if none exists
   */
  public static JavaClass getDeclaredClass(JavaType target, String name)
  {
    Iterator iterator = target.getDeclaredClasses().iterator();
    while (iterator.hasNext())
    {
      JavaClass thing = (JavaClass) iterator.next();
      if (name.equals(thing.getName()))
        return thing;
    }
    return null;
  }
  
  /**
   * Gets the type parameter
   * with the given name that is declared in this type.
   * 
   * @param name the name of the type variable
   * @return the named type parameter defined in this type, or 
   * <code>null</code> if none exists.
   */
  public static JavaTypeVariable getTypeParameter(JavaIsGeneric target, String name)
  {
    if (!target.hasTypeParameters())
      return null;
    
    Iterator iterator = target.getTypeParameters().iterator();
    while (iterator.hasNext())
    {
      JavaTypeVariable thing = (JavaTypeVariable) iterator.next();
      if (name.equals(thing.getName()))
        return thing;
    }
    return null;
  }

  /**
   * Gets the declared annotation whose resolved type is a specific type.
   * 
   * @param annotationType the annotation type to search for
   * @return the annotation or <code>null</code>
   */
  public static JavaAnnotation getDeclaredAnnotation(JavaHasAnnotations target, JavaType annotationType)
  {
    if (annotationType == null)
      return null;

    Iterator iterator = target.getDeclaredAnnotations().iterator();
    while (iterator.hasNext())
    {
      JavaAnnotation thing = (JavaAnnotation) iterator.next();
      JavaType type = thing.getResolvedType();
      if (type != null && type.equals(annotationType))
        return thing;
    }
    return null;
  }

  /**
   * Gets the fields declared in this class and all the 
   * fields inherited by this class.
   * 
   * @return Collection whose elements are JavaField
   */
  public static Collection<JavaField> getFields(JavaType target)
  {
    ArrayList<JavaField> list = new ArrayList<JavaField>();
    list.addAll(target.getDeclaredFields());

    Set<JavaType> hierarchy = target.getHierarchy();
    for (JavaType superType : hierarchy)
    {
      list.addAll(superType.getDeclaredFields());
    }
    return list;
  }
  
  /**
   * Gets the field of the specified name that is 
   * declared in this class or inherited by this class.
   *
   * @return field with the given name, or <code>null</code> if none exists
   */
  public static JavaField getField(JavaType target, String name)
  {
    // search self
    JavaField thing = target.getDeclaredField(name);
    if (thing != null)
      return thing;

    // search hierarchy
    Set<JavaType> hierarchy = target.getHierarchy();
    for (JavaType superType : hierarchy)
    {
      thing = superType.getDeclaredField(name);
      if (thing != null)
        return thing;
    }
    
    return null;
  }
  
  /**
   * Gets the methods declared in this class and all the 
   * methods inherited by this type.
   * 
   * @return a Collection containing JavaMethods
   */
  public static Collection<JavaMethod> getMethods(JavaType target)
  {
    return getMethodsImpl(target, null);
  }
  
  /**
   * Performs the logic for {@link #getMethods(JavaType)} and {@link #getMethods(JavaType, String)}.
   * 
   * @param target
   * @param name if provided only methods matching this name will be returned. Else all methods found.
   * @return
   */
  private static Collection<JavaMethod> getMethodsImpl(JavaType target, String name)
  {
    if (target == null)
    {
      return Collections.emptyList();
    }
    
    List<JavaMethod> result = new ArrayList<JavaMethod>();
    
    if ( name == null)
    {
      result.addAll(target.getDeclaredMethods());
    }
    else 
    {
      result.addAll(target.getDeclaredMethods(name));
    }

    // look up the hierarchy
    Set<JavaType> hierarchy = target.getHierarchy();
    for (JavaType superType : hierarchy)
    {
      if ( name == null) 
      {
        result.addAll(superType.getDeclaredMethods()); 
      }
      else 
      {
        result.addAll(superType.getDeclaredMethods(name));
      }
    }
    return result;

  }

  /**
   * Get all methods that match name in this class and all methods
   * that match name inherited by this type.
   * If the set is empty, there is no match.
   * 
   * @param name the name of the method
   * @return Collection of JavaMethods of the given name.  Empty
   * Collection if none exists
   */
  public static Collection<JavaMethod> getMethods(JavaType target, String name)
  {
    return getMethodsImpl(target, name);
  }
  
  /**
   * Gets the first method that matches name and types in this class or
   * inherited by this class. If the method is not defined, <code>null</code> is returned.
   * 
   * @param name the name of the method
   * @param targetTypes array containing the types of the overloaded signature,
   * may be null for no parameters
   * @return a method matching the name and argument types or <code>null</code> 
   * if one does not exist
   */
  public static JavaMethod getMethod(JavaType target, String name, JavaType[] targetTypes)
  {
  	Collection<JavaMethod> methods = getMethods(target, name);
  	Iterator<JavaMethod> iter = methods.iterator();
  	while (iter.hasNext()) 
  	{
  	  JavaMethod javaMethod = iter.next();
  	  if (matchMethod(javaMethod, targetTypes))
  	    return javaMethod;
    }
  	return null;
  }

  // Checks whether subject throws a checked exception not covered by the exceptions of target
  public static boolean methodThrowsMoreCheckedExceptions(JavaMethod subject, 
                                                          JavaMethod target)
  {
    Collection<JavaType> targetExceptions = target.getExceptions();
    Collection<JavaType> subjectExceptions = subject.getExceptions();
    
    Iterator<JavaType> subjectIter = subjectExceptions.iterator();

    l1:
    while (subjectIter.hasNext())
    {
      JavaType subjectException = subjectIter.next();
      
      // unchecked exceptions are skipped
      JavaType superClass = subjectException;
      while (superClass != null)
      {
        String name = superClass.getRawName();
        if ("java.lang.RuntimeException".equals(name) || 
            "java.lang.Error".equals(name))
        {
          continue l1;
        }
        superClass = superClass.getSuperclass();
      }

      Iterator<JavaType> targetIter = targetExceptions.iterator();
      while (targetIter.hasNext())
      {
        JavaType targetException = targetIter.next();
        if (subjectException.isSubtypeOf(targetException))
        {
          continue l1;
        }
      }
      return true;
    }
    return false;
  }
  
  public static boolean hasOverrideCompatibleVisibility(JavaMethod method, JavaMethod otherMethod)
  {
    if (method.isStatic() || otherMethod.isStatic())
      return false;

    if (otherMethod.isFinal())
      return false;

    if (otherMethod.isPrivate())
      return false;

    if (method.isPrivate())
      return false;

    // A package-private method declared in an interface is treated as public.
    boolean otherMethodIsPublic = otherMethod.isPublic();
    if (otherMethod.isPackagePrivate())
    {
      JavaClass otherOwner = otherMethod.getOwningClass();
      if (otherOwner != null && otherOwner.isInterface())
        otherMethodIsPublic = true;
    }

    boolean methodIsPublic = method.isPublic();
    if (method.isPackagePrivate())
    {
      JavaClass owner = method.getOwningClass();
      if (owner != null && owner.isInterface())
        methodIsPublic = true;
    }

    if (otherMethodIsPublic && !methodIsPublic)
      return false;

    if (otherMethod.isProtected() && method.isPackagePrivate())
      return false;

    // For the package private rule: If the access modifier for the parent (compared) object 
    // is package-private (i.e. default), then all overriding members
    // must have the same package as the parent members.
    if (otherMethod.isPackagePrivate()) 
    {
      if ( !otherMethod.getOwningClass().getPackage().
                         equals(method.getOwningClass().getPackage()))
      {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Gets all the classes that are declared as inner/nested 
   * classes in this class and those that are inner/nested classes inherited by this class.
   *
   * @return all the inner/nested classes
   */
  public static Collection<JavaClass> getClasses(JavaType target)
  {
    ArrayList<JavaClass> list = new ArrayList<JavaClass>();
    list.addAll(target.getDeclaredClasses());

    Set<JavaType> hierarchy = target.getHierarchy();
    for (JavaType superType : hierarchy)
    {
      list.addAll(superType.getDeclaredClasses());
    }

    return list;
  }

  /**
   * Collects either the superclasses or the interfaces of a type into finalResults,
   * skipping types already processed.
   * 
   * @param type the type to start from
   * @param collectSupers whether to collect superclasses (true) or interfaces (false)
   * @param eraseTypes causes "type erased" types to be collected
   * @param depth the depth of recursion; the starting type (depth 0) is not collected
   * @param processedTypes VM names of the types already processed
   * @param finalResults the list collecting the results
  */
  private static void getClassHierarchyImpl(JavaType type, boolean collectSupers,
                                            boolean eraseTypes, int depth, 
                                            Set<String> processedTypes, List<JavaType> finalResults)
  {
    if (type == null)
    {
      return;
    }
    
    if (!processedTypes.add(type.getVMName()))
    {
      return;
    }
    
    // depth > 0 means we aren't on the root element (i.e. the type we started all of this with)
    if (depth > 0)
    {
      boolean hasTypeParameters = type.hasTypeParameters();
      
      if (hasTypeParameters && !type.hasActualTypeArguments())
      {
        eraseTypes = true;
      }
      else if (!hasTypeParameters)
      {
        eraseTypes = false;
      }
      
      
      if (collectSupers != type.isInterface())
      {
        JavaType normalizedType = eraseTypes ? type.getTypeErasure() : type;
        finalResults.add(normalizedType);
      }
    }

    
    if (collectSupers)
    {
      JavaType superType = type.getSuperclass();
      getClassHierarchyImpl(superType, collectSupers, eraseTypes, depth+1, processedTypes, finalResults);
    }
    else
    {
      for (JavaType interfac : type.getInterfaces())
      {
        getClassHierarchyImpl(interfac, collectSupers, eraseTypes, depth+1, processedTypes, finalResults);
      }
    }
  }

  public static List<JavaType> getClassHierarchy(JavaType javaType)
  {
    List<JavaType> finalResults = new ArrayList<JavaType>();
    if (javaType == null)
      return finalResults;
    
    Set<String> processed = new HashSet<String>();
    boolean eraseTypes = javaType.isErasedType();
    
    // make the hierarchy of super types
    getClassHierarchyImpl(javaType, true, eraseTypes, 0, processed, finalResults);
    
    // now collect the interfaces of the base type and of the super types already collected
    List<JavaType> classes = new ArrayList<JavaType>(finalResults);
    classes.add(0, javaType);
    
    processed.clear();
    
    for (JavaType clazz : classes)
    {
      getClassHierarchyImpl(clazz, false, eraseTypes, 0, processed, finalResults);
    }
    
    return finalResults;
  }
  
  /**
   * Gets the class of the specified name that is 
   * declared in this type or inherited by this type.
   *
   * @param name the name of the class to return
   * @return the class with the given name, or <code>null</code> if none exists
   */
  public static JavaClass getClass(JavaType target, String name)
  {
    // search self
    JavaClass thing = target.getDeclaredClass(name);
    if (thing != null)
      return thing;

    // search hierarchy
    Set<JavaType> hierarchy = target.getHierarchy();
    for (JavaType superType : hierarchy)
    {
      thing = superType.getDeclaredClass(name);
      if (thing != null)
        return thing;
    }
    
    return null;
  }

  /**
   * Gets the class of the specified name that is 
   * declared in this this file.
   *
   * @param name the name of the class to return
   * @return the class with the given name, or <code>null</code> if none exists
   */
  public static JavaClass getClass(JavaFile target, String name)
  {
    if (target == null || name == null)
    {
      return null;
    }
    
    Iterator iterator = target.getClasses().iterator();
    while (iterator.hasNext())
    {
      JavaClass thing = (JavaClass) iterator.next();
      if (name.equals(thing.getName()))
        return thing;
    }
    return null;
  }
  
  /**
   * Gets the annotations of this and inherited by this type.
   * 
   * @return Collection whose elements are JavaAnnotation
   */
  public static Collection<JavaAnnotation> getAnnotations(JavaType target)
  {
    // annotations on this
    List<JavaAnnotation> list = new ArrayList<JavaAnnotation>();
    list.addAll(target.getDeclaredAnnotations());
    
    // inherited annotations along hierarchy
    Set<JavaType> hierarchy = target.getHierarchy();
    for (JavaType superType : hierarchy)
    {
      Iterator annotations = superType.getDeclaredAnnotations().iterator();
      while (annotations.hasNext())
      {
        JavaAnnotation annotation = (JavaAnnotation)annotations.next();
        if (annotation.isInherited()) list.add(annotation);
      }
    }
    
    return list;
  }
  
  /**
   * Gets the annotation whose resolved type is a specific type.  
   * If the specified annotation is exactly declared in this class,
   * it is returned.  If it declared in a superclass and the
   * annotation is <em>@Inherited</em>, it is returned.  Otherwise, <code>null</code>
   * is returned.
   *
   * @param annotationType type to search for
   * @return the annotation or <code>null</code>
   */
  public static JavaAnnotation getAnnotation(JavaType target, JavaType annotationType)
  {
    if (annotationType == null)
      return null;

    Iterator iterator = target.getAnnotations().iterator();
    while (iterator.hasNext())
    {
      JavaAnnotation thing = (JavaAnnotation) iterator.next();
      JavaType type = thing.getResolvedType();
      if (type != null && type.equals(annotationType))
        return thing;
    }
    return null;
  }
  
  /**
   * Get the resolved parameter types of the method.
   *
   * @return An array of the resolved parameter types (empty if no parameters).
   */
  public static JavaType[] getParameterTypes(JavaMethod target)
  {
    if (target == null)
    {
      return JavaType.EMPTY_ARRAY;
    }
    
    Collection<JavaVariable> parameters = target.getParameters();
    Iterator<JavaVariable> iterator = parameters.iterator();
    
    int count = parameters.size();
    if (iterator.hasNext())
    {
      if (target.isSourceElement() && ((SourceMethod)target).getJdkVersion().isJdk8OrAbove())
      {
        JavaVariable firstParameter = iterator.next();
        if ("this".equals(firstParameter.getName()))
        {
          count--;        
        }
        else
        {
          // reset iterator if could not find "this"
          iterator = parameters.iterator();
        }                    
      }
    }
    
    JavaType[] out = new JavaType[count];
    int i = 0;
    while (iterator.hasNext())
    {
      JavaVariable variable = iterator.next();
      out[i++] = variable.getResolvedType();
    }
    return out;
  }
  
  /**
   * Locates a JavaElement for a specified unique identifier.
   * <p>
   * Identifiers starting with 'p' denote packages, 'm' methods and
   * constructors, 'f' fields; anything else is parsed as a type signature.
   * See the <code>getUniqueIdentifier</code> methods for the formats.
   *
   * @param uniqueIdentifier the identifier to look for
   * @param provider the required JavaProvider used to search for the JavaElement
   * @return the JavaElement that represents the unique identifier, or <code>null</code>
   * if the JavaElement could not be found.
   */
  public static JavaElement locateByUniqueIdentifier(String uniqueIdentifier, JavaProvider provider)
  {
    int totalLength = uniqueIdentifier.length();
    if (totalLength == 0)
      return null;
    
    char first = uniqueIdentifier.charAt(0);
    switch (first)
    {
    case 'p':
    {
      // Package name, convert / to .
      if (totalLength == 1)
        return provider.getPackage("");

      String packageName = uniqueIdentifier.substring(1).replace('/', '.');
      return provider.getPackage(packageName);
    }
    case 'm':
    {
      int dot = uniqueIdentifier.indexOf('.', 1);
      if (dot <= 1)
        return null;
      
      String classIdentifier = uniqueIdentifier.substring(1, dot);
      JavaType classThing =
        getTypeByUniqueIdentifier0(classIdentifier,provider);
      if (classThing == null)
        return null;
      int space = uniqueIdentifier.indexOf(' ', dot + 1);
      if (space < 0 || space == dot + 1)
        return null;
      String name = uniqueIdentifier.substring(dot + 1, space);
      // Now parse parameter list
      int lparen = uniqueIdentifier.indexOf('(', space + 1);
      if (lparen < 0)
        return null;
      int rparen = uniqueIdentifier.indexOf(')', lparen + 1);
      if (rparen < 0)
        return null;
      JavaType[] formals = JavaType.EMPTY_ARRAY;
      if (rparen != lparen + 1)
      {
        String formalsString = uniqueIdentifier.substring(lparen + 1, rparen);
        formals = getTypesByUniqueIdentifier0(formalsString,provider);
      }
      return classThing.getDeclaredMethod(name, formals);
    }
    case 'f':
    {
      int dot = uniqueIdentifier.indexOf('.', 1);
      if (dot <= 1)
        return null;
      String classIdentifier = uniqueIdentifier.substring(1, dot);
      JavaType classThing =
         getTypeByUniqueIdentifier0(classIdentifier,provider);
      if (classThing == null)
        return null;
      int space = uniqueIdentifier.indexOf(' ', dot + 1);
      if (space < 0 || space == dot + 1)
        return null;
      String name = uniqueIdentifier.substring(dot + 1, space);
      return classThing.getDeclaredField(name);
    }
    default:
      return getTypeByUniqueIdentifier0(uniqueIdentifier,provider);
    }
  }

  
  /**
   * Helper to return the type for a unique identifier.
   * 
   * @param identifier
   * @param provider
   * @return the type, or <code>null</code> if it cannot be parsed
   */
  private static JavaType getTypeByUniqueIdentifier0(String identifier,
                                                    JavaProvider provider)
  {
    // A single upper-case letter denotes a primitive type.
    int length = identifier.length();

    if (length == 1)
    {
      char first = identifier.charAt(0);
      if ('A' <= first && first <= 'Z')
        return PrimitiveType.PRIMITIVE_alpha[((int)first) - ((int)'A')];
    }
    
    try {
      QuickSignatureParser parser = 
        new QuickSignatureParser(identifier, null, provider);  
      SignatureHasType hasType = parser.parseTypeSignature0();
      if (hasType == null)
        return null;
      return hasType.getResolvedType();
      
    } catch (CancellationException ce) {
      throw ce;
    } catch (IllegalStateException ise) {
      return null;
    }
  }
  
  /**
   * Helper to create a list of types from a unique identifier string.
   * 
   * @param identifier a String of unique Type identifiers
   * @param provider
   * @return an array of JavaType
   */
  private static JavaType[] getTypesByUniqueIdentifier0(String identifier,
                                                       JavaProvider provider)
  {
    try
    {
      QuickSignatureParser parser = 
        new QuickSignatureParser(identifier, null, provider);
      
      ArrayList<JavaType> list = new ArrayList<JavaType>();
      while (true)
      {
        if (parser.curToken == 0)
          break;

        SignatureHasType hasType = parser.parseTypeSignature0();
        if (hasType == null)
          break;
        
        JavaType nextType = hasType.getResolvedType();
        list.add(nextType);
        
      }
      int count = list.size();
      if (count == 0)
        return JavaType.EMPTY_ARRAY;
      return list.toArray(new JavaType[count]);
    } catch (CancellationException ce) {
      throw ce;
    } catch (IllegalStateException ise) {
      return JavaType.EMPTY_ARRAY;
    }
  }

  /**
   * Gets the SourceElement for the target JavaElement in a specific
   * SourceFile.
   * 
   * @param target the target element to search for
   * @param searchSpace the source file to search in
   * @return the SourceElement or <code>null</code> if none exists
   */
  public static SourceElement getSourceElement(JavaElement target, SourceFile searchSpace)
  {
    if (searchSpace == null)
      return null;
    
    if (target == null)
      throw new IllegalArgumentException();
    
    switch (target.getElementKind())
    {
      case 3: 
      {
        JavaClass thing = (JavaClass)target;
        SourceClass found = getSourceElement(thing, searchSpace);
        if (found != null)
          return found;
        
        JavaClass owning = thing.getOwningClass();
        if (owning == null)
          return null;
        SourceClass searchClass = getSourceElement(owning, searchSpace);
        return getSourceElement(thing, searchClass);
      }
      case 4:
      case 8:
      {
        JavaMethod thing = (JavaMethod)target;
        JavaClass owning = thing.getOwningClass();
        SourceClass searchClass = getSourceElement(owning, searchSpace);
        return getSourceElement(thing, searchClass);
      }
      case 5:
      {
        JavaField thing = (JavaField)target;
        JavaClass owning = thing.getOwningClass();
        SourceClass searchClass = getSourceElement(owning, searchSpace);
        return getSourceElement(thing, searchClass);
      }
    }
    return null;
  }
  
  /**
   * Gets the SourceElement for the target JavaClass in a specific
   * SourceFile.
   * 
   * @param target the target element to search for
   * @param searchSpace the source file to search in
   * @return the SourceClass or <code>null</code> if none exists
   */
  public static SourceClass getSourceElement(JavaClass target, SourceFile searchSpace)
  {
    if (searchSpace == null)
      return null;
    
    SourceFile sourceFile = searchSpace;
    
    if (target == null)
      throw new IllegalArgumentException();
    
    // search for class in the top-level class
    // source set
    String targetName = target.getDescriptor();
    Iterator things = sourceFile.getSourceClasses().iterator();
    while (things.hasNext())
    {
      SourceClass thing = (SourceClass)things.next();
      String thingName = thing.getDescriptor();
      
      if (targetName.equals(thingName))
        return thing;
    }
    
    return null;
  }
  
  /**
   * Gets a member SourceClass for a JavaClass in the SourceClass provided.
   * 
   * @param target the JavaClass to locate
   * @param searchSpace the class to search within
   * @return the SourceClass or <code>null</code> if the target is not declared in the searchSpace
   */
  public static SourceClass getSourceElement(JavaClass target, SourceClass searchSpace)
  {
    if (searchSpace == null)
      return null;
    
    SourceClass sourceClass = searchSpace;
    
    if (target == null)
      throw new IllegalArgumentException();
    
    String targetName = target.getName();
    Iterator things = sourceClass.getSourceClasses().iterator();
    while (things.hasNext())
    {
      SourceClass thing = (SourceClass)things.next();
      String thingName = thing.getName();
      
      if (targetName.equals(thingName))
        return thing;
    }
    return null;
  }
  
  /**
   * Gets a member variable for a JavaField in the SourceClass provided.
   * 
   * @param target the JavaField to locate
   * @param searchSpace the class to search within
   * @return the SourceMemberVariable or <code>null</code> if the target is not declared in the searchSpace
   */
  public static SourceMemberVariable getSourceElement(JavaField target, SourceClass searchSpace)
  {
    if (searchSpace == null)
      return null;
    
    SourceClass sourceClass = searchSpace;
    
    if (target == null)
      throw new IllegalArgumentException();
    
    String targetName = target.getName();
    Iterator things = sourceClass.getSourceMemberVariables().iterator();
    while (things.hasNext())
    {
      SourceMemberVariable thing = (SourceMemberVariable)things.next();
      String thingName = thing.getName();
      
      if (targetName.equals(thingName))
        return thing;
    }    
    
    return null;
  }
  
  /**
   * Gets a constructor/method SourceElement for a JavaMethod in the SourceClass provided.
   * 
   * @param target the JavaMethod to locate
   * @param searchSpace the class to search within
   * @return the SourceMethod or <code>null</code> if the target is not declared in the searchSpace
   */
  public static SourceMethod getSourceElement(JavaMethod target, SourceClass searchSpace)
  {
    if (searchSpace == null)
      return null;
    
    SourceClass sourceClass = searchSpace;
    
    if (target == null)
      throw new IllegalArgumentException();
    
    boolean isConstructor = target.isConstructor();
    String targetName = target.getName();
    Iterator methods = null;
    if (isConstructor)
      methods = sourceClass.getSourceConstructors().iterator();
    else
      methods = sourceClass.getSourceMethods().iterator();
    
    boolean isVarargs = target.isVarargs();
    String descriptor = target.getDescriptor();
    
    while (methods.hasNext())
    {
      SourceMethod method = (SourceMethod)methods.next();
      
      if (isConstructor || 
          targetName.equals(method.getName()) && isVarargs == method.isVarargs())
      {
        if (descriptor.equals(method.getDescriptor()))
        {
          return method;
        }
      }
    }
    
    return null;
  }
  
  
  /**
   * Gets the SourceAnnotation for a JavaAnnotation in the SourceElement provided.
   * 
   * @param target the JavaAnnotation to locate, may not be null
   * @param searchSpace the SourceElement to search within, may be null
   * @return a SourceAnnotation or <code>null</code> if the target is not found in the searchSpace
   */
  public static SourceAnnotation getSourceElement(JavaAnnotation target, SourceHasModifiers searchSpace)
  {
    if (searchSpace == null)
      return null;

    if (target == null)
      throw new IllegalArgumentException();
    
    JavaType targetType = target.getResolvedType();
    if (targetType == null)
      return null;

    Iterator things = searchSpace.getSourceAnnotations().iterator();
    while (things.hasNext())
    {
      SourceAnnotation sourceThing = (SourceAnnotation)things.next();

      JavaAnnotation thing = sourceThing.getCompiledObject();

      if (thing == null)
        continue;
      
      JavaType thingType = thing.getResolvedType();
      if (thingType == null)
        continue;

      if (targetType.equals(thingType))
        return sourceThing;
    }

    return null;
  }
  
  public static JavaMethod getDeclaredMethodFromUniqueId(JavaFile javaFile, String uniqueIdentifier)
  {
    if (javaFile != null)
    {
      Collection        classes = javaFile.getClasses();
      Iterator classIter = classes.iterator();
      
      while (classIter.hasNext())
      {
        JavaMethod method = getDeclaredMethodFromUniqueId((JavaClass)classIter.next(), uniqueIdentifier);
        if (method != null)
          return method;
      }
    }
    return null;
  }

  public static JavaMethod getDeclaredMethodFromUniqueId(JavaClass javaClass, String uniqueIdentifier)
  {
    if (javaClass != null)
    {
      JavaMethod method = getDeclaredMethodFromUniqueId(javaClass.getDeclaredMethods(), uniqueIdentifier);
      if (method != null)
        return method;

      method = getDeclaredMethodFromUniqueId(javaClass.getDeclaredConstructors(), uniqueIdentifier);
      if (method != null)
        return method;
      Iterator iterator = javaClass.getDeclaredClasses().iterator();

      while (iterator.hasNext())
      {
        method = getDeclaredMethodFromUniqueId((JavaClass)iterator.next(), uniqueIdentifier);
        if (method != null)
          return method;
      }
    }
    return null;
  }

  private static JavaMethod getDeclaredMethodFromUniqueId(Collection methods, String uniqueIdentifier)
  {
    Iterator iterator = methods.iterator();
    while (iterator.hasNext())
    {
      JavaMethod method = (JavaMethod)iterator.next();
      if (method.getUniqueIdentifier().equals(uniqueIdentifier))
        return method;
    }
    
    return null;
  }

  public static JavaField getDeclaredFieldFromUniqueId(JavaFile javaFile, String uniqueIdentifier)
  {
    if (javaFile != null)
    {
      Collection classes = javaFile.getClasses();
      Iterator classIter = classes.iterator();
      
      while (classIter.hasNext())
      {
        JavaField field = getDeclaredFieldFromUniqueId((JavaClass)classIter.next(), uniqueIdentifier);
        if (field != null)
          return field;
      }
    }
    return null;
  }

  public static JavaField getDeclaredFieldFromUniqueId(JavaClass javaClass, String uniqueIdentifier)
  {
    if (javaClass != null)
    {
      Iterator iterator = javaClass.getDeclaredFields().iterator();
      while (iterator.hasNext())
      {
        JavaField field = (JavaField)iterator.next();
        if (field.getUniqueIdentifier().equals(uniqueIdentifier))
          return field;
      }
      Iterator classIterator = javaClass.getDeclaredClasses().iterator();
      while (classIterator.hasNext())
      {
        JavaField field = getDeclaredFieldFromUniqueId((JavaClass)classIterator.next(), uniqueIdentifier);
        if (field != null)
          return field;
      }
    }
    
    return null;
  }

  /**
   * Finds anonymous classes for this SourceElement; classes nested in other
   * classes are not searched.
   *
   * @param sourceElement
   * @return a list of SourceClasses that are anonymous classes, never returns null.
   */
  public static List<SourceClass> getSourceAnonymousClasses(SourceElement sourceElement) {
    if (sourceElement == null){
      return Collections.emptyList();
    }

    final List<SourceClass> foundClasses = new ArrayList<SourceClass>();
      
    SourceVisitor visitor = new SourceVisitor() {      
      @Override
      public void whenEnterClass(SourceClass sourceClass)
      {
        // We don't want to return the base where the search started.
        if(sourceClass == sourceElement){
          return;
        }      
        
        if(sourceClass.isAnonymousClass()){
          foundClasses.add(sourceClass);
        }
        
        // Don't look for anonymous classes in children.
        cancelSubtree();
      }      
    };
    visitor.visit(sourceElement);
      
    return foundClasses;
  }

  /**
   * Finds local classes for this SourceElement, does not find nested classes.
   *
   * @param sourceElement
   * @return a list of SourceClasses that are local classes, never returns null.
   */
  public static List<SourceClass> getSourceLocalClasses(SourceElement sourceElement) {
    if (sourceElement == null){
      return Collections.emptyList();
    }
    
    final List<SourceClass> foundClasses = new ArrayList<SourceClass>();
      
    SourceVisitor visitor = new SourceVisitor() {      
      @Override
      public void whenEnterClass(SourceClass sourceClass)
      {
        // We don't want to return the baseSourceElement where the search started.
        if(sourceClass == sourceElement){
          return;
        }      
        
        if(sourceClass.isLocalClass()){
          foundClasses.add(sourceClass);
        }
        
        // Don't look for local classes in children.
        cancelSubtree();
      }      
    };
    visitor.visit(sourceElement);
      
    return foundClasses;
  }


  // *****************************************************************************************
  // These fields are used to map between the keywords and their token values.
  //
  @CodeSharingSafe("StaticField")
  private static final Map<String, Short> keywordToToken = initKeywordToToken();

  private static Map<String, Short> initKeywordToToken()
  {
    Map<String, Short> map = new HashMap<String, Short>();
    for (short kw = 96; kw < 146; kw++)
    {
      String word = KW_words[kw - 96];
      map.put(word, kw);
    }
    return map;
  }
  @CodeSharingSafe("StaticField")
  private static final Set<String> reservedLiterals = initReservedLiterals();

  private static Set<String> initReservedLiterals()
  {
    Set<String> set = new HashSet<String>(3);
    set.add("null");
    set.add("true");
    set.add("false");
    return set;
  }

  @Deprecated
  public static boolean isKeyword(String word, byte j2se)
  {
    return isKeyword(word, JdkVersion.getJdkVersion(j2se));
  }
  /**
   * 
   * @param word
   * @param jdkVersion
   * 
   * @return true if the word is a keyword at this jdk version level
   */
  public static boolean isKeyword(String word, JdkVersion jdkVersion)
  {
    if (word == null || jdkVersion == null || jdkVersion == JdkVersion.JDK_UNKNOWN)
    {
      return false;
    }

    Short kw = keywordToToken.get(word);

    if (kw == null)
      return false;
    switch (jdkVersion)
    {
      case JDK_1_1:
      case JDK_1_2:
      case JDK_1_3 :
        return kw.shortValue() < 144;
      case JDK_1_4 :
        return kw.shortValue() < 145;
      case JDK_1_5 :
        return kw.shortValue() < 146;
      case JDK_1_6 :
        return kw.shortValue() < 146;
      case JDK_1_7 :
        return kw.shortValue() < 146;
      case JDK_1_8 :
        return kw.shortValue() < 146;
      default :
        return kw.shortValue() < 146;
    }
  }
  // *****************************************************************************************

  /**
   * Checks if the specified name is a legal import name.
   * @param name
   * @return
   */
  public static boolean isValidImportName(final String name)
  {
    return isValidName(name, true, false);    
  }
  
  /**
   * Checks if the specified name is a legal qualified name.
   * 
   * @param name
   * @return
   */
  public static boolean isValidQualifiedName(final String name)
  {
    return isValidName(name, false, true);
  }

  
  /**
   * Checks if the specified name is a legal simple name.
   * @param name
   * @return
   */
  public static boolean isValidSimpleName(final String name)
  {
    return isValidIdentifier(name) || "this".equals(name) || "super".equals(name);
  }

  /**
   * Check if the specified name is a valid name. 
   * There are 3 different tests: 
   * <li> if checkImport is true, a valid name may end with a single ".*", eg: a.b.c.*
   * <li> if checkQualified is true, it checks if the name is a valid Qualified name or valid Qualified class name
   * <li> default situation, only need tests if the name has more than one identifier separated by ".".
   *
   * @param name
   * @param shouldCheckImport
   * @param shouldCheckQualified
   * @return
   */
  private static boolean isValidName(final String name, final boolean shouldCheckImport, final boolean shouldCheckQualified)
  {
    if (name == null || name.length() == 0)
    {
      return false;
    }

    StringTokenizer tokenizer = new StringTokenizer(name, ".", true);
    String nextToken = null;
    boolean lastWasDot = true;
    int count = 0;
    while (tokenizer.hasMoreTokens())
    {
      nextToken = tokenizer.nextToken();
      if (".".equals(nextToken))
      {
        if (lastWasDot)
        {
          return false;
        }
        lastWasDot = true;
      }
      else
      {
        if (shouldCheckQualified)
        {
          if (!isValidSimpleName(nextToken) && !"class".equals(nextToken) && PrimitiveType.lookupPrimitive(nextToken) == null)
          {
            return false;
          }
        }
        else if (shouldCheckImport)
        {
          if (!isValidIdentifier(nextToken))
          {
            // count > 0 for example 'a.b.c.*'
            if (count > 0 && "*".equals(nextToken) && !tokenizer.hasMoreTokens())
              return true;
            return false;
          }
        }
        else
        {
          if (!isValidIdentifier(nextToken))
          {
            return false;
          }
        }
        lastWasDot = false;
      }
      ++count;
    }
    
    return !lastWasDot;
  }

  
  /**
   * Checks if the specified identifier is null, true, or false.
   * @param word
   * @return
   */
  public static boolean isReservedLiteral(String word)
  {
    return reservedLiterals.contains(word);
  }

  /**
   * Checks if the specified identifier is a keyword or a reserved literal.
   * @param word
   * @return
   */
  public static boolean isReservedWord(String word)
  {
    return isKeyword(word, JdkVersion.getMaxVersion()) || isReservedLiteral(word);
  }
  
  /**
   * Checks if the specified identifier is a keyword or a reserved literal.
   * @param word
   * @return
   */
  public static boolean isReservedWord(String word, JdkVersion jdkVersion)
  {
    return isKeyword(word, jdkVersion) || isReservedLiteral(word);
  }  


  /**
   * Checks if the specified word is a valid identifier. 
   * A valid identifier starts with a character for which
   * <code>Character.isJavaIdentifierStart</code> returns true, 
   * continues with characters for which <code>Character.isJavaIdentifierPart</code> 
   * returns true, and is not a Java keyword or a reserved literal - ie: "null", "true" and "false"
   * @param name
   */
  public static boolean isValidIdentifier(String name) 
  {
    if (name == null)
    {
      return false;
    }
    int count = name.length();
    if (count == 0)
    {
      return false;
    }
    if (isReservedWord(name))
    {
      return false;
    }
    char firstch = name.charAt(0);
    
    if (!Character.isJavaIdentifierStart(firstch))
      return false;
    for (int i = 1; i < count; i++)
    {
      char ch = name.charAt(i);
      if (!Character.isJavaIdentifierPart(ch))
        return false;
    }
    return true;
  }
  
  
  //////////////////////
  // Check if the name is a valid java package name: identifiers separated by dots
  //////////////////////
  public static boolean isValidPackageName(String name) 
  {
    return isValidName(name, false, false);
  }
  
  //////////////////////
  // Check if the name is a valid java type name - primitives or packages
  //////////////////////
  public static boolean isValidTypeName(String name) 
  {
    return isValidPackageName(name) || PrimitiveType.lookupPrimitive(name) != null;
  }

  /**
   * A convenience check whether <code>this</code>, <code>super</code>, 
   * or <code>class</code> appear as segments of a qualified name.
   *
   * @param qualifiedName
   * @return
   */
  public static boolean containsClassThisSuper(String qualifiedName)
  {
    int length = qualifiedName.length();
    for (int afterLastDot = 0; afterLastDot < length;)
    {
      int nextDot = qualifiedName.indexOf('.', afterLastDot);
      if (nextDot < 0)
        nextDot = length;
      int segmentLength = nextDot - afterLastDot;
      if (4 <= segmentLength && segmentLength <= 5)
      {
        String segment = qualifiedName.substring(afterLastDot, nextDot);
        if (segment.equals("class"))
          return true;
        if (segment.equals("this"))
          return true;
        if (segment.equals("super"))
          return true;
      }
      afterLastDot = nextDot + 1;
    }
    return false;
  }

  /**
   * Helper method - returns the erasure of the provided JavaTypeVariable.
   * 
   * @param thing the JavaTypeVariable
   * @return the erasure, may be <code>null</code>.
   */
  public static JavaClass getTypeErasure(JavaTypeVariable thing)
  {
    //
    //  The erasure of a type variable is the erasure of its leftmost bound. 
    //
    if (!hasBoundsCircularity(thing))
    {
      // #1  if has bounds, take erasure of leftmost one

      Collection bounds = thing.getBounds();
      if (!bounds.isEmpty())
      {
        Iterator iter = bounds.iterator();
        JavaType firstBound = (JavaType) iter.next();

        if (!firstBound.equals(thing))
          return firstBound.getTypeErasure();
      }
    }

    // #2  if has superclass, take its erasure

    JavaType superclass = thing.getSuperclass();
    if (superclass != null)
      return superclass.getTypeErasure();

    // #3  if interfaces, take erasure of leftmost one

    Collection interfaces = thing.getInterfaces();
    if (interfaces.isEmpty())
      return null; // No super-class and no super-interfaces.
    Iterator iter = interfaces.iterator();
    JavaType firstInterface = (JavaType)iter.next();
    return firstInterface.getTypeErasure();
  }
  
  /**
   *
   * Check to see if the TypeVariable has some circularity between its bounds.
   * i.e. T extends T.  Circular definitions can exist but are not allowed to be
   * compiled.
   *
   * @param javaTypeVariable
   * @return
   */
  public static boolean hasBoundsCircularity(JavaTypeVariable javaTypeVariable) {

    if (javaTypeVariable == null) {
      return false;
    }
    return hasBoundsCircularity(javaTypeVariable, javaTypeVariable);
  }

  /**
   * 
   * @param originalThing - the original JavaTypeVariable being searched for circularity
   * @param currentThing  - the JavaTypeVariable currently being searched
   * @return
   */
  private static boolean hasBoundsCircularity(JavaTypeVariable originalThing,
                                       JavaTypeVariable currentThing) {

    Collection bounds = currentThing.getBounds();
    if (!bounds.isEmpty())
    {
      //Need to check the current target's bounds
      Iterator boundsIter = bounds.iterator();
      while (boundsIter.hasNext())
      {
        JavaType bound = (JavaType) boundsIter.next();

        if (bound == null)
        {
          continue;
        }
        
        if (bound.equals(originalThing))
        {
          // As soon as there is any circularity we can exit.
          return true;
        }

        if (bound.getElementKind() == 10)
        {
          //Recurse into type variable bounds
          boolean hasCircularity = hasBoundsCircularity(originalThing, (JavaTypeVariable)bound);
          if (hasCircularity){
            return true;
          }
        }
      }
    }
    return false;
  }
  
  /**
   * Get the type of a JavaType instance, including nested type parameters and upper/lower bound wildcards.
   * 
   * @param type
   * @return the String
   */
  public static String getInstantiatedTypeToString(JavaType type)
  {
    StringBuilder buf = new StringBuilder();

    if (type.isArray())
    {
      buf.append( getInstantiatedTypeToString(type.getComponentType()));
      buf.append("[]");
    }
    else
    {
      buf.append(type.getElementKind() == 11 ? "?" : type.getName());

      if (type.getElementKind() == 11)
      {
        JavaWildcardType wildCardType = (JavaWildcardType) type;

        String snippet = null;
        Collection c = wildCardType.getUpperBounds();
        if ( c!= null && c.iterator().hasNext())
        {
          snippet = " extends ";
        }
        else
        {
          c = wildCardType.getLowerBounds();
          if (c != null && c.iterator().hasNext())
          {
            snippet = " super ";
          }
        }
        if (snippet != null)
        {
          buf.append(snippet);
          JavaType boundType = (JavaType) c.iterator().next();
          buf.append(getInstantiatedTypeToString(boundType));
        }
      }
      else if (type.hasActualTypeArguments())
      {
        buf.append('<');

        Collection args = type.getActualTypeArguments();
        Iterator iter = args.iterator();
        while (iter.hasNext())
        {
          buf.append(getInstantiatedTypeToString((JavaType) iter.next()));
          if (iter.hasNext())
            buf.append(',');
        }
        
        buf.append('>');
      }
    }
    return buf.toString();
  }
  
  /**
   * Returns true if the type refers to one of the type parameters,
   * navigating through array components, actual type arguments and
   * wildcard bounds.
   * <p>
   * Note: If typeParameters is null or a zero length array, any type variable
   * or wildcard type matches.
   * 
   * @param javaType the type to check, may be null (returns false)
   * @param typeParameters An array of typeParameters to look for possible matches
   * 
   * @return true if the type refers to one of the type parameters
   */
  public static boolean hasTypeParameter(JavaType javaType, JavaType[] typeParameters)
  {    
    if (javaType == null)
    {
      return false;
    }
    
    switch (javaType.getElementKind())
    {
    case 3:
      if  (javaType.isPrimitive())
      {
        return false;
      }
      
      // Check the component type
      if (javaType.isArray())
      {
        return hasTypeParameter(javaType.getComponentType(), typeParameters);
      }
      
      // check the type arguments
      if (javaType.hasActualTypeArguments())
      {
        Iterator actuals = javaType.getActualTypeArguments().iterator();
            
        while (actuals.hasNext())
        {
          JavaType y = (JavaType)actuals.next();
          
          if (hasTypeParameter(y, typeParameters))
          {
            return true;
          }
        }
      }
      break;
    case 10:
      // if its null or 0-len, then this matches
      if ( typeParameters == null || typeParameters.length == 0)
      {
        return true;
      }
      
      int count = typeParameters.length;
      for (int i = 0; i < count; i++)
      {
        if (javaType.equals(typeParameters[i]))
          return true;
      }
      break;
    case 11:
      // if its null or 0-len, then this matches
      if ( typeParameters == null || typeParameters.length == 0)
      {
        return true;
      }
      
      JavaWildcardType fw = (JavaWildcardType) javaType;
      
      // Check UPPER bounds
      Iterator iter = fw.getUpperBounds().iterator();
      while (iter.hasNext())
      {
        JavaType bound = (JavaType) iter.next();
        
        if (hasTypeParameter(bound, typeParameters))
          return true;
      }

      // Check LOWER bounds
      iter = fw.getLowerBounds().iterator();
      while (iter.hasNext())
      {
        JavaType bound = (JavaType) iter.next();
          
        if (hasTypeParameter(bound, typeParameters))
          return true;
      }
      
     break;
    }
    
    return false;
  }
  
  public static <T> List<T> immutableCopy(Collection<T> src)
  {
    return Collections.unmodifiableList(mutableCopy(src));
  }
  
  public static <T> ArrayList<T> mutableCopy(Collection<T> src)
  {
    ArrayList<T> dst = new ArrayList<T>();
    dst.addAll(src);
    return dst;
  }

  /**
   * Helper method - given the SourceElement for a method/constructor, return the list of character offsets 
   * where the comma's occur in the parameter list (in ascending order)
   * @param sourceMethod can be null - a null sourceMethod returns an empty list
   * @return the list of offsets where commas appear in the parameter list (may be empty)
   */
  public static List<Integer> getParameterCommaLocations(SourceMethod sourceMethod)
  {
    List<Integer> commaLocations = new ArrayList<Integer>();
    if (sourceMethod != null)
    {
      SourceFormalParameterList formalParameterList = sourceMethod.getFormalParameterList();
      if (formalParameterList != null)
      {
        List<SourceVariable> parameters = formalParameterList.getSourceParameters();
        fillInCommaLocations(parameters, formalParameterList.getTokens(), commaLocations);
      }
    }
    return commaLocations;
  }

  /**
   * Helper method - given the SourceInvokeExpression for a method invocation, return the list of offsets 
   * where the comma's occur in the argument list (in ascending order)
   * @param invokeExpression can be null - a null invokeExpression returns an empty list
   * @return the list of offsets where commas appear in the argument list (may be empty)
   */
  public static List<Integer> getArgumentCommaLocations(SourceInvokeExpression invokeExpression)
  {
    List<Integer> commaLocations = new ArrayList<Integer>();
    if (invokeExpression != null)
    {
      SourceListExpression argumentList = invokeExpression.getArgumentList();
      if (argumentList != null)
      {
        List<SourceExpression> arguments = argumentList.getOperands();
        fillInCommaLocations(arguments, argumentList.getTokens(), commaLocations);
      }
    }
    return commaLocations;
  }

  /*
   * Common helper function for getParameterCommaLocations and getArgumentCommaLocations
   */
  private static void fillInCommaLocations(List<? extends SourceElement> pieces, List<SourceToken> tokens, List<Integer> commaLocations)
  {
    if (pieces.isEmpty())
      return;
    
    // We track the extent of each piece that occurs between comma characters (or the
    // surrounding parens); since the pieces (i.e. formal parameter declarations or arguments)
    // are discrete and separated by commas, tokens inside a piece are skipped, and only the
    // remaining tokens are checked for being a comma (token 39).
    int piecesIndex = 0;
    int currentPieceStart = pieces.get(piecesIndex).getStartOffset();
    int currentPieceEnd = pieces.get(piecesIndex).getEndOffset();
    
    for (SourceToken token : tokens)
    {
      if ((token.getTokenStart() >= currentPieceStart) && (token.getTokenEnd() <= currentPieceEnd))
        // we know this is not a comma token
        continue;
      
      
      if (token.getTokenStart() >= currentPieceEnd)
      {
        // we have now passed the current piece
        piecesIndex++;
        if (piecesIndex < pieces.size())
        {
          currentPieceStart = pieces.get(piecesIndex).getStartOffset();
          currentPieceEnd = pieces.get(piecesIndex).getEndOffset();
        }
        else // we're at the end of the list
        {
          // pretend any extra tokens exist at the end of the token list
          SourceToken lastToken = tokens.get(tokens.size()-1);
          currentPieceStart = lastToken.getTokenEnd();
          currentPieceEnd = lastToken.getTokenEnd();
        }
      }
      if (token.getTokenValue() == 39)  // make sure the token is a comma
        commaLocations.add(token.getTokenStart());
    }    
  }
  


  /**
   * Add all Exceptions declared or caught in the hierarchy of sourceElement.
   * Includes the enclosing method and all enclosing try statements of sourceElement.
   * 
   * @param sourceElement must be non-null
   * @return may be empty; never null
   */
  public static JavaHasNameSet<JavaType> getHandledExceptions(SourceElement sourceElement)
  {
    JavaHasNameSet<JavaType> set = new JavaHasNameSet<JavaType>();
    SourceElement parent = sourceElement.getParent();
    while (parent != null)
    {
      switch (parent.getSymbolKind())
      {
      case 19:
        SourceMethod method = (SourceMethod)parent;
        for (Object e : method.getExceptions())
          set.add((JavaType)e);
        return set;
      case 60:
        for (SourceCatchClause clause : ((SourceTryStatement)parent).getCatchClauses())
        {
          SourceCatchParameter variable = (SourceCatchParameter)clause.getCatchVariable();
          if (variable == null) // source ill-formed
            continue;
          List<SourceTypeReference> types = variable.getSourceTypes();
          for (SourceTypeReference type : types)
          {
            JavaType javaType = type.getResolvedType();
            if (javaType != null)
              set.add(javaType);
          }
        }
        break;
      case 47:
        // Skip the try statement owning this catch clause.
        SourceCatchClause catchClause = (SourceCatchClause)parent;
        SourceTryStatement catchTry = catchClause.getOwningTry();
        if (catchTry != null)
          parent = catchTry;
        break;
      case 53:
        // Skip the try statement owning this finally clause.
        SourceFinallyClause finallyClause = (SourceFinallyClause)parent;
        SourceTryStatement finallyTry = finallyClause.getOwningTry();
        if (finallyTry != null)
          parent = finallyTry;
        break;
      }
      parent = parent.getParent();
    }
    
    return set;
  }

  /**
   * Replaces the first "{0}" in input with arg0, if arg0 is not null.
   * @param input
   * @param arg0
   * @return
   */
  public static String format(String input, String arg0)
  {
    if (arg0 != null)
    {
      int index = input.indexOf("{0}");
      if (index >= 0)
      {
        String prefix = input.substring(0, index);
        String suffix = input.substring(index + 3);
        input = prefix + arg0 + suffix;
      }
    }
    return input;
  }
  
  /**
   * Replaces the first "{0}" and "{1}" in input with arg0 and arg1, if they are not null.
   * @param input
   * @param arg0
   * @param arg1
   * @return
   */
  public static String format(String input, String arg0, String arg1)
  {
    if (arg0 != null)
    {
      int index = input.indexOf("{0}");
      if (index >= 0)
      {
        String prefix = input.substring(0, index);
        String suffix = input.substring(index + 3);
        input = prefix + arg0 + suffix;
      }
    }
    if (arg1 != null)
    {
      int index = input.indexOf("{1}");
      if (index >= 0)
      {
        String prefix = input.substring(0, index);
        String suffix = input.substring(index + 3);
        input = prefix + arg1 + suffix;
      }
    }
    return input;
  }

  public static void panic(String msg)
  {
    throw new IllegalStateException(msg);
  }

  public static void panic()
  {
    throw new IllegalStateException();
  }

  public static void unsupported(String msg)
  {
    throw new java.lang.UnsupportedOperationException(msg);
  }

  public static void unsupported()
  {
    throw new java.lang.UnsupportedOperationException();
  }

  public static void notImplementedYet()
  {
    throw new java.lang.UnsupportedOperationException("Not implemented yet");
  }
}
