/*
 * Declares no members, so implementing it only adds the type.
 */
package results;

public interface ResultSink {
}
