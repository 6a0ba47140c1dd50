/*
 * Decides whether one Java type converts to another under the assignment, method-invocation and
 * casting rules, and computes boxing, unboxing and numeric promotion over the parser's type model.
 * The public entry points first settle a JdkVersion, taken from the first source element among
 * their arguments or else the parser-wide default. They then split off intersection types and
 * funnel into a shared applyConversion, which tries subtyping first and one boxing or unboxing
 * step second. Subtyping goes through isSubtypeOf, which handles primitives and arrays itself and
 * hands class, type-variable and wildcard cases to isSubtypeOfImpl, inheritsFrom and the
 * type-argument checks, which recurse into one another. hasSubsignatureOf, typesOverrideEqual and
 * boundsOverrideEqual compare parameter lists for override matching, and isReturnTypeSubstitutable
 * compares return types. Every method is static, and scratch lists are borrowed from ArrayListHeap
 * and handed back in finally blocks.
 */
package oracle.javatools.parser.java.v2.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.IntersectionType;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.util.ArrayListHeap;

/**
 * Conversions used by JLS section 5: Assignment, Method Invocation, Casting, Numeric Promotion.
 */
public class Conversions extends ArrayListHeap implements JavaConstants {


  /**
   * Get the primitive code for the given type, or -1 if it is not a primitive.
   */
  public static int getPrimitiveCode( JavaType type ) {
    // A null type yields -1, the same as any reference type, so callers cannot tell null from a
    // non-primitive by the result.
    if ( type == null ) {
      return -1;
    } else {
      // The lookup goes by the type's name, so a code is produced only when getName matches a
      // primitive that PrimitiveType knows.
      PrimitiveType primType = PrimitiveType.lookupPrimitive( type.getName() );
      return primType != null ? primType.primCode : -1;
    }
  }

  /**
   * Retrieve the widening conversion between the two given primitives.
   * This returns false if the conversion does not exist.
   */
  @Deprecated
  public static boolean applyWideningConversion( PrimitiveType lhs, PrimitiveType rhs ) {
    // Casting up to JavaType routes this deprecated overload to the general one, so both share the
    // same null and mixed-kind handling.
    return applyWideningConversion( (JavaType) lhs, (JavaType) rhs );
  }
  
  /**
   * lhs is the source and rhs the destination. Two primitives are decided by PrimitiveType's own
   * widening rule. For two reference types, widening means lhs is a subtype of rhs. A primitive
   * paired with a reference type is never widening here, because boxing is handled in
   * applyConversion.
   */
  public static boolean applyWideningConversion( JavaType lhs, JavaType rhs ) {
    if (lhs == null || rhs == null) {
      return false;
    } else if (lhs.isPrimitive() && rhs.isPrimitive()) {
      return PrimitiveType.applyWideningConversion( PrimitiveType.lookupPrimitive(lhs.getName()), PrimitiveType.lookupPrimitive(rhs.getName()) );
    } else if (!lhs.isPrimitive() && !rhs.isPrimitive()){
      // The two-argument isSubtypeOf applies CASTING rules, so the generic type-argument checks
      // are the casting variants.
      return isSubtypeOf(lhs, rhs);
    } else {
      return false;
    }
  }

  /**
   * Retrieve the narrowing conversion between the two given primitives.
   */
  @Deprecated
  public static boolean applyNarrowingConversion( PrimitiveType lhs, PrimitiveType rhs ) {
    return applyNarrowingConversion( (JavaType) lhs, (JavaType) rhs );
  }
  
  /**
   * Narrowing mirrors widening with the reference arguments swapped: lhs narrows to rhs when rhs
   * is a subtype of lhs, e.g. Object narrows to String because String is a subtype of Object.
   */
  public static boolean applyNarrowingConversion( JavaType lhs, JavaType rhs ) {
     if (lhs == null || rhs == null) {
      return false;
    }
    else if (lhs.isPrimitive() && rhs.isPrimitive()) {
      return PrimitiveType.applyNarrowingConversion( PrimitiveType.lookupPrimitive(lhs.getName()), PrimitiveType.lookupPrimitive(rhs.getName()) );
    } else if (!lhs.isPrimitive() && !rhs.isPrimitive()) {
      return isSubtypeOf(rhs, lhs);
    } else {
      return false;
    }
  }

  /**
   * Earlier array entries win: for {subjectExpr, subject, target} the expression's version is used
   * whenever the expression is a non-null source element, then the subject's, then the target's.
   */
  private static JdkVersion getJdkVersion( JavaElement[] arr ) {
    if ( arr != null ) {
      for ( JavaElement e : arr ) {
        if ( e != null && e.isSourceElement() ) {
          return ( (SourceElement) e ).getJdkVersion();
        }
      }
    }
    // Reached when arr is null or holds no source element, e.g. when every type came from a
    // compiled library.
    return JavaParser.getJdkVersion();
  }

  /**
   * Retrieve the boxed type for the primitive (e.g. Integer for int).  Return null if there is no boxed type. 
   */
  @Deprecated
  public static JavaType applyBoxingConversion( PrimitiveType prim, JavaProvider provider ) {
    // Passing a null version makes the general overload fall back to the parser-wide default.
    return applyBoxingConversion( (JavaType) prim, provider, (JdkVersion) null );
  }

  @Deprecated
  public static JavaType applyBoxingConversion( PrimitiveType prim, JavaProvider provider, JdkVersion version ) {
     return applyBoxingConversion( (JavaType) prim, provider, (JdkVersion) version );
  }
  
  /**
   * Returns null in four cases: null or non-primitive input, a version before JDK 5, no wrapper
   * name in PRIMITIVE_autoboxes for this primitive, or no provider to resolve the name.
   */
  public static JavaType applyBoxingConversion( JavaType prim, JavaProvider provider, JdkVersion version ) {
    if (prim == null || !(prim.isPrimitive())) {
      return null;
    } else {
      // The version can only be defaulted here, after the primitive check, so a non-primitive
      // never triggers the lookup.
      if (version == null) version = JavaParser.getJdkVersion();
      if (!version.isJdk5OrAbove()) {
        return null; //don't allow boxing before JDK 5
      }
	  // The primitive code indexes PRIMITIVE_autoboxes, whose entries are passed to
	  // getClassByVMName below and are therefore VM-style class names.
	  int primCode = getPrimitiveCode(prim);
	  String autobox = PRIMITIVE_autoboxes[primCode];
      return autobox != null && provider!=null? provider.getClassByVMName( autobox ):null;
    }
  }

  /**
   * Retrieve the unboxed type for the given boxed type (e.g. int for java.lang.Integer).  Return null if there is no primitive type. 
   * 
   * This is alias for <code>PrimitiveType.applyUnboxingConversion( wrapper, version );</code>
   */
  
  @Deprecated
  public static PrimitiveType applyUnboxingConversion( JavaType wrapper ) {
    // The version is taken from the wrapper itself when it is a source element, and from the
    // parser default otherwise.
    if (wrapper==null) return null;
    JdkVersion version = getJdkVersion(new JavaElement[] {wrapper});
    return PrimitiveType.applyUnboxingConversion( wrapper, version );
  }

  /**
   * Retrieve the unboxed type for the given boxed type (e.g. int for java.lang.Integer).  Return null if there is no primitive type. 
   * 
   * This is alias for <code>PrimitiveType.applyUnboxingConversion( wrapper, jdkVersion );</code>
   */
  
  public static PrimitiveType applyUnboxingConversion( JavaType wrapper, JdkVersion jdkVersion ) {
    return PrimitiveType.applyUnboxingConversion( wrapper, jdkVersion );
  }

  /**
   * Apply the assignment conversion between subject and target.
   */
  public static boolean applyAssignmentConversion(JavaType subject, JavaType target, boolean isConstantValue, JavaProvider provider) {
	  // Null expression and version mean the version is derived from subject and target. It also
	  // means applyConversion takes its no-expression branch, so the generic-method return-type
	  // rule is never reached from this overload.
	  return applyAssignmentConversion(subject, null, target, isConstantValue, provider, null);
  }

