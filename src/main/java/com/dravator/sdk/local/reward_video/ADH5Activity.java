/*
 * Shows a titled screen that loads a URL into an embedded web view built through WebHelper. The
 * title and URL come from the intent extras "_TITLE" and "_URL". onCreate binds the views, fills
 * one builder, builds a session, prepares it and then loads the URL. The system back key asks the
 * resulting helper first, while the toolbar back button closes the screen directly.
 */
package com.dravator.sdk.local.reward_video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.app.base.base.WBaseActivity;

import unnamed.GifDecodeFormatOption;
import unnamed.StatusBarHelper;
import unnamed.WebViewListener;
import unnamed.WebHelper;

public class ADH5Activity extends WBaseActivity implements View.OnClickListener {
    public LinearLayout webContainer;
    public TextView titleView;
    public WebHelper webHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.w_sdk_lrv_activity_h5;
    }

    @Override
    public final void initImmersionBar() {
        StatusBarHelper.setColor(this, getResources().getColor(R.color.main_2));
    }

    @Override
    public final void onBackPressed() {
        // Back goes to webHelper first; only when handleBack returns false does the activity
        // close.
        if(!webHelper.handleBack()) super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // This skips the handleBack check that onBackPressed makes, so it closes the screen even
        // with web history.
        if (v.getId() == R.id._ImageViewBack) {
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webContainer = findViewById(R.id._LinearLayoutWebView);
        titleView = findViewById(R.id._TextViewTitle);
        ImageView backBtn = findViewById(R.id._ImageViewBack);
        backBtn.setOnClickListener(this);

        Intent i = getIntent();
        // An absent extra yields null for both the title and the URL.
        String title = i.getStringExtra("_TITLE");
        String url = i.getStringExtra("_URL");
        titleView.setText(title);

        WebHelper.Builder builder = WebHelper.with(this);
        builder.container = webContainer;
        builder.layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        builder.showLoading = true;

        // The Config holds the same builder object, so settings made through configured below land
        // on the builder filled above.
        WebHelper.Config configurator = new WebHelper.Config();
        configurator.builder = builder;
        GifDecodeFormatOption option = new GifDecodeFormatOption();
        WebHelper.Builder configured = configurator.builder;
        configured.decodeFormat = option;
        configured.listener = new WebViewListener();
        configured.mode = WebHelper.Mode.STRICT_CHECK;
        configured.blockUnknownUrls = true;

        // Build, prepare the view, then load the URL. webHelper is assigned only here, and onBackPressed
        // relies on it.
        WebHelper.Session session = configurator.build();
        session.prepare();
        webHelper = session.load(url);
    }
}
