/*
 * Confirms account cancellation. The back arrow closes the screen, and the confirm button acts
 * only when the agreement checkbox is ticked. On confirmation it closes this screen, clears both
 * stores held by WCoreData, calls MainApplication.finishAllActivities and ends the process.
 */
package com.dravator.app.ui.activity.logout;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.common.data.WCoreData;

import unnamed.AppSettingsIntents;
import unnamed.KvStore;
import unnamed.MainApplication;

/**
 * 注销
 */
public class LogOutActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Found in onContentViewReady and read in onClick.
     */
    public CheckBox protocolCheckBox;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public final void onCreate(@Nullable Bundle b) {
        super.onCreate(b);
    }

    @Override
    public final void onContentViewReady() {
        ((ImageView) findViewById(R.id._ImageViewBack)).setOnClickListener(this);
        ((TextView) findViewById(R.id._TextViewConfirmLogout)).setOnClickListener(this);
        this.protocolCheckBox = findViewById(R.id._CheckBoxProtocol);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id._ImageViewBack) {
            finish();
        } else if (viewId == R.id._TextViewConfirmLogout) {
            // An unticked box shows a toast and returns, leaving stored data untouched.
            if (!protocolCheckBox.isChecked()) {
                AppSettingsIntents.showToast("请勾选同意注销");
                return;
            }
            try {
                finish();

                // 清空本地存储的全部数据
                KvStore kvStore = WCoreData.get().store;
                // Both the mmkv store and the editor are cleared, so neither keeps any data.
                kvStore.mmkv.clearAll();
                kvStore.editor.clear().commit();

                MainApplication.finishAllActivities();
                // The process is killed only after the stores are cleared. System.exit follows,
                // and it also runs from the catch block if any step throws.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
                System.exit(0);
            }
        }
    }
}
