// Stand-in for the AppLog SDK's view exposure parameter (com.bytedance.applog.exposure, not served by a
// registry): unnamed/ViewExposureConfig only names it as its callback's argument.
package com.bytedance.applog.exposure;

public final class ViewExposureParam {
}
