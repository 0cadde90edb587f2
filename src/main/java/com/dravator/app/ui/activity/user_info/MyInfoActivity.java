/*
 * Shows the user's nickname and ID as a two-row list and offers back, sign-out and log-off
 * actions. onContentViewReady finds the views and sends their clicks to onClick. onCreate builds
 * the Adapter over the shared items list, fills that list from the stored user_id and refreshes
 * the adapter. A confirmed sign-out closes this screen, wipes both local key-value stores, then
 * calls the application's finishAllActivities. Log-off hands a screen name to ActivityManager.
 */
package com.dravator.app.ui.activity.user_info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.dialog.SignOutDialog;
import com.dravator.common.data.WCoreData;

import java.util.ArrayList;

import unnamed.KvStore;
import unnamed.MainApplication;

public class MyInfoActivity extends AppBaseActivity implements View.OnClickListener {

    public Adapter adapter;

    public RecyclerView recyclerView;

    /**
     * This same list instance is given to the adapter, so filling it here changes what the adapter
     * shows once it is notified.
     */
    public final ArrayList<Adapter.Item> items = new ArrayList<>();

    public TextView signOutView;
    public TextView logOutView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public final void onContentViewReady() {

        ImageView imageViewBack = findViewById(R.id._ImageViewBack);
        imageViewBack.setOnClickListener(this);

        recyclerView = findViewById(R.id._RecyclerView);

        signOutView = findViewById(R.id._TextViewSigninOut);
        logOutView  = findViewById(R.id._TextViewLogOut);

        signOutView.setOnClickListener(this);
        logOutView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id._ImageViewBack) {
            finish();
        }

        // 退出
        else if (id == R.id._TextViewSigninOut) {

            // An exception thrown while showing the dialog is printed, and the screen stays open.
            try {

                SignOutDialog.show(MyInfoActivity.this, new SignOutDialog.Listener() {
                    @Override
                    public void onConfirm() {

                        // 关闭界面
                        finish();

                        KvStore store = WCoreData.get().store;

                        store.mmkv.clearAll();

                        // 清除所有本地kv并立即提交
                        store.editor.clear().commit();

                        // 结束所有Activity
                        MainApplication appInstance = MainApplication.instance;
                        // This runs only after both stores are cleared, so the wipe is done before
                        // the other screens close.
                        appInstance.finishAllActivities();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // 注销
        else if (id == R.id._TextViewLogOut) {
            // The string is passed to ActivityManager as the name of the screen to open.
            ActivityManager.navigate(this,  "注销");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The int constructor is used because the no-argument one throws. items and context are
        // set next, before the adapter is attached.
        this.adapter = new Adapter(0);
        this.adapter.items = items;
        this.adapter.context = this;

        // Vertical scrolling is turned off for this list.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.recyclerView.setAdapter(this.adapter);

        // The list is emptied before the two rows are added, so it holds only these two.
        this.items.clear();

        String s1 = "游客用户";
        String s2 = WCoreData.get().getString("user_id");
        // user_id must be non-null with at least 8 characters, or substring throws. For
        // "a1b2c3d4e5" the nickname is "游客用户a1b2c3d4".
        String s3 = s1 + s2.substring(0, 8);

        this.items.add(new Adapter.Item("昵称", s3));

        String s4 = WCoreData.get().getString("user_id");

        this.items.add(new Adapter.Item("用户ID", s4));

        // This is needed because the adapter was attached while the list was still empty.
        this.adapter.notifyDataSetChanged();

        showInterstitialAd(MyInfoActivity.class);
    }

}
