package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

/**
 * Restricted to the declaring library, so outside code should not implement it.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface DispatchCallback {
    void onDispatch(ViewNode treeNode, int position, ArrayList path, ViewNode parentNode);

    void onResult(@Nullable Evaluator evaluator, Object obj);
}
