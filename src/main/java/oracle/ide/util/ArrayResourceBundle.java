package oracle.ide.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * A resource bundle whose resources are addressed by position: a subclass
 * returns an array from {@link #getContents()} and declares an int constant
 * for each slot. Through the {@link ResourceBundle} methods the key of a slot
 * is its decimal index.
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
  /**
   * @return the resources, one slot per index constant
   */
  protected abstract Object[] getContents();

  /**
   * @param index a slot constant of the subclass
   * @return the string in that slot
   */
  public String getString(int index)
  {
    return (String) getContents()[index];
  }

  @Override
  protected Object handleGetObject(String key)
  {
    Object[] contents = getContents();
    try
    {
      int index = Integer.parseInt(key);
      return index >= 0 && index < contents.length ? contents[index] : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  @Override
  public Enumeration<String> getKeys()
  {
    Set<String> keys = new LinkedHashSet<String>();
    for (int i = 0; i < getContents().length; i++)
    {
      keys.add(String.valueOf(i));
    }
    if (parent != null)
    {
      keys.addAll(Collections.list(parent.getKeys()));
    }
    return Collections.enumeration(keys);
  }
}
