/*
 * Mutable holder for one item's animator slot, count, text, style and mode.
 */
package unnamed;

public final class ItemState {
    public ViewSlot<?> animator;
    public int count;
    public CharSequence text;
    public Style style;
    public ResultCallback mode;
}
