/*
 * Resolves simple names for the compiler: type names and variable names visible from one enclosing
 * symbol scope, member types and fields found through a class hierarchy, and types or fields
 * brought in by static imports. The public find methods reject null or empty input and then
 * dispatch to private lookups. Scope lookups switch on the symbol kind and compare declaration
 * start positions against the cookie symbol from the superclass, so that a later declaration is
 * not visible. Member lookups walk the superclass and interfaces recursively. Ambiguous matches
 * are reported as error 41 rather than thrown, and a result is still returned.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.internal.symbol.BlockSym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.FormalParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.ImportSym;
import oracle.javatools.parser.java.v2.internal.symbol.LocalVariableSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LambdaExpr;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.CatchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ForStmt;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesElement;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesList;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;

/**
 * Adds name lookup on top of ContextImageB, reusing its compiler reference, symCookie, error
 * reporting and visibility checks (processVisible, allowAccess).
 */
abstract class ContextImageC extends ContextImageB
{
  ContextImageC( CompilerDriver compiler, Sym cookie)
  {
    super( compiler, cookie);
  }


  /**
   * Searches only the single scope given, not its enclosing scopes, so the caller is expected to
   * walk outward; returns null for a null scope or a null or empty name.
   */
  protected final JavaType
  findType( Sym scope, String name)
  {
    if (scope == null) {
      return null;
    }
    if (   name       == null
        || name.length() == 0)
    {
      return null;
    }
    // Any Sym that is not a TreeSym fails this cast with a ClassCastException.
    TreeSym       treeSym = (TreeSym) scope;

    return lookupType( treeSym, name);
  }


  /**
   * Same contract as findType but for variables; useStrict is passed through to matchVariable and
   * adds the access and finality checks.
   */
  protected final JavaVariable
  findVariable( Sym scope, String name, boolean useStrict)
  {
    if (scope == null) {
      return null;
    }
    if (   name       == null
        || name.length() == 0)
    {
      return null;
    }
    TreeSym       treeSym = (TreeSym) scope;

    return lookupVariable( treeSym, name, useStrict);
  }


  protected final JavaClass
  findMemberType( JavaType targetClass, String name)
  {
    if (targetClass == null) {
      return null;
    }
    if (   name       == null
        || name.length() == 0)
    {
      return null;
    }

    return lookupMemberType( targetClass, name);
  }


  protected final JavaVariable
  findMemberVariable( JavaType targetClass, String name)
  {
    if (targetClass == null) {
      return null;
    }
    if (   name       == null
        || name.length() == 0)
    {
      return null;
    }

    return lookupMemberVariable( targetClass, name);
  }


  /**
   * flag_instance is cleared before every imported lookup, whether or not that lookup finds
   * anything.
   */
  protected final JavaVariable
  findImportedVariable( String name)
  {
    flag_instance = false;
    return lookupImportedVariable( name);
  }


  protected final JavaType
  findImportedType( String name)
  {
    flag_instance = false;
    return lookupImportedType( name);
  }


  /**
   * A class declared directly in targetClass only has to be exported to count, while an inherited
   * one must also pass processVisible.
   */
  protected final boolean
  findVisibleType( JavaType targetClass, String name)
  {
    if (targetClass == null) {
      return false;
    }
    JavaClass   inner = targetClass.getDeclaredClass( name);
    if (   inner 		  != null
    	    && inner.isExported()) {
      return true;
    }
    // Stops at the first supertype that declares an exported class of this name and returns that
    // class's visibility, even if a later supertype would also match.
    for (JavaType type : targetClass.getHierarchy()) {
      inner = type.getDeclaredClass(name);
      if (   inner != null
          && inner.isExported())
      {
        return processVisible( inner);
      }
    }
    return false;
  }


  /**
   * Unlike findVisibleType, a field declared directly counts even if not exported, and an
   * inherited field that fails processVisible does not end the search, so the next supertype is
   * tried.
   */
  protected final boolean
  findVisibleVariable( JavaType targetClass, String name)
  {
    if (targetClass == null) {
      return false;
    }
    JavaField field = targetClass.getDeclaredField( name);
    if (field != null) {
      return true;
    }
    for (JavaType type : targetClass.getHierarchy()) {
      field = type.getDeclaredField(name);
      if (   field != null
          && processVisible(field))
      {
        return true;
      }
    }
    return false;
  }


