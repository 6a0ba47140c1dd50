package oracle.javatools.resource;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the strings of a resource bundle for the default locale, answering
 * null for a key the bundle lacks.
 */
public class BundleHelper
{
  private final ResourceBundle bundle;

  /**
   * @param baseName the bundle's base name
   * @param loader the class loader to load the bundle with
   * @exception MissingResourceException if no bundle of that name is found
   */
  public BundleHelper(String baseName, ClassLoader loader)
  {
    bundle = ResourceBundle.getBundle(baseName, Locale.getDefault(), loader);
  }

  /**
   * The string for key, or null when the bundle has none.
   */
  public String getString(String key)
  {
    try
    {
      return bundle.getString(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }
}
