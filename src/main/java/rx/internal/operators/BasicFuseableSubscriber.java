package rx.internal.operators;

import org.reactivestreams.Subscription;

import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * An abstract Subscriber that implements QueueSubscription and
 * provides helper methods for dealing with non-fused and fused scenarios.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class BasicFuseableSubscriber<T, R> implements ConditionalSubscriber<T>, QueueSubscription<R> {
    /**
     * The called subscriber.
     */
    protected final ConditionalSubscriber<? super R> downstream;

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
     * Construct a BasicFuseableSubscriber by wrapping the given subscriber.
     * @param downstream the subscriber to wrap, not null (not verified)
     */
    public BasicFuseableSubscriber(ConditionalSubscriber<? super R> downstream) {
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
        // the new one is null, and nothing below runs then.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;

            // Stays null for a non-fuseable upstream, so negotiateFusion then returns NONE.
            if (subscription instanceof QueueSubscription) {
                this.queueSubscription = (QueueSubscription<T>)subscription;
            }

            // Downstream is subscribed before onStart, so any fusion negotiated inside
            // downstream.onSubscribe is already in fusionMode when onStart runs.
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
        // Fatal errors are rethrown here instead of being signalled downstream.
        Exceptions.throwIfFatal(e);

        // Upstream is cancelled before the error goes downstream, so it is asked to stop before
        // the terminal signal is delivered.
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
        // A request with the BOUNDARY bit is declined, as is a non-fuseable upstream; both return
        // NONE and leave fusionMode unchanged.
        if (queueSubscription != null && (mode & BOUNDARY) == 0) {
            int m = queueSubscription.requestFusion(mode);
            // A refusal keeps the previous fusionMode, which stays 0 if fusion was never
            // established.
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
        // Only the first terminal signal reaches downstream; later onComplete calls are dropped
        // silently.
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        // A second error cannot go downstream, so it is passed to the global plugin handler.
        if (done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        done = true;
        downstream.onError(throwable);
    }

    @Override
    public void request(long n) {
        // The amount is forwarded unchanged; it is not checked here.
        subscription.request(n);
    }
}
