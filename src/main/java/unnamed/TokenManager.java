package unnamed;

import com.dravator.sdk.impl.yd.Adapter;

/**
 * The app's token provider: the yd SDK adapter.
 */
public final class TokenManager {
    private static final TokenProvider PROVIDER = new Adapter();

    private TokenManager() {
    }

    public static TokenProvider getInstance() {
        return PROVIDER;
    }
}
