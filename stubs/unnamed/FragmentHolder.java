// Stand-in for XXPermissions' holder of the fragment that asks for permissions (not served here),
// named as unnamed/FragmentPermissionCallback names it; only the member it reads.
package unnamed;

import android.app.Fragment;

public final class FragmentHolder {
    public Fragment fragment;
}
