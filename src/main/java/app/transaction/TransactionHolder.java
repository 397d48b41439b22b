/*
 * Exposes the current session as a Sink, plus an abort call whose effect is left to
 * implementations.
 */
package app.transaction;

import app.io.Sink;

public interface TransactionHolder {
    Sink currentSession();

    void abort();
}
