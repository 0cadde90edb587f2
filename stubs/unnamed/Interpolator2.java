// Stand-in for Lottie's floor modulo (package-private in the served Lottie), named as unnamed/PathUtils
// names it; only the member it calls: value wrapped into [0, length).
package unnamed;

public final class Interpolator2 {

    public static float wrap(float value, float length) {
        return value - length * (float) Math.floor(value / length);
    }
}
