/*
 * Checks Log output in two settings. In this JVM no trace channel is enabled, yet errors still
 * print to standard error. Child JVMs run Traced with tracing on for the jobs channel, and their
 * combined output must show the startup notice, the jobs trace line and the error line in both
 * synchronous and asynchronous mode, with the other channel silent.
 */
package oracle.javatools.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class LogTest
{
  /** Runs in a JVM started with -Djavatools.trace, which Log reads when it loads. */
  public static class Traced
  {
    public static void main(String[] args)
    {
      new Log("jobs").trace("moved {0} to {1}", "a.txt", 7);
      new Log("other").trace("hidden {0}", 1);
      Log.error("failed {0}", "b.txt");
    }
  }

  @Test
  public void traceChannelWritesOnlyWhenNamedAndErrorAlwaysPrints() throws Exception
  {
    // no javatools.trace in this JVM: no channel is on, yet an error still prints
    assertFalse(new Log("jobs").isEnabled());
    // Standard error is swapped for a buffer so the error line can be read back. It is restored in
    // finally so later output is not lost.
    PrintStream err = System.err;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setErr(new PrintStream(bytes, true, "UTF-8"));
    try
    {
      Log.error("lost {0} of {1}", "x", 3);
    }
    finally
    {
      System.setErr(err);
    }
    assertTrue(bytes.toString("UTF-8"), bytes.toString("UTF-8").matches("(?s)____LOG ERROR +0?\\d+: .*\\] +lost x of 3\\R"));

    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    for (String mode : new String[] { "!synchronous", "!asynchronous" })
    {
      // The child reuses this JVM's java binary and class path. Merging standard error into
      // standard output lets one stream hold every log line.
      Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                                           "-Djavatools.trace=jobs," + mode, Traced.class.getName())
        .redirectErrorStream(true).start();
      // the background log thread of the asynchronous mode keeps no JVM alive
      boolean ended = process.waitFor(30, TimeUnit.SECONDS);
      // A hung child is killed so the test still ends and reports which mode failed.
      if (!ended)
        process.destroyForcibly();
      assertTrue(mode + " did not end", ended);
      String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      assertEquals(out, 0, process.exitValue());
      assertTrue(out, out.matches("(?s)____LOG: tracing enabled to standard error\\R"
                                  + "____LOG jobs .*\\[main\\] +moved a\\.txt to 7\\R"
                                  + "____LOG ERROR .*\\[main\\] +failed b\\.txt\\R"));
    }
  }
}
