/*
 * Settings screen that shows a fixed set of rows in a vertical RecyclerView through Adapter.
 * onContentViewReady looks up the views, builds the adapter and hands it this activity's own items
 * list by reference, then fills that list and notifies the adapter. The back icon finishes the
 * activity; the title view is also routed to onClick but matches no branch there, so tapping it
 * does nothing.
 */
package com.dravator.app.ui.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.AppBaseActivity;

import java.util.ArrayList;

public class SettingsActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * The same list object is given to the adapter, so adding to it here changes what the adapter
     * shows.
     */
    public final ArrayList<Adapter.Item> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public Adapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final void onContentViewReady() {
        recyclerView = findViewById(R.id._RecyclerView);

        ImageView backView = findViewById(R.id._ImageViewBack);
        backView.setOnClickListener(this);

        TextView titleView = findViewById(R.id._TextViewTitle);
        titleView.setOnClickListener(this);

        ArrayList<Adapter.Item> items = this.items;
        // Built with the int constructor because the no-arg one throws; context and items are
        // filled in before setAdapter so the first layout pass can read them.
        Adapter adapter = new Adapter(0);
        adapter.context = this;
        adapter.items = items;
        this.adapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);

        // Clearing first keeps a repeated call from adding the rows twice.
        items.clear();
        items.add(new Adapter.Item("用户协议", R.drawable.ic_user_agreement));
        items.add(new Adapter.Item("隐私政策", R.drawable.ic_privacy_policy));
        items.add(new Adapter.Item("收集个人信息清单", R.drawable.ic_privacy_policy));
        items.add(new Adapter.Item("SDK共享清单", R.drawable.ic_privacy_policy));
        items.add(new Adapter.Item("隐私设置", R.drawable.ic_privacy_policy));
        items.add(new Adapter.Item("撤销隐私政策", R.drawable.ic_privacy_policy));
        items.add(new Adapter.Item("问题反馈", R.drawable.ic_feedback));
        items.add(new Adapter.Item("检查更新", R.drawable.ic_check_update));
        items.add(new Adapter.Item("关于", R.drawable.ic_about));
        // Its title is the exact label Adapter checks, so this row alone gets the switch in place
        // of the arrow.
        items.add(new Adapter.Item("个性化推荐", R.drawable.ic_recommend));
        // Needed because the rows are added after setAdapter, when the adapter has already seen an
        // empty list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id._ImageViewBack) {
            finish();
        }
    }

}
