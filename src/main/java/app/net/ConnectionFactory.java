package app.net;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Provides connections for fetching data.
 */
public interface ConnectionFactory {

  /**
   * Opens a {@link HttpURLConnection} connection to the given URL.
   *
   * @param url URL of the connection
   * @return an open connection ready to use by the caller
   */
  HttpURLConnection open(Uri url) throws IOException;
}
