/*
 * Binds a list of JSON objects into grid cells that show an icon and a name. A tap on any part of
 * a cell opens a choice dialog, and each of its options opens the details activity for that item.
 * The owner sets the public context and items fields before the RecyclerView uses the adapter,
 * because creating, binding and counting all read them directly. Each tap builds a new dialog. The
 * option handlers dismiss it and then pass a type code to a listener, which starts
 * WZLevleDetailsActivity with the item's cname as "hero" and the code as "type".
 */
package com.dravator.app.ui.fragment.wz_level;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.activity.wz_levle_details.WZLevleDetailsActivity;
import com.dravator.app.ui.base.BaseDialog;

import java.util.List;

import org.json.JSONObject;

import unnamed.ToolkitUtils;

public class Adapter extends RecyclerView.Adapter {
    /**
     * Looks up the icon and name views once per inflated cell, so rebinding a recycled cell does
     * not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public ViewHolder(@NonNull View itemView){
            super(itemView);
            this.icon = itemView.findViewById(R.id._ImageViewIcon);
            this.name = itemView.findViewById(R.id._TextViewName);
        }
    }

    public Context context;
    public List<JSONObject> items;

    /**
     * The int argument is ignored; context and items are set as fields after construction.
     */
    public Adapter(int i) {}

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false resolves the layout params against the grid
        // and leaves adding the cell to RecyclerView.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_wz_level_item, parent, false));
    }


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // The position indexes the list shared with the fragment, so any change to that list must
        // be followed by a notify call before the next bind.
        JSONObject jsonObject = this.items.get(position);
        // getString throws when a key is missing or null, so binding stops there, the row is
        // cleared and the exception is logged.
        try {
            // "title" is not shown, but an item without it is skipped
            jsonObject.getString("title");
            String cname = jsonObject.getString("cname");
            String iconUrl = jsonObject.getString("iconUrl");

            ImageView icon = viewHolder.icon;
            TextView name = viewHolder.name;
            ToolkitUtils.loadImage(icon, iconUrl);
            name.setText(cname);


            // One listener is shared by the icon, the name and the whole cell, so a tap anywhere
            // in the cell behaves the same way.
            View.OnClickListener onClick = v -> {
                Context context = this.context;
                // Receives the type code from whichever dialog option was tapped and launches the
                // details screen with the cname captured at bind time.
                GroupSelectDialog.Listener listener = type -> {
                    Intent intent = new Intent(this.context, WZLevleDetailsActivity.class);
                    intent.putExtra("hero", cname);
                    intent.putExtra("type", type);
                    this.context.startActivity(intent);
                };

                View dialogView = View.inflate(context, R.layout.dialog_group_select, null);
                BaseDialog dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                // The window attributes are changed after setContentView so the dialog spans the
                // full width and is only as tall as its content.
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(attributes);
                dialog.show();

                // One entry per platform and messenger group
                TextView androidQQ = dialogView.findViewById(R.id._TextViewAndroidQQ);
                TextView androidWX = dialogView.findViewById(R.id._TextViewAndroidWX);
                TextView iosQQ = dialogView.findViewById(R.id._TextViewIOSQQ);
                TextView iosWX = dialogView.findViewById(R.id._TextViewIOSWX);
                // Each option handler dismisses the dialog before it calls the listener, so the
                // dialog is closed by the time the activity starts.
                androidQQ.setOnClickListener(new GroupSelectDialog$1(dialog, listener));
                androidWX.setOnClickListener(new GroupSelectDialog$2(dialog, listener));
                iosQQ.setOnClickListener(new GroupSelectDialog$3(dialog, listener));
                iosWX.setOnClickListener(new GroupSelectDialog$4(dialog, listener));
            };

            viewHolder.icon.setOnClickListener(onClick);
            viewHolder.itemView.setOnClickListener(onClick);
            name.setOnClickListener(onClick);
        } catch (Exception e) {
            // Clearing the image, the text and all three listeners stops a recycled holder from
            // showing or opening the previous item.
            viewHolder.icon.setImageDrawable(null);
            viewHolder.name.setText("");
            viewHolder.icon.setOnClickListener(null);
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.name.setOnClickListener(null);
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        // Because this reads the shared list itself, the count follows the fragment's refill as
        // soon as it is notified.
        return this.items.size();
    }
}