  /**
   * Apply the assignment conversion between subject and target.
   */
  @Deprecated
  public static boolean applyAssignmentConversion(JavaType subject, SourceExpression subjectExpr, JavaType target, boolean isConstantValue, JavaProvider provider) {
    return applyAssignmentConversion(subject, subjectExpr, target, isConstantValue, provider, null);
  }

  /**
   * Apply the assignment conversion between subject and target.
   * 
   * JLS 5.2
   *
   * @param subjectExpr The expression representing the subject. Can be null.
   * @param subject The entity being assigned; typically the RHS of an AssignmentExpression.
   * @param target The entity being assigned to; typically the LHS or an AssignmentExpression
   * @param isConstantValue true if subject is a constant integer, or a constant char
   * @param provider A JavaProvider to create parameterized types.
   * @param version A JdkVersion to determine compatibility at a certain version.
   */
  public static boolean applyAssignmentConversion(JavaType subject, SourceExpression subjectExpr, JavaType target, boolean isConstantValue, JavaProvider provider, JdkVersion version) {
    // A null on either side counts as convertible here, while applyMethodConversion returns false
    // for the same input.
    if(subject == null || target == null) {
      return true;
    }

    if (version==null){
      // The subject expression is listed first so its version takes precedence over those of the
      // two types.
      version = getJdkVersion(new JavaElement[] { subjectExpr, subject, target } );
    }
    
    // kind 12 is an intersection type
    if(target.getElementKind() == 12 || subject.getElementKind() == 12) {
      // Each member of an intersection is tried separately. Every target member must be reached
      // from some subject member, and the members re-enter applyAssignmentConversion one at a
      // time.
      return applyIntersectionTypeConversion(subject, subjectExpr, target, isConstantValue, provider, ConversionType.ASSIGNMENT, version);
    } else {
      return applyConversion(subject, subjectExpr, target, isConstantValue, provider, ConversionType.ASSIGNMENT, version);
    }
  }

  
  /**
   * The shared core for assignment and casting. It first tries the plain conversion with boxing
   * allowed, then the JLS 5.2 narrowing of a primitive constant, then special cases for a subject
   * that is a type variable owned by a method. Null inputs return true, matching the public
   * callers.
   */
  private static boolean applyConversion(JavaType subject, SourceExpression subjectExpr, JavaType target, boolean isConstantValue, JavaProvider provider, ConversionType conversionType, JdkVersion version) {
    if(subject == null || target == null) {
      return true;
    }
    
    // Boxing is always allowed on this path; only applyMethodConversion lets the caller switch it
    // off.
    if(applyConversion(subject, target, true, provider, conversionType, version)) {
      return true;
    }
    
    // Only a constant primitive subject gets this narrowing. A primitive target is checked
    // directly, while a wrapper target is first unboxed, so a constant int assigned to a wrapper
    // is checked against the wrapper's primitive.
    if(isConstantValue && subject.isPrimitive()) {
      // 5.2: A narrowing conversion of a constant is allowed
      if(target.isPrimitive()) {
        return applyNarrowingConversion(subject, target);
      } else {
        // When the target has no unboxed primitive, the code falls through to the checks below
        // instead of failing here.
        PrimitiveType primitiveTarget = PrimitiveType.applyUnboxingConversion(target, version);
        if(primitiveTarget != null){
          return applyNarrowingConversion(subject, primitiveTarget);
        }              
      }      
    }
    
    // Without an expression, a subject of element kind 3 fails outright. A subject owned by an
    // element of kind 8 (a method, per the check below) passes only when it has neither upper nor
    // lower bounds. Everything else fails.
    if (subjectExpr==null){
      if (subject.getElementKind()==3) return false;
      JavaElement owner = subject.getOwner();
      if (owner!=null && owner.getElementKind()==8 && 
          getUpperBounds(subject).isEmpty() && getLowerBounds(subject).isEmpty()) 
        return true;      
      return false;
    }

    // The rest of the method needs both the expression and a subject that is a method's type
    // variable, as the check below requires.
    JavaElement subjectOwner = subject.getOwner();
    // only a type variable declared by a method is handled below
    if ( !( subject.getElementKind() == 10 &&
            subjectOwner != null && 
            subjectOwner.getElementKind() == 8 )) {
      return false;
    }    
    
    // The expression's resolved object is compared with the type variable's declaring method. A
    // match means the subject is the return value of a call to that same generic method.
    JavaHasType subjectExprObject = subjectExpr.getResolvedObject();
    
    if (subjectExprObject.getElementKind()==8 &&        
        CommonUtilities.isSameDeclaration( (JavaMethod) subjectExprObject, (JavaMethod) subjectOwner)) {
      
      // JLS3 15.12.2.8
      
      // we are dealing with a return type of a generic method
      // need to determine the GLB of the target and its bounds
      // and check against the subject's GLB
      JavaType glb = target;
      // glb starts as the target and is tightened bound by bound. A bound that inherits from glb
      // replaces it, a bound glb already inherits from is skipped, and an unrelated bound ends
      // with false. Example: target Number with bound Integer gives glb Integer. Target Integer
      // with bound Number skips the bound. Target String with bound Number fails.
      Collection<JavaType> bounds = ((JavaTypeVariable) subject).getBounds();
      Iterator<JavaType> boundsIter = bounds.iterator();
      while (boundsIter.hasNext()) {
        JavaType bound = boundsIter.next();
        if (inheritsFrom(bound, glb, conversionType)) {
          glb = bound;
          
        } else if (inheritsFrom(glb, bound, conversionType)) {
          // bound type is already included in the GLB of the target
          // no need to combine it with the target
          continue;
          
        } else {
          glb = null;
          break;
          
        }
      }
      // Only whether glb survived matters; its final value is not used.
      if (glb != null) {
        return true;
      }
      return false;
    } else {
      return false;
    }
  }

  
  /**
   * Apply the method invocation conversion between the subject and target.
   * JLS 5.3
   *
   * @param subject The value or entity being converted; typically the passed parameter
   * @param target The type to which this method is being converted; typically the parameter type of the target method
   */
  @Deprecated
  public static boolean applyMethodConversion(JavaType subject, JavaType target, boolean allowBoxing, JavaProvider provider) {
	// A null version is derived from subject and target in the general overload.
	return applyMethodConversion(subject, target, allowBoxing, provider, null);
  }
  
  /**
   * Apply the method invocation conversion between the subject and target.
   * JLS 5.3
   *
   * @param subject The value or entity being converted; typically the passed parameter
   * @param target The type to which this method is being converted; typically the parameter type of the target method
   * @param version The JdkVersion to use; derived from the types if null
   */
  public static boolean applyMethodConversion(JavaType subject, JavaType target, boolean allowBoxing, JavaProvider provider, JdkVersion version) {
	  // Unlike assignment and casting, a null on either side is reported as not convertible.
	  if (subject == null || target == null) {
	      return false;
	  }
	  if (version == null) {
	      version = getJdkVersion(new JavaElement[] { subject, target } );
	  }

	  // A type that claims actual type arguments but has an empty list is retried as its erasure.
	  // This is the same shape hasSubsignatureOf treats as a diamond anonymous class.
	  if (subject.hasActualTypeArguments()) {
	      Collection<JavaType> actualTypeArguments = subject.getActualTypeArguments();
	      if (actualTypeArguments.size() == 0) {
	          return applyMethodConversion(subject.getTypeErasure(), target, allowBoxing, provider, version);
	      }
	  }

	  // Boxing follows the caller's flag, and the METHOD conversion type relaxes several of the
	  // generic checks below.
	  return applyConversion(subject, target, allowBoxing, provider, ConversionType.METHOD, version);
  }

