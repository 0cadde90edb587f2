// Stand-in for the ad mediation SDK's portrait video activity (com.bytedance.sdk.openadsdk, not served by a
// registry): the screen its rewarded and full-screen videos play on. The ad asks for it with play(); the
// activity shows the ad's views and tells the ad once it is closed (finished by the ad, the back key or the host).
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Stub_Standard_Portrait_Activity extends Activity {
    private static final String EXTRA_VIDEO = "stand_in_video";
    private static final Map<String, Video> WAITING = new HashMap<>();

    /** A video the SDK plays here. */
    public interface Video {
        /** The video's views; the video is shown from now on. */
        View onShow(Activity activity);

        void onClosed();
    }

    private Video video;

    public static void play(Activity from, Video video) {
        String id = UUID.randomUUID().toString();
        WAITING.put(id, video);
        from.startActivity(new Intent(from, Stub_Standard_Portrait_Activity.class).putExtra(EXTRA_VIDEO, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = WAITING.remove(getIntent().getStringExtra(EXTRA_VIDEO));
        if (video == null) {
            finish();
            return;
        }
        setContentView(video.onShow(this));
    }

    @Override
    public void finish() {
        super.finish();
        closed();
    }

    @Override
    protected void onDestroy() {
        closed();
        super.onDestroy();
    }

    private void closed() {
        if (video != null) {
            Video closing = video;
            video = null;
            closing.onClosed();
        }
    }
}
