package app.util2;

import java.util.Objects;

/**
 * 前置判断工具类
 */
public final class Preconditions {
    static {
        new NoInstance();
    }

    /**
     * Compare two ints.
     *
     * @return 0 if lhs == rhs;
     * a negative value if lhs < rhs;
     * a positive value if lhs > rhs.
     */
    public static int compareInts(int lhs, int rhs) {
        // Returns exactly -1, 0 or 1, with no subtraction, so MIN_VALUE versus 1 cannot wrap.
        return lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
    }

    /**
     * Compare two longs.
     */
    public static int compareLongs(long lhs, long rhs) {
        return lhs < rhs ? -1 : lhs > rhs ? 1 : 0;
    }

    public static boolean equal(Object a, Object b) {
        // Null-safe: two nulls are equal, and one null is never equal to a non-null.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Validates that the provided object is not null.
     *
     * @param obj the object to check
     * @param message a description of the object being checked
     */
    public static <T> T checkNotNull(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

    /**
     * Validates that the given value is > 0.
     *
     * @param value the value to check
     * @param valueName the name to use in the exception if the check fails
     */
    public static int checkPositive(int value, String valueName) {
        // Zero is rejected too, for example "count > 0 required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(valueName + " > 0 required but it was " + value);
        }
        return value;
    }

    public static final class NoInstance {}
}
