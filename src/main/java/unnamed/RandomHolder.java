package unnamed;

import java.util.Random;

/**
 * The app's shared source of random numbers (add-coin reward values).
 */
public final class RandomHolder {
    public static final Random RANDOM = new Random();
}
