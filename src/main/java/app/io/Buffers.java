package app.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points only. Every method hands straight to OkioJvmFactory or OkioJvmHelper, which
 * own the actual behavior.
 */
public abstract class Buffers {
  public static final BufferedSource buffer( Source source) {
    return OkioJvmFactory.buffer(source);
  }

  /**
   * Socket variants declare IOException, while the file and stream variants do not.
   */
  public static final Exchange socketExchange( Socket socket) throws IOException {
    return OkioJvmHelper.exchange(socket);
  }

  public static final Sink blackhole() {
    return OkioJvmFactory.blackhole();
  }

  public static final Source fileSource( File file) {
    return OkioJvmHelper.source(file);
  }

  public static final Source inputStreamSource( InputStream in) {
    return OkioJvmHelper.source(in);
  }

  /**
   * This is the only non-final method here. append, mask and marker are passed through as given.
   */
  public static Sink fileSinkDefault( File file, boolean append, int mask, Object marker) {
    return OkioJvmHelper.sinkDefault(file, append, mask, marker);
  }

  public static final Sink socketSink( Socket socket) throws IOException {
    return OkioJvmHelper.sink(socket);
  }
  public static final Sink fileSink(File file, boolean append) {
    return OkioJvmHelper.sink(file, append);
  }
  public static final Sink outputStreamSink( final OutputStream out) {
    return OkioJvmHelper.sink(out);
  }
  public static final BufferedSink buffer( Sink sink) {
    return OkioJvmFactory.buffer(sink);
  }
  public static final Source socketSource( Socket socket) throws IOException {
    return OkioJvmHelper.source(socket);
  }
}
