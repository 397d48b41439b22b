/*
 * Static pass-throughs to okio's Okio factory methods that wrap files, streams and sockets as
 * sources and sinks, or add buffering to them. Each method is a single delegating call, except
 * fileSinkDefault, which picks an overload from a bit flag.
 */
package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public abstract class Buffers {
  /**
   * Sink, Source, BufferedSink and BufferedSource here are okio's imported types, not the
   * same-named interfaces in this package.
   */
  public static final BufferedSource buffer( Source source) {
    return Okio.buffer(source);
  }

  public static final okio.Socket socketExchange( Socket socket) throws IOException {
    return Okio.socket(socket);
  }

  public static final Sink blackhole() {
    return Okio.blackhole();
  }

  public static final Source fileSource( File file) throws FileNotFoundException {
    return Okio.source(file);
  }

  public static final Source inputStreamSource( InputStream in) {
    return Okio.source(in);
  }

  /**
   * If bit 0 of mask is set, the one-argument overload is used and append is not passed. For
   * example, mask 3 gives 3&1=1 and takes that path, while mask 2 gives 0 and honors append.
   */
  public static Sink fileSinkDefault( File file, boolean append, int mask, Object marker) throws FileNotFoundException {
    return (mask & 1) != 0 ? Okio.sink(file) : Okio.sink(file, append);
  }

  public static final Sink socketSink( Socket socket) throws IOException {
    return Okio.sink(socket);
  }
  public static final Sink fileSink(File file, boolean append) throws FileNotFoundException {
    return Okio.sink(file, append);
  }
  public static final Sink outputStreamSink( final OutputStream out) {
    return Okio.sink(out);
  }
  public static final BufferedSink buffer( Sink sink) {
    return Okio.buffer(sink);
  }
  public static final Source socketSource( Socket socket) throws IOException {
    return Okio.source(socket);
  }
}
