/*
 * Represents a method or constructor declaration in the source symbol tree and answers model
 * queries about it: parameters, exceptions, return type, default value and receiver annotations.
 * It finds its parts among its child symbols by kind (12 for the formal parameters, 24 for the
 * throws clause, 102 for the default value), and getFormalsSym/getThrowsSym create empty skeletons
 * when those parts are absent. Edits pass through add, getTargetIndex and setModifiersImpl, which
 * keep children in declaration order and keep the varargs bit on the last parameter. Compilation
 * runs the modifier, annotation and cycle checks inside a flow-analysis bracket, and the semantic
 * binding is a lazily created MethodObj.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.common.QuickLocalVariable;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.compiler.ConstantExpressionEvaluator;
import oracle.javatools.parser.java.v2.internal.compiler.MethodObj;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceUnaryExpression;
import oracle.javatools.parser.java.v2.util.Conversions;
import oracle.javatools.parser.java.v2.util.SourceVisitor;

/**
 * class or interface method.
 */
public class MethodSym extends MemberSym implements SourceMethod
{
  public int getElementKind()
  {
    return 8;
  }

  public boolean isConstructor()
  {
    // Kind 6 marks a constructor; print and isValidChildSymKind rely on the same test.
    return symKind == 6;
  }

  public List<SourceVariable> getSourceParameters()
  {
    // getFormalsSym creates a skeleton when there is no formals child, so the empty-list branch
    // only covers a null skeleton.
    FormalsSym formals= getFormalsSym();
    if (formals != null)
    {
      return formals.getSourceParameters();
    } else
    {
      return Collections.emptyList();
    }
  }

  public List<SourceTypeReference> getSourceExceptions()
  {
    ThrowsClauseSym throwsSym= getThrowsSym();
    if (throwsSym != null)
    {
      return throwsSym.getSourceExceptions();
    } else
    {
      return Collections.emptyList();
    }
  }

  // return null on constructors
  public SourceTypeReference getSourceReturnType()
  {
    return getTypeSym();
  }

  public void setSourceReturnType(SourceTypeReference type)
  {
    // The type is still set after unsupported returns; this check relies on unsupported to stop
    // the call.
    if (isConstructor())
      unsupported("Constructor has no return type");
    setTypeSym((TypeSym) type);
  }

  public String getName()
  {
    if (isConstructor())
    {
      // The name is compared with the owning class's name, so a constructor whose name has not yet
      // been synced by linkSelfTrigger keeps its source name rather than "<init>".
      ClassSym classSym= getOwningClassSym();
      if (classSym != null && classSym.getName().equals(super.getName()))
        return "<init>";
    }
    return super.getName();
  }

  public final SourceMethod getSourceElement()
  {
    // For a light source file this symbol is not the editable element, so the match is looked up
    // in the owning class's source element. The result is null when either the owning class or its
    // source element is missing.
    if (symFile.isLightSourceFile)
    {
      JavaClass owningClass= getOwningClass();
      if (owningClass != null)
      {
        SourceClass sourceClass= owningClass.getSourceElement();
        if (sourceClass != null)
        {
          return CommonUtilities.getSourceElement(this, sourceClass);
        }
      }
      return null;
    } else
    {
      return this;
    }
  }

  public List<SourceClass> getSourceAnonymousClasses()
  {
    return Collections.unmodifiableList(CommonUtilities.getSourceAnonymousClasses(this));
  }

  public List<SourceClass> getSourceLocalClasses()
  {
    return Collections.unmodifiableList(CommonUtilities.getSourceLocalClasses(this));
  }

  public Collection<JavaClass> getDeclaredAnonymousClasses()
  {
    return getCompiledObjects(getSourceAnonymousClasses());
  }

  public Collection<JavaClass> getDeclaredLocalClasses()
  {
    return getCompiledObjects(getSourceLocalClasses());
  }