  private JavaType
  lookupType( TreeSym scope, String name)
  {
    // Symbol kinds that are not listed below give null, so the caller simply moves on to the next
    // scope.
    int        symKind = scope.symKind;

    switch (symKind)
    {
      case 2:   // block
      {
        BlockSym      blockSym = (BlockSym) scope;
        // -1 marks an unknown start position; any other start is compared against the
        // declaration's symStart so that a class declared after the reference point is hidden.
        int           start = symCookie.symStart;
        boolean       inScope = false;
        ClassSym      lastFound = null;
        List<ClassSym> localClasses = blockSym.getLocalClasses(name);

        // The result is the last class of this name in the list, and error 41 is raised when a
        // second match follows one already judged in scope.
        for (int x = 0, size = localClasses.size(); x < size; x++) {
          ClassSym    classSym = localClasses.get(x);
          if (lastFound != null && inScope) {
            error( (short) 41, name);
          }
          // handle unknown start as always visible
          inScope = start == -1 || start < classSym.symStart;
          lastFound = classSym;
        }
        // Example: with the reference starting at 100, a local class starting at 150 gives null,
        // while one starting at 50 is returned.
        if (lastFound != null && start != -1 && start < lastFound.symStart) {
          return null;
        }
        return lastFound;
      }

      case 3:   // class
      case 6:   // method
      case 19:  // constructor
      {
        TypeParameterSym
                      paramSym;
        // type parameters of the scope
        Iterator<SourceElement>
                      iter = scope.getChildren( 26).iterator();
        TypeParameterSym
                      lastFound = null;
        while (iter.hasNext()) {
          paramSym = (TypeParameterSym) iter.next();
          if (name.equals( paramSym.getName())) {
            if (lastFound != null) {
              error( (short) 41, name);
            }
            lastFound = paramSym;
          }
        }
        // For a class scope the class's own name takes precedence over a type parameter of that
        // name.
        if (symKind == 3) {
          ClassSym      classSym = (ClassSym) scope;
          if (name.equals( classSym.getName())) {
            return classSym;
          }
        }
        return lastFound;
      }

      case 92:  // file
      {
        // Looks only at top-level classes of the file, with a duplicate name raising error 41 and
        // the last one winning.
        Iterator<SourceElement>
                      iter = scope.getChildren( 3). iterator();
        ClassSym      classSym;
        ClassSym      lastFound = null;

        while (iter.hasNext()) {
          classSym = (ClassSym) iter.next();
          if (name.equals( classSym.getName())) {
            if (lastFound != null) {
              error( (short) 41, name);
            }
            lastFound = classSym;
          }
        }
        return lastFound;
      }

      default:
      {
        return null;  // not interested
      }
    }
  }


  private JavaClass
  lookupMemberType( JavaType targetClass, String name)
  {
    // A fresh set for each lookup lets findRecursive skip a type reached a second time through
    // diamond-shaped inheritance.
    Set<Object>   processed = new HashSet<>();
    JavaClass     result = (JavaClass)
                           findRecursive( targetClass, name, processed, true);
    return result;
  }


  /**
   * Checks the name first and then applies the same filters as the two-argument form, so a null
   * symbol never matches.
   */
  private boolean
  matchVariable( SourceVariable sym, String name, boolean useStrict)
  {
    if (   sym       == null
        || name.equals( sym.getName()) == false)
    {
      return false;
    }
    return matchVariable( sym, useStrict);
  }


  private boolean
  matchVariable( SourceVariable sym, boolean useStrict)
  {
    if (sym == null) {
      return false;
    }
    // Strict matching needs allowAccess to pass, and then, if compiler.flag_nonFinalLocalVars is
    // Boolean.FALSE, only final variables match; null or TRUE lets any accessible variable match.
    if (useStrict) {
      if (allowAccess( sym) == false) {
        return false;
      }
      return compiler.flag_nonFinalLocalVars == null
	      || compiler.flag_nonFinalLocalVars
	          || sym.isFinal();
    }
    return true;
  }


