/*
 * The first value becomes the left handwriting offset and the second becomes the right one; top
 * and bottom are set to zero.
 */
package unnamed;

import com.google.android.material.search.SearchBar;

public final class SearchBarHelper {
    public static void setHandwritingOffsets(SearchBar searchBar, float horizontalOffset, float verticalOffset) {
        searchBar.setHandwritingBoundsOffsets(horizontalOffset, 0.0f, verticalOffset, 0.0f);
    }
}
