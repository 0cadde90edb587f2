/*
 * Immutable holder of five optional Lottie animatable values: two colors, two floats and one
 * integer, each set once by the constructor and exposed as a public final field.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

public final class ConfigBundle {

    @Nullable
    public final AnimatableColorValue headerInfo;

    @Nullable
    public final AnimatableColorValue footerInfo;

    @Nullable
    public final AnimatableFloatValue leftSpec;

    @Nullable
    public final AnimatableFloatValue rightSpec;

    @Nullable
    public final AnimatableIntegerValue extraSpec;

    /**
     * 构造器
     */
    public ConfigBundle(@Nullable AnimatableColorValue headerInfo, @Nullable AnimatableColorValue footerInfo, @Nullable AnimatableFloatValue leftSpec, @Nullable AnimatableFloatValue rightSpec, @Nullable AnimatableIntegerValue extraSpec) {
        // Each argument is stored as given with no null check, so readers of any field must handle
        // null.
        this.headerInfo = headerInfo;
        this.footerInfo = footerInfo;
        this.leftSpec = leftSpec;
        this.rightSpec = rightSpec;
        this.extraSpec = extraSpec;
    }
}