  private JavaVariable
  lookupVariable( TreeSym scope, String name, boolean useStrict)
  {
    int           symKind = scope.symKind;

    switch (symKind)
    {
      case 2:   // block
      {
        BlockSym      blockSym = (BlockSym) scope;
        // Locals that fail matchVariable are ignored entirely, so they neither shadow nor trigger
        // error 41.
        int           start = symCookie.symStart;
        boolean       inScope = false;
        LocalVariableSym
                      lastFound = null;
        List<LocalVariableSym>
                      locals = blockSym.getLocalVariables( name);

        for (int x = 0, size = locals.size(); x < size;  x++) {
          LocalVariableSym
                      variableSym = locals.get( x);
          if (matchVariable( variableSym, useStrict)) {
            if (lastFound != null && inScope) {
              error( (short) 41, name);
            }
            // Unlike the type case, start is not checked for -1 here; the test below still returns
            // the last match when start is -1.
            inScope = start < variableSym.symStart;
            lastFound = variableSym;
          }
        }
        // A matching local declared after the reference point makes the result null and also skips
        // the try-resource search below.
        if (lastFound != null && start != -1 && start < lastFound.symStart) {
          return null;

        } else if (lastFound != null) {
          return lastFound;
        }
        // resources declared by an enclosing try statement
        if (compiler.jdkVersion.isJdk7OrAbove()) {
          Sym parent = blockSym.getParentSym();
          if (parent != null) {
            Sym grandparent = parent.getParentSym();
            if (grandparent != null && grandparent.symKind == 60) {
              SourceTryStatement tryStmt = (SourceTryStatement)grandparent;
              if (tryStmt.hasTryResourcesElements()) {
                List<SourceTryResourcesElement> list = tryStmt.getTryResourcesElements();
                for (SourceTryResourcesElement element : list) {
                  // Only elements of kind 18 are declarations that introduce variables, and each
                  // of their variables is tried in order.
                  if (element.getSymbolKind() == 18) {
                    List<SourceVariable> sourceVariables = ((SourceLocalVariableDeclaration) element).getVariables();
                    for (SourceVariable sourceVariable : sourceVariables) {
                      if (matchVariable( sourceVariable, name, useStrict)) {
                        return sourceVariable;
                      }
                    }
                  }
                }
              }
            }
          }
        }
        return null;
      }

      case 6:   // method
      case 19:  // constructor
      {
        // Only formal parameters are checked; the first one that matches is returned.
        MethodSym     methodSym = (MethodSym) scope;
        Iterator<SourceVariable>
                      iter = methodSym.getSourceParameters().iterator();

        while (iter.hasNext()) {
          FormalParameterSym
                      variableSym = (FormalParameterSym) iter.next();
          if (matchVariable( variableSym, name, useStrict)) {
            return variableSym;
          }
        }
        return null;
      }
      case 17:  // local variable
      {
        LocalVariableSym
                      variableSym = (LocalVariableSym) scope;
        if (matchVariable( variableSym, name, useStrict)) {
          return variableSym;
        }
        return null;
      }
      case 18:  // local variable declaration, e.g. a try resource
      {
        // A resource may refer to resources declared earlier in the same list, so the scan stops
        // with null as soon as it reaches this element, compared by reference; a parent that is
        // not of kind 30 yields null at once.
        if (compiler.jdkVersion.isJdk7OrAbove()) {
          Sym parent = scope.getParentSym();
          if (parent == null || parent.symKind != 30) {
              return null;
          }
          SourceTryResourcesList tryResources = (SourceTryResourcesList)parent;
          List<SourceTryResourcesElement> list = tryResources.getTryResourcesElements();

          // only resources declared before this one are visible
          for (SourceTryResourcesElement element : list) {
            if (element == scope) {
              return null;
            }
            if (element.getSymbolKind() == 18) {
              List<SourceVariable> sourceVariables = ((SourceLocalVariableDeclaration)element).getVariables();
              for (SourceVariable sourceVariable : sourceVariables) {
                if (matchVariable( sourceVariable, name, useStrict)) {
                  return sourceVariable;
                }
              }
            }
          }
        }
        return null;
      }
      case 79:  // lambda
      {
        LambdaExpr        lambdaExpr = (LambdaExpr)scope;
        List<SourceLambdaParameter>
                          formalParameters = lambdaExpr.getFormalParameters();
        // Inferred lambda parameters match by name alone and bypass the access and finality
        // checks; explicitly typed ones go through matchVariable.
        for (SourceLambdaParameter parameter : formalParameters) {
          if (parameter.isInferredFormalParameter()) {
            if (name.equals(parameter.getName())) {
              return parameter;
            }
          } else if (matchVariable( parameter, name, useStrict)) {
            return parameter;
          }
        }
        return null;
      }
      case 47:  // catch
      {
        // The cast assumes a catch variable is a FormalParameterSym; a null variable simply fails
        // to match.
        CatchStmt     catchClause = (CatchStmt) scope;
        FormalParameterSym
                      variableSym = (FormalParameterSym) catchClause.getCatchVariable();
        if (matchVariable( variableSym, name, useStrict)) {
          return variableSym;
        }
        return null;
      }
      case 54:  // for
      {
        // Every for-initializer variable is expected to be a LocalVariableSym, and the first match
        // in declaration order wins.
        ForStmt       forStmt = (ForStmt) scope;
        Iterator<SourceLocalVariable>
                      iter = forStmt.getForVariables().iterator();
        while (iter.hasNext()) {
          LocalVariableSym
                      variableSym = (LocalVariableSym) iter.next();
          if (matchVariable( variableSym, name, useStrict)) {
            return variableSym;
          }
        }
        return null;
      }

      default:
      {
        return null;  // not interested
      }
    }
  }


