/*
 * Holds the compiled binding of a method declaration and works out, on first use, which supertype
 * methods it overrides. getOverriddenMethods takes the owning class's methods of the same name,
 * filters them by subsignature and visibility, caches the list and returns the same collection on
 * later calls.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Method compiler object.
 */
public final class MethodObj implements NodeBinding {

  public int getBindingType() {
    return 10;
  }

  /**
   * The declaring symbol.
   */
  public MethodSym objSym;

  /**
   * The overridden methods, found on first use.
   */
  private Collection<JavaMethod> overriddenMethods;

  /**
   * Returns the methods of the supertypes that this method overrides.
   */
  public Collection<JavaMethod> getOverriddenMethods() {
    // Computed once; an empty list is cached too, so constructors and methods without an owning
    // class are not searched again.
    if (overriddenMethods == null) {
      List<JavaMethod> found = new ArrayList<JavaMethod>();
      JavaClass owningClass = objSym.getOwningClass();
      if (owningClass != null && !objSym.isConstructor()) {
        for (JavaMethod superMethod : CommonUtilities.getMethods(owningClass, objSym.getName())) {
          // Skips the method itself and methods declared in the same class, so only inherited ones
          // are tested.
          if (superMethod == objSym || owningClass == superMethod.getOwningClass())
            continue;
          if (Conversions.hasSubsignatureOf(objSym, superMethod) &&
              CommonUtilities.hasOverrideCompatibleVisibility(objSym, superMethod))
            found.add(superMethod);
        }
      }
      overriddenMethods = found;
    }
    return overriddenMethods;
  }
}