  /**
   * Tries, in order, a wildcard-to-wildcard rule, plain subtyping, and at most one boxing or
   * unboxing step. The recursive calls pass allowBoxing false, so boxing and unboxing never chain.
   * Nulls return false.
   */
  private static boolean applyConversion(JavaType subject, JavaType target, boolean allowBoxing, JavaProvider provider, ConversionType conversionType, JdkVersion version) {
    if (subject == null || target == null) {
      return false;
    }
    // kind 11 is a wildcard type
    if (subject.getElementKind() == 11 &&
        target.getElementKind() == 11) {
      // Two wildcards match only when the target has a lower bound, the subject has an upper
      // bound, and the subject's first upper bound is a subtype of the target's first lower bound.
      // Example: ? extends Integer against ? super Number passes because Integer is a subtype of
      // Number. Every other wildcard pair returns false.
      final JavaWildcardType subjectWildcard = (JavaWildcardType) subject;
      final JavaWildcardType targetWildcard = (JavaWildcardType) target;
      // JLS3r 5.3
      if (!targetWildcard.getLowerBounds().isEmpty() &&
          !subjectWildcard.getUpperBounds().isEmpty()) {
        
        final JavaType lowerBound = 
          (JavaType) targetWildcard.getLowerBounds().iterator().next();
        
        final JavaType upperBound = 
          (JavaType) subjectWildcard.getUpperBounds().iterator().next();
        
        // This uses the type's own isSubtypeOf method, not the ConversionType-aware one in this
        // class.
        return upperBound.isSubtypeOf(lowerBound);
      }   
      
      return false;
    }
    // Subtyping here includes primitive widening, because isSubtypeOf defers to
    // applyWideningConversion for two primitives.
    if (isSubtypeOf(subject, target, conversionType)) {
      return true;
    }
    if (allowBoxing) {
      // A primitive subject is boxed and then checked without further boxing. Example: int to
      // Object boxes int to Integer and accepts it because Integer is a subtype of Object. The
      // provider falls back to the target's.
      if (subject.isPrimitive()) {
        if (provider == null) {
          provider = target.getProvider();
        }
        JavaType boxed = applyBoxingConversion(subject, provider, version);
        if (boxed != null) { 
          return applyConversion(boxed, target, false, provider, conversionType, version);
        } else {
          return false;
        }
      } else if (target.isPrimitive()) {
        // A reference subject with a primitive target is unboxed first. Example: Integer to long
        // unboxes to int and then checks that int widens to long. If unboxing gives nothing, the
        // target is boxed instead and the subject is checked as a subtype of that wrapper.
        PrimitiveType unboxed = PrimitiveType.applyUnboxingConversion(subject, version);
        if (unboxed != null) {
          return applyConversion(unboxed, target, false, provider, conversionType, version);
        }
        // This fallback uses the subject's provider, because here the target is a primitive.
        if (provider == null) {
          provider = subject.getProvider();
        }
        JavaType boxedTarget = applyBoxingConversion(target, provider, version);
        if (boxedTarget != null) {
          return applyConversion(subject, boxedTarget, false, provider, conversionType, version);
        }        
      }
    }
    return false;
  }

  /**
   * Apply the casting conversion between the subject and target.
   * JLS 5.5
   */
  @Deprecated
  public static boolean applyCastingConversion(JavaType subject, JavaType target, JavaProvider provider) {
	// A null version is derived from subject and target in the general overload.
	return applyCastingConversion(subject, target, provider, null);
  }

  /**
   * Apply the casting conversion between the subject and target.
   * JLS 5.5
   */  
  public static boolean applyCastingConversion(JavaType subject, JavaType target, JavaProvider provider, JdkVersion version) {
	  // Nulls count as castable, the same as in assignment conversion.
	  if (subject == null || target == null) {
	      return true;
	  }

	  if (version==null){
	      version = getJdkVersion(new JavaElement[] { subject, target } );
	  }
    
	  if (target.getElementKind() == 12 || subject.getElementKind() == 12) {
		  // isConstantValue is passed as true, but the casting branch of
		  // applyIntersectionTypeConversion goes back through applyCastingConversion, which takes
		  // no such flag.
		  return applyIntersectionTypeConversion(subject, null, target, true, provider, ConversionType.CASTING, version);
	  }

	  // A subject with an empty actual-argument list is rejected here, whereas
	  // applyMethodConversion retries the same shape with its erasure.
	  if (subject.hasActualTypeArguments()) {
	      Collection<JavaType> actualTypeArguments = subject.getActualTypeArguments();
	      if (actualTypeArguments.size() == 0) return false;
	  }

	  // Casting first accepts anything assignment would. isConstantValue is true, so the
	  // constant-narrowing rule applies to every primitive subject, and the null expression
	  // selects the no-expression branch.
	  boolean assignable = applyConversion(subject, null, target, true, provider, ConversionType.CASTING, version);

	  if (assignable) {
	      return true;
	  }
    
	  // After the narrowing check above, two primitives are accepted only for primitive code 1
	  // cast to primitive code 2; every other pair is rejected.
	  if(subject.isPrimitive() && target.isPrimitive()) {
	      if (getPrimitiveCode(subject) == 1 && getPrimitiveCode(target) == 2) {
	          return true;
	      }
	      return false;
	  } 
	  // Arrays are peeled one dimension at a time while both sides are arrays, so Object[][] to
	  // String[][] ends comparing Object with String. A null component on either side counts as
	  // castable.
	  while (subject.isArray() && target.isArray()){
		  subject = subject.getComponentType();
		  target = target.getComponentType();
		  if (subject ==null ||target ==null ) return true;
	  }
	  // An interface or type-variable subject is accepted when isInterfaceToClassCast finds a
	  // suitable class target. A non-interface subject cast to an interface is accepted whenever
	  // the subject is not final.
	  if (subject.isInterface() || subject.getElementKind() == 10) {
		  if (isInterfaceToClassCast(subject, target)) {
			  return true;
		  }
	  } else if (target.isInterface()) {
		  if (!subject.isFinal()) {
			  return true;
		  }
	  }
	  // The last resort is a downcast under CASTING rules, in which the target must be a subtype
	  // of the subject, e.g. Number to Integer.
	  return isSubtypeOf(target, subject, ConversionType.CASTING);
  }

  private static boolean applyIntersectionTypeConversion(JavaType subject, SourceExpression subjectExpr, JavaType target, boolean isConstantValue, JavaProvider provider, final ConversionType conversionType,
		  JdkVersion version) {
	  // Both lists come from ArrayListHeap and are returned in the finally block even when a
	  // conversion check throws.
	  ArrayList<Object> targetTypes = ArrayListHeap.allocArrayList();
	  ArrayList<Object> subjectTypes = ArrayListHeap.allocArrayList();
	  try {
		if(target.getElementKind() == 12) {
			targetTypes.addAll(((IntersectionType)target).getTypes());
		} else {
			targetTypes.add(target);
		} 
		if(subject.getElementKind() == 12) {
			subjectTypes.addAll(((IntersectionType)subject).getTypes());
		} else {
			subjectTypes.add(subject);
		}
		// every target type must be reachable from some subject type
		targetLoop: for(Object t: targetTypes) {
			// Example: for a target A & B and a plain subject S, S must convert to A and to B. A
			// target member that no subject member reaches returns false. Only CASTING and
			// ASSIGNMENT are handled; METHOD returns false at the first pair.
			for(Object s: subjectTypes) {
				switch (conversionType) {
				case CASTING:
					if(applyCastingConversion((JavaType)s, (JavaType)t, provider, version)) {
						continue targetLoop;
					}
					continue;
				case ASSIGNMENT:
					if(applyAssignmentConversion((JavaType)s, subjectExpr, (JavaType)t, isConstantValue, provider, version)) {
						continue targetLoop;
					}
					continue;
				default:
					return false;				
				}
			}
			return false;
		}
		// Every target member was reached. An intersection with no member types also ends here
		// with true.
		return true;
	  } finally {
		  ArrayListHeap.freeArrayList(targetTypes);
		  ArrayListHeap.freeArrayList(subjectTypes);
	  }
  }

