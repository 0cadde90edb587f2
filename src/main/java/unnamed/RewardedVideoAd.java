package unnamed;

import android.content.Context;

import com.dravator.sdk.ad.framework.adinfo.AdType;

/**
 * 激励视频广告接口
 */
public interface RewardedVideoAd extends BaseAd {
    /**
     * Implementations inherit REWARDED_VIDEO, so they need not override this.
     */
    @Override
    default AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }

    /**
     * 设置回调
     *
     * @param listener 回调
     */
    void setListener(RewardedVideoListener listener);

    /**
     * 展现
     *
     * @param context 上下文
     */
    void show(Context context);
}
