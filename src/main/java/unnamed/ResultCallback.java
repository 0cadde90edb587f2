/*
 * Single-method callback that receives an ItemState result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ItemState state);
}
