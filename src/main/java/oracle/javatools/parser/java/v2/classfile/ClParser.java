package oracle.javatools.parser.java.v2.classfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.common.QuickSignatureParser;
import oracle.javatools.parser.java.v2.common.SignatureHasType;
import oracle.javatools.parser.java.v2.model.JavaIsGeneric;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;

/**
 * Parses the signatures and descriptors of a class file into the fields of
 * a ClClass and its ClMethods. Type variables are looked up in the method
 * being parsed, then in the class and its owners.
 * <pre>
 * ClassSignature  -> TypeParameters? SuperclassSignature SuperinterfaceSignature*
 * MethodSignature -> TypeParameters? '(' TypeSignature* ')' Result ('^' TypeSignature)*
 * TypeParameters  -> '<' (Identifier ':' TypeSignature? (':' TypeSignature)*)+ '>'
 * </pre>
 */
class ClParser extends QuickSignatureParser
{
  private final ClClass clClass;

  ClParser(String signature, ClClass clClass)
  {
    super(signature, clClass, clClass.getProvider());
    this.clClass = clClass;
  }

  ClParser(String signature, ClClass clClass, ClClass.ClMethod clMethod)
  {
    super(signature, clMethod, clClass.getProvider());
    this.clClass = clClass;
  }

  /**
   * Sets the type parameters, the superclass and, when the signature names
   * any, the interface types of the class.
   */
  void parseClassSignature0(ClClass target)
  {
    Map<String, JavaTypeVariable> typeParameters = parseTypeParameters0(target);
    if (typeParameters != null)
    {
      target.typeParameters = typeParameters;
    }
    target.superclass = parseTypeSignature0();
    List<SignatureHasType> interfaces = null;
    while (getCurToken() != 0)
    {
      if (interfaces == null)
      {
        interfaces = new ArrayList<SignatureHasType>();
      }
      interfaces.add(parseTypeSignature0());
    }
    target.interfaceTypes = interfaces;
  }

  /**
   * Sets the type parameters, the formal parameters, the return type and,
   * when the signature names any, the exception types of the method.
   */
  void parseMethodTypeSignature0(ClClass.ClMethod target)
  {
    Map<String, JavaTypeVariable> typeParameters = parseTypeParameters0(target);
    if (typeParameters != null)
    {
      target.typeParameters = typeParameters;
    }
    // '('
    nextToken((short)55);
    List<JavaVariable> parameters = new ArrayList<JavaVariable>();
    // ')'
    while (getCurToken() != 72 && getCurToken() != 0)
    {
      parameters.add(target.new ClVariable(parseTypeSignature0(), parameters.size()));
    }
    nextToken((short)72);
    target.formalParameters = parameters;
    target.returnType = parseTypeSignature0();
    List<SignatureHasType> exceptions = null;
    // '^'
    while (optionalToken((short)37))
    {
      if (exceptions == null)
      {
        exceptions = new ArrayList<SignatureHasType>();
      }
      exceptions.add(parseTypeSignature0());
    }
    target.exceptionTypes = exceptions;
  }

  /**
   * Parses the optional type parameter list, numbering the parameters from
   * 0; null when there is none.
   */
  private Map<String, JavaTypeVariable> parseTypeParameters0(JavaIsGeneric owner)
  {
    // '<'
    if (!optionalToken((short)58))
    {
      return null;
    }
    Map<String, JavaTypeVariable> typeParameters = new LinkedHashMap<String, JavaTypeVariable>();
    // '>'
    while (getCurToken() != 46 && getCurToken() != 0)
    {
      if (getCurToken() != 4)
      {
        error("Invalid type parameter.");
      }
      String name = getCurTokenText();
      skipToken();
      ClClass.ClTypeParameter typeParameter =
        clClass.new ClTypeParameter(owner, name, typeParameters.size());
      // ':' class bound, which may be empty
      nextToken((short)38);
      if (getCurToken() != 38 && getCurToken() != 46)
      {
        typeParameter.superclassBound = parseTypeSignature0();
      }
      // ':' interface bounds
      while (optionalToken((short)38))
      {
        if (typeParameter.interfaceBounds == null)
        {
          typeParameter.interfaceBounds = new ArrayList<SignatureHasType>();
        }
        typeParameter.interfaceBounds.add(parseTypeSignature0());
      }
      typeParameters.put(name, typeParameter);
    }
    nextToken((short)46);
    return typeParameters;
  }
}
