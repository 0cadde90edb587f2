/*
 * Callback that receives a horizontal and a vertical offset in a single call.
 */
package unnamed;

public interface OffsetListener {
    void onOffsetChanged(int horizontalOffset, int verticalOffset);
}
