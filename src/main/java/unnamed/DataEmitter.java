/*
 * Groups small static helpers for request building, strings, error logging and node-type checks
 * with a Flowable source that emits one refreshed user token per subscription.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.adexpress.dynamic.dl.gz;
import com.bytedance.sdk.openadsdk.ls.a_2;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class DataEmitter implements FlowableOnSubscribe {
    
    public static a_2 buildAdRequest(int dur, Class request) {
        return a_2.z().z(dur).z(request);
    }

    public static StringBuilder startBuilder(String code) {
        return new StringBuilder().append(code);
    }

    public static String classNameConcat(Number number, String suffix) {
        // Uses the runtime class name, so an Integer with suffix "x" gives "java.lang.Integerx".
        return number.getClass().getName().concat(suffix);
    }

    public static void logError(String errCode, Throwable e, String tag) {
        // The error code is followed directly by the throwable's toString, with no separator.
        Log.e(tag, new StringBuilder(errCode).append(e).toString());
    }

    public static boolean hasType(gz node, String type) {
        return TextUtils.equals(node.uy().getType(), type);
    }
    @Override
    public void subscribe(FlowableEmitter emitter) {
        // Each subscription calls refreshUserToken once and pushes its result as a single item.
        emitter.onNext(WCoreApi.getInstance().refreshUserToken());
    }
}
