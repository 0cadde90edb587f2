/*
 * Shows a full-screen page where the user swipes through the static texts list in a ViewPager2,
 * copies the current one to the clipboard and is sent to this app's store listing. onCreate
 * connects the pager to a row of dot indicators, one dot per text. The copy button and the go
 * button both open the store and stamp lastStoreOpenTime. When the activity restarts, onRestart
 * checks how long ago that stamp was; if the gap is between 10 and 120 seconds and successListener
 * is set, it calls the listener and closes the page. texts and successListener are static, so
 * callers fill them before starting the activity.
 */
package com.dravator.app.ui.activity.market_praise;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.renlevan.mfpfdd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Analytics;
import unnamed.CompatUtils;

public class MarketPraiseActivity extends Activity {

    /**
     * Called from onRestart when the user comes back from the store within the accepted time
     * window.
     */
    public interface Listener {
        void onSuccess();
    }

    /**
     * Static, so it is shared by every instance; while it is null, onRestart never closes the page
     * by itself.
     */
    public static Listener successListener;

    /**
     * Static source for both the pager and the indicator row; the dots are built once from its
     * size in onCreate.
     */
    public static final ArrayList<String> texts = new ArrayList<>();

    /**
     * Wall-clock milliseconds of the last store launch. It stays 0 until a button is tapped, so a
     * restart before any tap gives a huge gap that fails the 120-second upper bound.
     */
    public long lastStoreOpenTime;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 刘海屏全屏显示FLAG
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        try {
            // Reflection sets the display cutout mode to short edges so content can draw beside
            // the notch. If the field is missing, the exception also skips the system UI flags
            // below, because both sit in one try block.
            lp.getClass().getField("layoutInDisplayCutoutMode").setInt(lp,
                    lp.getClass().getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES").getInt(null));
            int uiFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            // Also read by reflection; adding it gives sticky immersive mode, so bars that are
            // swiped in hide again.
            int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = View.class.getDeclaredField(
                    "SYSTEM_UI_FLAG_IMMERSIVE_STICKY").getInt(null);
            uiFlag |= SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(uiFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_market_praise);

        final LinearLayout _LinearLayoutIndex = findViewById(R.id._LinearLayoutIndex);

        final List<ImageView> indicators = new ArrayList<>();
        final ViewPager2 _ViewPager2 = findViewById(R.id._ViewPager2);
        _ViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Marks the dot whose index equals position modulo the dot count; for example,
                // with 3 dots and position 4, dot 1 gets circle_0 and the rest get circle_1.
                for (int i = 0; i < indicators.size(); i++) {
                    if ((position % indicators.size()) == i) {
                        indicators.get(i).setImageResource(R.drawable.shape_little_circle_0);
                    } else {
                        indicators.get(i).setImageResource(R.drawable.shape_little_circle_1);
                    }
                }
            }
        });
        // The constructor argument is not used. context and texts are set as fields before
        // setAdapter because the adapter reads them when it counts and creates items.
        final MyViewPagerAdapter adapter = new MyViewPagerAdapter(0);
        adapter.context = this;
        adapter.texts = texts;
        _ViewPager2.setAdapter(adapter);

        View.OnClickListener _MyOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text on the page now shown, so the pager position decides the
                // clipboard content.
                cm.setPrimaryClip(ClipData.newPlainText("Label", texts.get(_ViewPager2.getCurrentItem())));
                Toast.makeText(MarketPraiseActivity.this, "复制成功", Toast.LENGTH_SHORT).show();

                // 拉起商店
                try {
                    // The market scheme opens the store page for this app's own package. If
                    // nothing handles it, startActivity throws, the catch logs it, and the
                    // analytics report is skipped.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Reached only when startActivity returned without throwing.
                    if (Analytics.getInstance().isReportEnabled()) {
                        final HashMap<String, Object> data = new HashMap<>();
                        data.put("category", "MarketPraiseStartAppStore");
                        Analytics.getInstance().report(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Set even when the launch failed, because it sits outside the try.
                lastStoreOpenTime = System.currentTimeMillis();
            }
        };

        ImageView _ImageViewCopy = findViewById(R.id._ImageViewCopy);
        _ImageViewCopy.setOnClickListener(_MyOnClickListener);


        TextView _ImageViewGo = findViewById(R.id._ImageViewGo);
        _ImageViewGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拉起商店
                try {
                    // Same store launch as the copy button, but with no clipboard copy and no
                    // analytics event.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                lastStoreOpenTime = System.currentTimeMillis();
            }
        });

        // 作一个指点的底部指示器
        _LinearLayoutIndex.removeAllViews();
        // One dot per text, each with 20-pixel side margins and 5-pixel top and bottom margins;
        // the first starts as circle_1 and the others as circle_0.
        for (int i = 0; i < texts.size(); i ++) {
            ImageView imageView = new ImageView(this);
            if (i == 0) {
                imageView.setImageResource(R.drawable.shape_little_circle_1);
            } else {
                imageView.setImageResource(R.drawable.shape_little_circle_0);
            }

            indicators.add(imageView);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(20, 5, 20, 5);

            _LinearLayoutIndex.addView(imageView, layoutParams);
        }

        ImageView _ImageViewClose = findViewById(R.id._ImageViewClose);
        _ImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reports that the page was opened, once per onCreate.
        if (Analytics.getInstance().isReportEnabled()) {
            final HashMap<String, Object> data = CompatUtils.createMap("category", "EnterPageMarketPraiseStartAppStore");
            Analytics.getInstance().report(data);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // 启动商店10秒后，自动关闭额外的评论页面
        final long inv = System.currentTimeMillis() - lastStoreOpenTime;
        if (inv > 10 * 1000 && inv < 120 * 1000) {
            if (successListener != null) {
                successListener.onSuccess();
                finish();
            }
        }
    }

}
