/*
 * Library-internal callback pair: onDispatch reports a traversal step with key paths and a
 * position, and onResult delivers an optional Lottie value callback with an object.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface DispatchCallback {
    void onDispatch(KeyPath treeNode, int position, ArrayList path, KeyPath parentNode);

    void onResult(@Nullable LottieValueCallback evaluator, Object obj);
}
