/*
 * A ResultSink that holds one ValueHolder in a public mutable field.
 */
package collectors;

import results.ResultSink;

import values.ValueHolder;

public final class ResultCollector implements ResultSink {
    public ValueHolder result;
}
