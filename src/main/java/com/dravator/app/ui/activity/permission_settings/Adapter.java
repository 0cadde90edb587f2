/*
 * Lists permission rows, each showing a title, a description and a switch image whose selected
 * state mirrors the row's enabled flag. Tapping a row's show text navigates to the privacy policy
 * route through Navigator. Tapping the switch opens the system app-details settings page for this
 * package, where permissions are changed. context and items are public fields that must be set
 * before the adapter is attached.
 */
package com.dravator.app.ui.activity.permission_settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.sdk.base.R;

import java.util.List;

import unnamed.Navigator;
import unnamed.RouteRequest;

public class Adapter extends RecyclerView.Adapter {

    public Context context;
    public List<Item> items;

    /**
     * The int argument is ignored.
     */
    public Adapter(int i) {
    }

    /**
     * Immutable row data; enabled only drives the switch's selected state and is never written
     * back.
     */
    public static class Item {
        public final String title;
        public final String description;
        public final boolean enabled;

        public Item(String title, String description, boolean enabled) {
            this.title = title;
            this.description = description;
            this.enabled = enabled;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView descView;
        public final TextView showView;
        public final ImageView switchView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id._TextViewName);
            descView = itemView.findViewById(R.id._TextViewDesc);
            showView = itemView.findViewById(R.id._TextViewShow);
            switchView = itemView.findViewById(R.id._ImageViewSW);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Listeners are set again on every bind so a recycled holder never keeps handlers from
        // another row; neither handler uses the row's item, so each row acts the same.
        final Item item = items.get(position);
        viewHolder.nameView.setText(item.title);
        viewHolder.descView.setText(item.description);
        viewHolder.switchView.setSelected(item.enabled);

        viewHolder.showView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the request from a fresh builder and sets only its route before
                // navigating.
                RouteRequest params = RouteRequest.newBuilder().request;
                params.route = "ROUTE_PRIVACY_POLICY";
                Navigator.navigate(context, params);
            }
        });

        viewHolder.switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This action string matches the platform's application-details settings action;
                // the package URI points it at this app.
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(localIntent);
            }
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false so RecyclerView attaches the inflated row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.w_adapter_ps_item, parent, false));
    }

}
