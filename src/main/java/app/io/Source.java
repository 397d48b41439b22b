/*
 * Source contract reading into an okio Buffer for a given byte count. close is redeclared without
 * checked exceptions.
 */
package app.io;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
  long read( Buffer sink, long byteCount);

  Timeout timeout();

  @Override
  void close();
}
