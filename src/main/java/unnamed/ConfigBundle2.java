/*
 * Bundles one Lottie color value and four Lottie float values into a single immutable holder, so
 * they can be passed around as one argument.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

/**
 * Holds one AnimatableColorValue and four AnimatableFloatValue values, fixed at construction. The
 * references are stored as given, not copied.
 */
public final class ConfigBundle2 {
    /**
     * Set from the constructor's intPairList parameter, which is the only color value in the
     * bundle.
     */
    public final AnimatableColorValue listener;
    public final AnimatableFloatValue primaryProvider;
    public final AnimatableFloatValue secondaryProvider;
    public final AnimatableFloatValue tertiaryProvider;
    public final AnimatableFloatValue quaternaryProvider;

    /**
     * The float parameters map to the fields in order: the first goes to primaryProvider and the
     * last to quaternaryProvider.
     */
    public ConfigBundle2(AnimatableColorValue intPairList, AnimatableFloatValue primaryProvider, AnimatableFloatValue secondaryProvider, AnimatableFloatValue tertiaryProvider, AnimatableFloatValue quaternaryProvider) {
        this.listener = intPairList;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }
}
