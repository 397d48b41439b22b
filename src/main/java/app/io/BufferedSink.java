/*
 * Contract for a buffered byte sink built on this package's Sink and the NIO WritableByteChannel.
 * Its write methods return a BufferedSink, so calls can be chained. It exposes its underlying okio
 * Buffer and declares emit separately from flush.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {

  BufferedSink writeUtf8CodePoint(int codePoint);

  BufferedSink writeByteString( ByteString byteString);

  BufferedSink emit();
  @Override
  void flush();

  Buffer buffer();

  BufferedSink writeDecimalLong(long v);

  BufferedSink writeUtf8( String string);

  BufferedSink writeUtf8( String string, int beginIndex, int endIndex);

  BufferedSink writeHexadecimalLong(long v);

  BufferedSink write(byte[] source);

  BufferedSink write(byte[] source, int offset, int byteCount);

  BufferedSink writeByte( int b);


  BufferedSink writeInt( int i);

  BufferedSink writeShort( int s);

}