  /**
   * For a type-variable subject, the method is true when any non-null bound qualifies. Otherwise
   * the target must have element kind 3, must not be final, and must match neither the subject nor
   * any type in the subject's hierarchy by descriptor. A target that is already a supertype
   * returns false, which leaves that case to the caller's other checks.
   */
  private static boolean isInterfaceToClassCast(JavaType subject, JavaType target) {
	  if(subject.getElementKind() == 10) {
		  Collection<JavaType> bounds = ((JavaTypeVariable) subject).getBounds();
		  for(JavaType bound: bounds) {
			  if(bound != null) {
				  boolean result = isInterfaceToClassCast(bound, target);
				  if(result) {
					  return true;
				  }
			  }
		  }
		  return false;
	  } else if(target.getElementKind () == 3 && !target.isFinal()) {
		  // Types are matched by descriptor rather than by equals, so differently parameterized
		  // forms of the same class count as the same here.
		  String targetDescriptor = target.getDescriptor();
		  if(targetDescriptor.equals(subject.getDescriptor())) {
			  return false;
		  }
		  for(JavaType subjectBaseType : subject.getHierarchy()) {
			  if(targetDescriptor.equals(subjectBaseType.getDescriptor())) {
				  return false;
			  }
		  }
		  return true;
	  }
	  return false;
  }

  /**
   * Determine if one type inherits from another.
   */
  public static boolean inheritsFrom(JavaType subject, JavaType target) {
    // The public form always applies CASTING rules to the type-argument comparison.
    return inheritsFrom(subject, target, ConversionType.CASTING);
  }
  
  /**
   * Subject inherits from target when the target is Object, when the descriptors are equal, or
   * when some type in the subject's hierarchy has the target's descriptor and the same
   * interface-ness. In the last two cases the type arguments must also be compatible.
   */
  private static boolean inheritsFrom(JavaType subject, JavaType target, ConversionType conversionType) {
    if (subject == null || target == null) {
      return false;      
    } else {
      Object targetDescriptor = target.getDescriptor();
      // The check is by type signature and comes before any descriptor work, so every non-null
      // subject, including arrays and interfaces, inherits from Object.
      if ("Ljava/lang/Object;".equals(target.getTypeSignature())) {
        return true;
      }
      if (targetDescriptor.equals(subject.getDescriptor())) {
        // need this check here at the top for situations where a type argument is being compared
        // with no generics - the lists won't contain merged supertypes, but an entry should match
        // for the subject class
        return isCompatibleTypeArgumentList(subject, target, conversionType);
      }
      
      // Interface-ness must agree, so a hierarchy entry is matched only when it is an interface
      // exactly when the target is.
      boolean targetIsInterface = target.isInterface();
      for (JavaType subjectBaseType : subject.getHierarchy()) {
        if (targetIsInterface == subjectBaseType.isInterface() && 
            targetDescriptor.equals(subjectBaseType.getDescriptor())) {
          // The hierarchy entry is compared rather than the subject, so the type arguments checked
          // are the ones that entry carries.
          return isCompatibleTypeArgumentList(subjectBaseType, target, conversionType);
        }
      }
      return false;
    }
  }
  
  private static boolean isCompatibleTypeArgumentList(JavaType subject, JavaType target, ConversionType conversionType) {
    // The recursion starts at level 1, where raw types and empty argument lists are tolerated.
    return isCompatibleTypeArgumentList(subject, target, conversionType, 1);
  }
  
  /**
   * Compares the argument lists of two types with the same erasure, pair by pair. Past level 5
   * everything is accepted, which ends the recursion on deeply nested or self-referential
   * arguments.
   */
  private static boolean isCompatibleTypeArgumentList(JavaType subject, JavaType target, ConversionType conversionType, int recurseLevel) {
    if (recurseLevel > 5) {
      return true;
    }
    if (!subject.hasActualTypeArguments() && !target.hasActualTypeArguments()) {
      // must be same base class, so should be good
      return true;
    } else if (!subject.hasActualTypeArguments() || !target.hasActualTypeArguments()) {
      // one of these is a raw type
      if (recurseLevel == 1) {
        // only allow this if we're at top level in recursion
        // e.g. List<String> is assignable to List, but List<List<String>> is not assignable to List<List>
        return true;
      }
      // Below the top level a raw target always ends in false, whether or not it is a wildcard. A
      // parameterized target with a raw subject continues to the arity check below, where it
      // fails.
      if (!target.hasActualTypeArguments()) {
        if (target.getElementKind() == 11) {
          // handle wildcards, e.g. X <: ? extends List
          // target is a wildcard, get upper bound's erased type, and determine whether the subject inherits from that
          JavaWildcardType targetWildcard = (JavaWildcardType) target;
          Collection<JavaType> targetBounds = targetWildcard.getUpperBounds();
          if (targetBounds != null && targetBounds.size() > 0) {
            JavaType bound = targetBounds.iterator().next();
            if (bound != null) {
              bound = bound.getTypeErasure();
              if (bound != null && !inheritsFrom(subject, bound, conversionType)) {
                return false;
              }
            }
          }
        }
        return false;
      }
    }
    // ensure that both have the same number of type arguments
    Collection subjectTypeArgs = subject.getActualTypeArguments();
    Collection targetTypeArgs = target.getActualTypeArguments();
    // At the top level, a subject whose actual-argument list is empty matches any target.
    if (recurseLevel == 1 && subjectTypeArgs.size() == 0) {
      return true;
    }
    // Different arities never match, e.g. a one-argument type against a two-argument one.
    if (subjectTypeArgs.size() != targetTypeArgs.size()) {
      return false;
    }
    // check each corresponding type argument
    Iterator subjectTypeArgIter = subjectTypeArgs.iterator();
    Iterator targetTypeArgIter = targetTypeArgs.iterator();
    // The first pair that gives a decision settles the whole list, and a pair answering null
    // leaves it to the next pair. If all pairs are undecided, the lists are compatible. Example:
    // List<String> against List<Object> is FALSE at the first pair because the descriptors differ.
    while (subjectTypeArgIter.hasNext()) {
      JavaType subjectTypeArg = (JavaType) subjectTypeArgIter.next();
      JavaType targetTypeArg = (JavaType) targetTypeArgIter.next();
      if (subjectTypeArg != null && targetTypeArg != null) {
        Boolean result = isCompatibleTypeArguments(subjectTypeArg, targetTypeArg, conversionType, recurseLevel);
        if (result != null) {
          return result.booleanValue();
        }
      }
    }
    return true;
  }
  
