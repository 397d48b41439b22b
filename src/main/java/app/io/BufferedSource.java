/*
 * Read-side contract for a buffered byte source built on this package's Source and the NIO
 * ReadableByteChannel. It offers typed reads of bytes, integers, decimal and hexadecimal numbers,
 * strings and lines, lookahead through peek, request and require, searching with indexOf and
 * rangeEquals, and matching against okio Options. The fixed-size reads declare EOFException.
 */
package app.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

public interface BufferedSource extends Source, ReadableByteChannel {
  InputStream inputStream();

  Buffer buffer();

  BufferedSource peek();

  ByteString readByteString(long byteCount) throws EOFException;

  byte[] readByteArray(long byteCount) throws EOFException;

  String readString( Charset charset);

  long readAll(Sink sink);

  String readUtf8();

  String readUtf8(long byteCount);

  boolean exhausted();

  /**
   * request reports availability through its boolean result, while require declares EOFException
   * instead.
   */
  boolean request(long byteCount);

  void require(long byteCount) throws EOFException;

  byte readByte() throws EOFException;

  short readShortLe() throws EOFException;

  long readDecimalLong() throws EOFException;

  long readHexadecimalUnsignedLong() throws EOFException;

  int readInt() throws EOFException;

  int readIntLe() throws EOFException;

  long readLong() throws EOFException;

  short readShort() throws EOFException;

  void skip(long byteCount);

  long indexOf(ByteString bytes);

  long indexOfByteString(ByteString targetBytes);

  String readUtf8LineStrict(long limit) throws EOFException;

  boolean rangeEquals(long offset, ByteString bytes);

  int select(Options options);

}
