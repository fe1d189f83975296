/*
 * Lenient parsing of typed text: trims it, tries the JDK parser and catches every failure.
 */
package com.torlador.library.util;

/**
 * Reads numbers typed by the user. Empty or malformed text reads as 0.
 */
public class NumberParser {

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
