/*
 * Computes the value of a keyframe at a given progress, handing the work to an installed evaluator
 * when one exists.
 */
package unnamed;

import java.util.List;

public final class KeyframeEvaluator extends KeyframeInterpolator {

    public KeyframeEvaluator(final List list) {
        super(list);
    }

    @Override
    public final Object evaluate(final Keyframe keyframe, final float progress) {
        final Object startValue = keyframe.startValue;
        // A missing end frame becomes Float.MAX_VALUE and a missing end value falls back to the
        // start value; without an evaluator the value steps, so progress 0.99 still returns the
        // start value.
        return evaluator != null ? evaluator.evaluate(keyframe.startFraction,
                keyframe.endFraction != null ? keyframe.endFraction : Float.MAX_VALUE,
                (Value) startValue,
                keyframe.endValue != null ? (Value) keyframe.endValue : (Value) startValue,
                progress,
                getStartProgress(),
                endProgress
        ) : progress == 1f && keyframe.endValue != null ? (Value) keyframe.endValue : (Value) startValue;
    }
}
