package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.Map;

/** A loaded (or loading) ad of any format. */
public interface AdHandle {
    AdType getAdType();

    AdInfo getAdInfo();

    String getAdTrackingId();

    boolean isReady();

    void setExtendedParameter(Map<String, Object> extra);

    void destory();
}
