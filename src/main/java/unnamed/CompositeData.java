/*
 * Extends the inherited equality with a class check, so only CompositeData instances can compare
 * equal.
 */
package unnamed;

public final class CompositeData extends ImageRequestOptions<CompositeData> {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CompositeData && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
