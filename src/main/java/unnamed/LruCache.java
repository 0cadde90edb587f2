/*
 * Size-bounded cache built on an access-ordered LinkedHashMap, so get and put both refresh
 * recency. put adds each entry's weight to a running total, and trimToSize drops the least
 * recently used entries until the total fits. Subclasses can override getSize to weigh entries
 * (default 1) and onItemEvicted to see removals. The public get, put and trimToSize methods are
 * synchronized.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    public long size;
    /**
     * Access order true makes iteration start at the least recently used key, which trimToSize
     * depends on.
     */
    public final LinkedHashMap<T, Entry<Y>> map = new LinkedHashMap<>(100, 0.75F, true);
    public final long maxSize;

    public LruCache(long size) {
        maxSize = size;
    }

    @Nullable
    public final synchronized Y get(@NonNull T key) {
        Entry<Y> entry = this.map.get(key);
        return entry != null ? entry.value : null;
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {}

    public int getSize(@Nullable Y item) {
        return 1;
    }

    @Nullable
    public final synchronized Y put(@NonNull T key, @Nullable Y item) {
        int itemSize = this.getSize(item);
        // An item as large as maxSize or larger is never stored: it is reported as evicted at
        // once, and any old entry for the key stays.
        if ((long) itemSize >= this.maxSize) {
            this.onItemEvicted(key, item);
            return null;
        } else {
            Entry<Y> entry;
            if (item != null) {
                this.size += itemSize;
                entry = new Entry<Y>(itemSize, item);
            } else {
                entry = null;
            }

            Entry<Y> oldValue;
            // When a key is replaced, the old weight is taken off the total, and the old value is
            // reported only if it differs from the new one.
            if ((oldValue = this.map.put(key, entry)) != null) {
                this.size -= oldValue.size;
                if (!oldValue.value.equals(item)) {
                    this.onItemEvicted(key, oldValue.value);
                }
            }
            // With maxSize 3 and weight 1, a fourth distinct key raises the total to 4, so one
            // eldest entry is removed.
            this.trimToSize(this.maxSize);

            return (Y) (oldValue != null ? oldValue.value : null);
        }
    }

    public final synchronized void trimToSize(long size) {
        while (this.size > size) {
            Iterator<Map.Entry<T, Entry<Y>>> iterator = this.map.entrySet().iterator();
            // The iterator's first entry is the least recently accessed one.
            Map.Entry<T, Entry<Y>> last = (Map.Entry)iterator.next();
            Entry<Y> toRemove = (Entry)last.getValue();
            this.size -= (long)toRemove.size;
            T key = (T) last.getKey();
            iterator.remove();
            this.onItemEvicted(key, toRemove.value);
        }

    }

    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(int size, Object value) {
            this.value = (Y) value;
            this.size = size;
        }
    }
}
