/*
 * Displays a web page whose title and address arrive as the "_TITLE" and "_URL" intent extras.
 * onCreate puts the title in the header, then configures a WebHelper builder with the page
 * container, loading indicator, GIF decode option, listener, strict-check mode and caching. It
 * builds a session and loads the URL. The helper this returns is kept so the system back key can
 * use it.
 */
package com.dravator.app.ui.activity.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.AppBaseActivity;

import unnamed.StatusBarHelper;
import unnamed.WebHelper;
import unnamed.WebViewListener;
import unnamed.GifDecodeFormatOption;

/**
 * H5网页页面
 */
public class H5Activity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Assigned only at the end of onCreate, so onBackPressed depends on onCreate having completed.
     */
    public WebHelper webHelper;
    public LinearLayout webContainer;
    public TextView titleView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public final void initImmersionBar() {
        StatusBarHelper.setColor(this, getResources().getColor(R.color.main_2));
    }

    @Override
    public final void onBackPressed() {
        // Back steps back in the page first; the screen closes only when the page has no history.
        if (!webHelper.handleBack()) {
            this.finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webContainer = findViewById(R.id._LinearLayoutWebView);
        titleView = findViewById(R.id._TextViewTitle);

        ((ImageView) findViewById(R.id._ImageViewBack)).setOnClickListener(this);

        Intent intent = getIntent();
        String title = intent.getStringExtra("_TITLE");
        String url = intent.getStringExtra("_URL");
        titleView.setText(title);

        WebHelper.Builder builder = WebHelper.with(this);
        LinearLayout container = webContainer;
        // -1 is MATCH_PARENT for both width and height, so the page fills the container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        builder.container = container;
        builder.layoutParams = params;
        builder.showLoading = true;
        WebHelper.Config config = new WebHelper.Config();
        config.builder = builder;
        GifDecodeFormatOption decodeFormat = new GifDecodeFormatOption();
        WebHelper.Builder configBuilder = config.builder;
        configBuilder.decodeFormat = decodeFormat;
        configBuilder.listener = new WebViewListener();
        configBuilder.mode = WebHelper.Mode.STRICT_CHECK;
        configBuilder.cacheEnabled = true;
        // The session is prepared before the URL is loaded, and load returns the helper stored for
        // back handling.
        WebHelper.Session session = config.build();
        session.prepare();
        this.webHelper = session.load(url);
    }

    @Override
    public void onClick(View v) {
        // Unlike the system back key, the arrow ignores page history and closes the screen
        // directly.
        if (v.getId() == R.id._ImageViewBack) {
            finish();
        }
    }
}
