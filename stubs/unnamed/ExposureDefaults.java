// Stand-in: the AppLog SDK's default exposure callback, named as unnamed/ViewExposureConfig names it: every
// exposure counts.
package unnamed;

import com.bytedance.applog.exposure.ViewExposureParam;

import kotlin.jvm.functions.Function1;

public final class ExposureDefaults implements Function1<ViewExposureParam, Boolean> {
    public static final ExposureDefaults INSTANCE = new ExposureDefaults();

    @Override
    public Boolean invoke(ViewExposureParam param) {
        return Boolean.TRUE;
    }
}
