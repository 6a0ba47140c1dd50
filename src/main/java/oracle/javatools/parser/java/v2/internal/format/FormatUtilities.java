package oracle.javatools.parser.java.v2.internal.format;

import oracle.javatools.parser.java.v2.internal.InternalUtilities;

/**
 * Base of the formatter layers: gives them the shared utilities (panic, the operator tables)
 * and the token, operator and preference constants.
 */
abstract class FormatUtilities extends InternalUtilities
  implements FormatConstants
{
}
