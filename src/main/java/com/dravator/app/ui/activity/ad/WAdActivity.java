/*
 * Shows today's ad records in a two-column grid, under a header with channel id and version, app
 * icon and name, user id and the current time. A background thread reads _record_v1 rows whose
 * createDate equals DateUtil.getCurrentDate() and whose channelId matches WCoreData's
 * "channel_id". It turns each row into a JSONObject and keeps only those with both close and
 * verify above zero. Back on the UI thread, it appends the kept records to adList, which the
 * adapter reads directly, refreshes the grid and updates the count.
 */
package com.dravator.app.ui.activity.ad;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.app.base.base.WBaseActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.base.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInfo;
import unnamed.DateUtil;
import unnamed.RecordDbManager;

public class WAdActivity extends WBaseActivity {
    /**
     * Adapter.dataList refers to this same list. It is changed only inside the runOnUiThread
     * block, right before notifyDataSetChanged.
     */
    public final ArrayList adList;
    public TextView adCountTextView;
    public RecyclerView adRecyclerView;
    public Adapter adapter;

    public WAdActivity() {
        super();
        this.adList = new ArrayList();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.com_w_sdk_activity_ad;
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }
    @Override
    public final void onContentViewReady() {
        TextView versionTextView = findViewById(R.id._TextViewAppVersionName);
        String channelId = WCoreData.get().getString("channel_id");
        AppInfo.getInstance().getClass();
        // Shown as "<channel id>:<version name>".
        versionTextView.setText(channelId + ":" + AppInfo.getVersionName());
        ((ImageView) findViewById(R.id._ImageViewIcon))
                .setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        TextView appNameTextView = findViewById(R.id._TextViewAppName);
        AppInfo.getInstance().getClass();
        appNameTextView.setText(AppInfo.getAppName());
        this.adCountTextView = findViewById(R.id._TextViewAdCount);
        ((TextView) findViewById(R.id._TextViewUserId))
                .setText("ID:" + WCoreData.get().getString("user_id"));
        ((TextView) findViewById(R.id._TextViewDateTime))
                .setText("时间:" + DateUtil.dateFormat.format(System.currentTimeMillis()));
        this.adRecyclerView = findViewById(R.id._RecyclerViewAdData);
        ArrayList adList = this.adList;
        // The adapter reads adList by reference, so later additions appear once it is notified.
        Adapter adapter = new Adapter(0);
        adapter.context = this;
        adapter.dataList = adList;
        this.adapter = adapter;
        this.adRecyclerView.setAdapter(adapter);
        this.adRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The database query runs off the main thread, and its results reach the views only
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                RecordDbManager.RecordDbHelper helper = RecordDbManager.getInstance().dbHelper;
                // This value is bound as a string through String.valueOf, so it must match the
                // createDate stored in the rows.
                long today = DateUtil.getCurrentDate();
                helper.getClass();
                ArrayList list = new ArrayList();
                Cursor cursor = null;
                // Matches rows written today (createDate as the ad impls write it) for the stored
                // channel id. Rows with the highest show value come first.
                String query = "select * from _record_v1 where createDate = ? and channelId = ? order by show desc";
                try {
                    try {
                        cursor = helper.database.rawQuery(query, new String[]{String.valueOf(today), WCoreData.get().getString("channel_id")});
                        // On an empty result, moveToFirst leaves the cursor after the last row, so
                        // the loop body never runs and the list stays empty.
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            String trackingId;
                            long createDate, show, close, verify;
                            // A failure while reading one row skips only that row. The loop
                            // continues because moveToNext is outside this try.
                            try {
                                trackingId = cursor.getString(cursor.getColumnIndex("adTrackingId"));
                                createDate = cursor.getLong(cursor.getColumnIndex("createDate"));
                                show = cursor.getLong(cursor.getColumnIndex("show"));
                                close = cursor.getLong(cursor.getColumnIndex("close"));
                                verify = cursor.getLong(cursor.getColumnIndex("verify"));

                                JSONObject object = new JSONObject();
                                object.put("adTrackingId", trackingId);
                                object.put("createDate", createDate);
                                object.put("show", show);
                                object.put("close", close);
                                try {
                                    object.put("verify", verify);
                                    list.add(object);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This must stay outside the per-row try. Otherwise a row that throws
                            // would never advance the cursor, and the loop would repeat it
                            // forever.
                            cursor.moveToNext();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } finally {
                    // The cursor stays null if rawQuery threw, so it is closed only when it was
                    // opened.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                Log.e("WAdActivity", "run: " + list.size());
                final ArrayList filtered = new ArrayList();

                // A record is kept only if both times are positive. For example, close=5 and
                // verify=0 is dropped, while close=5 and verify=3 is kept.
                for (Object object : list) {
                    JSONObject j = (JSONObject) object;
                    try {
                        Log.e("WAdActivity", "run: " + j.toString(4));
                        long close = j.getLong("close");
                        long verify = j.getLong("verify");
                        // The value is discarded, but a missing or non-numeric "show" throws here
                        // and the record is skipped.
                        j.getInt("show");
                        if (close > 0) {
                            if (verify > 0) {
                                filtered.add(j);
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
                WAdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Records are appended to whatever adList already holds.
                        WAdActivity.this.adList.addAll(filtered);
                        WAdActivity.this.adapter.notifyDataSetChanged();
                        // The count is the full size of adList after the append.
                        WAdActivity.this.adCountTextView.setText("数量:" + WAdActivity.this.adList.size());
                    }
                });
            }
        }).start();
    }
}
