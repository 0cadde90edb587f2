/*
 * Holds a tag, two ListWrapper parameter sets, a listener and an enabled flag, and on resolve
 * passes itself to a new RequestNode along with the host and callback; the pending target is not
 * used.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class RequestFactory implements ValueCallback2 {

    public final String tag;
    public final ListWrapper primaryParams;
    public final ListWrapper secondaryParams;
    public final RequestListener listener;
    public final boolean enabled;


    /**
     * 构造器
     */
    public RequestFactory(String tag, ListWrapper primaryParams, ListWrapper secondaryParams, RequestListener listener, boolean enabled) {
        this.tag = tag;
        this.primaryParams = primaryParams;
        this.secondaryParams = secondaryParams;
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    @Nullable
    public final NamedNode resolve(DeferredHost deferredHost, PendingTarget pendingTarget, Callback moreCallback) {
        return new RequestNode(deferredHost, moreCallback, this);
    }
}
