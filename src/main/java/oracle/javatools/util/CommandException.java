package oracle.javatools.util;

/**
 * A command line that {@link CommandParser} cannot accept.  The problem is
 * named by a message key (e.g. "invalid-option") and described by
 * arguments, so that a program can word the message in its own language.
 */
public class CommandException extends Exception
{
  public CommandException(String key, Object... arguments)
  {
    this(null, key, arguments);
  }

  public CommandException(Throwable cause, String key, Object... arguments)
  {
    super(toMessage(key, arguments), cause);
    _key = key;
    _arguments = arguments;
  }

  public String getKey()
  {
    return _key;
  }

  public Object[] getArguments()
  {
    return _arguments.clone();
  }

  private static String toMessage(String key, Object[] arguments)
  {
    StringBuilder message = new StringBuilder(key);
    String separator = ": ";
    for (Object argument : arguments)
    {
      if (argument != null)
      {
        message.append(separator).append(argument);
        separator = ", ";
      }
    }
    return message.toString();
  }

  private final String _key;
  private final Object[] _arguments;
}
