/*
 * Backs a RecyclerView of game skins. Each row shows the game image, loaded through ToolkitUtils,
 * and a selection marker. The caller must set the public items and context fields before the list
 * binds, because getItemCount and onCreateViewHolder read them directly. A tap makes the tapped
 * row the only selected one, redraws every row and then reports that game to the listener.
 */
package com.dravator.app.ui.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.graphql.gen.types.GCGameSKinOfGame;

import java.util.Iterator;
import java.util.List;

import unnamed.ToolkitUtils;

public class GameAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Item> items;
    /**
     * Optional: when it is null, taps still move the selection but nothing is notified.
     */
    public Listener listener;

    public GameAdapter() {
        throw null;
    }

    public GameAdapter(int i) {
    }

    public static class ViewHolde extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView selectView;

        public ViewHolde(@NonNull View view) {
            super(view);
            this.icon = view.findViewById(R.id._ImageViewIcon);
            this.selectView = view.findViewById(R.id._ImageViewSelect);
        }
    }

    public interface Listener {
        void onGameSelected(GCGameSKinOfGame gameSKinOfGame);
    }

    public static class Item {
        public final GCGameSKinOfGame game;
        /**
         * After any tap exactly one item is true; before the first tap the flags are whatever the
         * constructor was given.
         */
        public boolean selected;

        public Item(GCGameSKinOfGame gameSKinOfGame, boolean z) {
            this.game = gameSKinOfGame;
            this.selected = z;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolde viewHolde = (ViewHolde) viewHolder;
        final Item item = this.items.get(i);
        ToolkitUtils.loadImage(viewHolde.icon, item.game.getImage());
        if (item.selected) {
            viewHolde.selectView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the marker's space, so a row's layout does not shift
            // when its selection changes.
            viewHolde.selectView.setVisibility(View.INVISIBLE);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Iterator<Item> it = GameAdapter.this.items.iterator();
                while (it.hasNext()) {
                    it.next().selected = false;
                }
                item.selected = true;
                // The whole list is refreshed because the old selection can be in any row; for
                // example, tapping position 3 after position 0 must also hide the marker at
                // position 0.
                GameAdapter.this.notifyDataSetChanged();
                if (GameAdapter.this.listener != null) {
                    GameAdapter.this.listener.onGameSelected(item.game);
                }
            }
        };
        viewHolde.itemView.setOnClickListener(clickListener);
        viewHolde.icon.setOnClickListener(clickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the adapter's own context field; attachToRoot is false so that
        // RecyclerView attaches the row itself.
        return new ViewHolde(LayoutInflater.from(this.context).inflate(R.layout.view_game, viewGroup, false));
    }
}
