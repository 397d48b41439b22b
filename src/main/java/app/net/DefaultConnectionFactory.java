/*
 * Opens HttpURLConnection objects for https Uri values only, with a 15-second connect timeout, a
 * 10-second read timeout and redirects left to the caller. Its private constructor makes INSTANCE
 * the single shared object.
 */
package app.net;

import android.net.Uri;

import net.openid.appauth.Preconditions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * Default connection factory.
 */
public final class DefaultConnectionFactory implements ConnectionFactory {

  /**
   * Default instance to use.
   */
  public static final DefaultConnectionFactory INSTANCE = new DefaultConnectionFactory();

  private static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);

  private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

  private DefaultConnectionFactory() {
  }

  @Override
  public HttpURLConnection open(Uri url) throws IOException {
    Preconditions.checkNotNull(url, "url must not be null");
    Preconditions.checkArgument("https".equals(url.getScheme()), "only https connections are permitted");

    URL className = new URL(url.toString());
    HttpURLConnection connection = (HttpURLConnection) className.openConnection();

    connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
    connection.setReadTimeout(READ_TIMEOUT_MS);

    // A 3xx response is handed back to the caller instead of being followed.
    connection.setInstanceFollowRedirects(false);

    return connection;
  }
}
