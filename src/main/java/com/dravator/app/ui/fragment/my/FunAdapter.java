/*
 * Fills a function grid: each Item pairs a title with an icon resource, and a tap on a row passes
 * that title to ActivityManager.navigate, so the title is also the navigation key. Neither
 * constructor sets context or items, so the caller must assign both public fields before the
 * adapter is attached.
 */
package com.dravator.app.ui.fragment.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.activity.ActivityManager;

import java.util.List;

public class FunAdapter extends RecyclerView.Adapter {
    /**
     * The title is both the text shown and the key given to navigate, so renaming an entry changes
     * where it leads.
     */
    public static class Item {
        public final String title;
        public final int iconRes;

        public Item(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id._ImageViewIcon);
            nameView = itemView.findViewById(R.id._TextViewName);
        }
    }

    /**
     * Used for inflating rows, loading icons and navigating, so it must be set before the first
     * layout pass.
     */
    public Context context;
    /**
     * The list is held by reference; after changing it, the caller must notify the adapter.
     */
    public List<Item> items;

    /**
     * The no-argument constructor always fails, because throw null raises a NullPointerException.
     */
    public FunAdapter() {
        // 此构造方法不可用，请使用 FunAdapter(int)
        throw null;
    }

    /**
     * The int argument is ignored, and both fields stay null until the caller sets them.
     */
    public FunAdapter(int unused) {
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the stored context rather than the parent's context.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_fun, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // 找到对应Item
        Item item = items.get(position);

        // 设置图标
        holder.iconView.setImageDrawable(context.getDrawable(item.iconRes));

        // 设置名称
        holder.nameView.setText(item.title);

        // 点击Item
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到对应页面
                ActivityManager.navigate(context, item.title);
            }
        };

        // The row, icon and name share one listener, so a tap on any of them navigates.
        holder.itemView.setOnClickListener(clickListener);
        holder.iconView.setOnClickListener(clickListener);
        holder.nameView.setOnClickListener(clickListener);
    }

    @Override
    public final int getItemCount() {
        // The count is read from the live list, so clearing and refilling it followed by a notify
        // updates the grid.
        return this.items.size();
    }
}
