/*
 * Serves a class body's members as typed lists picked from its children, and builds the methods
 * and constructors the model reports. When the owning class is an enum, QuickMethod adds values()
 * and valueOf(String). When the body declares no constructor, QuickMethod adds a default one.
 * Compilation runs three passes over the children. The static pass covers enum constants plus
 * static initializers and fields, and the instance pass covers instance initializers and fields
 * and then constructors. Each of those two is bracketed by the compiler's start and end
 * flow-analysis calls for the owning class. Then come all remaining children, and last the body
 * itself. A constructor that delegates through this(...) is compiled after its target.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.QuickLocalVariable;
import oracle.javatools.parser.java.v2.common.QuickMethod;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.MethodCallExpr;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;

/**
 * The body of a class: its member declarations.
 */
public class ClassBodySym extends TreeSym implements SourceClassBody
{
  /**
   * Members are the children that getChildrenList matches against mask 98.
   */
  public List<SourceMember> getSourceMembers()
  {
    return getChildrenList(98);
  }

  /** The field variables and enum constants. */
  public Collection<SourceMemberVariable> getSourceMemberVariables()
  {
    return getSyms((byte) 111);
  }

  /**
   * Linear scan that returns the first variable whose name equals the argument, so with duplicate
   * names the earliest in getSourceMemberVariables order wins; null when nothing matches.
   */
  public SourceMemberVariable getSourceMemberVariable(String name)
  {
    for (SourceMemberVariable variable : getSourceMemberVariables())
    {
      if (variable.getName().equals(name))
        return variable;
    }
    return null;
  }

  public List<SourceEnumConstant> getSourceEnumConstants()
  {
    return getChildrenList(7);
  }

  public List<SourceFieldDeclaration> getSourceFieldDeclarations()
  {
    return getChildrenList(9);
  }

  public Collection<SourceFieldVariable> getSourceFieldVariables()
  {
    return getSyms((byte) 112);
  }

  public SourceFieldVariable getSourceFieldVariable(String name)
  {
    for (SourceFieldVariable variable : getSourceFieldVariables())
    {
      if (variable.getName().equals(name))
        return variable;
    }
    return null;
  }

  public List<SourceMethod> getSourceMethods()
  {
    return getChildrenList(19);
  }

  /**
   * Every method with a matching name is collected, so all overloads come back; with no match the
   * result is an empty, freshly made list.
   */
  public Collection<SourceMethod> getSourceMethods(String name)
  {
    List<SourceMethod> methods = new ArrayList<SourceMethod>();
    for (SourceMethod method : getSourceMethods())
    {
      if (method.getName().equals(name))
        methods.add(method);
    }
    return methods;
  }

  public List<SourceMethod> getSourceConstructors()
  {
    return getChildrenList(6);
  }

  public List<SourceClass> getSourceClasses()
  {
    return getChildrenList(3);
  }

  public SourceClass getSourceClass(String name)
  {
    for (SourceClass sourceClass : getSourceClasses())
    {
      if (sourceClass.getName().equals(name))
        return sourceClass;
    }
    return null;
  }

  public List<SourceClass> getSourceAnonymousClasses()
  {
    return CommonUtilities.getSourceAnonymousClasses(this);
  }

  public List<SourceClass> getSourceLocalClasses()
  {
    return CommonUtilities.getSourceLocalClasses(this);
  }

  public List<SourceClassInitializer> getSourceInitializers()
  {
    return getChildrenList(5);
  }

  /**
   * The methods; an enum also has its implicit values() and valueOf(String).
   */
  public Collection<JavaMethod> getDeclaredMethods()
  {
    // A fresh copy, so adding the synthesized enum methods never alters the list getSourceMethods
    // returned.
    List<JavaMethod> methods = new ArrayList<JavaMethod>(getSourceMethods());
    ClassSym owningClass = getOwningClassSym();
    JavaProvider provider = symFile.getProvider();
    // The provider is needed to build the array type and to look up java/lang/String; without it,
    // or for a class that is not an enum, only the declared methods are returned.
    if (owningClass != null && owningClass.isEnum() && provider != null)
    {
      // Dimension 1 over the owning enum gives the one-dimensional array of that enum, the return
      // type of values().
      JavaType values = CommonUtilities.createArrayType(provider, owningClass, 1);
      methods.add(QuickMethod.createMethod(owningClass, (char) 9, values, "values", null, null));
      JavaType string = provider.getClassByVMName("java/lang/String");
      // valueOf takes a single parameter named "name" of the String type found through the
      // provider.
      List<JavaVariable> parameters = Collections.<JavaVariable>singletonList(QuickLocalVariable.createLocalVariable(string, "name"));
      methods.add(QuickMethod.createMethod(owningClass, (char) 9, owningClass, "valueOf", parameters, null));
    }
    return methods;
  }

  /**
   * The constructors; a class that declares none has its default
   * constructor, with the access of the class (private for an enum).
   */
  public Collection<JavaMethod> getDeclaredConstructors()
  {
    // Copied for the same reason as in getDeclaredMethods, so the default constructor can be
    // appended.
    List<JavaMethod> constructors = new ArrayList<JavaMethod>(getSourceConstructors());
    ClassSym owningClass = getOwningClassSym();
    // A constructor is synthesized only when the body declares none and the owning class is not an
    // interface.
    if (constructors.isEmpty() && owningClass != null && !owningClass.isInterface())
    {
      // For a class that is not an enum, only the low three bits of the class modifiers are kept;
      // for example, modifiers of 9 give 9 & 7 = 1.
      int access = owningClass.isEnum() ? 2 : owningClass.getModifiers() & 7;
      List<JavaVariable> parameters = null;
      // When this lookup returns a class, the synthesized constructor takes the outer instance as
      // its one parameter, named this$0; otherwise the parameter list stays null.
      JavaType outerClass = getOuterClassOfNonstaticInner(owningClass);
      if (outerClass != null)
        parameters = Collections.<JavaVariable>singletonList(QuickLocalVariable.createLocalVariable(outerClass, "this$0"));
      // The return type is null and the name is "<init>".
      constructors.add(QuickMethod.createMethod(owningClass, (char) access, null, "<init>", parameters, null));
    }
    return constructors;
  }