  // returns null if undecided, Boolean.TRUE if compatible type args, else Boolean.FALSE
  private static Boolean isCompatibleTypeArguments(JavaType subject, JavaType target, ConversionType conversionType, int recurseLevel) {
    // Answers FALSE, TRUE or null, where null means undecided. A null argument on either side is
    // FALSE, and arrays are compared by component at the same recursion level.
    if (subject == null || target == null) {
      return Boolean.FALSE;
    } else if (subject.isArray() && target.isArray()) {
      return isCompatibleTypeArguments(subject.getComponentType(), target.getComponentType(), conversionType, recurseLevel);
    } else if (target.getElementKind() == 3) {
      if (subject.getElementKind() == 3) {
        if (!subject.getDescriptor().equals(target.getDescriptor())) {
          return Boolean.FALSE;
        } else if (!isCompatibleTypeArgumentList(subject, target, conversionType, recurseLevel+1)) {
          return Boolean.FALSE;
        }
      } else if (subject.getElementKind() == 11) {
        // get lower bounds of the wildcard type argument
        Collection<JavaType> bounds = ((JavaWildcardType) subject).getLowerBounds();
        if (!bounds.isEmpty() && 
            "java.lang.Object".equals(bounds.iterator().next().getRawName()) && 
            "java.lang.Object".equals(target.getRawName())) {
          // for write only list like List<? super Object> to List<Object>
          
        } else if (conversionType == ConversionType.ASSIGNMENT) {
          return Boolean.FALSE;
        }
      }
      return null;
    } else if (target.getElementKind() == 10) {
      if (subject.getElementKind() == 3) {
        JavaType bound;
        Collection<JavaType> bounds = ((JavaTypeVariable) target).getBounds();
        if (bounds != null && !bounds.isEmpty()) {
          bound = bounds.iterator().next();
        } else if (conversionType == ConversionType.METHOD) {
          return null;
        } else {
          return "java.lang.Object".equals(subject.getRawName());
        }
        if (bound != null) {
          if (conversionType == ConversionType.METHOD) {
            bound = bound.getTypeErasure();
            if (bound != null && !inheritsFrom(subject, bound, conversionType)) {
              return Boolean.FALSE;
            }
          } else {
            if (!subject.getDescriptor().equals(bound.getDescriptor())) {
              return Boolean.FALSE;
            } else if (!isCompatibleTypeArgumentList(subject, bound, conversionType, recurseLevel+1)) {
              return Boolean.FALSE;
            }
          }
        }
      }
      return null;
    } else if (target.getElementKind() == 11) {
      // For a wildcard target argument, every non-null upper bound must be met. A type-variable
      // subject is checked through erasures or its own bounds, a wildcard subject through each of
      // its upper bounds, and anything else directly. Example: Integer against ? extends Number
      // passes, while String fails.
      JavaWildcardType targetWildcard = (JavaWildcardType) target;
      Collection<JavaType> targetUpperBounds = targetWildcard.getUpperBounds();
      Iterator<JavaType> targetBoundsIter = targetUpperBounds.iterator();
      while (targetBoundsIter.hasNext()) {
        JavaType targetBound = (JavaType) targetBoundsIter.next();
        if (targetBound == null) {
          continue;
          
        } else if (subject.getElementKind() == 10) {
          if (targetBound.getElementKind() == 10) {
            if (!isSubtypeOf(subject.getTypeErasure(), targetBound.getTypeErasure(), conversionType)) {
              return Boolean.FALSE;
            }
          } else {
            // A type variable with no bounds, or with Object as its only bound, passes this check
            // without any comparison.
            Collection<JavaType> typeVarBounds = ((JavaTypeVariable) subject).getBounds();
            if (typeVarBounds != null && 
                !typeVarBounds.isEmpty() && 
                (typeVarBounds.size() != 1 || 
                 !"java.lang.Object".equals(typeVarBounds.iterator().next().getRawName()))) {
              Iterator<JavaType> boundIter = typeVarBounds.iterator();
              while (boundIter.hasNext()) {
                JavaType typeVarBound = (JavaType) boundIter.next();
                if (typeVarBound != null) {
                  typeVarBound = typeVarBound.getTypeErasure();
                  if (typeVarBound != null && !isSubtypeOf(typeVarBound, targetBound, conversionType)) {
                    return Boolean.FALSE;
                  }
                }
              }
            }
          }
          
        } else if (subject.getElementKind() == 11) {
          JavaWildcardType subjectWildcard = (JavaWildcardType) subject;
          Collection<JavaType> subjectUpperBounds = subjectWildcard.getUpperBounds();
          Iterator<JavaType> subjectBoundsIter = subjectUpperBounds.iterator();
          while (subjectBoundsIter.hasNext()) {
            JavaType subjectBound = (JavaType) subjectBoundsIter.next();
            if (subjectBound != null) {
              if (subjectBound.getElementKind() == 10) {
                // A type-variable bound on a wildcard subject is checked recursively, and only an
                // explicit FALSE rejects it.
                Boolean result = isCompatibleTypeArguments(subjectBound, targetBound, conversionType, recurseLevel);
                if (result != null && !result.booleanValue()) {
                  return Boolean.FALSE;  
                }
              } else if (!isSubtypeOf(subjectBound, targetBound, conversionType)) {
                return Boolean.FALSE;
              }
            }
          }
          
        } else if (!isSubtypeOf(subject, targetBound, conversionType)) {
          return Boolean.FALSE;
        }
      }
      
      // Under ASSIGNMENT, each lower bound must inherit from the subject argument. Example: Object
      // against ? super Number passes because Number inherits from Object, while Integer against ?
      // super Number fails.
      if (conversionType == ConversionType.ASSIGNMENT) {
        Collection<JavaType> lowerBounds = targetWildcard.getLowerBounds();
        Iterator<JavaType> boundsIter = lowerBounds.iterator();
        while (boundsIter.hasNext()) {
          JavaType bound = (JavaType) boundsIter.next();
          if (!inheritsFrom(bound, subject, conversionType)) {
            return Boolean.FALSE;
          }
        }
      }
      // Wildcard checks never answer TRUE, so a passing pair leaves the decision to the following
      // pairs.
      return null;
    } else {
      return null;
    }
  }

  /**
   * Determine if subject is a subtype of target.
   */
  public static boolean isSubtypeOf(JavaType subject, JavaType target) {
    // The public form always applies CASTING rules.
    return isSubtypeOf(subject, target, ConversionType.CASTING);
  }

  /**
   * Every target member must be a supertype of some subject member. Example: subject A & B against
   * target C requires A <: C or B <: C. The quantifiers run the same way as
   * applyIntersectionTypeConversion.
   */
  private static boolean isIntersectionSubtypeOf(JavaType subject, JavaType target, ConversionType conversionType) {
    ArrayList<Object> targetTypes = ArrayListHeap.allocArrayList();
    ArrayList<Object> subjectTypes = ArrayListHeap.allocArrayList();
    try {
	    if(target.getElementKind() == 12) {
	    	targetTypes.addAll(((IntersectionType)target).getTypes());
	    } else {
	    	targetTypes.add(target);
	    } 
	    if(subject.getElementKind() == 12) {
	    	subjectTypes.addAll(((IntersectionType)subject).getTypes());
	    } else {
	    	subjectTypes.add(subject);
	    }
	    targetLoop: for(Object t: targetTypes) {
	    	for(Object s: subjectTypes) {
	    		if(isSubtypeOf((JavaType)s, (JavaType)t, conversionType)) {
	    			continue targetLoop;
	    		}
	    	}
	    	return false;
	    }
	    return true;
    } finally {
		  ArrayListHeap.freeArrayList(targetTypes);
		  ArrayListHeap.freeArrayList(subjectTypes);
	}
  }
  
  /**
   * A dispatcher. Equal types match, primitives go by widening, primitive code 8 is accepted
   * against any reference target, arrays go by component, and every remaining case goes to
   * isSubtypeOfImpl. Intersections on either side go to isIntersectionSubtypeOf.
   */
  private static boolean isSubtypeOf(JavaType subject, JavaType target, ConversionType conversionType) {
    
    if (subject == null || target == null) { 
      return false;
    }
      
    if (subject.getElementKind() != 12 && target.getElementKind() != 12) {
    	
	    if (subject.equals(target)) {
	      return true;
	      
	    } else if (subject.isPrimitive()) {
	      if (target.isPrimitive()) {
	        return applyWideningConversion(subject, target);
	        
	      } else if (getPrimitiveCode(subject) == 8){
	        return true;
	        
	      } else {
	        return false;
	      }
	    } else if (target.isPrimitive()) {
	      return false;
	      
	    } else if (subject.isArray() && target.isArray()) {
	    	// Arrays of references are covariant, e.g. String[] <: Object[]. An array of
	    	// primitives matches another array only by equality, checked above, or when its
	    	// component has primitive code 8.
	    	JavaType subjectComponent = subject.getComponentType();
	    	if (subjectComponent == null) return false;
	    	
	    	if (!subjectComponent.isPrimitive()) {
	          return isSubtypeOf(subjectComponent, target.getComponentType(), conversionType);
	          
	        } else if (getPrimitiveCode(subjectComponent) == 8) {
	          return true;
	          
	        } else {
	          return false;
	        }
	     } else {
	    	 // Array against non-array also lands here, e.g. String[] to Object, which the
	    	 // Object-signature check in isSubtypeOfImpl accepts.
	    	 return isSubtypeOfImpl(subject, target, conversionType);
	     }
    } else {
    	return isIntersectionSubtypeOf(subject, target, conversionType);
    }
  }

