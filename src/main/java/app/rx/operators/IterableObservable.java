/*
 * Emits every element of an Iterable to each subscriber and then completes. subscribeActual gets
 * an iterator and checks hasNext before subscribing, so a failing or empty iterable ends at once
 * through EmptyDisposable. Otherwise an IteratorDisposable goes to onSubscribe. If the observer
 * asks for synchronous fusion there, it pulls items through poll; if not, drain pushes them. drain
 * stops on cancelled, and poll stops on consumed.
 */
package app.rx.operators;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.observers.BasicIntQueueDisposable;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Iterator;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class IterableObservable extends Observable {

    final Iterable iterable;

    public IterableObservable(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public void subscribeActual(Observer observer) {
        Iterator iterator;
        try {
            // A failure in iterator() is delivered as onError after a disposable has been
            // supplied. throwIfFatal rethrows fatal JVM errors instead of delivering them.
            iterator = iterable.iterator();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        boolean b;
        try {
            // Because hasNext is already known to be true here, drain calls next before hasNext
            // and the first poll skips hasNext.
            b = iterator.hasNext();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        if (!b) {
            EmptyDisposable.complete(observer);
            return;
        }

        IteratorDisposable parent = new IteratorDisposable(observer, iterator);

        observer.onSubscribe(parent);

        // When fused, the downstream drives emission through poll, so draining here as well would
        // emit items twice.
        if (!parent.fused) {
            parent.drain();
        }
    }

    static final class IteratorDisposable extends BasicIntQueueDisposable {


        final Observer downstream;

        final Iterator iterator;

        /**
         * Volatile because dispose may be called from another thread while drain is looping.
         */
        volatile boolean cancelled;

        boolean fused;

        boolean consumed;

        boolean firstPollDone;

        IteratorDisposable(Observer actual, Iterator iterator) {
            this.downstream = actual;
            this.iterator = iterator;
        }

        void drain() {
            for (; ; ) {

                if (isDisposed()) {
                    return;
                }
                Object next;

                try {
                    // A null element ends the stream with a NullPointerException delivered through
                    // onError.
                    next = ObjectHelper.requireNonNull(iterator.next(),
                            "The iterator returned a null value");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }

                downstream.onNext(next);

                // Checked again after onNext, so a dispose issued from within onNext stops the
                // loop before hasNext or onComplete runs.
                if (isDisposed()) {
                    return;
                }
                boolean b;

                try {
                    b = iterator.hasNext();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
                if (!b) {
                    if (!isDisposed()) {
                        downstream.onComplete();
                    }
                    return;
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public boolean isEmpty() {
            return consumed;
        }

        @Override
        public Object poll() {
            if (consumed) {
                return null;
            }


           // Trace for [a, b]: the first poll sets firstPollDone and returns a. The second sees
           // hasNext true and returns b. The third sees false, sets consumed and returns null, as
           // every later call does. Exceptions from hasNext or next propagate to the caller here.
           if (firstPollDone) {
                if (!iterator.hasNext()) {
                    consumed = true;
                    return null;
                }
            } else {
                firstPollDone = true;
            }

            return ObjectHelper.requireNonNull(iterator.next(), "The iterator returned a null value");
        }

        @Override
        public void clear() {
            consumed = true;
        }

        @Override
        public int requestFusion(int mode) {
            // bit 1 asks for synchronous fusion
            if ((mode & 1) != 0) {
                // Granting synchronous mode also tells subscribeActual not to drain. Any other
                // mode gets 0, meaning no fusion.
                fused = true;
                return 1;
            }
            return 0;
        }
    }
}
