/*
 * Hands a fresh ResultCollector to the subclass's configure step, then returns the result the
 * collector holds afterwards.
 */
package app.flow;

import results.ResultSink;

import collectors.ResultCollector;

import chains.ChainBase;

import values.ValueHolder;

public abstract class CollectorBase extends ChainBase {

    public final ValueHolder collectResult() {
        ResultCollector collector = new ResultCollector();
        configure(collector);
        return collector.result;
    }

    public abstract void configure(ResultSink sink);
}
