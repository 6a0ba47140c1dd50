package oracle.javatools.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The options and parameters of a command line parsed by
 * {@link CommandParser}, by the names they were defined with.
 */
public class CommandModel
{
  CommandModel(CommandParser parser)
  {
    _parser = parser;
  }

  public CommandParser getParser()
  {
    return _parser;
  }

  /**
   * Returns true if the option or parameter was given.
   */
  public boolean isPresent(String name)
  {
    return _values.containsKey(name);
  }

  /**
   * Returns the value of an option or parameter, or null if it was not
   * given or is a flag.  The value of an array-typed name is its list of
   * values.
   */
  public Object getValue(String name)
  {
    Object value = _values.get(name);
    if (value instanceof ValueList)
    {
      return Collections.unmodifiableList((ValueList) value);
    }
    return value;
  }

  /**
   * Returns the values of an array-typed option or parameter, in command
   * line order; empty if none was given.
   */
  public List<Object> getValues(String name)
  {
    Object value = _values.get(name);
    if (value instanceof ValueList)
    {
      return Collections.unmodifiableList((ValueList) value);
    }
    return Collections.emptyList();
  }

  /**
   * Records the value of an option or parameter; null records a flag.
   */
  void setValue(String name, Object value)
  {
    _values.put(name, value);
  }

  /**
   * Appends a value to an array-typed option or parameter.
   */
  void addValue(String name, Object value)
  {
    Object list = _values.get(name);
    if (!(list instanceof ValueList))
    {
      list = new ValueList();
      _values.put(name, list);
    }
    ((ValueList) list).add(value);
  }

  /**
   * Forgets an option or parameter.
   */
  void remove(String name)
  {
    _values.remove(name);
  }

  /* Tells a list of values from a value that happens to be a List. */
  private static final class ValueList extends ArrayList<Object>
  {
  }

  private final CommandParser _parser;
  private final Map<String, Object> _values =
    new LinkedHashMap<String, Object>();
}
