package oracle.javatools.parser.java.v2.model;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Data bound to a source element, identified by its binding type.
 * Client bindings use types of 25 and above.
 */
public interface NodeBinding
{
  @CodeSharingSafe("StaticField")
  static final NodeBinding[] EMPTY_ARRAY = new NodeBinding[0];

  /** The binding type identifying this binding. */
  public int getBindingType();
}
