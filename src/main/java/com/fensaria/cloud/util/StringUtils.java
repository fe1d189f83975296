/*
 * String checks and conversions for forms and requests: phone, password, bank card, name and
 * ID-card validation, phone masking, MD5 hex digests, query-string joining and file-size
 * formatting. Most patterns are compiled once into static fields, but the phone pattern is
 * compiled on each call.
 */
package com.fensaria.cloud.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtils {
   /**
    * Matches exactly 11 digits whose first two are 13, 14, 15, 17, 18 or 19; "13812345678"
    * matches, while "16812345678" does not.
    */
   private static String PHONE_PATTERN = "^(13[0-9]|14[0-9]|15[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$"; //手机号正则表达式

    private static Pattern DIGITS_ONLY_PATTERN =
            Pattern.compile("^[0-9]+$");       // 只包含数字
    private static Pattern CONTAINS_DIGIT_PATTERN =
            Pattern.compile("[0-9]");       // 包含数字
    private static Pattern LETTERS_ONLY_PATTERN =
            Pattern.compile("^[A-Za-z]+$");     // 只包含字母
    private static Pattern BANK_CARD_PATTERN =
            Pattern.compile("^(\\d{16,22})$");     // 银行卡
    private static Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");     //包含数字、大小写字母
    private static Pattern CHINESE_NAME_PATTERN =
            Pattern.compile("^[\\u4e00-\\u9fa5]{2,8}$");     //中文名称

    public static boolean isPhoneNumber(String phone) {
        return Pattern.compile(PHONE_PATTERN).matcher(phone).matches();
    }

    public static boolean containsDigit(String input) {
        // True if a digit appears anywhere, e.g. "ab3" gives true.
        return CONTAINS_DIGIT_PATTERN.matcher(input).find();
    }

    public static boolean isPasswordInvalid(String input) {
        // Blank input, including the text "null", counts as invalid before the pattern is tried.
        if (isBlank(input)) {
            return true;
        }
        return !PASSWORD_PATTERN.matcher(input).matches();
    }

    /**
     * Checks only length and the all-letters or all-digits cases, so "ab_12345" passes here but
     * fails PASSWORD_PATTERN.
     */
    public static boolean isValidPassword(String pwd) {
        if (pwd.length() < 6) return false;
        if (pwd.length() > 16) return false;
        if (isAllLetters(pwd)) return false;
        if (isAllDigits(pwd)) return false;
        return true;
    }

    public static boolean isAllDigits(String input) {
        return (input != null && input.length() > 0) && DIGITS_ONLY_PATTERN.matcher(input).find();
    }

    public static boolean isAllLetters(String input) {
        return (input != null && input.length() > 0) && LETTERS_ONLY_PATTERN.matcher(input).find();
    }

    public static boolean isChineseName(String input) {
        return CHINESE_NAME_PATTERN.matcher(input).find();
    }

    public static boolean isBankCard(String input) {
        if (isBlank(input)) {
            return false;
        }
        return BANK_CARD_PATTERN.matcher(input).matches();
    }

    public static boolean isBlank(String str) {
        // Also treats the literal text "null" in any case, trimmed, as blank; " NULL " gives true.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 判断是否是身份证
     */

    public static boolean isIdCard(String idCard) {
        //根据前1-17位判断是否合法
        char c[] = idCard.toCharArray();
        // True only if at least 18 characters exist, the first 17 are digits and the 18th is a
        // digit, 'x' or 'X'. It returns at index 17, so anything after it is ignored; shorter
        // input falls through to false.
        for (int i = 0; i < c.length; i++) {
            if (i < 17) {
                if (c[i] < '0' || c[i] > '9') {
                    return false;
                }
            }
            //根据第18位判断是否合法
            if (i == 17) {
                if ((c[i] >= '0' && c[i] <= '9') || c[i] == 'x' || c[i] == 'X') {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 脱敏(中间四个加密****)
     */
    public static String maskPhone(String phone) {
        // Keeps the first three and the characters from index 7 on, so "13812345678" becomes
        // "138****5678". The input needs at least 7 characters or substring throws.
        return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
    }


    /**
     * 计算字符串的MD5值
     *
     * @param strSrc 输入内容
     * @return String 结果
     */
    public static String md5(String strSrc) {
        String strDes = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(strSrc.getBytes("UTF-8"));
            byte[] digest = md5.digest();
            StringBuffer ret = new StringBuffer("");
            for (Byte b : digest) {
                int i = b.byteValue();
                // Java bytes are signed, so 256 is added to get 0 to 255. Values under 16 get a
                // leading zero, giving two lowercase hex digits per byte: -1 gives "ff" and 10
                // gives "0a", for 32 characters in all.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    ret.append("0");
                ret.append(Integer.toHexString(i));
            }

            return ret.toString();

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            LogUtils.logError(e.toString());
            return "";
        }
    }

    public static String orEmpty(String str) {
        return orDefault(str, "");
    }

    public static String orDefault(String str, String def) {
        return TextUtils.isEmpty(str) ? def : str;
    }

    /**
     * 拼接参数
     */
    public static String appendQuery(String path, Map<String, Object> params) {
        // Null or empty params return the path unchanged, or "" when the path is empty.
        if (params == null || params.size() < 1) {
            return TextUtils.isEmpty(path) ? "" : path;
        }
        StringBuilder pathBuilder = new StringBuilder();

        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            // Entries are joined in the map's iteration order with no encoding, and the trailing
            // '&' is removed afterwards. No '?' is added, so path "/list?" with {a=1} gives
            // "/list?a=1".
            pathBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        pathBuilder.deleteCharAt(pathBuilder.length() - 1);

        if (TextUtils.isEmpty(path)) {
            return pathBuilder.toString();
        } else {
            return path + pathBuilder.toString();
        }
    }

    /**
     * 格式化文件大小数字为字符串，保留一位小数
     *
     * @param size - 要格式化的文件大小
     * @return 格式化后的字符串，带单位
     */
    public static String formatFileSize(float size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unitIndex = 0;
        // 小于0返回空字符串
        if (size < 0)
            return "";
        // Divides by 1024 until the value drops below 1024, moving up one unit each time: 1536
        // gives "1.5KB" and 500 gives "500.0B".
        while (unitIndex < 5 && !(size < 1024)) {
            size /= 1024;
            unitIndex++;
        }
        return String.format("%.1f", size) + units[unitIndex];
    }
}
