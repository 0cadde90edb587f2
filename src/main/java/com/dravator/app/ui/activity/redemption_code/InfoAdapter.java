/*
 * Lists redemption codes for one game, and each row shows the code's name, the code itself and an
 * action label that depends on the code type. A row and its action label share one click handler.
 * For an ORDINARY code it copies the code to the system clipboard, confirms with a toast and logs
 * an analytics event with the code name and gameName. Any other type never reaches the copy: it
 * shows one of two toasts, chosen by a stored count from WCoreData, and only the count-reached
 * case logs an event. gameName is read only for analytics, so it should be set before rows are
 * tapped.
 */
package com.dravator.app.ui.activity.redemption_code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCode;
import com.dravator.app.graphql.gen.types.GCGameSkinRedemptionCodeType;
import com.dravator.common.data.WCoreData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppSettingsIntents;

public class InfoAdapter extends RecyclerView.Adapter {
    /**
     * Holds the list passed to the constructor directly, so later changes to that list show up
     * after a notify call on this adapter.
     */
    public final List<GCGameSkinRedemptionCode> codes;
    public final Context context;
    public String gameName;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView codeView;
        public final TextView copyView;
        public final TextView nameView;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.nameView = view.findViewById(R.id._TextViewName);
            this.codeView = view.findViewById(R.id._TextViewCode);
            this.copyView = view.findViewById(R.id._TextViewCopy);
        }
    }

    public InfoAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        this.context = fragmentActivity;
        this.codes = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.codes.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final GCGameSkinRedemptionCode redemptionCode = this.codes.get(i);
        holder.nameView.setText(redemptionCode.getName());
        // Only the action label differs between the types; the code text is set the same way in
        // both branches.
        boolean advanced = redemptionCode.getType() == GCGameSkinRedemptionCodeType.ADVANCED;
        TextView textView = holder.copyView;
        if (advanced) {
            holder.codeView.setText(redemptionCode.getCode());
            textView.setText("兑换");
        } else {
            holder.codeView.setText(redemptionCode.getCode());
            textView.setText("复制");
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Every non-ORDINARY code returns from one of the two branches below, so only
                // ORDINARY codes reach the clipboard step.
                if (redemptionCode.getType() != GCGameSkinRedemptionCodeType.ORDINARY) {
                    // Advanced codes depend on the number of verified rewarded videos
                    if (WCoreData.get().getStoredInt("rewarded_video_reward_verify_count") >= 88) {
                        AppSettingsIntents.showToast("很遗憾，本场次兑换码已兑完，请留意下一场次");
                        // The event map is built and sent only when analytics is enabled.
                        if (Analytics.getInstance().isEnabled()) {
                            HashMap<String, Object> map = new HashMap<>();
                            String name = redemptionCode.getName();
                            map.put("category", "copy_redemption_code_88");
                            map.put("redemption_code_name", name);
                            map.put("game_name", InfoAdapter.this.gameName);
                            Analytics.getInstance().logEvent(map);
                        }
                        return;
                    } else {
                        AppSettingsIntents.showToast("未解锁兑换");
                        return;
                    }
                }
                String code = redemptionCode.getCode();
                // The clipboard comes from the app-wide context in WCoreData, not the adapter's
                // context. A null service skips only the copy; the toast and the event below still
                // run.
                ClipboardManager clipboardManager = (ClipboardManager) WCoreData.get().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", code));
                }
                AppSettingsIntents.showToast("复制成功");
                if (Analytics.getInstance().isEnabled()) {
                    HashMap<String, Object> map = new HashMap<>();
                    String name = redemptionCode.getName();
                    map.put("category", "copy_redemption_code");
                    map.put("redemption_code_name", name);
                    map.put("game_name", InfoAdapter.this.gameName);
                    Analytics.getInstance().logEvent(map);
                }
            }
        };
        // The same handler is attached to the whole row and to the action text, so a tap on either
        // gives the same result.
        holder.itemView.setOnClickListener(onClickListener);
        textView.setOnClickListener(onClickListener);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_redemption_code_info_item, viewGroup, false));
    }
}
