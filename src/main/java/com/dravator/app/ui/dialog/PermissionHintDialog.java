/*
 * Covers the screen with a permission hint while the permissions listed in WCoreData are
 * requested, then dismisses the hint and forwards the outcome to the caller's PermissionCallback.
 * With no permissions configured, it reports everything granted with an empty list straight away.
 * If the request setup throws, it only logs the stack trace and closes the hint without calling
 * back.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.renlevan.mfpfdd.R;
import com.dravator.common.data.WCoreData;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PermissionUtils;

public class PermissionHintDialog {

    public static Dialog dialog;

    public static void showPermissionHint(final Context context, final PermissionCallback listener) {
        View view = View.inflate(context, R.layout.dialog_permission, null);
        // Each call makes a new dialog and overwrites the static field. The local hint pins this
        // call's dialog, so the request callbacks dismiss the dialog they belong to even if a
        // later call has replaced the field.
        final Dialog hint = dialog = new Dialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();

        try {
            PermissionRequester permission = new PermissionRequester(context);
            List<String> permissions = WCoreData.get().getPermissions();
            if (permissions != null && permissions.size() > 0) {

                if (!permissions.isEmpty()) {
                    // Merges the configured names into the requester's list, skipping any already
                    // present, so a name listed twice is requested once.
                    for (String permissionToAdd : permissions) {
                        ArrayList toAdd = permission.permissions;
                        if (PermissionUtils.contains(toAdd, permissionToAdd)) {
                            continue;
                        }
                        toAdd.add(permissionToAdd);
                    }
                }

                permission.request(new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull ArrayList deniedList, boolean isNeverAsk) {
                        hint.dismiss();
                        if (listener != null) {
                            listener.onDenied(deniedList, isNeverAsk);
                        }
                    }

                    @Override
                    public void onGranted(@NonNull ArrayList allGrantedList, boolean isAllGranted) {
                        hint.dismiss();
                        if (listener != null) {
                            listener.onGranted(allGrantedList, isAllGranted);
                        }
                    }
                });
            } else {
                dialog.dismiss();
                listener.onGranted(new ArrayList<String>(), true);
            }

        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }
}