  private Collection<JavaClass> getCompiledObjects(List<SourceClass> sourceClasses)
  {
    List<JavaClass> declaredClasses= new ArrayList<JavaClass>();
    // Source classes that have no compiled object are dropped, so the result can be shorter than
    // the source list.
    for (SourceClass sourceClass: sourceClasses)
    {
      JavaClass compiledObject= sourceClass.getCompiledObject();
      if (compiledObject != null)
        declaredClasses.add(compiledObject);
    }
    return declaredClasses;
  }

  public SourceFormalParameterList getFormalParameterList()
  {
    return getFormalsSym();
  }

  public SourceThrowsClause getThrowsClause()
  {
    return getThrowsSym();
  }

  public FormalsSym getFormalsSym()
  {
    // Unlike hasFormalParameterList, this never returns null just because the child is absent,
    // since a skeleton is made on demand.
    return (FormalsSym) getChildOrCreateSkeleton((byte) 12);
  }

  public boolean hasFormalParameterList()
  {
    return getChild((byte) 12) != null;
  }

  public ThrowsClauseSym getThrowsSym()
  {
    return (ThrowsClauseSym) getChildOrCreateSkeleton((byte) 24);
  }

  public boolean hasThrows()
  {
    return getChild((byte) 24) != null;
  }

