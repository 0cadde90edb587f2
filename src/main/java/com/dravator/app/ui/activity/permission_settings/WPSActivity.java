/*
 * Shows a screen that lists six permissions and whether each one is granted now.
 * onContentViewReady wires the back views and builds the adapter over the shared items list.
 * onResume refills that list from PermissionUtils checks and notifies the adapter, so coming back
 * from system settings refreshes the switches. onResume relies on onContentViewReady having set
 * adapter first; otherwise notifyDataSetChanged would run on a null field.
 */
package com.dravator.app.ui.activity.permission_settings;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.base.base.WBaseActivity;
import com.dravator.sdk.base.R;

import java.util.ArrayList;

import unnamed.PermissionUtils;

public class WPSActivity extends WBaseActivity implements View.OnClickListener {

    public View backLayout;
    public View backImageView;

    public RecyclerView recyclerView;

    public Adapter adapter;

    /**
     * The same list instance is given to the adapter, so clearing and refilling it here changes
     * what the adapter shows without building a new adapter.
     */
    public final ArrayList<Adapter.Item> items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.w_activity_ps;
    }

    @Override
    public void onClick(View view) {
        // Both back views share this handler; any other id is ignored.
        int id = view.getId();
        if (id == R.id.linearLayoutBack || id == R.id._ImageViewBack) {
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared first so each resume rebuilds exactly six rows instead of appending duplicates.
        items.clear();
        items.add(new Adapter.Item("修改/删除外部存储", "允许应用修改或删除设备上的外部存储内容。", PermissionUtils.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        items.add(new Adapter.Item("读取外部存储", "允许应用读取设备上的外部存储内容。", PermissionUtils.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)));
        items.add(new Adapter.Item("相机权限", "允许应用访问设备摄像头拍摄照片或录制视频。", PermissionUtils.isGranted(this, Manifest.permission.CAMERA)));
        items.add(new Adapter.Item("获取精确位置", "允许应用获取设备的精确地理位置信息。", PermissionUtils.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)));
        items.add(new Adapter.Item("允许安装未知来源的app", "允许应用安装非应用商店来源的APK文件。", PermissionUtils.isGranted(this, Manifest.permission.REQUEST_INSTALL_PACKAGES)));
        items.add(new Adapter.Item("读取手机状态和身份", "允许应用访问设备的电话状态及身份信息。", PermissionUtils.isGranted(this, Manifest.permission.READ_PHONE_STATE)));
        // A full refresh, since the grant state of any row may have changed while the screen was
        // hidden.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onContentViewReady() {
        // 获取返回
        backLayout = findViewById(R.id.linearLayoutBack);
        backImageView = findViewById(R.id._ImageViewBack);
        backLayout.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        recyclerView = findViewById(R.id._RecyclerView);
        Adapter newAdapter = new Adapter(0);
        newAdapter.context = this;
        newAdapter.items = items;
        adapter = newAdapter;
        // A LinearLayoutManager built with only a context lays the rows out in a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
