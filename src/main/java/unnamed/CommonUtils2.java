/*
 * Static helpers for building layouts and strings, plus two callbacks: a corner-size operator that
 * delegates to MaskableFrameLayout, and a Flowable source that emits a freshly refreshed user
 * token.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.ls.a_2;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public final class CommonUtils2 implements ShapeAppearanceModel.CornerSizeUnaryOperator, FlowableOnSubscribe {
    public static RelativeLayout createRelativeLayout(Context context, int id) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(id);
        return layout;
    }

    /**
     * Numbers are appended in decimal, so ("w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    public static String concatenate(String first, int a, String second, int b) {
        return new StringBuilder(first).append(a).append(second).append(b).toString();
    }

    /**
     * The result is whatever function returns for the value built from i and clazz.
     */
    public static Object resolveService(int i, Class clazz, Function function) {
        Object host = a_2.z()
                .z(i).z(clazz).g();

        return function.apply(host);
    }

    /**
     * The list is appended in its toString form, such as "[a, b]", before the suffix.
     */
    public static String appendList(StringBuilder sb, List list, String suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Elements must be CharSequences or the cast throws. An empty list gives "", and ["a", "b"]
     * gives "a,b": a comma is added only when another element follows.
     */
    public static String joinWithComma(ArrayList stringList) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = stringList.iterator();
        if (iterator.hasNext()) {
            while (true) {
                sb.append((CharSequence) iterator.next());
                if (!iterator.hasNext()) {
                    break;
                } else {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.O8〇oO8〇88(cornerSize);
    }

    @Override
    public void subscribe(FlowableEmitter flowableEmitter) {
        WCoreApi.getInstance();
        String token = WCoreApi.refreshUserToken();
        flowableEmitter.onNext(token);
    }
}
