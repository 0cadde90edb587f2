/*
 * Reports a splash-ad show result when subscribed. It builds a one-entry map that tags the ad type
 * as splash, then passes it with SplashActivity's cold splash ad to
 * NativeAdHelper.handleAdShowResult.
 */
package unnamed;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.HashMap;

public final class AdTypeSubscriber implements FlowableOnSubscribe<Object> {
    @Override // io.reactivex.rxjava3.core.FlowableOnSubscribe
    public final void subscribe(@NonNull FlowableEmitter<Object> flowableEmitter) {
        HashMap hashMap = new HashMap();
        hashMap.put("ad_type", AdType.SPLASH.getValue());
        NativeAdHelper.getInstance();
        NativeAdHelper.handleAdShowResult(hashMap, SplashActivity.coldSplashAd);
        // No item is ever emitted, so subscribers only see completion.
        flowableEmitter.onComplete();
    }
}
