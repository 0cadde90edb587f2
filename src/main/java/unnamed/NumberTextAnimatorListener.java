/*
 * Turns a TextView into a counter: on each animator frame it maps the animated fraction to an
 * integer between startValue and endValue through NumberAnimator.evaluator and shows that integer
 * as text.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class NumberTextAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startValue;
    public final int endValue;
    public final TextView textView;

    public NumberTextAnimatorListener(TextView textView, int startValue, int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int value = NumberAnimator.evaluator.evaluate(animatedFraction, Integer.valueOf(this.startValue),
                Integer.valueOf(this.endValue));
        TextView textView = this.textView;
        // With a null TextView, each update computes the value and shows nothing.
        if (textView != null) {
            textView.setText(String.valueOf(value));
        }
    }
}
