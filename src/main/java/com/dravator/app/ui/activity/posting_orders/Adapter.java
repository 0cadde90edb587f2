/*
 * Renders posting orders as list rows, each showing an avatar, nickname, content, a formatted date
 * and a three-column grid of images. Each row's view holder owns a nested ImageAdapter whose url
 * list is the holder's own images list. Binding a row therefore refills that list and reattaches
 * the nested adapter so it shows the new images. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder through the BaseQuickAdapter base.
 */
package com.dravator.app.ui.activity.posting_orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.dravator.app.graphql.gen.types.GCGameSKinPostingOrders;

import java.util.ArrayList;
import java.util.Date;

import unnamed.DateUtil;
import unnamed.ToolkitUtils;

public class Adapter extends BaseQuickAdapter<GCGameSKinPostingOrders, Adapter.ViewHolder> {

    // Binds one posting order to its row.
    @Override
    public final void onBindViewHolder(@NonNull ViewHolder viewholder, int i,
                                       @Nullable GCGameSKinPostingOrders bean) {
        GCGameSKinPostingOrders item = bean;
        ViewHolder vh = viewholder;

        // Clearing first matters because holders are recycled; without it a reused row would show
        // the previous order's images followed by the new ones.
        vh.images.clear();
        vh.images.addAll(item.getImages());
        // Reattaching the adapter makes the nested list rebind from the refilled list, since the
        // shared list was changed without any change notification.
        vh.imagesRecyclerView.setAdapter(vh.imageAdapter);
        vh.imagesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        ToolkitUtils.loadImageSafely(vh.avatarView, item.getAvatar());

        vh.nicknameView.setText(item.getNickanem());
        vh.contentView.setText(item.getContent());
        // Date(long) reads the value as milliseconds since the epoch, and DateUtil then formats
        // it.
        vh.dateView.setText(DateUtil.dateTimeFormat.format(new Date(Long.valueOf(item.getDateTime()).longValue())));
    }

    // Creates the view holder for one posting order row.
    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent,
                                               int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_posting_orders_item, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView nicknameView;
        public final TextView contentView;
        public final TextView dateView;
        public final ImageView avatarView;
        public final RecyclerView imagesRecyclerView;
        public final ImageAdapter imageAdapter;
        public final ArrayList<String> images = new ArrayList<>();

        public ViewHolder(@NonNull View v) {
            super(v);
            avatarView = v.findViewById(R.id._ImageViewAvatar);
            nicknameView = v.findViewById(R.id._TextViewNickname);
            ImageView levelImageView = v.findViewById(R.id._ImageViewLevel);
            TextView levelTextView = v.findViewById(R.id._TextViewLevel);
            dateView = v.findViewById(R.id._TextViewDate);
            contentView = v.findViewById(R.id._TextViewContent);
            imagesRecyclerView = v.findViewById(R.id._RecyclerViewImages);

            imageAdapter = new ImageAdapter(0);
            imageAdapter.context = v.getContext();
            // urls refers to the same list object as images, so the clear and addAll in
            // onBindViewHolder change exactly what the nested adapter reads.
            imageAdapter.urls = images;
        }
    }
}
