/*
 * Provides the scope-walking state and access rules of a compiler lookup context, judged from the
 * position of the cookie symbol. cleanAndInitializeScope resets the flags and starts at the
 * cookie's enclosing scope. Each nextScope call steps outward, clearing flag_instance when it
 * leaves a static scope and clearing compiler.flag_nonFinalLocalVars when it leaves a class into a
 * scope not of kind 4. processAccess reads those flags, so an access check reflects how far the
 * walk has gone. allowAccess runs processAccess and then processAccessImpl, which uses the public,
 * private, package and protected helpers; error reports on the cookie unless errors are
 * suppressed.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.lang.reflect.Modifier;

import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;

abstract class ContextImageA extends CompilerUtilities implements ObjConstants
  {
    /**
     * Stays true until the scope walk crosses a static scope; once false, processAccess admits
     * only static members and constructors among non-type elements.
     */
    protected boolean flag_instance = true;
    protected boolean flag_static = true;
    protected boolean flag_collect_annotation_element_names = true;
    /**
     * When set, the error methods report nothing; CompilerLayer5j sets it on the context it builds
     * for Javadoc lookups.
     */
    protected boolean suppressErrors = false;
	protected final CompilerDriver compiler;
	/**
	 * This constructor sets it to null and it is final, so getCallingClass falls back to the
	 * cookie's owning class.
	 */
	protected final JavaClass callerClass;
	/**
	 * The symbol whose position this context represents: the scope walk starts from its scope,
	 * errors attach to it, and package and private checks use its file and class.
	 */
	protected final Sym symCookie;
	/**
	 * Current position of the scope walk; null once the walk has passed the outermost scope.
	 */
	private Sym symScope;	           
	    
	ContextImageA(CompilerDriver compiler, Sym cookie)
      {
        this.compiler = compiler;
        this.callerClass = null;
        this.symCookie = cookie;
      }
	    
    //-------------------------------------------------------------------------------
    ///
    /// CompilerContext
    ///
    protected final void cleanScope()
      {
        //  Reset the flags before walking the enclosing scopes.
        this.flag_instance = true;
        this.flag_static = true;
        // A null flag means the non-final local variable check is off, so it is only reset when it
        // is already in use.
        if (compiler.flag_nonFinalLocalVars != null)
          compiler.flag_nonFinalLocalVars = true;
        this.flag_collect_annotation_element_names = true;
      }

    protected final Sym initializeScope()
      {
        // The walk starts at the scope enclosing the cookie, not at the cookie itself.
        this.symScope = this.symCookie.getScope();
        return symScope;
      }
      
    protected final Sym cleanAndInitializeScope()
      {
        cleanScope();
        return initializeScope();
      }
      
    protected final Sym nextScope()
      {
        //	return null at the end of the world, i.e. at the end of top-level class.
        //	Otherwise, it returns the next enclosing symbol
        if (this.symScope == null)
          return null;
          
        // Leaving a static scope ends instance access for every outer scope, unless the cookie is
        // of kind 86.
        if (this.symScope.isStatic())
          {
            if ((this.symCookie == null) ||
                (this.symCookie.symKind != 86))
              this.flag_instance = false;
          }
          
        Sym scope = this.symScope.getScope();
        // Leaving a class (kind 3) for an enclosing scope not of kind 4 sets the flag to false;
        // processAccess then rejects non-final elements of kind 7.
        if ((compiler.flag_nonFinalLocalVars != null) &&
            (scope != null) &&
            (this.symScope.symKind == 3) &&
            (scope.symKind != 4))
          compiler.flag_nonFinalLocalVars = false;          
        this.symScope = scope;
        return scope;
      }
      
    //-------------------------------------------------------------------------------
    ///
    /// Validation support.
    ///
    protected final boolean allowAccess(JavaElement target)
      {
        // A null target counts as accessible, so callers can pass the result of a failed lookup
        // without checking it first.
        if (target == null)
        {
            return true;
        }
        return processAccess(target,null);
      }
      
    protected final boolean allowAccess(JavaElement target, JavaHasType primary)
      {
        if (target == null)
        {
            return true;
        }
        return processAccess(target,primary);         
      }
      
    //-----------------------------------------------------------------------------
    ///
    ///	Report an error on the cookie symbol, unless errors are suppressed or
    ///	no file is available.  Always returns null.
    ///
    protected final JavaElement error(short errorCode)
      {
        return error(errorCode,null, null);
      }
      
    protected final JavaElement error(short errorCode, Object data2)
      {
        return error(errorCode,data2,null);
      }
      
    protected final JavaElement error(short errorCode, Object data2, Object data3)
      {
        // All three error overloads end here; a report needs a cookie that has a file, and null is
        // returned in every case so callers can write "return error(...)".
        if (suppressErrors)
          return null;
        if (this.symCookie == null)
          return null;
        FileSym fileSym = this.symCookie.symFile;
        if (fileSym == null)
          return null;
        generateError(fileSym, this.symCookie, errorCode,data2,data3);
        return null;
      }
                 
    //-------------------------------------------------------------------------------
    ///
    ///	Check whether the target is accessible from this context.
    ///
    private boolean processAccess(JavaElement target, JavaHasType primary)
      {
        // Packages are always accessible, so getElementKind and the modifier checks are skipped
        // for them.
        if (target instanceof JavaPackage)
          return true;
        // These element kinds pass without any modifier check. Kind 7 is first rejected when it is
        // non-final while the non-final flag is false; otherwise it falls through to the case 9
        // return.
        switch(target.getElementKind())
          {
            case 7:
                if (compiler.flag_nonFinalLocalVars != null)
                  {
                    if (!compiler.flag_nonFinalLocalVars)
                      {
                        if (!target.isFinal())
                          return false;
                      }
                  }
            case 9:
                return true;
            case 10:
                return true;
            case 21:
            case 23:
                return true;
            case 22:
                return true;
          }
        boolean isType = target instanceof JavaClass;
        if (isType)
          {
        	if (!flag_static)
                  {
                    ;
                  }
          }        
                
        int modifiers = target.getModifiers();
        // Every other kind must pass the modifier rules first. After that, a non-type element in a
        // static context must itself be static, with constructors (kind 8) exempt.
        boolean output = processAccessImpl(modifiers, target, primary);

 		if (!output)
		  return false;
		if (!isType)
		  {
			//
			// 			Constructors are allowed from a static context
            //
		    if (!flag_instance)
              {
                if (target.getElementKind() == 8)
                  {
                    JavaMethod m = (JavaMethod)target;
                    if (m.isConstructor())
                      return true;
                  }
                if (!Modifier.isStatic(modifiers))
                  return false;
              }
          }
        return true;
      }
      
    private boolean processAccessImpl(int modifiers, JavaElement target, JavaHasType primary)
      {
        // A public element passes at once. A type with no owning class needs the same package, and
        // any other element without an owner is denied.
        if (Modifier.isPublic(modifiers))
          return true;
        
        JavaType owner = null;
        if (target instanceof JavaMember)
          owner = ((JavaMember)target).getOwningClass();
        if (owner == null)
          {
        	if (target instanceof JavaType)
              return checkPackageAccess(getCallingPackage(), (JavaType)target);
            else
              return false;
          }

        // An owner that is primitive or an array is treated as impossible here and ends in
        // panic().
        if (owner.isPrimitive() || owner.isArray())
          panic();
                      
 		// Private access needs the same outermost class. Any non-private element passes when the
 		// packages match; otherwise only protected elements get a further check.
 		if (Modifier.isPrivate(modifiers))
          {
		    if (checkPrivateAccess(getCallingClass(), owner))
              return true;
            return false;
          }
		if (checkPackageAccess(getCallingPackage(), owner))
		  return true;
		if (!Modifier.isProtected(modifiers))
		  return false;
		return checkProtectedAccess(this.symCookie,owner,target,primary,flag_instance);
      }
      
    ///
    ///	Check whether the member is visible from this context.  Protected
    ///	members are always treated as visible.
    ///
    protected final boolean processVisible(JavaMember member)
      {
        // Unlike processAccessImpl, array owners are simply not visible, protected members are
        // accepted without a subclass check, and no static or instance rule applies.
        int modifiers = member.getModifiers();
        if (Modifier.isPublic(modifiers))
          return true;

        JavaClass owner = member.getOwningClass();
        if (owner == null)
          {
        	if (member instanceof JavaType)
              return checkPackageAccess(getCallingPackage(), (JavaType)member);
            else
              return false;
          }
          
        if (owner.isArray())
          return false;
                      
		if (Modifier.isPrivate(modifiers))
		  return checkPrivateAccess(getCallingClass(), owner);
		if (Modifier.isProtected(modifiers))
		  return true;
		return checkPackageAccess(getCallingPackage(), owner);
  	  }

    private static boolean checkPrivateAccess(JavaClass caller, JavaType target)
      {
		// The outermost enclosing classes are compared after erasure, so classes nested in the
		// same top-level class share private members: A.B can see a private member of A.C. If both
		// are null access is denied; if only one is null it is allowed.
		JavaClass outermostCaller = getOutermost(caller);
		JavaClass outermostTarget = getOutermost(target);
		if ((outermostCaller == null) && (outermostTarget == null))
          return false;
		if (outermostCaller != null)
		  outermostCaller = outermostCaller.getTypeErasure();
		if (outermostTarget != null)
		  outermostTarget = outermostTarget.getTypeErasure();
		if ((outermostCaller == null) && (outermostTarget == null))
          return false;
		if ((outermostCaller != null) && (outermostTarget != null))
          return outermostCaller.equals(outermostTarget);
        return true;
      }
        
    private static boolean checkPackageAccess(String callingPackage, JavaType target)
      {
		String targetPackage = target.getPackageName();
		// Two null package names count as the same package, two non-null names must be equal, and
		// a single null never matches.
		if ((callingPackage == null) && (targetPackage == null))
          return true;
		if ((callingPackage != null) && (targetPackage != null))
		  return callingPackage.equals(targetPackage);
		return false;
      }
      
    private boolean checkProtectedAccess(Sym scope, JavaType owner, JavaElement target, JavaHasType primary, boolean instanceAccess)
      {
        // A protected constructor in a new expression (parent kind 71) is allowed for an anonymous
        // subclass, or when the type of the expression's left operand is itself accessible.
        Sym parent = scope.getParentSym();

		int elementKind;
		if (target.getElementKind() == 8)
          {
			JavaMethod m = (JavaMethod)target;
			if ((m.isConstructor()) &&
                (parent != null) &&
                (parent.symKind == 71))
              {
				SourceNewClassExpression expr = (SourceNewClassExpression)parent;
                //  an anonymous subclass may call a protected constructor
				if (expr.getAnonymousClass() != null)
				  return true;
				SourceExpression lhs = expr.getLhsOperand();
				JavaType lhsType = (lhs != null)? lhs.getResolvedType() : null;
				if ((lhsType != null) && allowAccess(lhsType))
				  return true;
              }
          }
 
        // Set by a scope of kind 15 or 22 so that the next enclosing class is passed over without
        // being tested as a caller.
        boolean skipNextClass = false;
        for(; scope != null;scope = scope.getScope())
          {
            switch(scope.symKind)
              {
                case 3: // code in nested classes and local classes
                  {
                    if (skipNextClass)
                      {
                        skipNextClass = false;
                        break;
                      }
                    // Starting from the cookie, the nearest enclosing class that is a subtype of
                    // the owner decides. Access is granted for a type target, a static target, an
                    // instance context, or a primary whose resolved type has the caller's unique
                    // identifier; otherwise it is denied there.
                    JavaClass caller = (JavaClass)scope;
                	if (!caller.isSubtypeOf(owner))
                      break;
                    elementKind = target.getElementKind();
                    if (elementKind == 3)
                      return true;
                    if (Modifier.isStatic(target.getModifiers()))
                      return true;
                    if (instanceAccess)
                      return true;
                    if ((primary != null) && 
                        (primary.getResolvedType() != null))
                      {
                        String primaryId = primary.getResolvedType().getUniqueIdentifier();
                        if (primaryId.equals(caller.getUniqueIdentifier()))
                          {
                            return true;
                          }
                      } 
                    return false;
                  }
                case 15:
                case 22:
                    skipNextClass = true;
                    break;
              }
            // Once the walk crosses a static scope, outer classes can no longer rely on instance
            // access.
            if (Modifier.isStatic(scope.getModifiers()))
              instanceAccess = false;
          }
    	return false;
      }
      
    private JavaClass getCallingClass()
      {
        if (this.callerClass != null)
          return this.callerClass;
        return this.symCookie.getOwningClassSym();
      }
      
    private String getCallingPackage()
      {
        // Without a source file the calling package is null, so checkPackageAccess matches only
        // targets whose package name is also null.
        SourceFile sourceFile = this.symCookie.getOwningSourceFile();
        if (sourceFile != null)
          return sourceFile.getPackageName();
        return null;
      }
      
    protected static JavaClass getOutermost(JavaType subject)
      {
		if (subject == null)
          return null;
        JavaClass owner = null;
		// Starting from a class (element kind 3), owning classes are followed outward until none
		// remains: for A.B.C the result is A.
		if (subject.getElementKind() == 3)
          owner = (JavaClass)subject;
        for(JavaClass next = owner.getOwningClass(); next != null; next = owner.getOwningClass())
          {
            owner = next;
          }
        return owner;
      }    
  }
