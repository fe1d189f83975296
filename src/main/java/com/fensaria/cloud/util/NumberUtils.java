package com.fensaria.cloud.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * <p>
 * ｜**数字格式化与解析**
 *
 * Formatting rounds half up and adds no grouping commas and no unit; callers append "元" or
 * "%" themselves. The to/parseInt helpers give 0 for text that is not a number; parseAmount and
 * parseDouble throw NumberFormatException like Double.parseDouble.
 */
public class NumberUtils {

    private static String format(double value, String pattern) {
        // A new instance on every call, so callers on different threads never share one
        // DecimalFormat.
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        // BigDecimal.valueOf keeps the shortest decimal form, so 0.125 rounds to 0.13.
        return format.format(BigDecimal.valueOf(value));
    }

    /**
     * 两位小数，例如 1234.5 → "1234.50"
     */
    public static String format(double value) {
        return format(value, "0.00");
    }

    /**
     * 金额，两位小数
     */
    public static String formatMoney(double value) {
        return format(value, "0.00");
    }

    /**
     * 金额，最多两位小数，去掉末尾的 0：1000 → "1000"，12.5 → "12.5"
     */
    public static String formatAmount(double value) {
        return format(value, "0.##");
    }

    /**
     * 管理费，两位小数
     */
    public static String formatFee(double value) {
        return format(value, "0.00");
    }

    /**
     * 最多两位小数，去掉末尾的 0
     */
    public static String formatNumber(double value) {
        return format(value, "0.##");
    }

    /**
     * 取整：199.6 → "200"
     */
    public static String formatWhole(double value) {
        return format(value, "0");
    }

    /**
     * 积分，取整
     */
    public static String formatIntegral(double value) {
        return format(value, "0");
    }

    /**
     * 积分流水，最多两位小数
     */
    public static String formatPoints(double value) {
        return format(value, "0.##");
    }

    /**
     * 成交价，两位小数
     */
    public static String formatPrice(double value) {
        return format(value, "0.00");
    }

    /**
     * 盈亏，两位小数（负数带 "-"）
     */
    public static String formatProfit(double value) {
        return format(value, "0.00");
    }

    /**
     * 百分数的数值部分，两位小数，不乘 100，不带 "%"：90 → "90.00"
     */
    public static String formatPercent(double value) {
        return format(value, "0.00");
    }

    public static String formatPercent(String value) {
        return formatPercent(toDouble(value));
    }

    /**
     * 同 formatPercent
     */
    public static String formatRate(double value) {
        return format(value, "0.00");
    }

    public static String formatRate(String value) {
        return formatRate(toDouble(value));
    }

    /**
     * 比率转百分比，带 "%"：0.05 → "5.00%"
     */
    public static String formatRatio(double ratio) {
        // 0.05 * 100 is 5.000000000000001 as a double; rounding to two places still gives "5.00%".
        return format(ratio * 100, "0.00") + "%";
    }

    /**
     * 元转万元：500000 → "50"
     */
    public static String toTenThousandUnit(String amount) {
        // Text that is not a number counts as 0 and gives "0"; 12345 gives "1.23".
        return format(toDouble(amount) / 10000, "0.##");
    }

    public static double parseAmount(String text) {
        // A null text throws NullPointerException from trim, not NumberFormatException.
        return Double.parseDouble(text.trim());
    }

    public static double parseDouble(String text) {
        return Double.parseDouble(text.trim());
    }

    public static double toDouble(String text) {
        // null (through trim) and malformed text both land in the catch and give 0.
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 小数部分舍去："1500.8" → 1500；不是数字时为 0
     */
    public static int toInt(String text) {
        // The cast truncates toward zero, so "-1.9" gives -1.
        return (int) toDouble(text);
    }

    /**
     * Takes a number or its text, e.g. the user level of the login answer.
     */
    public static int parseInt(Object value) {
        // null becomes "null", which does not parse, so it gives 0; 3.0 becomes "3.0" and gives 3.
        return toInt(String.valueOf(value));
    }
}
