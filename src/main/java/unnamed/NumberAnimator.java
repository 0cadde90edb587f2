package unnamed;

import android.animation.IntEvaluator;

/**
 * The evaluator the coin counters animate with (AppData.refreshCoinTextView sets it,
 * NumberTextAnimatorListener reads it).
 */
public final class NumberAnimator {
    public static IntEvaluator evaluator;
}
