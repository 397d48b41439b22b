/*
 * Holds easing curves as shared, stateless EasingFunction constants that Android animators can use
 * as their TimeInterpolator. Each curve maps an animation fraction t, normally 0 to 1, to an eased
 * progress value. Most curves return 0 at t=0 and 1 at t=1. The back and elastic curves can leave
 * that range between the ends. The in-out variants double t, run an in curve on the first half and
 * a mirrored out curve on the second, then halve the result so the halves meet at 0.5. The bounce
 * curves are all built on BOUNCE_OUT.
 */
package app.animation;

import android.animation.TimeInterpolator;

public abstract class Interpolators {

    /**
     * Re-declares TimeInterpolator's single method, so every curve here can be passed wherever a
     * TimeInterpolator is expected, PhaseAnimator included.
     */
    public interface EasingFunction extends TimeInterpolator {

        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction LINEAR = new EasingFunction() {
        public float getInterpolation(float t) {

            return t;
        }
    };
    public static final EasingFunction QUAD_IN = new EasingFunction() {
        public float getInterpolation(float t) {

            return t * t;
        }
    };
    public static final EasingFunction QUAD_OUT = new EasingFunction() {
        public float getInterpolation(float t) {

            // Expands to 2t - t². For example, t=0.5 gives 0.75, the mirror of QUAD_IN's 0.25.
            return -t * (t - 2);
        }
    };
    public static final EasingFunction QUAD_IN_OUT = new EasingFunction() {
        public float getInterpolation(float t) {
            // Doubling t maps the first half of the fraction to 0..1 and the second half to 1..2.
            // For example, t=0.75 becomes 1.5, skips the ease-in branch, drops to 0.5 and returns
            // -0.5*(0.5*-1.5-1)=0.875.
            t *= 2;
            if (t < 1)
                return .5f * t * t;

            --t;
            return -.5f * (t * (t - 2) - 1);
        }
    };
    public static final EasingFunction CUBIC_IN = new EasingFunction() {
        public float getInterpolation(float t) {

            return (float) Math.pow(t, 3);
        }
    };

    public static final EasingFunction CUBIC_OUT = new EasingFunction() {
        public float getInterpolation(float t) {

            // Shifting t down by one makes (t-1)³+1 rise fast and level off at 1. For example,
            // t=0.5 gives -0.125+1=0.875.
            t -= 1;

            return (float) Math.pow(t, 3) + 1;
        }
    };

    public static final EasingFunction CUBIC_IN_OUT = new EasingFunction() {
        public float getInterpolation(float t) {
            t *= 2;
            // The second half uses (t-2)³+2. At doubled t=1 both branches give 1, which halves to
            // 0.5, and at doubled t=2 it gives 2, which halves to 1.
            float amount = t < 1 ? (float) Math.pow(t, 3) : (float) Math.pow(t - 2, 3) + 2;
            return .5f * amount;
        }
    };

