package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;

/**
 * Provide a way to register a new binding and to resolve component descriptors.
 */
public interface ConfigurableTracker extends NamedNode {
    /**
     * As a NamedNode, a tracker can sit in lists that a ListVisitor walks.
     */
    void register(BaseKeyframeAnimation.AnimationListener binding);

    ShapeData resolve(ShapeData descriptor);
}
