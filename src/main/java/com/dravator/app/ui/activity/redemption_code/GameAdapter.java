/*
 * Shows a list of games as rows of icon and name, with one game marked as chosen. Each Item pairs
 * a game with a mutable selected flag, and binding reads that flag to show the check image and to
 * style the name in a colored bold face or a black normal face. Tapping an icon moves the single
 * selection to that row, rebinds every row and then reports the game to the optional Listener. The
 * context, items and listener fields are public and are read during inflation, binding and clicks,
 * so they have to be set before the adapter is attached.
 */
package com.dravator.app.ui.activity.redemption_code;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;

import java.util.List;

import unnamed.ToolkitUtils;

public class GameAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Entries are Item objects the caller keeps. getItemCount and the click handler both read this
     * list, and a click changes the selected flag of its entries in place.
     */
    public List<Item> items;
    public Listener listener;

    public interface Listener {
        void onGameSelected(GCGameSKinOfGame game);
    }

    /**
     * Selection state lives here rather than in the adapter, so it survives rebinding and is what
     * onBindViewHolder renders.
     */
    public static class Item {
        public final GCGameSKinOfGame game;
        public boolean selected;

        public Item(GCGameSKinOfGame game, boolean selected) {
            this.game = game;
            this.selected = selected;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final ImageView selectView;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.iconView = view.findViewById(R.id._ImageViewIcon);
            this.nameView = view.findViewById(R.id._TextViewName);
            this.selectView = view.findViewById(R.id._ImageViewSelect);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final Item item = this.items.get(i);
        final GCGameSKinOfGame game = item.game;
        ToolkitUtils.loadImage(holder.iconView, game.getImage());
        holder.nameView.setText(game.getName());
        boolean selected = item.selected;
        Context context = this.context;
        ImageView imageView = holder.selectView;
        TextView textView = holder.nameView;
        // Both branches set visibility, color and typeface, so a recycled holder never keeps the
        // style of the row it showed before. INVISIBLE rather than GONE keeps the space of the
        // check image, so the name does not shift when the selection changes.
        if (selected) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.main_1));
            textView.setTypeface(Typeface.defaultFromStyle(1));
        } else {
            imageView.setVisibility(View.INVISIBLE);
            textView.setTextColor(context.getResources().getColor(com.kwad.sdk.R.color.black));
            textView.setTypeface(Typeface.defaultFromStyle(0));
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Single selection: clear all, then mark the tapped game
                for (Item other : GameAdapter.this.items) {
                    other.selected = false;
                }
                item.selected = true;
                // A full refresh is used because the row that was selected before can be anywhere
                // in the list, and it also needs rebinding to drop its highlight.
                GameAdapter.this.notifyDataSetChanged();
                Listener listener = GameAdapter.this.listener;
                if (listener != null) {
                    listener.onGameSelected(game);
                }
            }
        };
        // Only the icon reacts to taps. The name and the rest of the row have no click listener.
        holder.iconView.setOnClickListener(onClickListener);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_redemption_code_item, viewGroup, false));
    }

    // Not meant to be used; always fails.
    public GameAdapter() {
        throw null;
    }

    public GameAdapter(int i) {
    }
}
