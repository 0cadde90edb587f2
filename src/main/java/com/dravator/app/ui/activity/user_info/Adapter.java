/*
 * Shows a list of label and value pairs in a RecyclerView, one row per Item, inflated from
 * adapter_my_info. The owner must set the public context and items fields before the list asks for
 * rows: getItemCount reads items, and onCreateViewHolder inflates with context. Each bound row
 * gets a click listener that carries its Item.
 */
package com.dravator.app.ui.activity.user_info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;

import java.util.List;

import unnamed.ClickActionListener;

public class Adapter extends RecyclerView.Adapter {

    /**
     * Must be set before the first row is created, because inflation uses it.
     */
    public Context context;

    /**
     * This list is read directly, not copied, so the count and each row come from it as it stands
     * at bind time.
     */
    public List<Item> items;

    // 该构造方法不可用，请使用 Adapter(int)
    public Adapter() {
        throw null;
    }

    public Adapter(int i) {
    }

    public interface Listener {

    }

    public static class Item {
        public final String label;
        public final String value;

        public Item(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView valueView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView  = itemView.findViewById(R.id._TextViewName);
            valueView = itemView.findViewById(R.id._TextViewValue);
        }
    }

    @Override
    final public int getItemCount() {
        return this.items.size();
    }

    @Override
    final public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {

        // The cast holds because onCreateViewHolder only ever creates this file's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) vh;

        Item item = items.get(position);

        // A label "昵称" is shown as "昵称:".
        viewHolder.nameView.setText(item.label + ":");
        viewHolder.valueView.setText(item.value);

        // This is set on every bind, so a recycled row drops the listener of the item it held
        // before.
        vh.itemView.setOnClickListener(new ClickActionListener(0, item));
    }

    @NonNull
    @Override
    final public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_info, parent, false);

        return new ViewHolder(view);
    }

}
