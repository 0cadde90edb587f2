/*
 * Groups unrelated helpers: builders for layout params, splash monitor info and strings, and
 * SparseArray filling. It also implements two interfaces: a ValueProvider that supplies a new
 * empty LinkedTreeMap on every get(), and a FlowableOnSubscribe that emits a refreshed user token.
 */
package unnamed;

import android.util.SparseArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;

import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class UiHelper implements ValueProvider, FlowableOnSubscribe {
    /**
     * Sets the view's id as a side effect, then returns params with width i2 and height i3. The
     * params are not attached to the view; the caller must apply them.
     */
    public static LinearLayout.LayoutParams createIdentifiedLayoutParams(TextView textView, int i, int i2, int i3) {
        textView.setId(i);
        return new LinearLayout.LayoutParams(i2, i3);
    }

    public static SplashMonitorInfo createSplashMonitorInfo(int i) {
        return new SplashMonitorInfo().setStatus(i);
    }

    /**
     * Returns the builder's whole contents, not just the appended part. For example, a builder
     * holding "n=" with 5 and "px" gives "n=5px". A null num appends "null".
     */
    public static String appendIntAndString(StringBuilder sb, Integer num, String str) {
        sb.append(num);
        sb.append(str);
        return sb.toString();
    }

    /**
     * A null first argument throws, because the StringBuilder constructor reads its length; null
     * in any later argument appends "null".
     */
    public static String concatFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String concatThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Wraps the array in a SparseArrayWrapper and returns its builder form.
     */
    public static SparseArrayWrapper.SparseArrayResult buildParamsFromArray(SparseArray sparseArray) {
        return new SparseArrayWrapper(sparseArray).getResult();
    }

    /**
     * Stores i under key i2, then i3 under key i4. If i2 equals i4, the second put overwrites the
     * first.
     */
    public static void putTwoPairs(int i, SparseArray sparseArray, int i2, int i3, int i4) {
        sparseArray.put(i2, i);
        sparseArray.put(i4, i3);
    }

    @Override
    public Object get() {
        // Every call builds a new LinkedTreeMap, so no instance is shared.
        return new LinkedTreeMap();
    }

    @Override // io.reactivex.rxjava3.core.FlowableOnSubscribe
    public void subscribe(FlowableEmitter flowableEmitter) {
        // The result of getInstance() is discarded. The token from the static refreshUserToken()
        // is emitted as a single onNext, and anything it throws reaches RxJava, which routes it to
        // the emitter as an error.
        WCoreApi.getInstance();
        flowableEmitter.onNext(WCoreApi.refreshUserToken());
    }
}
