/*
 * Sink contract fed from an okio Buffer with a byte count. flush and close are redeclared without
 * checked exceptions, so implementers cannot throw IOException from them.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {
  void writeFrom( Buffer source, long byteCount);

  @Override 
  void flush();

  Timeout timeout();

  @Override 
  void close();
}