  public Expr getDefaultValueSym()
  {
    return (Expr) getChild((byte) 102);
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

  public String getUniqueIdentifier()
  {
    return CommonUtilities.getUniqueIdentifier(this);
  }

  public final JavaTypeVariable getTypeParameter(String name)
  {
    return CommonUtilities.getTypeParameter(this, name);
  }

  public JavaMethod getMethodErasure()
  {
    return this;
  }

  public JavaType getReturnType()
  {
    return getResolvedType();
  }

  public JavaType getResolvedType()
  {
    JavaType resolvedType= super.getResolvedType();
    // Constructors have no type child, so a missing type resolves to void for them; for other
    // methods a null stays null.
    if (resolvedType == null && isConstructor())
    {
      return PrimitiveType.getVoidType();
    }
    return resolvedType;
  }

  public Collection<JavaVariable> getParameters()
  {
    FormalsSym formalsSym= getFormalsSym();
    if (formalsSym == null)
      return Collections.emptyList();
    List<JavaVariable> parameters= formalsSym.getParameters();
    if (isConstructor())
    {
      ClassSym owningClass= getOwningClassSym();
      if (owningClass != null)
      {
        // A constructor of a non-static inner class gets a synthetic leading parameter named
        // this$0, typed as the enclosing class. For example, a constructor declared (int n)
        // reports (Outer this$0, int n). A new list and a new variable are built on every call,
        // and the variable's owner is set to this method.
        JavaType grandClass= getOuterClassOfNonstaticInner(owningClass);
        if (grandClass != null)
        {
          ArrayList<JavaVariable> adjustedParameters= new ArrayList<JavaVariable>();
          QuickLocalVariable thisDollarZero= QuickLocalVariable.createLocalVariable(grandClass, "this$0");
          thisDollarZero.setOwner(this);
          adjustedParameters.add(thisDollarZero);
          adjustedParameters.addAll(parameters);
          return adjustedParameters;
        }
      }
    }
    return parameters;
  }

  public JavaType[] getParameterTypes()
  {
    return CommonUtilities.getParameterTypes(this);
  }

  public Collection<JavaType> getExceptions()
  {
    ThrowsClauseSym throwsSym= getThrowsSym();
    if (throwsSym != null)
      return throwsSym.getExceptions();
    else
      return Collections.emptyList();
  }

  public boolean hasSubsignatureOf(JavaMethod other)
  {
    return Conversions.hasSubsignatureOf(this, other);
  }

  public Collection<JavaMethod> getOverriddenMethods()
  {
    return getMethodObj().getOverriddenMethods();
  }

  public Object getDefaultValue()
  {
    Expr e= getDefaultValueSym();
    if (e != null)
    {
      // Only a constant default value is returned; a non-constant expression yields null.
      Object constantValue= e.getConstantValue();
      if (constantValue != null)
      {
        JavaType type= getReturnType();
        JavaType exprType= e.getResolvedType();
        if (type != null && exprType != null)
        {
          // A single element given for an array-typed element is wrapped. For example, with return
          // type int[] and default 5, the value is cast to int and returned as a one-element
          // Object[].
          if (type.getArrayDimensions() == 1 && exprType.getArrayDimensions() == 0)
          {
            // wrap 
            Object casted= ConstantExpressionEvaluator.cast(constantValue, type.getBaseComponentType());
            return new Object[]{casted != null ? casted : constantValue};
          } else if (type.getArrayDimensions() == 1 && exprType.getArrayDimensions() == 1 && constantValue instanceof Object[])
          {
            // cast to correct types
            Object[] valueArray= (Object[]) constantValue;
            Object[] castedArray= new Object[valueArray.length];
            // Each array entry is cast to the component type, and an entry keeps its original
            // value when the cast returns null.
            for (int x= 0; x < valueArray.length; x++)
            {
              Object oneValue= valueArray[x];
              JavaType baseExpected= type.getComponentType();
              Object casted= ConstantExpressionEvaluator.cast(oneValue, baseExpected);
              castedArray[x]= casted != null ? casted : oneValue;
            }
            return castedArray;
          } else
          {
            // In the scalar case a failed cast (null) also falls back to the uncast constant.
            Object casted= ConstantExpressionEvaluator.cast(constantValue, type);
            return casted != null ? casted : constantValue;
          }
        } else
        {
          return constantValue;
        }
      }
    }
    return null;
  }

  public List<SourceAnnotation> getSourceReceiverAnnotations()
  {
    // From JDK 8 on, a first parameter named "this" is the receiver parameter, and its type's
    // annotations are the receiver annotations.
    if (this.getJdkVersion().isJdk8OrAbove())
    {
      // see if the first parameter is named "this"
      List<SourceVariable> parameters= getSourceParameters();
      if (parameters.size() > 0)
      {
        SourceVariable firstParameter= parameters.get(0);
        if ("this".equals(firstParameter.getName()))
        {
          SourceTypeReference receiverType= firstParameter.getSourceType();
          if (receiverType != null)
          {
            return receiverType.getSourceAnnotations();
          }
        }
      }
    }
    return Collections.emptyList();
  }

  public Collection<JavaAnnotation> getReceiverTypeAnnotations()
  {
    return new ArrayList<JavaAnnotation>(getSourceReceiverAnnotations());
  }

  // annotations for extra dimensions coming with the method name rather than the type
  public List<List<SourceAnnotation>> getExtraArrayDimensionsTypeAnnotations()
  {
    List<List<SourceAnnotation>> listOfLists= null;
    // Children of kind 1 are cast to AnnotateSym. Only those with a positive dimensionIndex belong
    // to the extra dimensions declared after the method's name.
    List children= getChildren((byte) 1);
    for (int i= 0; i < children.size(); i++)
    {
      AnnotateSym annotateSym= (AnnotateSym) children.get(i);
      if (annotateSym.dimensionIndex > 0)
      {
        // The list of lists is made only when the first such annotation is seen, with one inner
        // list per extra dimension (methodXDimension). So the result is null when there are none.
        if (listOfLists == null)
        {
          listOfLists= new ArrayList<List<SourceAnnotation>>();
          for (int x= 0; x < methodXDimension; x++)
          {
            listOfLists.add(new ArrayList<SourceAnnotation>());
          }
        }
        // dimensionIndex counts from 1. For example, with methodXDimension 2, an annotation at
        // dimensionIndex 2 lands in the list at index 1.
        listOfLists.get(annotateSym.dimensionIndex - 1).add(annotateSym);
      }
    }
    return listOfLists;
  }

  public boolean equals(Object o)
  {
    if (o instanceof JavaMethod)
    {
      // Equality goes through CommonUtilities and accepts any JavaMethod, not only another
      // MethodSym; hashCode uses the same helper, so the two agree.
      return CommonUtilities.equals(this, (JavaMethod) o);
    } else
    {
      return false;
    }
  }

  public int hashCode()
  {
    return CommonUtilities.hashCode(this);
  }

  public String printCompiledInfo()
  {
    return getUniqueIdentifier();
  }

  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {

      case 2:
      case 12:
      case 20:
      case 24:
      case 26:
        return true;

      case 27:
        //a constructor should never have a return type.
        return !isConstructor();

      default:
        // Expression children are accepted here, which covers the default value child read by
        // getDefaultValueSym.
        if (srcIsExpr(symKind))
          return true;
    }
    return super.isValidChildSymKind(symKind);
  }

