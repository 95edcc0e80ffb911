package unnamed;

import com.fullstory.instrumentation.InstrumentInjector;

import java.io.Writer;

/**
 * A Writer that sends each written line to the debug log.
 */
public final class LogWriter extends Writer {

  public final String tag;

  /**
   * Initializes a new instance of the {@link LogWriter} class. The logging tag is
   * used to identify the source of a log message.  It usually identifies
   * the class or activity where the log call occurs.
   */
  public LogWriter(String tag) {
    this.tag = tag;
  }

  public StringBuilder buffer = new StringBuilder(128);

  public final void flushBuffer() {
    // Consecutive newlines leave the buffer empty, so blank lines produce no log entry.
    if (buffer.length() > 0) {
      InstrumentInjector.log_d(tag, buffer.toString());
      buffer.delete(0, buffer.length());
    }
  }

  @Override
  public void close() {
    flushBuffer();
  }

  @Override
  public void flush() {
    flushBuffer();
  }

  @Override
  public void write(char[] chars, int offset, int length) {
    for (int i = 0; i < length; ++i) {
      char c = chars[offset+i];
      // A newline emits the buffered line and is not itself logged. Text after the last newline
      // waits for flush or close.
      if(c == '\n') {
        flushBuffer();
      } else {
        buffer.append(c);
      }
    }
  }
}
