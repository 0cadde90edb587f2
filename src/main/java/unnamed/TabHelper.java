package unnamed;

import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.fragment.home.HomeFragment;

public final class TabHelper {

    /**
     * Home tab tapped: reloads the first page of skins of the selected game, unless a page is
     * loading already.
     */
    public static void refresh(MainActivity activity) {
        HomeFragment home = (HomeFragment) activity.fragments.get(HomeFragment.class.getCanonicalName());
        if (home != null && home.isAdded() && !home.isLoading) {
            home.isLoading = true;
            home.offset = 0;
            HomeFragment.loadSkins(home);
        }
    }
}
