/*
 * Looks up ranking details for a hero and type passed in the starting intent and shows them in
 * four rows. onContentViewReady binds the text views and the loading layout. onCreate shows the
 * loading overlay, runs an HTTP GET on an IO thread and parses the JSON reply on the main thread
 * into those rows. A full reply, a bad or incomplete reply and a failed request all end by
 * stopping LoadingUtils and hiding the loading layout.
 */
package com.dravator.app.ui.activity.wz_levle_details;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.app.ui.dialog.LoadingUtils;
import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.StatusBarHelper;

public class WZLevleDetailsActivity extends AppBaseActivity implements View.OnClickListener {

    public TextView nameView;

    public TextView dateTimeView;

    /**
     * The grid has three columns per row: a fixed label, a place name or rank, and a number.
     */
    public TextView nationalLabel;
    public TextView nationalValue;
    public TextView rankView;
    public TextView goldLabel;
    public TextView provinceView;
    public TextView provinceValue;
    public TextView silverLabel;
    public TextView cityView;
    public TextView cityValue;
    public TextView bronzeLabel;
    public TextView areaView;
    public TextView areaValue;

    /**
     * Both are read from intent extras in onCreate and appended as they are to the query string.
     */
    public String hero;
    public String type;

    /**
     * This layout is visible while the request runs and is hidden on every outcome.
     */
    public RelativeLayout loadingLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wz_level_details;
    }

    @Override
    public final void onContentViewReady() {
        nameView = findViewById(R.id._TextViewName);
        dateTimeView = findViewById(R.id._TextViewDateTime);
        // TextViewRC means row R, column C. Row 1 is national, and rows 2 to 4 are province, city
        // and area.
        nationalLabel = findViewById(R.id.TextView11);
        rankView = findViewById(R.id.TextView12);
        nationalValue = findViewById(R.id.TextView13);
        goldLabel = findViewById(R.id.TextView21);
        provinceView = findViewById(R.id.TextView22);
        provinceValue = findViewById(R.id.TextView23);
        silverLabel = findViewById(R.id.TextView31);
        cityView = findViewById(R.id.TextView32);
        cityValue = findViewById(R.id.TextView33);
        bronzeLabel = findViewById(R.id.TextView41);
        areaView = findViewById(R.id.TextView42);
        areaValue = findViewById(R.id.TextView43);

        ImageView imageViewBack = findViewById(R.id._ImageViewBack);
        imageViewBack.setOnClickListener(this);

        loadingLayout = findViewById(R.id._RelativeLayoutQueryIng);
    }

    @Override
    public final void initImmersionBar() {
        StatusBarHelper.setColor(WZLevleDetailsActivity.this, Color.parseColor("#ffffff"));
        StatusBarHelper.setStatusBarDarkFont(WZLevleDetailsActivity.this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id._ImageViewBack) {
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If an extra is absent it is null, and string concatenation then writes the text "null"
        // into the URL.
        hero = getIntent().getStringExtra("hero");
        type = getIntent().getStringExtra("type");

        loadingLayout.setVisibility(View.VISIBLE);

        LoadingUtils.getInstance().start(this);

        Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull FlowableEmitter<Object> emitter) throws Throwable {

                // The lookup address is the setting "wz_level_api"; unset, it is the public service.
                String api = WCoreData.get().getString("wz_level_api");
                if (api == null || api.isEmpty()) {
                    api = "https://api.xxoo.team/hero/getHeroInfo.php";
                }
                // With hero "abc" and type "1", the URL is the base address followed by
                // "?hero=abc&type=1".
                String url = api + "?hero=" + hero + "&type=" + type;

                // A new client is built for each request. execute blocks, which is why the source
                // is subscribed on Schedulers.io.
                OkHttpClient httpClient = new OkHttpClient();
                Request request = new Request.Builder().url(url).get().build();
                // If execute throws, for example an IOException when there is no network, the
                // exception leaves subscribe and Flowable.create passes it to the error consumer
                // below.
                Response response = httpClient.newCall(request).execute();

                // A 200 reply emits its body. Any other status emits an empty string, which fails
                // to parse and so hides the loading views.
                try {
                    if (response.code() == 200) {

                        String json = response.body().string();
                        emitter.onNext(json);
                    } else {
                        emitter.onNext("");
                    }
                } finally {
                    // Closing in finally releases the response whether the body was read, the
                    // status was not 200, or reading the body threw.
                    response.close();
                }

            }
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // observeOn moves this callback to the main thread, so the views can be
                    // updated directly.
                    @Override
                    public void accept(Object o) throws Throwable {
                        // The source emits only Strings, so toString returns the body or the empty
                        // string unchanged.
                        String json = o.toString();
                        try {

                            JSONObject jo = new JSONObject(json);
                            // Every key read below is required. A missing key or a non-numeric int
                            // field throws JSONException, which is caught below and hides loading.
                            JSONObject data = jo.getJSONObject("data");

                            String alias         = data.getString("alias");
                            String platform      = data.getString("platform");
                            String area          = data.getString("area");
                            int areaPower        = data.getInt("areaPower");
                            String city          = data.getString("city");
                            int cityPower        = data.getInt("cityPower");
                            String province      = data.getString("province");
                            int provincePower    = data.getInt("provincePower");
                            // guobiao is read as an int, but uid is read as a string and used in
                            // the rank text.
                            int guobiao          = data.getInt("guobiao");
                            String updatetime    = data.getString("updatetime");
                            String uid           = data.getString("uid");

                            nameView.setText(alias);
                            dateTimeView.setText(updatetime);

                            nationalLabel.setText("国标");
                            // For uid "15" the rank reads "第15名".
                            rankView.setText("第" + uid + "名");
                            // Appending "" turns the int into text, so 4200 becomes "4200".
                            // setText with an int would instead be taken as a string resource id.
                            nationalValue.setText(guobiao + "");

                            goldLabel.setText("金牌");
                            provinceView.setText(province);
                            // Rows 2 to 4 follow the same pattern: the medal label, then the place
                            // name, then its power value as text.
                            provinceValue.setText(provincePower + "");

                            silverLabel.setText("银牌");
                            cityView.setText(city);
                            cityValue.setText(cityPower + "");

                            bronzeLabel.setText("铜牌");
                            areaView.setText(area);
                            areaValue.setText(areaPower + "");

                            // Loading is hidden here after every field has been filled, or in the
                            // catch block if a failure occurs above.
                            LoadingUtils.getInstance().stop();

                            loadingLayout.setVisibility(View.GONE);

                        } catch (Exception e) {
                            e.printStackTrace();
                            // The same cleanup as on success runs here, so a reply with a missing
                            // key still hides loading.
                            LoadingUtils.getInstance().stop();
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> {
                    // The request failed (no network, for one): loading is hidden as for a bad reply.
                    throwable.printStackTrace();
                    LoadingUtils.getInstance().stop();
                    loadingLayout.setVisibility(View.GONE);
                });

    }
}
