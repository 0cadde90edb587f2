/*
 * Feeds the pager one page per string by inflating adapter_vp and putting the string into its
 * content TextView. context and texts are public fields that must be set before the adapter is
 * attached, since getItemCount and onCreateViewHolder read them directly.
 */
package com.dravator.app.ui.activity.market_praise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;

import java.util.List;

public class MyViewPagerAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> texts;

    /**
     * The int argument is ignored.
     */
    public MyViewPagerAdapter(int i) {
    }


    /**
     * Keeps the content TextView so each bind skips a new lookup in the layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id._TextViewContent);
        }
    }

    @Override
    public final int getItemCount() {
        return texts.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.contentView.setText(texts.get(position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the context field and passes false so RecyclerView attaches the view
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_vp, parent, false));
    }



}
