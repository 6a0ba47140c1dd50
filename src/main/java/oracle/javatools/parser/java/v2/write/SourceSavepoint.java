package oracle.javatools.parser.java.v2.write;

/**
 * A point within a transaction to which it may be rolled back.
 */
public interface SourceSavepoint
{
}