  protected void checkAccessModifiers(CompilerDriver compiler)
  {
    super.checkAccessModifiers(compiler);
    ClassSym owningClass= getOwningClassSym();
    if (owningClass != null)
    {
      int modifiers= getModifiers();
      SourceBlock block= getBlock();

      // With a body, an abstract modifier is reported. Without a body, abstract together with
      // private (0x0402) or with final (0x0410) is reported, naming the conflicting bit.
      if (block != null)
      {
        if ((modifiers & 0x0400) != 0) //abstract
          compiler.error(this, (short) 93, (char) 0x0400);
      } else
      {
        if ((modifiers & 0x0402) == 0x0402)
          compiler.error(this, (short) 93, (char) 0x0002);

        if ((modifiers & 0x0410) == 0x0410)
          compiler.error(this, (short) 93, (char) 0x0010);
      }
    }
  }

  protected boolean isValidAccess(char access)
  {
    // allowed holds the modifier bits that are legal here, and they are masked out before the
    // superclass check, so only illegal bits reach it.
    char allowed;
    if (isConstructor())
    {
      // Constructors allow only the three access bits plus 0x80, the varargs bit used by
      // makeVarArgsParameter.
      allowed= 0x0087;
    } else
    {
      ClassSym classSym= getOwningClassSym();
      if (classSym != null && classSym.isInterface())
      {
        // Interface method example: on JDK 8, allowed = 0x0481 | 0x0208 = 0x0689, so public static
        // (0x0009) leaves 0 after masking and passes.
        allowed= 0x0481;
        if (getJdkVersion().isJdk8OrAbove())
          allowed|= 0x0208;
        if (getJdkVersion().isJdk9OrAbove())
          allowed|= 0x0002;
      } else
      {
        // Static (0x0008) is allowed for a class method only when the owning class is unknown,
        // top-level or static. 0x0df7 itself does not contain that bit, so a static method in a
        // non-static inner class is left as illegal.
        allowed= classSym == null || classSym.getOwningClassSym() == null || classSym.isStatic()
                 ? '\b'
                 : 0;
        allowed|= 0x0df7;
        if (getParent() == null && getJdkVersion().isJdk8OrAbove())
        {
          allowed|= 0x0200;
        }
      }
    }
    return super.isValidAccess((char) (access & (~allowed)));
  }

  protected void linkSelfTrigger(TreeSym parent, byte filter)
  {
    super.linkSelfTrigger(parent, filter);
    // Only constructors are renamed. Anonymous classes and constructors with no owning class keep
    // their name.
    if (!isConstructor())
      return;

    ClassSym classSym= getOwningClassSym();
    if (classSym != null)
    {
      if (classSym.isAnonymousClass())
        return;
    } else
    {
      return;
    }

    String className= classSym.getName();
    String thisName= getName();
    // The constructor's stored name is forced to the class name, which lets getName report
    // "<init>" afterwards.
    if (!thisName.equals(className))
    {
      setName(className);
    }
  }

