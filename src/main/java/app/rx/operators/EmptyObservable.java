/*
 * Observable that, on each subscription, gives the observer a disposable and then completes it at
 * once without emitting anything. Because call returns null, RxJava's scalar checks treat it as a
 * source with no value.
 */
package app.rx.operators;

import io.reactivex.internal.fuseable.ScalarCallable;

import io.reactivex.internal.disposables.EmptyDisposable;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class EmptyObservable extends Observable implements ScalarCallable {

    public static final Observable INSTANCE = new EmptyObservable();

    private EmptyObservable() {

    }

    @Override
    protected void subscribeActual(Observer observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        // empty source, so there is no scalar value
        return null;
    }
}
