package com.weldetra.android.swerve.util;

/**
 * {@link CodecUtil}
 * <p>
 * Utility class for rotating the characters of a string.
 * </p>
 */
public class CodecUtil {
    /**
     * Rotates the string right by {@code distance} characters; a negative
     * distance rotates it left.
     */
    public static String rotate(String input, int distance) {
        if (distance > 0) {
            // An empty input throws ArithmeticException here, since the modulo divides by zero; a
            // distance that equals the length gives d = 0 and returns the input unchanged.
            int d = distance % input.length();
            return input.substring(input.length() - d, input.length()) +
                    input.substring(0, input.length() - d);
        } else {
            // Integer.MIN_VALUE stays negative under Math.abs, so the modulo result would be
            // negative and substring would throw.
            int d = Math.abs(distance) % input.length();
            return input.substring(d, input.length()) + input.substring(0, d);
        }
    }

    public static void main(String[] args) throws Exception {
        String test = "asldf!()*#&%%ioueqruwywjsv1243`cxzv/. asd[]-";
        // Checks that rotating right then left by the same amount restores the input, including
        // distances past the length.
        for (int i = -132; i < 132; i++) {
            if (!test.equals(rotate(rotate(test, i), -i))) {
                throw new Exception("assert error for str:" + test + " i:" + i);
            }
        }
    }
}