  /** 
   * JLS7 4.10. Subtyping (concise refine of JLS3r 4.10.1). 
   * Default conversion type is assumed to be ASSIGNMENT, since no conversion type passed in.
   */
  public static boolean isSubtypeOfImpl(JavaType subject, JavaType target) {
    // This overload fixes ASSIGNMENT, the strictest setting for type-variable targets.
    return isSubtypeOfImpl(subject, target, ConversionType.ASSIGNMENT);
  }
  /**
   * JLS7 4.10. Subtyping (concise refine of JLS3r 4.10.1).
   */
  public static boolean isSubtypeOfImpl(JavaType subject, JavaType target, ConversionType conversionType) {
    
    // Nulls are never subtypes, and equal types always are.
    if (subject == null || target == null) {
      return false;
    }
    
    if (subject.equals(target)) {
      return true;
    }
    
    // An Object target always matches. The signatures "*" and "+Ljava/lang/Object;" also match
    // everything except under METHOD rules.
    String targetTypeSignature = target.getTypeSignature();
    if (conversionType != ConversionType.METHOD) {
    	if ("*".equals(targetTypeSignature) || "+Ljava/lang/Object;".equals(targetTypeSignature)) {
    		return true;
    	}
    }
    if ("Ljava/lang/Object;".equals(targetTypeSignature)) return true;

    final int subjectKind = subject.getElementKind();
    final int targetKind = target.getElementKind();
    
    // For a target of element kind 3, a subject of the same kind defers to inheritsFrom. A
    // type-variable or wildcard subject matches when any upper bound does, e.g. T extends Integer
    // against Number. A bound equal to the subject stops with false rather than recursing forever.
    if (targetKind == 3) {
      if (subjectKind == 3) {
        // rule 1, defer to inherits-from method
        return inheritsFrom(subject, target, conversionType);
      } else if (subject.getElementKind() == 10 || 
                 subject.getElementKind() == 11) {
        Collection subjectUpperBounds = getUpperBounds(subject);
        for (Iterator iterator = subjectUpperBounds.iterator(); iterator.hasNext();) {
          JavaType bound = (JavaType) iterator.next();
          if (bound.equals(subject)) {
            // could be something like:
            // <T extends T>
            return false;
          } else if (isSubtypeOfImpl(bound, target, conversionType)) {
            return true;
          }
        }
      }
      return false;
    } else if (target.getElementKind() == 10) {
      // For a type-variable target without bounds, anything matches except under ASSIGNMENT.
      // There, only a subject whose first type-variable bound is itself a subtype of the target
      // passes. An unbounded type-variable subject against a bounded target likewise passes except
      // under ASSIGNMENT. Everything else must satisfy each of the target's upper bounds.
      Collection targetUpperBounds = getUpperBounds(target);
      
      if (targetUpperBounds.isEmpty()) {
        if (conversionType != ConversionType.ASSIGNMENT) {
          // this is true of method conversion, since <T> to <T> should match
          return true;
        } else {
          if (subject.getElementKind() == 10) {
            Collection<JavaType> typeVarBounds = ((JavaTypeVariable) subject).getBounds();
            Iterator<JavaType> typeVarBoundsIter = typeVarBounds.iterator();
            while (typeVarBoundsIter.hasNext()) {
              JavaType typeVarBound = (JavaType) typeVarBoundsIter.next();
              if (typeVarBound.getElementKind() == 10) {
                return isSubtypeOf(typeVarBound, target, conversionType);
              }
            }
          } else if (subject.getElementKind() == 11) {
            Collection<JavaType> wildcardUpperBounds = getUpperBounds(subject);
            Iterator<JavaType> iter = wildcardUpperBounds.iterator();
            while (iter.hasNext()) {
              JavaType upperBound = (JavaType) iter.next();
              if (upperBound.getElementKind() == 10) {
                return isSubtypeOf(upperBound, target, conversionType);
              }
            }
          }
          return false;
        }
      } else if (subject.getElementKind() == 10 && getUpperBounds(subject).isEmpty()) {
        if (conversionType != ConversionType.ASSIGNMENT) {
          // <T> is subjectable to <T>
          return true;
        } else {
          return false;
        }
      } else { 
        return satisfiesBounds(subject, target, targetUpperBounds, true, conversionType);
      }
    } else if (target.getElementKind() == 11) {
      // For a wildcard target, only lower bounds are consulted, e.g. Integer against ? super
      // Integer. Upper-bounded wildcards other than the Object forms accepted above fall through
      // to false.
      Collection targetLowerBounds = getLowerBounds(target);
      if (!targetLowerBounds.isEmpty() && satisfiesBounds(subject, target, targetLowerBounds, false, conversionType)) {
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * Any type that is not element kind 10 is cast to JavaWildcardType, so callers must pass a type
   * variable or a wildcard.
   */
  private static Collection<JavaType> getUpperBounds(JavaType type) {
    if (type.getElementKind() == 10) {
      final JavaTypeVariable variable = (JavaTypeVariable) type;
      return variable.getBounds();
    }
    final JavaWildcardType wildcard = (JavaWildcardType) type;
    return wildcard.getUpperBounds();
  }
  
  /**
   * Type variables have no lower bounds. They get the shared kEmptyCollection instance, which
   * satisfiesBounds recognises by identity.
   */
  private static Collection getLowerBounds(JavaType type) {
    if (type.getElementKind() == 10) {
      return kEmptyCollection;
    }
    final JavaWildcardType wildcard = (JavaWildcardType) type;
    return wildcard.getLowerBounds();
  }
  
  /**
   * Every bound must be satisfied, and an empty bound list is satisfied trivially. A bound equal
   * to the target rejects at once, so for <T extends W, W extends T> a subject is not let through
   * by way of the cycle.
   */
  private static boolean satisfiesBounds(JavaType subject, JavaType target, Collection bounds, boolean upper, 
                                         ConversionType conversionType) {
    if (bounds == kEmptyCollection) {
      return true;
    } else if (bounds.isEmpty()) {
      return true;
    }
    
    Iterator things = bounds.iterator();
    while (things.hasNext()) {
      JavaType bound = (JavaType) things.next();
      if (bound.equals(target)) {
        // for mutual reference - <T extends W, W extends T>
        // want to avoid declaring all types to similar, so only allow them when explicity declared
        return false;
      }
      if (upper) {
        if (!satisfiesUpperBound(subject, bound, conversionType)) {
          return false;
        }
      } else {
        if (!satisfiesLowerBound(subject, bound, conversionType)) {
          return false;
        }
      }
    }
    return true;
  }
  
  private static boolean satisfiesUpperBound(JavaType subject, JavaType bound, ConversionType conversionType) {
    // A class subject is checked directly against the bound. Other subjects are judged through
    // their own upper bounds.
    if (subject.getElementKind() == 3) {
      return isSubtypeOf(subject, bound, conversionType);
    } else {
      // subject is a type variable or a wildcard with it's own bounds
      Collection subjectBounds = getUpperBounds(subject);
      // A subject without bounds is treated this way: a wildcard passes any bound, while a type
      // variable passes only an Object or type-variable bound. So an unbounded T against bound
      // Number fails.
      if (subjectBounds.isEmpty()) {
        // JLS3 5.1.10 says that LUB(CAP(S)) is immediate supertype of S
        return (subject.getElementKind() == 11 ||
                bound.getRawName().equals("java.lang.Object") ||
                bound.getElementKind() == 10);
      } 

      // One of the subject's upper bounds being a subtype of the bound is enough, e.g. T extends
      // Integer against Number.
      for (Iterator iterator = subjectBounds.iterator(); iterator.hasNext();) {
        JavaType subjectBound = (JavaType) iterator.next();
        if (isSubtypeOf(subjectBound, bound, conversionType)) {
          return true;
        }
      }
    }
    return false;
  }
  
  private static boolean satisfiesLowerBound(JavaType subject, JavaType bound, ConversionType conversionType) {
    final int subjectKind = subject.getElementKind();
    // A class subject passes when it is related to the bound in either direction. Against a lower
    // bound Number, both Integer and Object pass.
    if (subjectKind == 3) {
      // it's a class, check both subtype directions
      return (isSubtypeOf(subject, bound, conversionType) || isSubtypeOf(bound, subject, conversionType));
    } else {
      // subject is a type variable or a wildcard with it's own bounds
      Collection subjectBounds = getLowerBounds(subject);
      // A type-variable subject always passes here, since getLowerBounds gives it none. A wildcard
      // subject needs some lower bound of its own that the target bound is a subtype of.
      if (subjectBounds.isEmpty()) {
        return true;
      } else {
        for (Iterator iterator = subjectBounds.iterator(); iterator.hasNext();) {
          JavaType subjectBound = (JavaType) iterator.next();
          if (isSubtypeOf(bound, subjectBound, conversionType)) {
            return true;
          }
        }
        return false;
      }
    }
  }
  

  /**
   * Apply unary promotion. JLS 5.6.1.
   */
  public static JavaType applyUnaryPromotion( JavaType operand, JdkVersion version ){
    // A reference operand is unboxed first, and a type with no primitive form yields null. The
    // primitive code indexes PRIMITIVE_unary, whose entry in turn indexes PRIMITIVE_objects.
    if ( operand == null) {
      return null;
    }
    if (!operand.isPrimitive()){
      operand = applyUnboxingConversion(operand, version);
    }
    if (operand==null) return null;
    final int primCode = getPrimitiveCode( operand );
    final byte target = PRIMITIVE_unary[primCode];
    return PrimitiveType.PRIMITIVE_objects[target];
  }

  /**
   * Apply binary promotion (JLS 5.6.2). Returns null if no promotion exists.
   */
  public static JavaType applyBinaryPromotion( JavaType lhs, JavaType rhs, JdkVersion version ){
    // Each operand is unboxed on its own, and either one failing yields null. PRIMITIVE_binary is
    // indexed by both primitive codes in operand order, and -1 there means no promotion exists.
    if ( lhs == null || rhs == null ) {
      return null;
    }
    if (!lhs.isPrimitive()){
      lhs = PrimitiveType.applyUnboxingConversion(lhs, version);
      }
    if (lhs==null) return null;

    if (!rhs.isPrimitive()){
      rhs = PrimitiveType.applyUnboxingConversion(rhs, version);
    }
    if (rhs==null) return null;
    
    final int primCode1 = getPrimitiveCode( lhs );
    final int primCode2 = getPrimitiveCode( rhs );
    final byte prim = PRIMITIVE_binary[primCode1][primCode2];
    if ( prim != -1 ) {
      return PrimitiveType.PRIMITIVE_objects[prim];
    } else {
      return null;
    }
  }

  /**
   * Determine if one JavaMethod has the same sub-signature as another.
   */
  public static boolean hasSubsignatureOf( JavaMethod subject, JavaMethod target ){
    // Requires the same name, then compares parameters pair by pair with typesOverrideEqual.
    // Varargs lets the lists differ in length by reusing the last parameter. A subject in an
    // anonymous diamond class gets a looser check.
    if (subject == null || target == null) {
      return false;
    }
    if (!target.getName().equals(subject.getName()))
    {
      return false;
    }
    
    final boolean subjectIsVarargs = subject.isVarargs();
    final boolean targetIsVarargs = target.isVarargs();
    boolean subjectOwnerIsDiamondAnonClass = false;
    // The flag is set only for a source method whose class's parent has symbol kind 71. The
    // resolved type of that expression must also report type arguments while holding an empty
    // list.
    if (subject.isSourceElement()){
    	SourceMethod sourceSubject = (SourceMethod)subject; 
    	final SourceClass owningClass = sourceSubject.getEnclosingClass();
    	final SourceElement parent = owningClass != null ? owningClass.getParent() : null;
    	// symbol kind 71 is a new-class expression
    	if (parent != null && parent.getSymbolKind() == 71) {
    		final SourceNewClassExpression newClassExpr = (SourceNewClassExpression) parent;
    		final JavaType anonymousClass = (JavaType)newClassExpr.getResolvedType();
    		subjectOwnerIsDiamondAnonClass = anonymousClass.hasActualTypeArguments() && anonymousClass.getActualTypeArguments().size() == 0;    		
    	}
    }
    final Collection subjectParams = subject.getParameters();
    final Collection targetParams = target.getParameters();
    
    Iterator subjectIterator = subjectParams.iterator();
    Iterator targetIterator = targetParams.iterator();

    int subjectParamsSize = subjectParams.size();
    int targetParamsSize = targetParams.size();
    
    // skip a leading "this" parameter
    if (subjectIterator.hasNext()) {
    	// For JDK 8 and later source methods, a leading parameter named "this" is dropped from the
    	// count and skipped. Otherwise the iterator is recreated, because the check may already
    	// have consumed the first parameter.
    	if (subject.isSourceElement() && ((SourceElement)subject).getJdkVersion().isJdk8OrAbove() && "this".equals(((JavaVariable)subjectIterator.next()).getName())) {
    		subjectParamsSize--;
    	} else {
    		subjectIterator = subjectParams.iterator();
    	}
    }
    if (targetIterator.hasNext()) {
    	if (target.isSourceElement() && ((SourceElement)target).getJdkVersion().isJdk8OrAbove() && "this".equals(((JavaVariable)targetIterator.next()).getName())) {
    		targetParamsSize--;
    	} else {
    		targetIterator = targetParams.iterator();
    	}
    }
    
    // Different parameter counts fail at once unless either method is varargs.
    if (!subjectIsVarargs && !targetIsVarargs && subjectParamsSize!=targetParamsSize) {
      return false;
    }
    
    JavaVariable subjectVar = null;
    JavaVariable targetVar = null;
    JavaType subjectVarType;
    JavaType targetVarType;
    
    while (true) {
      boolean subjectHasNext = subjectIterator.hasNext();
      boolean targetHasNext = targetIterator.hasNext();
      if (!subjectHasNext && !targetHasNext) {
        return true;
      }
      
      // JLS3 r. 8.4.2
      // Two methods have the same signature if they have the same name, and the same number of formal parameters,
      // and any corresponding parameter types are the same after any type arguments has been substituted (4.5.1)
      if (!subjectHasNext && !subjectIsVarargs || !targetHasNext && !targetIsVarargs) {
        // target and subject are different lengths, and aren't varargs
        return false;
      }

      // When one side runs out, its last parameter is reused. Example: m(int, String...) against
      // m(int, String, String) compares String with each of the two trailing Strings.
      subjectVar = subjectHasNext ? (JavaVariable) subjectIterator.next() : subjectVar;
      targetVar = targetHasNext ? (JavaVariable) targetIterator.next() : targetVar;
      
      subjectVarType = subjectVar.getResolvedType();
      if (subjectVarType == null) {
        return false;
      }
      
      // Only the final varargs parameter loses an array dimension, so its element type is compared
      // against each extra argument.
      if (subjectIsVarargs && subjectVarType.isArray() && !subjectIterator.hasNext()) {
        // subject ellipsis type is an array, so trim off array dimensions
        subjectVarType = subjectVarType.getComponentType();
      }
      
      targetVarType = targetVar.getResolvedType();
      if (targetVarType == null) {
        return false;
      }
      
      if (targetIsVarargs && targetVarType.isArray() && !targetIterator.hasNext()) {
        // target ellipsis type is an array, so trim off array dimensions
        targetVarType = targetVarType.getComponentType();
      }
      
      if (!typesOverrideEqual(subjectOwnerIsDiamondAnonClass, subjectVarType, targetVarType)) {
        return false;
      }
    }
  }
  
  /**
   * Compares two parameter types for override equality. It checks identity, equals, arrays by
   * dimension count and base component, and type variables by erasure. Parameterized classes go by
   * raw name and recursive arguments, wildcards by their bounds, and the diamond case by method
   * conversion. The final fallback retries once against the target's erasure.
   */
  private static boolean typesOverrideEqual(boolean subjectOwnerIsDiamondAnonClass, JavaType subjectVarType, JavaType targetVarType) {
    // JLS3 r. 8.4.2
    if (subjectVarType == targetVarType) {
      // can't on earth be any more equal than the same instance
      return true;
    }
    
    if (subjectVarType == null && targetVarType == null) {
      return true;
    } else if (subjectVarType == null || targetVarType == null) {
      return false;
    }
    
    if (subjectVarType.equals(targetVarType)) {
      return true;
    } else if (subjectVarType.isArray() || targetVarType.isArray()) {
      if (subjectVarType.isArray() && targetVarType.isArray()) {
        
        int subjectArrayComps = subjectVarType.getArrayDimensions();
        int targetArrayComps = targetVarType.getArrayDimensions();
        if (subjectArrayComps != targetArrayComps) {
          return false;
        } else {
          JavaType subjectBaseComponent = subjectVarType.getBaseComponentType();
          JavaType targetBaseComponent = targetVarType.getBaseComponentType();
          return typesOverrideEqual(subjectOwnerIsDiamondAnonClass, subjectBaseComponent, targetBaseComponent);
        }

      } else {
        return false;
      }
    } else {
      // While both are type variables, each is replaced by its erasure. So <T extends Number> and
      // <U extends Number> both reduce to Number.
      while (subjectVarType.getElementKind() == 10 && 
             targetVarType.getElementKind() == 10) {
        subjectVarType = subjectVarType.getTypeErasure();
        targetVarType = targetVarType.getTypeErasure();
        if (subjectVarType == null && targetVarType == null) {
          return true;
        } else if (subjectVarType == null || targetVarType == null) {
          return false;
        }
      }
      
      // Two raw classes match by raw name. Two parameterized classes need the same raw name, the
      // same arity and pairwise-equal arguments. One raw and one parameterized falls through to
      // the erasure fallback, so a raw subject List can match a target List<String>.
      if (subjectVarType.getElementKind() == 3 && 
          targetVarType.getElementKind() == 3) {
        if (!targetVarType.hasActualTypeArguments() && !subjectVarType.hasActualTypeArguments()) {
          return targetVarType.getRawName().equals(subjectVarType.getRawName());
        } else if (targetVarType.hasActualTypeArguments() && subjectVarType.hasActualTypeArguments()) {
          if (!targetVarType.getRawName().equals(subjectVarType.getRawName())) {
            return false;
          } else {
            final Collection<JavaType> targetTypeArgs = targetVarType.getActualTypeArguments();
            final Collection<JavaType> subjectTypeArgs = subjectVarType.getActualTypeArguments();
            if (targetTypeArgs.size() != subjectTypeArgs.size()) {
              return false;
            } else {
              Iterator<JavaType> targetTypeArgIter = targetTypeArgs.iterator();
              Iterator<JavaType> subjectTypeArgIter = subjectTypeArgs.iterator();
              JavaType targetTypeArg, subjectTypeArg;
              while (subjectTypeArgIter.hasNext()) {
                targetTypeArg = (JavaType) targetTypeArgIter.next();
                subjectTypeArg = (JavaType) subjectTypeArgIter.next();
                if (!typesOverrideEqual(subjectOwnerIsDiamondAnonClass, subjectTypeArg, targetTypeArg)) {
                  return false;
                }
              }
              return true;
            }
          }
        }

      } else if (subjectVarType.getElementKind() == 11 && 
                 targetVarType.getElementKind() == 11) {
        // JLS3 r. 6.2
        
        JavaWildcardType subjectWildcard = (JavaWildcardType) subjectVarType;
        JavaWildcardType targetWildcard = (JavaWildcardType) targetVarType;
        
        if (!boundsOverrideEqual(subjectWildcard.getLowerBounds(), 
                                 targetWildcard.getLowerBounds(), 
                                 false, subjectOwnerIsDiamondAnonClass)) {
          return false;
        } else if (!boundsOverrideEqual(subjectWildcard.getUpperBounds(), 
                                        targetWildcard.getUpperBounds(), 
                                        true, subjectOwnerIsDiamondAnonClass)) {
          return false;
        } else {
          return true;
        }
      } else if (subjectVarType.getElementKind() == 3 && 
                 targetVarType.getElementKind() == 10 && subjectOwnerIsDiamondAnonClass) {
    	  //anonymous class
    	  return applyMethodConversion(subjectVarType, targetVarType, false, null, JavaParser.getJdkVersion());
      }

      // The retry happens only when the erasure differs from the target, which ends the recursion.
      // An unchanged or null erasure fails.
      JavaType targetErasedType = targetVarType.getTypeErasure();
      if (targetErasedType == null ) {
        return false;
      }
      if (!targetVarType.equals(targetErasedType)) {
        return typesOverrideEqual(subjectOwnerIsDiamondAnonClass, subjectVarType, targetErasedType);
      } else {
        return false;
      }
    }
  }
  
  /**
   * Two null bound lists match, and a single null does not. For upper bounds, an empty list and a
   * lone Object bound count as equal, so ? matches ? extends Object. Otherwise the sizes must
   * match and the bounds must be pairwise equal.
   */
  private static boolean boundsOverrideEqual(Collection<JavaType> subjectBounds, Collection<JavaType> targetBounds, 
                                             boolean upperBounds, boolean subjectOwnerIsDiamondAnonClass) {
    if (subjectBounds == null && targetBounds == null) {
      return true;
      
    } else if (subjectBounds == null || targetBounds == null) {
      return false;
      
    } else if (upperBounds) {
      // check for upper bounds which are there explicitly or implicitly
      if (subjectBounds.size() == 0 && targetBounds.size() == 1) {
        JavaType targetType = targetBounds.iterator().next();
        if ("java.lang.Object".equals(targetType.getQualifiedName())) {
          return true; // same as target, Object extends Object, in this case
        }
      }
      
      if (subjectBounds.size() == 1 && targetBounds.size() == 0) {
        JavaType subjectType = subjectBounds.iterator().next();
        if ("java.lang.Object".equals(subjectType.getQualifiedName())) {
          return true; // same as target, Object extends Object, in this case
        }
      }
    }
    
    if (subjectBounds.size() != targetBounds.size()) {
      return false;
      
    } else {
      Iterator<JavaType> subjectIter = subjectBounds.iterator();
      Iterator<JavaType> targetIter = targetBounds.iterator();
      while (subjectIter.hasNext() && targetIter.hasNext()) {
        final JavaType subjectBound = subjectIter.next();
        final JavaType targetBound = targetIter.next();
        if (!typesOverrideEqual(subjectOwnerIsDiamondAnonClass, subjectBound, targetBound)) {
          return false;
        }
      }
      return true;
    }
  }
  
  
  /**
   * Determine if the return type of one method is substitutable by the return type of another.
   */
  public static boolean isReturnTypeSubstitutable( JavaMethod subject, JavaMethod target ) {
    // Identical return types match. Primitives must have the same name, so int against long fails,
    // and a primitive never matches a reference. For two references, the subject must be a subtype
    // of the target's erasure under CASTING rules, e.g. ArrayList<String> checked against List.
    if (subject==null||target==null) {
      return false;
    }
    
    JavaType subjectType = subject.getReturnType();
    JavaType targetType = target.getReturnType();
    if (subjectType==null || targetType==null) {
      return false;
      
    } else if (subjectType.equals(targetType)) {
      return true;
      
    } else if (subjectType.isPrimitive() && targetType.isPrimitive()) {
      return subjectType.getName().equals(targetType.getName());
      
    } else if (subjectType.isPrimitive() || targetType.isPrimitive()) {
      return false;
      
    } else {
      JavaType targetErasedType = targetType.getTypeErasure();
      return isSubtypeOf(subjectType, targetErasedType);
    }
  }
  

  /**
   * Selects the rule set. ASSIGNMENT is the strictest in several generic checks, while METHOD
   * skips the wildcard-signature shortcut and loosens type-variable bound checks.
   */
  public enum ConversionType {
    ASSIGNMENT, CASTING, METHOD 
  }
}
