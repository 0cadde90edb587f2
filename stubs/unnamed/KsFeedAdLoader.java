// Stand-in: the mediation SDK's Kuaishou adapter feed ad loader, named as unnamed/FeedAdRenderListener names it; only the members its copies call.
package unnamed;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;

public class KsFeedAdLoader {
    public WeakReference<Context> mContext;
    public Listener listener;

    public interface Listener {
        void notifyAdFailed(int code, String message);

        void notifyAdSuccess(FeedAdHolder holder, Bridge gmAd);
    }

    public class FeedAdHolder {
        public final KsFeedAdLoader outer = KsFeedAdLoader.this;
        public KsFeedAd feedAd;
        public View feedView;
        public Bridge mGMAd;
    }
}
