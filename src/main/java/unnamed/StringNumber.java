/*
 * Number backed by its original string, parsed again on every conversion. Equality, hashing and
 * toString all use the raw text, so "1" and "1.0" are unequal even though their numeric values
 * match.
 */
package unnamed;

/**
 * 从字符串里建立的Number
 */
public final class StringNumber extends Number {

    /**
     * 字符串
     */
    public final String value;

    /**
     * 构造器
     *
     * @param value 字符串
     */
    public StringNumber(String value) {
        this.value = value;
    }


    @Override
    public final double doubleValue() {
        // Parse errors from Double.parseDouble propagate, and a null value throws
        // NullPointerException.
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof StringNumber) {
            StringNumber otherv = (StringNumber)other;
            return this.value.equals(otherv.value);
        }
        return false;
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * 字符串转int
     * @return int数字
     */
    @Override
    public final int intValue() {
        String number = this.value;
        try {
            return Integer.parseInt(number);
        } catch(NumberFormatException ignored) {
            try {
                long value = Long.parseLong(number);
                // A value outside int range parses as long and keeps its low 32 bits, e.g.
                // "3000000000" becomes -1294967296.
                return (int)value;
            } catch(NumberFormatException ignore2) {
                // Strings that neither Integer nor Long accepts, such as decimals, go through
                // SdkUtils2.parseBigDecimal.
                return SdkUtils2.parseBigDecimal(number).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String number = this.value;
        try {
            // Same fallback as intValue without the int step, so anything Long rejects goes to
            // SdkUtils2.parseBigDecimal.
            return Long.parseLong(number);
        } catch(NumberFormatException ignore2) {
            return SdkUtils2.parseBigDecimal(number).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
