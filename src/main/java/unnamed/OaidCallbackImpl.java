package unnamed;

import com.dravator.app.sdk.OAIDHelper;

/**
 * OAID 回调实现
 */
public final class OaidCallbackImpl implements OAIDHelper.AppIdsUpdater {
}
