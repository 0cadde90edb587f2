/*
 * Adapts two static IntentSanitizer.Builder checks to a Predicate chosen by kind: kind 0 casts the
 * input to String for one check, and any other kind passes the object to the other check.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * IntentSanitizer.Builder 使用的判断条件
 */
public final class SanitizerPredicate implements Predicate {
    public final int kind;

    /**
     * 构造器
     * @param kind 方式
     */
    public SanitizerPredicate(int kind) {
        this.kind = kind;
    }

    /**
     * @param obj the input argument
     * @return 对象是否合法
     */
    @Override
    public final boolean test(Object obj) {
        switch(kind) {
            case 0: {
                // A non-String input with kind 0 throws ClassCastException.
                return IntentSanitizer.Builder.〇Ooo(((String)obj));
            }
            default: {
                return IntentSanitizer.Builder.〇〇(obj);
            }
        }
    }
}
