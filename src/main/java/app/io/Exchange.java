/*
 * Contract pairing this package's Sink and Source with a cancel operation that may throw
 * IOException.
 */
package app.io;

import java.io.IOException;

public interface Exchange {
  Sink sink();

  Source getSource();

  void cancel() throws IOException;
}
