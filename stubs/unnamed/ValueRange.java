// Stand-in for the range that unnamed/DeferredValueTask interpolates in (Lottie's composition frames,
// not public there), under the name that file gives it; only the members it reads.
package unnamed;

public final class ValueRange {
    public float from;
    public float to;
}
