/*
 * Handles the notification listener permission and passes every other permission to
 * CoreDataHandler. Whether it is granted is read from the secure setting that lists enabled
 * listeners, matched against this app's package. The settings intent prefers the detail page for
 * this app's single declared listener service, then the general listener list, then
 * AppSettingsIntents.buildFallbackIntent, using each only when some activity can resolve it.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationListenerPermission extends CoreDataHandler {

 @Override
 public boolean canUseVpn(@NonNull final Context context, @NonNull final String permission) {
  if (PermissionUtils.isSamePermission(permission, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
   // The value holds flattened component names joined by colons, such as
   // "pkg/.ListenerA:other/.ListenerB"; a null or empty value yields false.
   final String enabledListeners = Settings.Secure.getString(context.getContentResolver(),
        "enabled_notification_listeners");
   if (!TextUtils.isEmpty(enabledListeners)) {
    final String[] names = enabledListeners.split(":");
    for (final String name : names) {
     final ComponentName componentName = ComponentName.unflattenFromString(name);
     // Malformed entries unflatten to null and are skipped, as are entries from other packages.
     if (componentName != null && TextUtils.equals(componentName.getPackageName(), context.getPackageName())) {
      final String clsName = componentName.getClassName();
      try {
       // The enabled class must also load here; if it does not, the loop goes on to the next entry
       // rather than returning.
       Class.forName(clsName);
       return true;
      } catch (final ClassNotFoundException throwable) {
       throwable.printStackTrace();
      }
     }
    }
   }
   return false;
  } else {
   return super.canUseVpn(context, permission);
  }
 }

 @Override
 public Intent vpnPermissionIntent(
 @NonNull final Activity activity,
 @NonNull final String permission) {
  if (PermissionUtils.isSamePermission(permission, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
   Intent intent = null;
   // The detail page is tried only when meetsMinVersion holds; otherwise intent stays null and the
   // general list is used.
   if (BuildVersionChecker.meetsMinVersion()) {
    final PermissionManifest manifest = PermissionUtils.getPermissionManifest(activity);
    PermissionManifest.ManifestServiceEntry listenerService = null;
    if (manifest != null) {
     // Only a single declared listener service can be opened directly; more than one is ambiguous
     for (final PermissionManifest.ManifestServiceEntry service : manifest.services) {
      if (TextUtils.equals(service.permission, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
       // With two matching services, the second match clears the choice and stops the scan, so no
       // detail intent is built.
       if (listenerService != null) {
        listenerService = null;
        break;
       } else {
        listenerService = service;
       }
      }
     }
    }
    if (listenerService != null) {
     intent = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS");
     final ComponentName componentName = new ComponentName(activity, listenerService.className);
     // The extra names this app's package together with the class declared in the manifest.
     intent.putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", componentName.flattenToString());
     // An unresolvable detail intent is dropped so the general listener settings action replaces
     // it below.
     if (!PermissionUtils.canResolveIntent(activity, intent)) {
      intent = null;
     }
    }
   }
   if (intent == null) {
    intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
   }
   // The general screen is checked again, and the fallback builder gets a null second argument
   // when nothing handles it.
   return !PermissionUtils.canResolveIntent(activity, intent) ?
        AppSettingsIntents.buildFallbackIntent(activity, null) : intent;
  } else {
   return super.vpnPermissionIntent(activity, permission);
  }
 }
}