    public static final EasingFunction QUART_IN = new EasingFunction() {
        public float getInterpolation(float t) {

            return (float) Math.pow(t, 4);
        }
    };
    public static final EasingFunction QUART_OUT = new EasingFunction() {
        public float getInterpolation(float t) {

            // Equals 1-(t-1)⁴, which reaches 1 at t=1. For example, t=0.5 gives 1-0.0625=0.9375.
            return -((float) Math.pow(t - 1, 4) - 1);
        }
    };
    public static final EasingFunction QUART_IN_OUT = new EasingFunction() {
        public float getInterpolation(float t) {
            float multiply;
            float pow;
            t *= 2;
            if (t < 1) {
                pow = (float) Math.pow(t, 4);
                multiply = .5f;
            } else {
                // With the negative multiplier, -0.5*((t-2)⁴-2) equals 1-0.5*(t-2)⁴. For example,
                // doubled t=1.5 gives 1-0.5*0.0625=0.96875.
                pow = -2 + (float) Math.pow(t - 2, 4);
                multiply = -.5f;
            }
            return multiply * pow;
        }
    };
    public static final EasingFunction SINE_OUT = new EasingFunction() {
        public float getInterpolation(float t) {

            // Quarter sine wave: t in 0..1 becomes an angle of 0..π/2, so t=0.5 gives sin(π/4),
            // about 0.707.
            return (float) Math.sin(t * (Math.PI / 2));
        }
    };
    public static final EasingFunction SINE_IN = new EasingFunction() {
        public float getInterpolation(float t) {

            return -(float) Math.cos(t * (Math.PI / 2)) + 1;
        }
    };
    public static final EasingFunction SINE_IN_OUT = new EasingFunction() {
        public float getInterpolation(float t) {

            // Half a cosine period rescaled to 0..1. For example, t=0.5 gives -0.5*(0-1)=0.5.
            return -.5f * ((float) Math.cos(Math.PI * t) - 1);
        }
    };
    public static final EasingFunction EXPO_IN = new EasingFunction() {
        public float getInterpolation(float t) {

            // The t==0 guard returns exactly 0, because 2^(10*(0-1)) alone would give 2^-10, about
            // 0.001, at the start.
            return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
        }

    };
    public static final EasingFunction EXPO_OUT = new EasingFunction() {
        public float getInterpolation(float t) {

            // The t==1 guard returns exactly 1, because 1-2^-10 alone would leave the end about
            // 0.001 short.
            return t == 1 ? 1 : -(float) Math.pow(2, -10 * t) + 1;

        }
    };
    public static final EasingFunction EXPO_IN_OUT = new EasingFunction() {
        public float getInterpolation(float t) {
            float amount;
            // Both ends are pinned before doubling, because the exponential branches only come
            // near 0 and 1 without reaching them.
            if (t == 0)
                return 0;

            if (t == 1)
                return 1;

            t *= 2;
            // At doubled t=1, the midpoint, the second branch gives -2^0+2=1, which halves to 0.5
            // and matches where the first branch ends.
            amount = t < 1 ? (float) Math.pow(2, 10 * (t - 1))
                    : -(float) Math.pow(2, -10 * (t - 1)) + 2;

            return .5f * amount;
        }
    };
    public static final EasingFunction CIRC_IN = new EasingFunction() {
        public float getInterpolation(float t) {

            // Quarter circle 1-√(1-t²). For t outside -1..1, Math.sqrt of a negative number yields
            // NaN.
            return -((float) Math.sqrt(1 - t * t) - 1);
        }
    };
    public static final EasingFunction CIRC_OUT = new EasingFunction() {
        public float getInterpolation(float t) {

            // The assignment shifts t down by one before it is squared, so this computes
            // √(1-(t-1)²). For example, t=0.5 gives √0.75, about 0.866.
            return (float) Math.sqrt(1 - (t -= 1) * t);
        }
    };
    public static final EasingFunction CIRC_IN_OUT = new EasingFunction() {
        public float getInterpolation(float t) {
            float amount;
            float multiply;
            t *= 2;
            if (t < 1) {
                // With multiplier -0.5 the first half gives 0.5*(1-√(1-t²)). After t is shifted by
                // -2, the second half gives 0.5*(√(1-t²)+1). Doubled t=1 yields 0.5 from either
                // branch.
                amount = -1 + (float) Math.sqrt(1 - t * t);
                multiply = -.5f;
            } else {
                t -= 2;
                amount = 1 + (float) Math.sqrt(1 - t * t);
                multiply = .5f;
            }
            return multiply * amount;
        }

    };
    public static final EasingFunction ELASTIC_IN = new EasingFunction() {
        public float getInterpolation(float t) {

            // In the sine below, p is the oscillation period in units of t and s is a quarter of
            // that period, used as a phase shift. postFix is a fixed amplitude of 1.
            float p = .3f;
            float s = p / 4;
            float postFix = 1;

            // The t==0 guard returns exactly 0, because the formula there would give a small
            // non-zero value scaled by 2^-10.
            if (t == 0)
                return 0;

            if (t == 1)
                return 1;

            // The t -= 1 inside the exponent also shifts t for the sine, which is evaluated
            // afterwards. The amplitude 2^(10(t-1)) grows, so the oscillation gets larger toward
            // the end.
            return -(postFix * (float) Math.pow(2, 10 * (t -= 1)) * (float) Math
                    .sin((t - s) * (2 * Math.PI) / p));
        }
    };
    public static final EasingFunction ELASTIC_OUT = new EasingFunction() {
        public float getInterpolation(float t) {

            float p = .3f;
            float s = p / 4;
            float postFix = 1;

            if (t == 0)
                return 0;

            if (t == 1)
                return 1;

            // Mirrors ELASTIC_IN: the amplitude 2^(-10t) decays from 1, so the sine wobble around
            // 1 dies out toward the end.
            return (postFix * (float) Math.pow(2, -10 * t) * (float) Math.sin((t - s) *
                    (2 * Math.PI) / p) + 1);
        }
    };
    public static final EasingFunction ELASTIC_IN_OUT = new EasingFunction() {
        public float getInterpolation(float t) {

            float amount;
            // The period is 1.5 times that of the one-sided elastic curves, which gives 0.45.
            float p = .3f * 1.5f;
            float s = p / 4;
            float postFix = 1;

            if (t == 0)
                return 0;

            t *= 2;
            // This check runs after doubling, so t==2 here means the original t was 1.
            if (t == 2)
                return 1;

            // Both branches subtract one so the exponent is 0 at the midpoint. The first half's
            // amplitude grows toward that point and the second half's decays from it.
            if (t < 1) {
                t -= 1;
                amount = -.5f * (postFix * (float) Math.pow(2, 10 * t) * (float) Math.sin((t - s) *
                        (2 * Math.PI) / p));
            } else {
                t -= 1;
                amount = postFix * (float) Math.pow(2, -10 * t) * .5f *
                        (float) Math.sin((t * 1 - s) * (2 * Math.PI) / p) + 1;
            }
            return amount;
        }

    };
    public static final EasingFunction BACK_IN = new EasingFunction() {
        public float getInterpolation(float t) {
            // s sets how far the curve dips below 0 before rising. With 1.70158, t=0.5 gives
            // 0.25*(2.70158*0.5-1.70158), about -0.088.
            float s = 1.70158f * 1;
            return t * t * ((s + 1) * t - s);
        }

    };
    public static final EasingFunction BACK_OUT = new EasingFunction() {
        public float getInterpolation(float t) {
            float s = 1.70158f * 1;
            // The assignment shifts t by -1 before the other factors read it, giving
            // (t-1)²((s+1)(t-1)+s)+1. The curve rises above 1 before settling at exactly 1 when
            // t=1.
            return (t -= 1) * t * ((s + 1) * t + s) + 1;
        }

    };
    public static final EasingFunction BACK_IN_OUT = new EasingFunction() {
        public float getInterpolation(float t) {
            float multiply;
            // s is scaled by 1.525 to about 2.595. The first half is BACK_IN at doubled t. The
            // second half, after t -= 2, is BACK_OUT's form raised by 2. Both halves are then
            // halved.
            float s = 1.70158f * 1.525f * 1;

            t *= 2;
            if (t < 1) {
                multiply = .5f * (t * t * ((s + 1) * t - s));
            } else {
                t -= 2;
                multiply = .5f * (t * t * ((s + 1) * t + s) + 2);
            }
            return multiply;
        }

    };
    public static final EasingFunction BOUNCE_IN = new EasingFunction() {
        public float getInterpolation(float time) {

            // Runs BOUNCE_OUT backwards in both time and value, so the bounces come at the start.
            // For example, t=0 gives 1-BOUNCE_OUT(1)=0.
            return 1 - BOUNCE_OUT.getInterpolation(1 - time);
        }

    };
    public static final EasingFunction BOUNCE_OUT = new EasingFunction() {
        public float getInterpolation(float time) {
            // Four parabolas n·x² split at 1/d, 2/d and 2.5/d (about 0.364, 0.727 and 0.909). The
            // first rises from 0 to 1 at 1/d. Each later parabola is centred in its interval and
            // lifted to a floor of 0.75, 0.9375 or 0.984375, so the bounces shrink and end at 1.
            // For example, t=0.5 falls in the second interval and gives 7.5625*(0.5-0.545)²+0.75,
            // about 0.766.
            float n = 7.5625f;
            float d = 2.75f;

            if (time < (1 / d)) {
                return n * time * time;
            } else if (time < (2 / d)) {
                float calculatedTime = time - (1.5f / d);
                return n * calculatedTime * calculatedTime + .75f;
            } else if (time < (2.5 / d)) {
                float calculatedTime = time - (2.25f / d);
                return n * calculatedTime * calculatedTime + .9375f;
            } else {
                float calculatedTime = time - (2.625f / d);
                return n * calculatedTime * calculatedTime + .984375f;
            }
        }

    };
    public static final EasingFunction BOUNCE_IN_OUT = new EasingFunction() {
        public float getInterpolation(float time) {

            // Each half runs a full bounce curve at double speed and halves the result. The second
            // half adds 0.5, so t=0.5 gives BOUNCE_OUT(0)*0.5+0.5=0.5.
            if (time < .5f) {
                return BOUNCE_IN.getInterpolation(time * 2) * .5f;
            } else {
                return BOUNCE_OUT.getInterpolation(time * 2 - 1) * .5f + .5f;
            }
        }
    };
}
