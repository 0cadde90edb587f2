/*
 * Receives feed-ad load results from KsLoadManager and reports them to a KsNativeLoader. Errors go
 * straight to notifyAdFailed. On success, each non-null ad is wrapped in a KsFeedAdHolder and
 * given keyed values, an interaction listener and optional sound settings. The loader's bridge
 * objects are then reported together through notifyAdSuccess.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class KsFeedAdLoadListener implements KsLoadManager.FeedAdListener {
    public final Context context;
    public final KsNativeLoader loader;
    public final MediationAdSlotValueSet slotSettings;
    public final SlotConfig slotConfig;

    public KsFeedAdLoadListener(Context context, KsNativeLoader loader, MediationAdSlotValueSet slotSettings, SlotConfig slotConfig) {
        this.slotConfig = slotConfig;
        this.loader = loader;
        this.context = context;
        this.slotSettings = slotSettings;
    }

    @Override
    public final void onError(int i, String s) {
        loader.notifyAdFailed(i, s);
    }

    @Override
    public final void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
        var loader = this.loader;
        // A null or empty list is reported as failure code 80001, so notifyAdSuccess is never
        // reached with no input.
        if (list == null || list.isEmpty()) {
            loader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }
        var ads = new ArrayList<>();
        for (var ksAd : list) {
            // Null entries are skipped, so the reported list can be shorter than the input, or
            // even empty if every entry is null.
            if (ksAd != null) {
                // The object from getGMBridge is handed to the holder and is what gets reported
                // for this ad, not the holder itself.
                var ksNativeAdResult = loader.getGMBridge();
                var holder = new KsFeedAdHolder(loader, ksNativeAdResult);
                holder.contextRef = new WeakReference<>(this.context);
                holder.ad = ksAd;
                holder.clientBidding = slotConfig.clientBidding;
                SparseArray<Object> value = new SparseArray<>();
                // The price is set only under client bidding; for example, an ECPM of -1 is
                // reported as 0.0.
                if (holder.isClientBidding()) {
                    // ECPM price, never negative
                    value.put(8016, Math.max(ksAd.getECPM(), 0d));
                }
                value.put(8059, InteractionTypeMapper.map(ksAd.getInteractionType()));
                value.put(8033, Boolean.TRUE);
                holder.notifyNativeValue(value);
                ksAd.setAdInteractionListener(new KsAdInteractionAdapter(holder));
                var settings = this.slotSettings;
                // Without slot settings the ad keeps its default video config; otherwise sound is
                // enabled exactly when the slot is not muted.
                if (settings != null) {
                    var config = new KSAdVideoPlayConfigImpl();
                    config.setVideoSoundEnable(!settings.isMuted());
                    ksAd.setVideoPlayConfig(config);
                }
                ads.add(ksNativeAdResult);
            }
        }
        loader.notifyAdSuccess(ads);
    }
}
