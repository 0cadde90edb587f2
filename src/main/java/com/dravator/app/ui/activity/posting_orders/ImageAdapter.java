/*
 * Shows a list of image URLs, one inflated image cell per entry, loading each one through
 * ToolkitUtils.loadImageSafely. Callers assign context and urls directly after construction. Both
 * must be set before the adapter is attached, because item counting reads urls and inflation reads
 * context.
 */
package com.dravator.app.ui.activity.posting_orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;

import java.util.List;

import unnamed.ToolkitUtils;

public class ImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> urls;

    // Not meant to be used; instances are made with ImageAdapter(int).
    public ImageAdapter() {
        throw null;
    }

    public ImageAdapter(int i) {}

    @Override
    public final int getItemCount() {
        // Reads whatever list urls refers to at call time, so changes to that list's contents
        // appear once the adapter is rebound.
        return urls.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        String item = urls.get(i);
        ViewHolder vh = (ViewHolder) holder;
        ToolkitUtils.loadImageSafely(vh.imageView, item);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.adapter_image, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id._ImageView);
        }

        public final ImageView imageView;
    }
}
