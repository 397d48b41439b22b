package rx.internal.operators;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.FlowableSubscriber;

/**
 * Same subscription, fusion and terminal-signal handling as BasicFuseableSubscriber, but the
 * downstream here is a plain Subscriber.
 */
public abstract class BasicFuseableConditionalSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {

    /**
     * The called subscriber.
     */
    protected final Subscriber<? super R> downstream;

    /**
     * The upstream subscription.
     */
    protected Subscription subscription;

    /**
     * If not null, it holds the fused QueueSubscription.
     */
    protected QueueSubscription<T> queueSubscription;

    /**
     * Flag if this Subscriber is already done.
     */
    protected boolean done;

    /**
     * The established fusion mode.
     */
    protected int fusionMode;

    /**
     * Construct a BasicFuseableConditionalSubscriber by wrapping the given subscriber.
     * @param downstream the subscriber to wrap, not null (not verified)
     */
    public BasicFuseableConditionalSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * Called once the subscription has been set on this class
     * to allow initializing fusable resources for example.
     */
    protected void onStart() {
        // default is no-op
    }

    /**
     * Returns whether onSubscribe should go on with subscribing
     * the downstream and calling onStart().
     */
    protected boolean shouldStart() {
        return true;
    }

    /**
     * Implements the onSubscribe of the Subscriber by
     * saving the Subscription, checking if it's a QueueSubscription
     * and calling onStart().
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only the first Subscription is kept; validate returns false when one is already set or
        // the new one is null.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;

            // Stays null for a non-fuseable upstream, so negotiateFusion then returns NONE.
            if (subscription instanceof QueueSubscription) {
                this.queueSubscription = (QueueSubscription<T>)subscription;
            }

            // Downstream is subscribed before onStart, so fusion negotiated in
            // downstream.onSubscribe is already recorded when onStart runs.
            if(shouldStart()) {
                downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    @Override
    public void cancel() {
        subscription.cancel();
    }

    @Override
    public void clear() {
        queueSubscription.clear();
    }

    /**
     * Helper method called when an onError happens.
     */
    protected final void fail(Throwable e) {
        // Fatal errors are rethrown instead of being signalled downstream.
        Exceptions.throwIfFatal(e);

        // Upstream is cancelled before the error is delivered downstream.
        subscription.cancel();
        onError(e);
    }

    /**
     * Tries to switch to fusion mode and return the negotiated mode.
     * @param mode the requested mode
     * @return the negotiated mode, see QueueSubscription constants; 0 means no fusion
     */
    protected final int negotiateFusion(int mode) {
        QueueFuseable<T> queueSubscription = this.queueSubscription;
        // Requests with the BOUNDARY bit and non-fuseable upstreams both get NONE, leaving
        // fusionMode unchanged.
        if (queueSubscription != null && (mode & BOUNDARY) == 0) {
            int m = queueSubscription.requestFusion(mode);
            if (m != NONE) {
                this.fusionMode = m;
            }
            return m;
        }
        return NONE;
    }

    @Override
    public boolean isEmpty() {
        return queueSubscription.isEmpty();
    }

    /**
     * Not supported, always throws UnsupportedOperationException.
     */
    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        // Only the first terminal signal reaches downstream; a repeated onComplete is ignored.
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        // A second error is routed to the global plugin handler because downstream is already
        // terminated.
        if (done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        done = true;
        downstream.onError(throwable);
    }

    @Override
    public void request(long n) {
        subscription.request(n);
    }
}
