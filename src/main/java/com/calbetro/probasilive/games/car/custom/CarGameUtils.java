/*
 * Shortens numbers to a value with one optional decimal plus a thousand-based suffix. The string
 * overload parses its input and hands it to the double overload.
 */
package com.calbetro.probasilive.games.car.custom;

import java.text.DecimalFormat;

public class CarGameUtils {

    public static String formatNumber(double value) {
        // Values below 1000, including negatives, are truncated toward zero: 999.9 gives "999".
        if (value < 1000) return String.valueOf((int) value);

        String[] units = {"", "K", "M", "B", "T", "Qa", "Qi"};
        // The suffix index is the number of whole thousands groups: 1500 has log10 ≈ 3.18, giving
        // index 1 and "1.5K". 2,000,000 gives index 2 and "2M", because "0.#" drops a trailing
        // zero.
        int idx = (int) (Math.log10(value) / 3);

        double scaled = value / Math.pow(1000, idx);
        DecimalFormat df = new DecimalFormat("0.#");
        return df.format(scaled) + units[idx];
    }

    public static String formatNumber(String value) {
        try {
            if (value != null && !value.trim().isEmpty()) {
                double numericValue = Double.parseDouble(value.trim());
                return formatNumber(numericValue);
            }
        } catch (NumberFormatException e) {
            // ignore
        }
        // Null, blank or unparseable input all come out as "0".
        return "0";
    }
}