  private JavaVariable
  lookupMemberVariable( JavaType targetClass, String name)
  {
    Set<Object>   processed = new HashSet<>();
    JavaVariable  result = (JavaVariable)
                           findRecursive( targetClass, name, processed, false);
    return result;
  }


  /**
   * The shared processed set stops repeat visits, so a type reached again through another path
   * gives null rather than a second, duplicate hit.
   */
  private JavaMember
  findRecursive( JavaType targetClass, String targetName,
                 Set<Object> processed, boolean isType)
  {
    if (targetClass == null) {
      return null;
    }
    if (classProcessed( processed, targetClass)) {
      return null;
    }
    // A member declared in the type itself hides anything inherited, and the supertypes are not
    // searched at all.
    JavaMember    declared = findDeclared( targetClass, targetName, isType);
    if (declared != null) {
      return declared;
    }
    JavaMember    alreadyFound = null;
    JavaType      baseClass = targetClass.getSuperclass();
    if (baseClass != null) {
      alreadyFound = findRecursive( baseClass, targetName, processed, isType);
    }
    Iterator<JavaType>
                  baseInterfaces = targetClass.getInterfaces().iterator();
    JavaType      baseInterface;
    JavaMember    found;

    // The superclass result is found first and each interface is then searched; every further
    // non-null result reports error 41 and replaces the earlier one, so the last interface match
    // is returned. Example: if both the superclass and one interface declare a field x, error 41
    // is reported and the interface's field is returned.
    while (baseInterfaces.hasNext()) {
      baseInterface = baseInterfaces.next();
      found = findRecursive( baseInterface, targetName, processed, isType);
      if (found != null) {
        if (alreadyFound != null) {
          //  ambiguity - error
          error( (short) 41);
        }
        alreadyFound = found;
      }
    }
    return alreadyFound;
  }


  private JavaMember
  findDeclared( JavaType targetClass, String targetName, boolean isType)
  {
    // Member types must be exported and visible, while fields need only pass processVisible.
    if (isType) {
      JavaClass       inner = targetClass.getDeclaredClass( targetName);
      if (inner 	            != null
               && inner.isExported()
          && processVisible( inner))
      {
        return inner;
      }
    } else {
      JavaField field = targetClass.getDeclaredField( targetName);
      if (    field != null
           && processVisible( field))
      {
        return field;
      }
    }
    return null;
  }