  protected int getTargetIndex(Sym sym, byte filter)
  {
    int index;
    switch (sym.symKind)
    {
      // The cases fall through on purpose. A new child goes before the nearest later part that
      // exists, in the order modifiers, type, name, formals, throws, body. For example, adding a
      // type (27) when there is no name but formals exist returns the index of the formals.
      case 26: // insert before type
        index= indexOf((byte) 27);
        if (index != -1)
          return index;

      case 27: // insert type before name
        index= indexOf((byte) 20);
        if (index != -1)
          return index;

      case 20: // insert name before formal parameters
        index= indexOf((byte) 12);
        if (index != -1)
          return index;

      case 12: // insert formal parameters before throws
        index= indexOf((byte) 24);
        if (index != -1)
          return index;

      case 24: // insert throws before body
        index= indexOf((byte) 2);
        if (index != -1)
          return index;

      // When none of the later parts exists, the chain ends here and the superclass picks the
      // position.
      default:
        break;
    }
    return super.getTargetIndex(sym, filter);
  }

  public void buildSelf()
  {
    super.buildSelf();
    // The varargs flag in the modifiers is pushed onto the last parameter when the tree is built.
    if (isVarargs())
    {
      makeVarArgsParameter();
    }
    TypeSym typeSym= getTypeSym();
    if (typeSym != null)
    {
      // Array dimensions written after the formal parameters are copied onto the return type, so
      // the resolved type includes them.
      if (methodXDimension > 0)
      {
        typeSym.typeXtraDimension= methodXDimension;
      }

      Collection<List<SourceAnnotation>> typeAnnotations= getExtraArrayDimensionsTypeAnnotations();
      if (typeAnnotations != null)
        typeSym.setExtraArrayDimensionsTypeAnnotations(typeAnnotations);
    }
  }

  private void makeVarArgsParameter()
  {
    // Kind 13 children of the formals are the parameters, and only the last one can be varargs.
    // The 0x80 bit is set on both the variable and its type, and their saved text is discarded.
    VariableSym variableSym= (VariableSym) getFormalsSym().getLastChild((byte) 13);
    if (variableSym != null)
    {
      variableSym.symAccess|= 0x80;
      variableSym.unsaveText();
      TypeSym typeSym= variableSym.getTypeSym();
      if (typeSym != null)
      {
        typeSym.symAccess|= 0x80;
        typeSym.unsaveText();
      }
    }
  }

  private void removeVarArgsParameter()
  {
    // This is the reverse of makeVarArgsParameter: it clears the 0x80 bit on the last parameter
    // and its type.
    VariableSym variableSym= (VariableSym) getFormalsSym().getLastChild((byte) 13);
    if (variableSym != null)
    {
      variableSym.symAccess&= ~0x80;
      TypeSym typeSym= variableSym.getTypeSym();
      if (typeSym != null)
      {
        typeSym.symAccess&= ~0x80;
      }
    }
  }

  /**
   * This field counts the extra array dimensions written after the method's parameters. It sizes
   * getExtraArrayDimensionsTypeAnnotations and is copied to the type in buildSelf.
   */
  public short methodXDimension;

  public Sym cloneSelf(FileSym targetFile)
  {
    MethodSym sym= (MethodSym) super.cloneSelf(targetFile);
    // methodXDimension is a plain field and not a child symbol, so it has to be copied by hand
    // when cloning.
    sym.methodXDimension= methodXDimension;
    return sym;
  }

  protected void add(Sym child, byte filter)
  {
    // A child the method itself rejects, such as a parameter, is handed to the formals list when
    // the formals accept it. Otherwise the superclass handles it.
    if (!isValidChild(child, filter))
    {
      FormalsSym formals= getFormalsSym();
      if (formals.isValidChild(child, filter))
      {
        formals.add(child, filter);
        return;
      }
    }
    super.add(child, filter);
  }

  protected Sym createSkeleton(byte symKind)
  {
    Sym sym= super.createSkeleton(symKind);
    // inherit this
    if (symKind == 12)
      sym.symFlags&= ~4;
    return sym;
  }

