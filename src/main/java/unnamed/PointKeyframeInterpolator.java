/*
 * Interpolates point keyframes, first asking the optional evaluator for a value and falling back
 * to lerp on x and y separately.
 */
package unnamed;

import java.util.List;

public final class PointKeyframeInterpolator extends KeyframeInterpolator {
    public final PointF2 tempPoint;

    public PointKeyframeInterpolator(List list) {
        super(list);
        this.tempPoint = new PointF2();
    }

    @Override // unnamed.KeyframeInterpolator
    public final Object getValue(Keyframe keyframe, float f) {
        PointF2 pointF2;
        Object obj;
        Object obj2 = keyframe.startValue;
        // Either end value being null makes interpolation impossible, so it throws instead of
        // returning a point.
        if (obj2 == null || (obj = keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF2 pointF22 = (PointF2) obj2;
        PointF2 pointF23 = (PointF2) obj;
        Evaluator evaluator = this.evaluator;
        // A null result from the evaluator falls through to lerp.
        if (evaluator != null && (pointF2 = (PointF2) evaluator.evaluate(keyframe.frameValue, keyframe.startProgress, pointF22, pointF23, f, getEndProgress(), this.endProgress)) != null) {
            return pointF2;
        }
        float fLerp = Interpolator2.lerp(pointF22.x, pointF23.x, f);
        float fLerp2 = Interpolator2.lerp(pointF22.y, pointF23.y, f);
        // The same point object is returned on every call, so its values change on the next call;
        // callers must copy it to keep it.
        PointF2 pointF24 = this.tempPoint;
        pointF24.x = fLerp;
        pointF24.y = fLerp2;
        return pointF24;
    }
}
