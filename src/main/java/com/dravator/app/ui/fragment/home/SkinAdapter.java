/*
 * Fills list rows with skin entries: each row shows a skin's image, name and exchange price, and a
 * tap on its main views opens the free-exchange dialog for that skin. The collected flag is not
 * kept in the row; it lives in AppData under the skin id. Every bind reads it back into the icon's
 * selected state, and every tap on the icon flips it, writes it back and, when it turns on, sends
 * an analytics event.
 */
package com.dravator.app.ui.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSKinOfSkin;
import com.dravator.app.ui.dialog.FreeExchangeDialog;

import java.util.HashMap;

import unnamed.Analytics;
import unnamed.CompatUtils;
import unnamed.ToolkitUtils;

/**
 * The base adapter is used raw, so every item handed to it must be a GCGameSKinOfSkin, or the cast
 * in onBindViewHolder fails with a ClassCastException.
 */
public class SkinAdapter extends BaseQuickAdapter {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView skinImage;
        public final ImageView collectIcon;
        public final TextView nameText;
        public final TextView priceText;
        public final TextView exchangeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The child views are found once for each inflated row and reused on every bind; each
            // id must exist in adapter_skin, or the matching field is null.
            skinImage = itemView.findViewById(R.id._ImageViewSkin);
            collectIcon = itemView.findViewById(R.id._ImageViewCollect);
            nameText = itemView.findViewById(R.id._TextViewName);
            priceText = itemView.findViewById(R.id._TextViewPrice);
            exchangeText = itemView.findViewById(R.id._TextViewFreeExchange);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout params from the XML apply, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_skin, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @Nullable Object item) {
        // Both casts rely on the holder coming from onCreateViewHolder and on the item being a
        // skin.
        ViewHolder holder = (ViewHolder) viewHolder;
        GCGameSKinOfSkin skin = (GCGameSKinOfSkin) item;

        // 载入皮肤图片
        ToolkitUtils.loadImage(holder.skinImage, skin.getImage());

        // 设置皮肤名称
        holder.nameText.setText(skin.getName());

        // 设置皮肤价格
        holder.priceText.setText(skin.getExchangePrice() + "游戏币");

        // 点击
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 免费兑换
                FreeExchangeDialog.showFreeExchange(getContext(), skin);
            }
        };

        // One listener is set on the row and on four child views, so a tap on any of them opens
        // the same dialog; collectIcon is left out so that its own toggle handles its taps.
        holder.itemView.setOnClickListener(clickListener);
        holder.skinImage.setOnClickListener(clickListener);
        holder.exchangeText.setOnClickListener(clickListener);
        holder.nameText.setOnClickListener(clickListener);
        holder.priceText.setOnClickListener(clickListener);

        // 设置收藏图标状态
        boolean isCollected = AppData.get().getCollect(skin.getId());
        // The state is read again on every bind because a recycled holder would otherwise keep the
        // previous skin's selection.
        holder.collectIcon.setSelected(isCollected);

        // 点击收藏图标
        holder.collectIcon.setOnClickListener(new View.OnClickListener() {
            // The view's selected state is flipped first and then saved, so the stored value
            // always matches what the icon shows; for example, a skin that is not collected
            // becomes selected, setCollect(id, true) is called, and the event is sent.
            @Override
            public void onClick(View v) {
                // 取反
                holder.collectIcon.setSelected(!holder.collectIcon.isSelected());

                // 保存收藏状态
                AppData.get().setCollect(skin.getId(), holder.collectIcon.isSelected());

                // Only collecting is tracked; un-collecting saves false and sends nothing.
                if (holder.collectIcon.isSelected()) {
                    HashMap params = CompatUtils.createMap("category", "collect");
                    params.put("skin_id", skin.getId());
                    Analytics.getInstance().track(params);
                }
            }
        });
    }
}
