/*
 * Single that reports whether any upstream item passes a predicate: true at the first match, or
 * false if upstream completes without one. AnyObserver sits between the source and the
 * SingleObserver, disposing upstream once the answer is known. It uses done to allow only one
 * terminal signal. fuseToObservable gives the same test as an Observable through RxJava's
 * ObservableAny.
 */
package app.rx.operators;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Predicate;

import io.reactivex.internal.fuseable.FuseToObservable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableAny;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.Observer;

public final class ObservableAnySingle extends Single implements FuseToObservable {

    final ObservableSource source;

    final Predicate predicate;

    public ObservableAnySingle(ObservableSource source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(SingleObserver t) {
        source.subscribe(new AnyObserver(t, predicate));
    }

    @Override
    public Observable fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableAny(source, predicate));
    }

    static final class AnyObserver implements Observer, Disposable {

        final SingleObserver downstream;

        final Predicate predicate;

        Disposable upstream;

        boolean done;

        AnyObserver(SingleObserver actual, Predicate predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second onSubscribe by disposing the new disposable and reporting
            // the violation, so upstream is set only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // Relies on onSubscribe having run first; before that, upstream is null.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(Object t) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // A throwing predicate disposes upstream and reports the error. done is still
                // false at this point, so onError accepts it.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            // Example with predicate x > 3 and items 1, 4, 7: item 1 fails and nothing happens.
            // Item 4 passes, so upstream is disposed and true is sent. Item 7 would be ignored by
            // the done check.
            if (b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // Errors after a terminal signal can no longer reach the Single, so they go to
                // RxJava's global error handler.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // Completion with no matching item, including an empty source, yields false.
            downstream.onSuccess(false);
        }
    }
}
