/*
 * Screen built from the redemption code layout that makes the status bar transparent with dark
 * icons on top of its base activity setup; its content hook and click handler do nothing.
 */
package com.dravator.app.ui.activity.redemption_code;

import android.view.View;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.AppBaseActivity;

import unnamed.StatusBarHelper;

public class RedemptionCodeActivity extends AppBaseActivity implements View.OnClickListener {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_redemption_code;
    }

    @Override
    public final void initImmersionBar() {
        super.initImmersionBar();
        // These run after the base setup, so these two settings are applied last.
        StatusBarHelper.setStatusBarTransparent(this);
        StatusBarHelper.setStatusBarDarkFont(this);
    }

    @Override
    public final void onContentViewReady() {
    }

    @Override
    public void onClick(View view) {
    }
}
