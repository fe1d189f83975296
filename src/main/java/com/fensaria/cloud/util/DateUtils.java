/*
 * Reformats timestamps of the form yyyy-MM-dd HH:mm:ss into dotted yyyy.MM.dd dates, and formats
 * the current time. Every call builds new SimpleDateFormat instances, so no instance of that
 * non-thread-safe class is shared. A ParseException makes either parsing method return an empty
 * string.
 */
package com.fensaria.cloud.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class DateUtils {

    public static String formatDateRangeWithSeparator(String startTime, String endTime, String separator){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            String result="";
            // An empty start skips its part, so the result then begins with the space and
            // separator before the end date. An empty end returns the start date alone.
            if(!TextUtils.isEmpty(startTime)){
                Date startDate = sdf.parse(startTime);
                result = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(startDate);
            }
            if(!TextUtils.isEmpty(endTime)){
                Date endDate = sdf.parse(endTime);
                if(TextUtils.isEmpty(separator)) separator="~";
                result = result.concat(
                    new SimpleDateFormat(" "+separator+" yyyy.MM.dd", Locale.CHINA).format(endDate));
            }
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String formatDateRange(String startTime, String endTime){
        return formatDateRangeWithSeparator(startTime, endTime,"至") ;
    }



    /**
     * format now
     */
    public static String formatNow(String formatStr){
        return new SimpleDateFormat(formatStr,Locale.CHINA).format(new Date());
    }

    /**
     * today
     */
    public static String today(){
        return formatNow("yyyy-MM-dd");
    }





    public static String formatDate(String date,String format){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            String result="";
            if (!TextUtils.isEmpty(date)){
                Date parseDate = sdf.parse(date);
                // An empty format falls back to yyyy.MM.dd, and an empty date returns an empty
                // string without parsing.
                String newFormat = TextUtils.isEmpty(format)?"yyyy.MM.dd":format;
                result = new SimpleDateFormat(newFormat, Locale.CHINA).format(parseDate);
            }
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }
}