  private JavaVariable
  lookupImportedVariable( String name)
  {
    JavaVariable  result = null;
    // Without the cookie's file there are no imports to consult, so the result is null.
    FileSym       sourceFile = symCookie.symFile;

    if (sourceFile == null) {
      return result;
    }
    List<ImportSym>
                  staticImportList = getValidStaticImports( sourceFile);
    if (staticImportList.size() == 0) {
      return result;
    }
    Iterator<ImportSym>
                  iter = staticImportList.iterator();
    ImportSym     next;
    String        fqname;
    String        importedName;
    int           lastDot;

    // Single static imports are tried first; their simple name is the text after the last dot, so
    // "java.lang.Math.PI" gives "PI", and only a matching import is resolved.
    while (iter.hasNext()) {
      next = iter.next();
      if (next.isNarrow()) {
        fqname = next.getName();
        lastDot = fqname.lastIndexOf( '.');
        if (lastDot == -1) {
          importedName = fqname;

        } else {
          importedName = fqname.substring( lastDot + 1);
        }
        if (importedName.equals( name) == false) {
          continue;
        }
        next.resolve();
        JavaClass       qualifying = next.getQualifyingType();

        // handle unresolved case
        if (   qualifying != null
            && findVisibleVariable( qualifying, name))
        {
          result = findMemberVariable( qualifying, name);
          if (result != null) {
            // A successful hit marks the import used and records the field once in the import
            // object's importList, if that list exists.
            next.setUsed();
            List<JavaHasType> importList = next.getImportObj().importList;
            if (importList != null && !importList.contains(result)) {
              importList.add(result);
            }
          }
          return result;
        }
      }
    }
    // On-demand static imports come second and are de-duplicated by name, so an import repeated in
    // the file is resolved only once.
    HashSet<String> importKeys = new HashSet<>();
    String        importName;
    iter = staticImportList.iterator();

    while (iter.hasNext()) {
      next = iter.next();
      if (next.isNarrow() == false) {
        importName = next.getName();
        if (importKeys.contains( importName)) {
          continue;
        }
        importKeys.add( importName);
        next.resolve();
        JavaClass       qualifying = next.getQualifyingType();

        // handle unresolved case
        if (   qualifying != null
            && findVisibleVariable( qualifying, name))
        {
          result = findMemberVariable( qualifying, name);
          if (result != null) {
            next.setUsed();
            List<JavaHasType> importList = next.getImportObj().importList;
            if (importList != null && !importList.contains(result)) {
              importList.add(result);
            }
          }
          return result;
        }
      }
    }
    return result;
  }


  private JavaType
  lookupImportedType( String name)
  {
    JavaType      result = null;
    FileSym       sourceFile = symCookie.symFile;

    if (sourceFile == null) {
      return result;
    }
    List<ImportSym>
                  staticImportList = getValidStaticImports( sourceFile);
    if (staticImportList.size() == 0) {
      return result;
    }
    Iterator<ImportSym>
                  iter = staticImportList.iterator();
    ImportSym     next;
    String        fqname;
    String        importedName;
    int           lastDot;

    // Mirrors the first pass of lookupImportedVariable, matching single static imports of member
    // types by their simple name.
    while (iter.hasNext()) {
      next = iter.next();
      if (next.isNarrow()) {
        fqname = next.getName();
        lastDot = fqname.lastIndexOf( '.');
        if (lastDot == -1) {
          importedName = fqname;

        } else {
          importedName = fqname.substring( lastDot + 1);
        }
        if (importedName.equals( name) == false) {
          continue;
        }
        next.resolve();
        JavaClass       qualifying = next.getQualifyingType();

        // handle unresolved case
        if (    qualifying != null
             && findVisibleType( qualifying, name))
        {
          result = findMemberType( qualifying, name);
          if (result != null) {
            // Only a non-null type marks the import used and is added to importList.
            next.setUsed();
            List<JavaHasType> importList = next.getImportObj().importList;
            if (importList != null && !importList.contains(result)) {
              importList.add(result);
            }
          }
          return result;
        }
      }
    }
    // On-demand imports are tried last, and the first one whose type exposes a visible member type
    // of this name decides the result.
    HashSet<String> importKeys = new HashSet<>();
    String        importName;
    iter = staticImportList.iterator();

    while (iter.hasNext()) {
      next = iter.next();
      if (next.isNarrow() == false) {
        importName = next.getName();
        if (importKeys.contains( importName)) {
          continue;
        }
        importKeys.add( importName);
        next.resolve();

        JavaClass       qualifying = next.getQualifyingType();
        // handle unresolved case
        if (    qualifying != null
             && findVisibleType( qualifying, name))
        {
          result = findMemberType( qualifying, name);
          if (result != null) {
            next.setUsed();
            List<JavaHasType> importList = next.getImportObj().importList;
            if (importList != null && !importList.contains(result)) {
              importList.add(result);
            }
          }
          return  result;
        }
      }
    }
    return result;
  }
}
