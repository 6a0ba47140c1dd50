package oracle.ide.net;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A local file holding the contents of a URL: the file itself for a
 * file: URL, otherwise a temporary copy made on the first request and
 * deleted when the JVM exits.
 */
public class URLTempFile
{
  public URLTempFile(URL url)
  {
    _url = url;
  }

  /**
   * Returns the local file, or null if nothing exists at the URL.
   *
   * @throws IOException if the copy could not be made
   */
  public synchronized File getFile() throws IOException
  {
    if (_file == null)
    {
      if ("file".equals(_url.getProtocol()))
      {
        _file = FileURLFileSystemHelper.toFile(_url);
      }
      else
      {
        InputStream in;
        try
        {
          in = URLFileSystem.openInputStream(_url);
        }
        catch (FileNotFoundException e)
        {
          return null;
        }
        try
        {
          File file = File.createTempFile("url", URLFileSystem.getSuffix(_url));
          file.deleteOnExit();
          Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
          _file = file;
        }
        finally
        {
          in.close();
        }
      }
    }
    return _file;
  }

  private final URL _url;
  private File _file;
}
