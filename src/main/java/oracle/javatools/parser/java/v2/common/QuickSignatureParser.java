package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaIsGeneric;

/**
 * Parses signatures into SignatureHasType references that are resolved
 * later through the provider. Type variables are looked up in the given
 * scope (a generic method or class) and its owners; with no scope they do
 * not resolve.
 */
public class QuickSignatureParser extends SignatureParser<SignatureHasType>
{
  protected final JavaIsGeneric scope;

  protected final JavaProvider provider;

  /**
   * @param text the signature text
   * @param scope where type variables are looked up, or null
   * @param provider resolves the class names
   */
  public QuickSignatureParser(String text, JavaIsGeneric scope, JavaProvider provider)
  {
    super(text);
    this.scope = scope;
    this.provider = provider;
  }

  protected SignatureHasType getUnboundedWildcard()
  {
    return SignatureHasType.createWildcard('*', null, provider);
  }

  protected SignatureHasType getBoundedWildcard(boolean isUpper, SignatureHasType bound)
  {
    return SignatureHasType.createWildcard(isUpper ? '+' : '-', bound, provider);
  }

  protected void addTypeArgument(SignatureHasType target, SignatureHasType arg)
  {
    target.addTypeArgument(arg);
  }

  protected SignatureHasType getClassType(char classChar, String nameText)
  {
    return new SignatureHasType(classChar, nameText, provider);
  }

  protected void pushInnerClassType(SignatureHasType target, String nameText)
  {
    target.pushInnerClass(nameText);
  }

  protected SignatureHasType getTypeVariable(String nameText)
  {
    return SignatureHasType.createTypeVariable(nameText, scope, provider);
  }

  protected SignatureHasType getArrayType(SignatureHasType componentType)
  {
    return SignatureHasType.createArrayType(componentType, provider);
  }

  protected SignatureHasType getPrimitiveType(PrimitiveType primitiveType)
  {
    return new SignatureHasType(primitiveType.getDescriptor().charAt(0), provider);
  }
}
