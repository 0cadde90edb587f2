/*
 * Interpolates PointF keyframes. The result comes either from an optional evaluator or from a
 * fallback blend in which x and y can use separate progress values. The fallback writes into one
 * reused PointF, so callers get the same object each time and must copy it to keep a value.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointFAnimator extends KeyframeInterpolator {
    public final PointF reusablePoint;

    public PointFAnimator(List<Keyframe<PointF>> list) {
        super(list);
        this.reusablePoint = new PointF();
    }

    public final PointF getPointValue(Keyframe<PointF> keyframe, float keyframeProgress, float xProgress, float yProgress) {
        Object endValue;
        PointF result;
        PointF startPoint = keyframe.startValue;
        // Both ends are required; a keyframe missing either one throws IllegalStateException.
        if (startPoint == null || (endValue = keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF endPoint = (PointF) endValue;
        Evaluator<PointF> evaluator = this.evaluator;
        // An evaluator result takes priority. A missing evaluator, or one that returns null, falls
        // back to the per-axis blend, where x uses xProgress and y uses yProgress.
        if (evaluator == null || (result = evaluator.evaluate(keyframe.interpolator, keyframe.progress, startPoint, endPoint, keyframeProgress, getStartProgress(), this.maxProgress)) == null) {
            float startX = startPoint.x;
            float x = MiscUtils.interpolate(endPoint.x, startX, xProgress, startX);
            float startY = startPoint.y;
            this.reusablePoint.set(x, MiscUtils.interpolate(endPoint.y, startY, yProgress, startY));
            return this.reusablePoint;
        }
        return result;
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        // A single progress drives both axes, so only direct callers of getPointValue can advance
        // x and y separately.
        return getPointValue(keyframe, progress, progress, progress);
    }
}
