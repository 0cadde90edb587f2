// Stand-in for AgentWeb's answer to the mobile-data question (not served here), named as
// unnamed/WebDownloadHandler names it: a yes downloads the URL anyway.
package unnamed;

import android.content.DialogInterface;

public final class DownloadChoiceListener2 implements DialogInterface.OnClickListener {
    public final WebDownloadHandler handler;
    public final String url;

    public DownloadChoiceListener2(WebDownloadHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            handler.forceDownload(url);
        }
    }
}
