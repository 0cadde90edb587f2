/*
 * Turns the outcome of a permission request into a call to the held fragment's
 * onRequestPermissionsResult, using the request code and permission list captured at construction.
 * Neither callback does anything once the fragment is no longer added. A denial reports each
 * permission as -1 if it is in the stored denied list and 0 otherwise, while a grant with its flag
 * set reports every permission as 0.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 把权限申请的结果转交给Fragment的onRequestPermissionsResult
 */
public final class FragmentPermissionCallback implements PermissionCallback {

    /**
     * 持有接收结果的Fragment
     */
    public final FragmentHolder fragmentHolder;

    /**
     * 需要申请的权限清单
     */
    public final List permissions;

    /**
     * 请求码
     */
    public final int requestCode;

    /**
     * 被拒绝的权限列表
     */
    public final ArrayList deniedPermissions;

    /**
     * 构造器
     *
     * @param fragmentHolder    持有接收结果的Fragment
     * @param permissions       需要申请的权限列表
     * @param requestCode       请求码
     * @param deniedPermissions 被拒绝的权限列表
     */
    public FragmentPermissionCallback(FragmentHolder fragmentHolder, List permissions, int requestCode, ArrayList deniedPermissions) {
        this.fragmentHolder = fragmentHolder;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.deniedPermissions = deniedPermissions;
    }


    /**
     * 拒绝回调
     */
    @Override
    public final void onDenied(@NonNull ArrayList deniedPermissions, boolean isSpecialDenied) {
        if (this.fragmentHolder.fragment.isAdded()) {
            List permissions = this.permissions;
            int[] grantResults = new int[permissions.size()];
            for (int i = 0; i < permissions.size(); i++) {
                // Grant results follow the order of permissions, e.g. [A, B] with only B in the
                // stored denied list gives [0, -1]; the list consulted is the field captured at
                // construction, not the callback argument.
                grantResults[i] = PermissionUtils.contains(this.deniedPermissions, (String)permissions.get(i)) ? -1 : 0;
            }
            String[] permissionNames = (String[])permissions.toArray(new String[0]);
            // 调用 Fragment.onRequestPermissionsResult 方法
            this.fragmentHolder.fragment.onRequestPermissionsResult(this.requestCode, permissionNames, grantResults);
        }
    }

    /**
     * 同意回调，标志为true时把所有权限作为已授予交给Fragment
     */
    @Override
    public final void onGranted(@NonNull ArrayList grantedPermissions, boolean needPopAndGo) {
        // Without the flag, a grant produces no callback to the fragment at all.
        if (needPopAndGo && this.fragmentHolder.fragment.isAdded()) {
            List permissions = this.permissions;
            // 这个结果会给到 Fragment.onRequestPermissionsResult
            int[] grantResults = new int[permissions.size()];
            Arrays.fill(grantResults, 0);

            String[] permissionNames = (String[])this.permissions.toArray(new String[0]);
            // 给fragment发出结果
            this.fragmentHolder.fragment.onRequestPermissionsResult(this.requestCode, permissionNames, grantResults);
        }
    }
}
