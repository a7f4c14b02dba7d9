/*
 * Shortens credit amounts to a K, M or B suffix with at most one decimal. The string, long and
 * double entry points all feed one private format method.
 */
package com.calbetro.probasilive.games.car.custom;

import java.util.Locale;

import unnamed.StringUtils2;

public final class GlobalDiamondsFormatter {

    private GlobalDiamondsFormatter() {}

    public static String formatCredits(String value) {
        // Null or empty input gives "0". An unparseable string is returned unchanged.
        if (value == null || value.isEmpty()) return "0";
        try {
            return format(Double.parseDouble(value));
        } catch (NumberFormatException ignored) {
            return value;
        }
    }

    public static String formatCredits(long value) {
        return format(value);
    }

    public static String formatCredits(double value) {
        return format(value);
    }

    private static String format(double value) {
        if (value < 1_000) {
            // Amounts below a thousand are truncated toward zero, with no suffix.
            return String.valueOf((long) value);
        } else if (value < 1_000_000) {
            StringBuilder builder = new StringBuilder();
            return StringUtils2.join(trim(value / 1_000), "K", builder);
        } else if (value < 1_000_000_000) {
            StringBuilder builder = new StringBuilder();
            return StringUtils2.join(trim(value / 1_000_000), "M", builder);
        } else {
            StringBuilder builder = new StringBuilder();
            // Everything from a billion upward stays in B, so 5e12 shows as "5000B".
            return StringUtils2.join(trim(value / 1_000_000_000), "B", builder);
        }
    }

    private static String trim(double v) {
        String s = String.format(Locale.US, "%.1f", v);
        // One decimal is kept and a trailing ".0" is removed: 1500 gives "1.5K" and 2,000,000
        // gives "2M".
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
