/*
 * Loads compiled translations of four bundle families through ResourceBundle.getBundle, pinning
 * how many each has, and reads a Polish array bundle by integer index and by that index as a
 * string.
 */
package oracle.ide.resource;

import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.formatter.java.JavaFormatterBundle_ar;
import oracle.javatools.parser.css.CSSBundle_ar;
import oracle.javatools.parser.resource.ParserBundle_iw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class BundlesTest
{
  @Test
  public void eachTranslationLoadsForItsLocale() throws Exception
  {
    assertEquals(10, loadAll(NetArb_tr.class));
    assertEquals(19, loadAll(CSSBundle_ar.class));
    assertEquals(21, loadAll(JavaFormatterBundle_ar.class));
    assertEquals(1, loadAll(ParserBundle_iw.class));
  }

  @Test
  public void netArbSlotReadByItsIndexConstant()
  {
    ArrayResourceBundle pl = (ArrayResourceBundle) ResourceBundle.getBundle("oracle.ide.resource.NetArb", new Locale("pl"));
    assertEquals("Otwieranie", pl.getString(NetArb_pl.APPROVE_OPEN_TITLE));
    assertEquals("Otw\u00f3rz", pl.getString(NetArb_pl.APPROVE_OPEN));
    assertEquals("Otw\u00f3rz", pl.getString(String.valueOf(NetArb_pl.APPROVE_OPEN)));
    assertEquals(42, pl.keySet().size());
  }

  /**
   * Loads, through ResourceBundle.getBundle, every compiled translation of the family of
   * {@code one}, for the locale its name ends with.
   *
   * @return how many there are
   */
  private static int loadAll(Class<?> one) throws Exception
  {
    String name = one.getName();
    // For oracle.javatools.parser.css.CSSBundle_ar the base is
    // oracle.javatools.parser.css.CSSBundle and the prefix CSSBundle_.
    String base = name.substring(0, name.indexOf('_'));
    String prefix = base.substring(base.lastIndexOf('.') + 1) + "_";
    // Siblings come from listing the folder of the class file, which must be a directory, not a
    // jar.
    File dir = new File(one.getResource(one.getSimpleName() + ".class").toURI()).getParentFile();
    int count = 0;
    for (String file : dir.list())
    {
      // Nested classes, marked by $, and other classes in the folder are skipped.
      if (!file.startsWith(prefix) || !file.endsWith(".class") || file.contains("$"))
        continue;
      // Six characters strip .class; NetArb_pl.class gives the locale pl, and a name with two
      // suffixes also gives a country.
      String[] locale = file.substring(prefix.length(), file.length() - 6).split("_");
      ResourceBundle bundle = ResourceBundle.getBundle(base, new Locale(locale[0], locale.length > 1 ? locale[1] : ""));
      // getBundle can fall back to a parent locale, so the class name must match the file for the
      // exact translation to count.
      assertEquals(file, file.substring(0, file.length() - 6), bundle.getClass().getSimpleName());
      assertTrue(file, bundle.getKeys().hasMoreElements());
      count++;
    }
    return count;
  }
}
