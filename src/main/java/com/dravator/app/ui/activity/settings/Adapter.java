/*
 * Binds a list of settings rows, each a title plus an icon drawable, into a RecyclerView and turns
 * a tap on a row into ActivityManager.navigate with that row's title. The caller must set the
 * public context and items fields before the RecyclerView asks for views, since getItemCount,
 * onCreateViewHolder and onBindViewHolder all read them. Each bind resets both trailing views, so
 * the one row whose title is the recommendation label shows a switch backed by the stored
 * "recommend" flag while every other row shows the arrow.
 */
package com.dravator.app.ui.activity.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.activity.ActivityManager;
import com.dravator.common.data.WCoreData;

import java.util.List;

import unnamed.RecommendSwitchListener;

public class Adapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load icons and start navigation; if it is still null on the first
     * bind, that call throws a NullPointerException.
     */
    public Context context;
    /**
     * Shared by reference with the caller, so the caller's later edits show up only after a notify
     * call.
     */
    public List<Item> items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final Item item = items.get(position);
        holder.icon.setImageDrawable(context.getResources().getDrawable(item.iconRes));
        TextView titleView = holder.titleView;
        String title = item.title;
        titleView.setText(title);

        // Captures this row's item, so a tap always navigates with the title bound here even after
        // the holder is reused.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ActivityManager.navigate(context, item.title);
            }
        };
        holder.itemView.setOnClickListener(listener);
        titleView.setOnClickListener(listener);
        holder.icon.setOnClickListener(listener);

        // Only the "personalized recommendation" row shows a switch instead of the arrow
        boolean isRecommend = "个性化推荐".equals(title);
        ImageView arrow = holder.arrow;
        Switch toggle = holder.toggle;
        // Both branches set both views because holders are recycled; without the else, a holder
        // that once showed the switch would keep it on an unrelated row.
        if (isRecommend) {
            toggle.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.GONE);
            // The checked state is reloaded from the "recommend" key on every bind rather than
            // kept in the item.
            toggle.setChecked(WCoreData.get().getBoolean("recommend"));
            toggle.setOnCheckedChangeListener(new RecommendSwitchListener());
        } else {
            toggle.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_settings_item, parent, false));
    }

    // Not usable; create instances with Adapter(int)
    public Adapter() {
        throw null;
    }

    public Adapter(int i) {}

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final ImageView arrow;
        public final TextView titleView;
        public final Switch toggle;

        public ViewHolder(@NonNull View v) {
            super(v);
            icon = v.findViewById(R.id._ImageViewIcon);
            arrow = v.findViewById(R.id._ImageViewEnter);
            titleView = v.findViewById(R.id._TextViewName);
            toggle = v.findViewById(R.id._Switch);
        }

    }

    /**
     * Immutable row data; title is the shown text, the key for navigation and the value compared
     * against the recommendation label.
     */
    public static class Item {

        public final String title;
        public final int iconRes;

        public Item(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

    }

}
