package oracle.ide.feedback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra information passed as a parameter of a log record that is meant
 * for a problem report: the throwable to report, how many of its top
 * stack frames are relevant, and named pieces of additional data.
 */
public class FeedbackLogOptions
{
  public FeedbackLogOptions(Throwable throwable)
  {
    this(throwable, -1);
  }

  /**
   * @param throwable the throwable to report
   * @param depth the number of top stack frames that are relevant, or -1
   * for all of them
   */
  public FeedbackLogOptions(Throwable throwable, int depth)
  {
    _throwable = throwable;
    _depth = depth;
  }

  public void addAdditionalData(String name, String data)
  {
    _additionalData.put(name, data);
  }

  public Throwable getThrowable()
  {
    return _throwable;
  }

  public int getDepth()
  {
    return _depth;
  }

  public Map<String, String> getAdditionalData()
  {
    return _additionalData;
  }

  private final Throwable _throwable;
  private final int _depth;
  private final Map<String, String> _additionalData =
    new LinkedHashMap<String, String>();
}
