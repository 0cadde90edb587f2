/*
 * Sets up the about screen: it shows the app version from AppInfo, and fills the channel text from
 * SdkUtils2 but then hides it. Taps on the back and icon views go to onClick, and a long press on
 * the version text goes to VersionLongClickListener. The views are looked up in the activity_about
 * layout that getLayoutId names.
 */
package com.dravator.app.ui.activity.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.bytedance.mtesttools.api.TTMediationTestTool;
import com.dravator.app.ui.base.AppBaseActivity;

import unnamed.AppInfo;
import unnamed.SdkUtils2;
import unnamed.VersionLongClickListener;

public class AboutActivity extends AppBaseActivity implements View.OnClickListener {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id._ImageViewBack) {
            finish();
        } else if (id == R.id._ImageViewIcon) {
            try {
                // Loading the class by name first means that if it cannot be found, the exception
                // is caught below and launchTestTools is never reached.
                Class.forName("com.bytedance.mtesttools.api.TTMediationTestTool");
                TTMediationTestTool.launchTestTools(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onContentViewReady() {
        View backImageView = findViewById(R.id._ImageViewBack);
        TextView versionTextView = findViewById(R.id._TextViewVersion);
        TextView channelTextView = findViewById(R.id._TextViewChannel);
        backImageView.setOnClickListener(this);
        channelTextView.setText(SdkUtils2.getChannelId());
        AppInfo.getInstance().getClass();
        versionTextView.setText(AppInfo.getVersionName());
        // The channel id is still written into the view, but the view is removed from layout, so
        // it takes no space on screen.
        channelTextView.setVisibility(View.GONE);
        versionTextView.setOnLongClickListener(new VersionLongClickListener());
        ((ImageView) findViewById(R.id._ImageViewIcon)).setOnClickListener(this);
    }
}
