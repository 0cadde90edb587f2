/*
 * Shows each string in its list as a full-size, center-cropped image in a banner. onCreateHolder
 * builds a bare ImageView for each page and keeps it in the holder, and onBindView loads the
 * page's string into it through ToolkitUtils.loadImageSafely.
 */
package com.dravator.app.ui.fragment.home;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.ToolkitUtils;

public class MyBannerAdapter extends BannerAdapter <String, MyBannerAdapter.BannerViewHolder> {
    // Always fails; use the list constructor.
    public MyBannerAdapter() {
        super(null);
        throw null;
    }

    /**
     * The list goes straight to BannerAdapter; HomeFragment passes its bannerItems, which it later
     * refills in place.
     */
    public MyBannerAdapter(List dl) {
        super(dl);
    }

    @Override
    public BannerViewHolder onCreateHolder(android.view.ViewGroup parent, int viewType) {
        // A single ImageView forms the whole page, so no layout is inflated.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); // 设置图片填充
        BannerViewHolder holder = new BannerViewHolder(imageView);
        // The holder keeps the view so onBindView can reach it without a lookup.
        holder.imageView = imageView;
        return holder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        ToolkitUtils.loadImageSafely(holder.imageView, data);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public BannerViewHolder(@NonNull android.view.View view) {
            super(view);
        }
    }
}
