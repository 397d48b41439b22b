/*
 * Animates a vertical scale from 0 to 1 by reflection. An ObjectAnimator drives the property
 * "phaseY" into setPhaseY, which writes scaleY. The listener given at construction is called on
 * each frame and can read getScaleY. scaleX stays 1 because nothing here changes it.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class PhaseAnimator {

    protected float scaleX = 1.0f;
    protected float scaleY = 1.0f;
    private ValueAnimator.AnimatorUpdateListener updateListener;

    public PhaseAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.updateListener = listener;
    }

    private ObjectAnimator createAnimator(int duration, Interpolators.EasingFunction easingFunction) {
        // The name "phaseY" must match the setPhaseY setter that ObjectAnimator finds by
        // reflection. If one is renamed without the other, the animation fails at runtime.
        ObjectAnimator phaseAnimation = ObjectAnimator.ofFloat(this, "phaseY", new float[]{0.0f, 1f});
        phaseAnimation.setInterpolator(easingFunction);
        phaseAnimation.setDuration(duration);
        return phaseAnimation;
    }

    public void animateWithDefault(int duration) {
        animate(duration, Interpolators.LINEAR);
    }


    public void animate(int duration, Interpolators.EasingFunction easingFunction) {
        ObjectAnimator animation = createAnimator(duration, easingFunction);
        // Each call builds and starts a new animator without cancelling earlier ones, so
        // overlapping calls all write scaleY.
        animation.addUpdateListener(this.updateListener);
        animation.start();
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void setPhaseY(float phaseY) {
        this.scaleY = phaseY;
    }

    public float getScaleX() {
        return this.scaleX;
    }
}