  public Collection<JavaClass> getDeclaredClasses()
  {
    return new ArrayList<JavaClass>(getSourceClasses());
  }

  public Collection<JavaClass> getDeclaredAnonymousClasses()
  {
    return new ArrayList<JavaClass>(getSourceAnonymousClasses());
  }

  public Collection<JavaClass> getDeclaredLocalClasses()
  {
    return new ArrayList<JavaClass>(getSourceLocalClasses());
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    // Any kind srcIsMemberD accepts is a valid child here; every other kind falls back to the
    // parent's rule.
    if (srcIsMemberD(symKind))
      return true;
    return super.isValidChildSymKind(symKind);
  }

  /**
   * The static fields and initializers are compiled first, then the
   * instance fields, initializers and constructors, then the rest; each
   * part is bracketed for the flow analysis of the owning class.
   */
  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    ClassSym owningClass = getOwningClassSym();
    // Without an owning class, or when compilations are skipped, the generic compile runs with no
    // flow-analysis bracketing.
    if (compiler.skipCompilations() || owningClass == null)
      return super.compileImpl(compiler);
    List<Sym> children = getTreeChildren(null);
    List<Sym> instancePart = new ArrayList<Sym>();
    List<Sym> rest = new ArrayList<Sym>();
    // The end call sits in finally, so the static bracket closes even if a child's compile throws.
    compiler.startStaticInitializersFlowAnalysis(owningClass);
    try
    {
      for (Sym child : children)
      {
        switch (child.symKind)
        {
        // Kind 7, the kind getSourceEnumConstants collects, always compiles in the static pass, in
        // source order.
        case 7:
          child.compile(compiler);
          break;
        // Kinds 5 and 9, the kinds getSourceInitializers and getSourceFieldDeclarations collect,
        // split on isStatic: static ones compile now, and instance ones wait for the constructor
        // pass.
        case 5:
        case 9:
          if (child.isStatic())
            child.compile(compiler);
          else
            instancePart.add(child);
          break;
        // Kind 6, the kind getSourceConstructors collects, always waits for the instance pass.
        case 6:
          instancePart.add(child);
          break;
        // All other kinds, such as those getSourceMethods and getSourceClasses collect, compile
        // after both brackets close.
        default:
          rest.add(child);
          break;
        }
      }
    }
    finally
    {
      compiler.endStaticInitializersFlowAnalysis(owningClass);
    }
    compiler.startConstructorsFlowAnalysis(owningClass);
    try
    {
      // the instance initializers run before the body of every constructor (JLS 16.9)
      Set<Sym> constructors = new HashSet<Sym>();
      // Instance initializers and fields compile in source order before any constructor; the
      // constructors go into a set that tracks those not yet compiled.
      for (Sym child : instancePart)
      {
        if (child.symKind == 6)
          constructors.add(child);
        else
          child.compile(compiler);
      }
      // The loop runs in source order, but compileConstructor skips constructors already compiled
      // as a this(...) target; for example, A() { this(1); } followed by B(int) compiles B, then
      // A, and B is skipped when the loop reaches it.
      for (Sym child : instancePart)
        compileConstructor(child, constructors, compiler);
    }
    finally
    {
      compiler.endConstructorsFlowAnalysis(owningClass);
    }
    // These children compile outside any flow-analysis bracket of this body.
    for (Sym child : rest)
      child.compile(compiler);
    // The body itself is compiled last, after all of its children.
    return compiler.compile(this);
  }

  /**
   * Compiles the constructor after the constructor that its this(...) call
   * invokes, whose assignments the flow analysis carries over.
   * @param constructors the constructors not compiled yet
   */
  private void compileConstructor(Sym constructor, Set<Sym> constructors, CompilerDriver compiler)
  {
    // Removal before recursing also ends cycles: if A calls this(...) to B and B to A, the second
    // visit to A finds it already removed and returns.
    if (!constructors.remove(constructor))
      return;
    BlockSym block = ((TreeSym)constructor).getBlockSym();
    List<SourceElement> statements = block != null ? block.getCodeElements() : null;
    // Only the first statement is examined, and only when its kind is 52; anything else, including
    // a super(...) call, goes straight to compiling this constructor.
    if (statements != null && !statements.isEmpty() && ((Sym)statements.get(0)).symKind == 52)
    {
      Expr call = ((TreeSym)statements.get(0)).getExpressionSym();
      // The expression must be kind 69, a method call as the cast below relies on, whose name is
      // "this".
      if (call != null && call.symKind == 69 && "this".equals(call.getName()))
      {
        JavaMethod target = ((MethodCallExpr)call).getResolvedMethod();
        // A target whose source element is not a Sym of this tree, or that did not resolve, is not
        // compiled first.
        if (target != null && target.getSourceElement() instanceof Sym)
          compileConstructor((Sym)target.getSourceElement(), constructors, compiler);
      }
    }
    constructor.compile(compiler);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
