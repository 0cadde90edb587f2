/*
 * Binds a list of ad record JSON objects to rows. Each row shows the record's close time,
 * formatted through DateUtil.dateFormat, and a check or a cross depending on its verify value. The
 * caller must assign context and dataList before the adapter is attached, because getItemCount and
 * the bind and create methods read them directly.
 */
package com.dravator.app.ui.activity.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.sdk.base.R;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import unnamed.DateUtil;

public class Adapter extends RecyclerView.Adapter {
    public Context context;
    public List<JSONObject> dataList;

    @Override
    public final int getItemCount() {
        return this.dataList.size();
    }
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        ViewHolder viewHolder = (ViewHolder) recyclerViewHolder;
        JSONObject object = this.dataList.get(i);
        try {
            // getLong throws a JSONException when "close" or "verify" is missing or not numeric.
            // The outer catch then ends the bind, and the row keeps whatever text its views
            // already had.
            long closeTime = object.getLong("close");
            viewHolder.dateTextView.setText(DateUtil.dateFormat.format(new Date(closeTime)));
            long verifyTime = object.getLong("verify");
            TextView verifyTextView = viewHolder.verifyTextView;
            try {
                // Any positive verify time counts as verified. Zero or a negative value, for
                // example 0, shows the cross.
                if (verifyTime > 0) {
                    verifyTextView.setText("✅");
                } else {
                    verifyTextView.setText("❌");
                }
            } catch (Exception exception) {
            }
        } catch (Exception exception) {
        }
    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        return new ViewHolder(
                LayoutInflater
                        .from(this.context)
                        .inflate(R.layout.com_w_sdk_adapter_ad, parent, false));
    }

    // Always fails; instances are created through Adapter(int).
    public Adapter() {
        throw null;
    }

    /**
     * The int argument is ignored. context and dataList stay null until the caller sets them.
     */
    public Adapter(int i) {}

    /**
     * Holds the two text views of an inflated row, so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateTextView;
        public final TextView verifyTextView;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.dateTextView = view.findViewById(R.id._TextViewDateTime);
            this.verifyTextView = view.findViewById(R.id._TextViewVerify);
        }
    }
}