  protected void setupSkeleton()
  {
    // Both calls are made only for their side effect of creating the formals and throws skeletons.
    getFormalsSym();
    getThrowsSym();
  }

  protected void setModifiersImpl(char access)
  {
    boolean hadVarargs= ((symAccess & 0x80) != 0);
    super.setModifiersImpl(access);
    boolean hasVarargs= ((symAccess & 0x80) != 0);
    // Only a change to the 0x80 bit is propagated, and it is applied to the last parameter in the
    // matching direction.
    if (hadVarargs != hasVarargs)
    {
      if (hadVarargs)
      {
        removeVarArgsParameter();
      } else
      {
        makeVarArgsParameter();
      }
    }
  }

  public MethodObj getMethodObj()
  {
    // The binding is created once and cached; objSym links it back to this symbol.
    MethodObj binding= (MethodObj) getInternalBinding(10);
    if (binding != null)
      return binding;
    binding= new MethodObj();
    binding.objSym= this;
    setInternalBinding(binding);
    return binding;
  }

  protected JavaElement resolveImpl(CompilerDriver compiler)
  {
    compiler.resolve(this);
    return this;
  }

  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    // When compilations are skipped, none of the checks or the flow analysis run.
    if (compiler.skipCompilations())
      return super.compileImpl(compiler);

    compiler.startMethodFlowAnalysis(this);
    // The finally block ensures endMethodFlowAnalysis pairs with the start call even if a check or
    // the compile throws. The checks run before the body is compiled.
    try
    {
      checkAccessModifiers(compiler);
      checkAnnotations(compiler);
      checkForCyclicReference(compiler);

      JavaElement result= super.compileImpl(compiler);
      compiler.compile(this);
      return result;
    } finally
    {
      compiler.endMethodFlowAnalysis(this);
    }
  }

  /**
   * Visits the children of this method and reports an error for each
   * type reference that names the owning annotation type.
   */
  private void checkForCyclicReference(final CompilerDriver compiler)
  {
    JavaClass cls= getOwningClass();
    if (cls != null && cls.isAnnotation())
    {
      SourceVisitor visitor= new SourceVisitor()
      {
        public void whenEnterUnaryExpression(SourceUnaryExpression sourceUnaryExpression)
        {
          // Unary expressions with code 14 are skipped entirely, so type references inside them
          // are never reported.
          if (sourceUnaryExpression.getExpressionCode() == 14)
            cancelSubtree();
        }

        public void whenEnterTypeRef(SourceTypeReference sourceType)
        {
          JavaType resolvedType= sourceType.getResolvedType();
          // Arrays are reduced to their base type, so an element of type Ann[] inside annotation
          // type Ann is also reported.
          if (resolvedType != null && resolvedType.isArray())
            resolvedType= resolvedType.getBaseComponentType();
          if (resolvedType != null && cls.equals(resolvedType))
            compiler.error((Sym) sourceType, (short) 110, resolvedType);
        }
      };
      visitor.visit(this);
    }
  }

  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  public void print(PrintWriter out, int argument)
  {
    switch (argument)
    {
      // Argument 1 prints only the name and signature; argument 2 prints the full header, omitting
      // the return type for constructors.
      case 1:
        print(getNameSym(), out);
        getFormalsSym().print_signature(out, false);
        break;

      case 2:
        print_modifiers(out);

        //type parameters
        if (this.getSourceTypeParameters().size() > 0)
        {
          print_ty_parameters(out);
          out.print(' ');
        }

        if (symKind != 6)
        {
          print(getTypeSym(), out, argument);
          out.print(' ');
        }

        print(getNameSym(), out);
        getFormalsSym().print_signature(out, true);
        print(getThrowsSym(), out);
        break;

      default:
        print(out);
        break;
    }
  }

  public JavaMethod getNonParameterizedMethod()
  {
    return this;
  }
}
