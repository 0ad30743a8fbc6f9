/*
 * Formats and parses dates as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss strings, converts second or
 * millisecond timestamps to text, and turns past times into short Chinese relative labels.
 * formatTime2Chinese parses a string, uses getDaysBetween to count calendar days to now, and
 * passes same-day times to getTimesBetween for minute or hour wording. Every method builds its own
 * SimpleDateFormat or Calendar, so no state is shared between calls. Most parse failures are
 * caught, and depending on the method the result is then the input, an empty string, zero or the
 * current time.
 */
package com.synoria.hcx.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class TimeUtil {





    /**
     * 时间戳转string类型的时间
     * @param zzz 格式模板，为空时使用 yyyy-MM-dd HH:mm:ss
     * @return
     */

    public static String  stampToStr(long time,String zzz){
        // time is in milliseconds since the epoch, unlike formatDate, which takes seconds.
        Date date = new Date(time);
        if (TextUtils.isEmpty(zzz)){
            zzz = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(zzz);
        return format.format(date);
    }



    /**
     * 按模板解析时间字符串，转为相对时间（如：3分钟前、昨天、前天），
     * 更早的时间原样返回
     * @param time
     * @param zzz
     * @return
     */



    public static String formatTime2Chinese(String time, String zzz) {
        // Starting from the raw input means an unparsable string, or a date three or more calendar
        // days away, comes back unchanged.
        String s = time;
        try {
            SimpleDateFormat sDF = new SimpleDateFormat(zzz);
            Date date = sDF.parse(time);
            long timeMillions = date.getTime();
            Calendar lastTime = Calendar.getInstance();
            lastTime.setTime(date);

            Calendar current = Calendar.getInstance();
            // days is never negative because getDaysBetween orders its two arguments first.
            int days = getDaysBetween(current, lastTime);
            switch (days) {
                case 0:
                    s = getTimesBetween(timeMillions);
                    break;
                case 1:
                    s = "昨天";
                    break;
                case 2:
                    s = "前天";
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }


    /**
     * Checks elapsed time in seconds, then minutes, hours, days and 30-day months, returning at
     * the first unit that fits; e.g. 7,500,000 ms is 7500 s, 125 min, 2 h, giving 2小时前.
     */
    public static String getTimesBetween(long times) {
        String StringTimes = "";
        long dtime = System.currentTimeMillis() - times;
        // A timestamp later than now is shown as just now rather than as a negative count.
        if (dtime < 0) {
            return "刚刚";
        } else {
            long seconds = dtime / 1000;
            if (seconds < 60) {
                StringTimes = "刚刚";
                return StringTimes;
            }
            long minutes = seconds / 60;
            if (minutes < 60) {
                StringTimes = minutes + "分钟前";
                return StringTimes;
            }
            long hours = minutes / 60;
            if (hours < 24) {
                StringTimes = hours + "小时前";
                return StringTimes;
            }
            // Months use integer division by 30, so both 45 and 59 days give 1.
            long months = hours / 24;
            months = months / 30;
            long days = hours / 24;
            // Exactly 30 days still reads as days; from 31 days on, the month count is used.
            if (days <= 30) {
                StringTimes = days + "天前";
            } else if (days > 30) {
                StringTimes = months + "个月前";
            }
        }
        return StringTimes;
    }


    /*
     *比较两个对象Calendar 相差多少天 输入两个Calendar对象
     */
    public static int getDaysBetween(Calendar c1, Calendar c2) {
        // Swapping makes c1 the earlier calendar, so the result counts calendar-day boundaries in
        // either order and ignores the time of day.
        if (c1.after(c2)) {
            Calendar swap = c1;
            c1 = c2;
            c2 = swap;
        }
        int days = c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR);
        int y2 = c2.get(Calendar.YEAR);
        if (c1.get(Calendar.YEAR) != y2) {
            // Cloning keeps the year-stepping loop below from moving the caller's calendar.
            c1 = (Calendar) c1.clone();
            do {
                // Adds the full length of each year from c1's year up to c2's; e.g. day 365 of a
                // 365-day year to day 1 of the next starts at 1 - 365 = -364, and adding 365 gives
                // 1.
                days += c1.getActualMaximum(Calendar.DAY_OF_YEAR);
                c1.add(Calendar.YEAR, 1);
            } while (c1.get(Calendar.YEAR) != y2);
        }
        return days;
    }




    //将时间戳转为字符串
    public static String formatDate(String timeStamp) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // timeStamp must be a decimal count of seconds; a non-numeric string makes the Long
        // constructor throw NumberFormatException, which is not caught here.
        long lt = new Long(timeStamp);
        // Multiplying by 1000 converts to the milliseconds Date expects; the date shown follows
        // the default time zone.
        Date date = new Date(lt*1000);
        res = simpleDateFormat.format(date);
        return res;
    }

    /*
	 * 时间戳转时间
	 */
    public static String formatDates(String timeStamp) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = new Long(timeStamp);
        Date date = new Date(lt*1000);
        res = simpleDateFormat.format(date);
        return res;
    }


    //当前时间戳加随机数
    public static String getRandomTime() {
        // Whole seconds, so the result is the seconds count followed by two random digits.
        long time = System.currentTimeMillis()/1000;
        //生成随机数（10~99）
        Random random = new Random();
        // nextInt(99) gives 0..98, modulo 90 maps that to 0..89, and adding 10 gives 10..99, so
        // the suffix always has two digits.
        int randomIndex = random.nextInt(99) % (99 - 10 + 1) + 10;
        String tmp = String.valueOf(time) + randomIndex;
        return tmp;
    }

    //字符串转日期
    public static String getStringToDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String datetime = "";
        try {
            // Parsing then reformatting normalises the text to yyyy-MM-dd; on a parse failure the
            // empty string is returned.
            datetime = sdf.format(sdf.parse(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * 功能描述：日期相减
     * @param date1
     * @param date2
     * @return
     */
    public static long dateDiff(String date1,String date2){
        long day = 0;
        long diff = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        java.util.Date endDate = null;
        java.util.Date nowDate = new java.util.Date(System.currentTimeMillis());
        try {
            endDate = formatter.parse(date2);
            nowDate = formatter.parse(date1);
            // diff is date2 minus date1 in milliseconds, so the result is negative when date2 is
            // earlier.
            diff = endDate.getTime() - nowDate.getTime();
            // Integer division truncates toward zero, so 36 hours gives 1 and -36 hours gives -1;
            // on a parse failure day stays 0.
            day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
            long s = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) % (60 * 1000) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    public static String getData(){
        long currentTime = new Date().getTime();
        String result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault()).format(currentTime);
        return result;
    }

    public static String getcurrentYMD() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 日期指定天数
     * @param date
     * @param days
     * @return
     */
    public static String addDays(String date,int days){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar=Calendar.getInstance();

        try {
            // Calendar.add rolls over month and year ends and moves backwards for negative days;
            // an unparsable date returns an empty string.
            calendar.setTime(sdf.parse(date));
            calendar.add(Calendar.DATE,days);
        } catch (ParseException e){
            return "";
        }

        return sdf.format(calendar.getTime());
    }
    //字符串转日期  --返回毫秒值
    public static long getStringToDates(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Defaulting to now makes a parse failure return the current time in milliseconds.
        Date datetime = new Date();
        try {
            datetime = sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime.getTime();
    }
}
