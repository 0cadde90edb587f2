/*
 * Shows the exchange record screen from a fixed layout whose only behaviour is closing when the
 * back arrow is tapped. The listener is attached in onContentViewReady, once the layout's views
 * can be found.
 */
package com.dravator.app.ui.activity.exchange_record;

import android.view.View;
import android.widget.ImageView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.AppBaseActivity;

/**
 * 兑换记录
 */
public class ExchangeRecordActivity extends AppBaseActivity implements View.OnClickListener {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public final void onContentViewReady() {
        ((ImageView) findViewById(R.id._ImageViewBack)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id._ImageViewBack) {
            finish();
        }
    }
}
