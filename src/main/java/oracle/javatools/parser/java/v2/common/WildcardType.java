/*
 * Models a Java wildcard type argument, bare, "? extends" or "? super", whose names, signatures
 * and hierarchy answers are built from its optional upper and lower bound. Each name and signature
 * method checks the upper bound first, then the lower, then falls back to the bare form, so when
 * both are set only the upper shows. Erasure, superclass and interface queries use only the upper
 * bound and ask the provider for java/lang/Object when it is absent. Fields are final, so an
 * instance never changes after construction.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * Implements a JavaWildcardType.
 *
 */
final class WildcardType extends AbstractType implements JavaWildcardType
{
   /**
    * Signature of an unbounded wildcard, returned by getTypeSignature when neither bound is set.
    */
   public static final String TYPE_SIGNATURE = "*";

   /**
    * Either bound may be null; null for both means a bare "?".
    */
   public final JavaType wildcardUpper;
   public final JavaType wildcardLower;
   public final JavaProvider provider;

   WildcardType(JavaType upper,JavaType lower,JavaProvider provider) {
      this.wildcardUpper = upper;
      this.wildcardLower = lower;
      this.provider = provider;
   }

   public JavaFile getFile() {
      return null;
   }
   public int getElementKind() {
      return 11;
   }
   public boolean isInterface() {
      return false; // Not an interface
   }
   @Override
   public String getName()
   {
      // Upper bound wins: with upper Number this gives "? extends Number" whatever the lower bound
      // holds.
      if (wildcardUpper != null)
         return "? extends " + wildcardUpper.getUnqualifiedName();
      else if (wildcardLower != null)
         return "? super " + wildcardLower.getUnqualifiedName();
      else
         return "?";
   }
   @Override
   public String getRawName()
   {
      if (wildcardUpper != null)
         return "? extends " + wildcardUpper.getRawName();
      else if (wildcardLower != null)
         return "? super " + wildcardLower.getRawName();
      else
         return "?";
   }
   @Override
   public String getQualifiedName()
   {
      // With no bound the qualified name is the same as getName, that is "?".
      if (wildcardUpper != null)
         return "? extends " + wildcardUpper.getQualifiedName();
      else if (wildcardLower != null)
         return "? super " + wildcardLower.getQualifiedName();
      else
         return getName();
   }
   @Override
   public String getVMName()
   {
      if (wildcardUpper != null)
         return "? extends " + wildcardUpper.getVMName();
      else if (wildcardLower != null)
         return "? super " + wildcardLower.getVMName();
      else
         return getName();
   }
   /**
    * Erasure is the upper bound's erasure or the provider's Object class; the literal covers a
    * provider that returns null.
    */
   public String getDescriptor() {
      JavaClass erasure = getTypeErasure();
      if (erasure != null)
         return erasure.getDescriptor();
      else
         return "Ljava/lang/Object;";
   }
   
   /**
    * A char plus a String concatenates, so an upper bound signed "Ljava/lang/Number;" yields
    * "+Ljava/lang/Number;" and a lower bound gets a leading '-'.
    */
   public String getTypeSignature()
   {
      if (wildcardUpper != null)
         return '+' + wildcardUpper.getTypeSignature();
      else if (wildcardLower != null)
         return '-' + wildcardLower.getTypeSignature();
      else
         return TYPE_SIGNATURE;
   }
   
   public String getSignature()
   {
      return getTypeSignature();
   }
   
   @Override
   public String getUniqueIdentifier()
   {
      return CommonUtilities.getUniqueIdentifier(this);
   }
   
   @Override
   public JavaClass getTypeErasure()
   {
      // A lower bound does not affect erasure: "? super Integer" erases to Object.
      if (wildcardUpper != null) 
         return wildcardUpper.getTypeErasure();
      else
         return provider.getClassByVMName("java/lang/Object");
   }
   @Override
   public JavaType getSuperclass()
   {
      // Three cases: no upper bound gives Object, an interface bound gives that interface's own
      // superclass, and a class bound gives its erasure.
      if (wildcardUpper == null) {
         return provider.getClassByVMName("java/lang/Object");
      }
      if (wildcardUpper.isInterface()) {
         return wildcardUpper.getSuperclass();
      }
      else {
         return wildcardUpper.getTypeErasure();
      }
   }
   @Override
   public UnresolvedType getUnresolvedSuperclass()
   {
      if (wildcardUpper == null) {
         // Built from the name alone, so no provider lookup happens here.
         return QuickUnresolvedType.createUnresolvedType("java.lang.Object");
      }
      return wildcardUpper.getUnresolvedSuperclass();
   }

   @Override
   public Collection<JavaType> getInterfaces()
   {
      // Only an interface upper bound is reported, as a one-element list; a class bound or none
      // gives an empty list.
      if (wildcardUpper != null && wildcardUpper.isInterface()) {
         return Arrays.asList((JavaType)(JavaClass)wildcardUpper);
      }
      return Collections.emptyList();
   }
   public JavaType getUpperBound()
   {
      return wildcardUpper;
   }
   public JavaType getLowerBound()
   {
      return wildcardLower;
   }
   @Override
   public Collection<JavaType> getUpperBounds()
   {
      // Arrays.asList gives a fixed-size one-element list, so callers cannot add to it.
      JavaType upper = getUpperBound();
      if (upper != null) {
         return Arrays.asList(upper);
      }
      return Collections.emptyList();
   }
   @Override
   public Collection<JavaType> getLowerBounds()
   {
      JavaType lower = getLowerBound();
      if (lower != null) {
         return Arrays.asList(lower);
      }
      return Collections.emptyList();
   }
   
   @Override
   public JavaProvider getProvider()
   {
      return provider;
   }
   public JavaType getQualifyingType()
   {
      return null;
   }
   /**
    * Ignored; getQualifyingType always returns null.
    */
   public void setQualifyingType(JavaType qualifier) {}
   @Override
   public JavaType getNonParameterizedType()
   {
      // Builds a new wildcard with each non-null bound stripped of its type arguments, keeping
      // which bound is set.
      return new WildcardType(wildcardUpper != null ? wildcardUpper.getNonParameterizedType() : null,
            wildcardLower != null ? wildcardLower.getNonParameterizedType() : null, provider);
   }

}
