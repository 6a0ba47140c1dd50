/*
 * A parameter node serving as both a source variable and a model local variable.
 */
package oracle.javatools.parser.java.v2.model;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * A formal parameter.
 */
public interface SourceFormalParameter extends SourceVariable, JavaLocalVariable
{
  @CodeSharingSafe("StaticField")
  static final SourceFormalParameter[] EMPTY_ARRAY = new SourceFormalParameter[0];
}
