package unnamed;

import androidx.collection.ArrayMap;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 请求头数据（type 1）或关键帧列表（type 0）的容器
 */
public final class HttpHeaders implements AnimatableValue {

    /** 1: values is a header map; 0: values is a keyframe list. */
    public final int type;
    /**
     * Holds an ArrayMap when type is 1, and the given list when type is 0.
     */
    public final Object values;

    public HttpHeaders() {
        this.type = 1;
        this.values = new ArrayMap<>();
    }

    public HttpHeaders(ArrayList keyframes) {
        this.type = 0;
        this.values = keyframes;
    }

    /**
     * The cast works only on a type 0 instance, whose values is a List.
     */
    @Override
    public List getKeyframes() {
        return (List) values;
    }

    @Override
    public boolean isStatic() {
        // True only for a list of exactly one entry, and that entry is static.
        return ((List) values).size() == 1 && ((Keyframe) ((List) values).get(0)).isStatic();
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        // The first entry chooses the animation. An empty list makes get(0) throw.
        if (((Keyframe) ((List) values).get(0)).isStatic()) {
            return new PointKeyframeAnimation((List) values);
        }
        return new PathKeyframeAnimation((List) values);
    }

    @Override
    public String toString() {
        // Only type 1 prints the header map; any other type uses Object.toString.
        switch (type) {
            case 1:
                return "HttpHeaders{" +
                    "mHeaders=" + (Map) values +
                    '}';
            default:
                return super.toString();
        }
    }
}
