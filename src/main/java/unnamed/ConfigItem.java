/*
 * Abstract base for config entries that subclasses fill from JSON, where an entry's identity is
 * its key alone.
 */
package unnamed;

import org.json.JSONObject;

public abstract class ConfigItem {
    public boolean visible;
    public boolean animated;
    public boolean enabled;
    public boolean changed;

    public ConfigItem(boolean visible, boolean animated) {
        this.visible = visible;
        this.animated = animated;
        // enabled is never set by either constructor, so it starts false.
        this.changed = false;
    }

    public ConfigItem() {
    }

    public abstract boolean parseJson(JSONObject json);

    public abstract String getKey();

    /**
     * Final, so subclasses cannot change it: two items with equal keys are equal whatever their
     * flags, and a null key makes equals and hashCode throw NullPointerException.
     */
    @Override
    final public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigItem)) return false;

        ConfigItem that = (ConfigItem) o;

        return this.getKey().equals(that.getKey());
    }

    @Override
    final public int hashCode() {
        return this.getKey().hashCode();
    }
}
