/*
 * Builds display text for money and counts.
 */
package com.torlador.library.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Texts for prices and amounts. Prices get two decimals with no grouping, so the text can be
 * parsed back: 9.495 gives "9.50". Quantities are whole numbers and print as they are.
 */
public class PriceFormatter {

    public static String format(double value) {
        // valueOf goes through the shortest decimal text of the double, so no binary tail shows.
        // HALF_UP rounds away from zero: -2.345 gives "-2.35". NaN or infinity throws.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(int value) {
        return String.valueOf(value);
    }
}
