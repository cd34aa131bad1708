/*
 * Static helpers convert between date strings, Date objects and epoch timestamps, produce Chinese
 * weekday names and countdown texts, and fill or style TextViews with relative day labels. Every
 * SimpleDateFormat, Calendar or Formatter is created inside the method that uses it, so no
 * formatter object is shared between calls. Most methods that take a String timestamp read it as
 * epoch seconds through Integer.parseInt and multiply by 1000, while the long-taking formatters
 * treat their argument as milliseconds. Parse failures are usually printed and turned into null, 0
 * or an empty string instead of being thrown. setTime and isToday both rely on toDate, so their
 * input must follow the "yyyy-MM-dd HH:mm:ss" layout.
 */
package com.telrerio.freightdriverclient.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类
 *
 */
public class DateUtils {
    /**
     * SimpleDateFormat reserves only ASCII letters, so characters such as 年, 时 or 点 are copied
     * literally; for example DATETIME_FORMAT4 prints the digits with 年/月/日 and 点/分 between them.
     */
    public static  final  String  DATETIME_FORMAT1=  "yyyy-MM-dd HH:mm:ss";
    public static  final  String  DATETIME_FORMAT2=  "yyyy年MM月dd日 HH:mm:ss";
    public static  final  String  DATETIME_FORMAT3=  "yyyy年MM月dd日 HH时mm分ss秒";
    public static  final  String  DATETIME_FORMAT4=  "yyyy年MM月dd日 HH点mm分";
    public static  final  String  DATE_FORMAT1=  "yyyy-MM-dd";
    public static  final  String  DATE_FORMAT2=  "yyyy年MM月dd日";
    public static  final  String  DATE_FORMAT3=  "yyyy年MM月";
    public static  final  String  DATEMONTH_FORMAT1=  "MM-dd";
    public static  final  String  DATEMONTH_FORMAT2=  "MM月dd日";
    public static  final  String  TIME_FORMAT1=  "HH:mm:ss";
    public static  final  String  TIME_FORMAT2=  "HH时mm分ss秒";
    public static  final  String  TIME_FORMAT3=  "HH时mm分";
    public static  final  String  TIME_FORMAT4=  "HH:mm";
    /**
     * Log tag used by setTime.
     */
    private  static final  String  TAG= DateUtils.class.getSimpleName();
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * 将 Date 数据 放化为 String 格式
     *
     * @param patter
     * @param date
     * @return
     */
    public static  String  dateToString(String patter,Date date){
        // The formatter uses the device's default time zone, so the same Date can print
        // differently on devices set to other zones.
        SimpleDateFormat  sdf=new SimpleDateFormat(patter, Locale.getDefault());
        return sdf.format(date);
    }
    /**
     * @return GMT+08:00的时间，即中国时间
     */
    public static String getNetworkDateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        // "GMT+08" is a fixed offset of eight hours with no daylight saving, so the result ignores
        // the device's zone setting while still using the device clock for the instant.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String sysDate = formatter.format(new Date());
        return sysDate;
    }
    /**当前 时间 字符串格式
     *
     * @return
     */
    public static String getTodayDateTime() {
        SimpleDateFormat tempDate = new SimpleDateFormat(DateUtils.DATETIME_FORMAT1, Locale.getDefault());
        return tempDate.format(new Date());

    }
    /***
     * 当前 日期 字符串格式
     */
    public static String getTodayDate() {
        SimpleDateFormat tempDate = new SimpleDateFormat(DATE_FORMAT1, Locale.getDefault());
        return tempDate.format(new Date());
    }
    /***
     * 当前年。 字符串格式
     */
    public static String getTodayYear() {
        SimpleDateFormat tempDate = new SimpleDateFormat("yyyy", Locale.getDefault());
        return tempDate.format(new Date());
    }
    /***
     * 当前月。 字符串格式
     */
    public static String getTodayMonth() {
        // Like the other getToday* helpers, this prints one field of the current instant,
        // zero-padded by the two-letter pattern, so March gives "03".
        SimpleDateFormat tempDate = new SimpleDateFormat("MM", Locale.getDefault());
        return tempDate.format(new Date());
    }
    /***
     * 当前日。 字符串格式
     */
    public static String getTodayDay() {
        SimpleDateFormat tempDate = new SimpleDateFormat("dd", Locale.getDefault());
        return tempDate.format(new Date());
    }
    /***
     * 当前小时 ：24小时制， 字符串格式
     */
    public static String getTodayHour() {
        SimpleDateFormat tempDate = new SimpleDateFormat("HH", Locale.getDefault());
        return tempDate.format(new Date());
    }
    /***
     * 当前分钟 字符串格式
     */
    public static String getTodayMinute() {
        SimpleDateFormat tempDate = new SimpleDateFormat("mm", Locale.getDefault());
        return tempDate.format(new Date());
    }
    /**
     * 当前 月日 时间 字符串格式
     *
     * @return
     */
    public static String getTodayDateTimes() {
        // The pattern holds only month and day, so the result looks like "05月07日" with no time
        // part.
        SimpleDateFormat tempDate = new SimpleDateFormat(DateUtils.DATEMONTH_FORMAT2, Locale.getDefault());
        return tempDate.format(new Date());

    }

    /**
     * @param content 要解析的字符串
     * @param patter  根据要解析的字符串确定解析的Pattern
     * @return 将 给定的 时间字符串 转化为时间戳
     */
    public static String dateToStrTimestap(String content, String patter) {
        // Parsing happens in the device's default zone, so the same text yields different
        // timestamps on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat(patter, Locale.CHINA);
        String  times=null;
        try {
            Date d = sdf.parse(content);
             // Whole seconds of the millisecond value, so 1600000000000 becomes "1600000000".
             // Returns null when parsing fails.
             times = String.valueOf(d.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * @param content
     * @param patter
     * @return 将 给定的 时间 字符串转化为 时间戳
     */
    public static long dateToLongTimestap(String content, String patter) {
        SimpleDateFormat sdf = new SimpleDateFormat(patter, Locale.CHINA);
        // Unlike dateToStrTimestap this keeps milliseconds and returns 0 instead of null when
        // parsing fails.
        long  times= 0;
        try {
            Date d = sdf.parse(content);
            times=d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }
    /**
     * @param content
     * @param patter1
     * @param patter2
     * @return
     * 将 给定的日期字符串  由 一种格式 转化成另一种格式
     */
    public static String dateChangeFormat(String content,String patter1,String patter2){

        // Both formatters use the default locale and zone; a ParseException is printed and turned
        // into an empty string.
        SimpleDateFormat sdf = new SimpleDateFormat(patter1);
        try {
            Date d=sdf.parse(content);
            sdf=  new SimpleDateFormat(patter2);
            return sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return  "";
        }
    }
    public static String times(String strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        // The int is widened to long before multiplying so large second counts do not overflow:
        // 1700000000 * 1000 exceeds the int range but fits a long. Inputs above Integer.MAX_VALUE
        // make parseInt throw NumberFormatException.
        String time = formatter2.format(new Date((long)i * 1000));
        return time;
    }






    /**
     * Same seconds-to-text conversion as times(String), with the dashed "yyyy-MM-dd HH:mm:ss"
     * layout.
     */
    public static String timedate(String strTime)
    {
        SimpleDateFormat formatter5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter5.format(new Date((long)i * 1000));
        return time;
    }


    public static String timet(String strTime)
    {
        // The pattern puts two spaces between the date and the time and omits seconds.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter2.format(new Date((long)i * 1000));
        return time;
    }

    public static String timeslash(String strTime)
    {
        // Date and time are joined by a comma with slashes in the date, for example
        // "yyyy/MM/dd,HH:mm" filled in.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy/MM/dd,HH:mm");

        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter2.format(new Date((long)i * 1000));
        return time;

    }
    public static  String timeMinute(String strTime){
        // Only hour and minute of the instant are kept; the date is dropped.
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter2.format(new Date((long)i * 1000));
        return time;
    }
    public static String time(String strTime)
    {
        // The date part has no separators, so the output reads like eight digits, a space and
        // "HH:mm".
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMdd HH:mm");

        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter2.format(new Date((long)i * 1000));
        return time;

    }


    /**
     * This overload takes milliseconds directly, with no scaling; the Long.valueOf round trip
     * leaves the value unchanged.
     */
    public static String time(long strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        long  I=Long.valueOf(strTime);

        String time = formatter2.format(new Date(I));
        return time;

    }

    public static String timess(long strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long  I=Long.valueOf(strTime);

        String time = formatter2.format(new Date(I));
        return time;

    }
    /**
     * '#' is not a pattern letter, so it survives formatting as a placeholder that replaceAll
     * swaps for the 周 weekday name computed from the same instant.
     */
    public static String times(long strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM月dd日  #  HH:mm");

        long  I=Long.valueOf(strTime);

        String time = formatter2.format(new Date(I));

        return time.replaceAll("#",getWeek(strTime));

    }
    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; both this Calendar and the
     * caller's formatter use the default zone, so the weekday matches the printed date.
     */
    private static String getWeek(long strTime) {
        String time;
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(strTime));
        int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            time = "周日";
        } else if (dayOfWeek == 2) {
            time = "周一";
        } else if (dayOfWeek == 3) {
            time = "周二";
        } else if (dayOfWeek == 4) {
            time = "周三";
        } else if (dayOfWeek == 5) {
            time = "周四";
        } else if (dayOfWeek == 6) {
            time = "周五";
        } else if (dayOfWeek == 7) {
            time = "周六";
        } else {
            time = null;
        }
        return time;
    }

    /**
     * An instance method, unlike most helpers here, producing a dash-only layout from epoch
     * seconds.
     */
    public String timesOne(String strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter2.format(new Date((long)i * 1000));
        return time;
    }
    public static String timesTwo(String strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter2.format(new Date((long)i * 1000));
        return time;
    }

    public static String timesToStr(long strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

        long  I=Long.valueOf(strTime);

        String time = formatter2.format(new Date(I));
        return time;

    }

    /**
     * Splitting the Chinese-marked layout on its marker characters yields six parts: year, month,
     * day, hour, minute and second; the empty piece after the final 秒 is dropped by split.
     */
    public static String[] timestamp(String strTime)
    {

        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter2.format(new Date((long)i * 1000));
        String[] words = time.split("[年月日时分秒]");
        return words;

    }
    /**
     * 将毫秒时间戳按给定格式转换为字符串
     * @param timeStamp  精确到毫秒的字符串
     * @return
     */
    public static String getDateTimeByMillisecond(String timeStamp,String DATA_FORMAT) {
        // The string must hold milliseconds; non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        Date date = new Date(Long.valueOf(timeStamp));
        SimpleDateFormat format = new SimpleDateFormat(DATA_FORMAT);
        String time = format.format(date);
        return time;
    }

    public   String [] division(String time)
    {

        String[] words = time.split("[年月日时分秒]");
        return words;

    }
    /**
     * The seconds are formatted and then parsed back with the same pattern only to obtain a Date
     * for the Calendar; if that parse failed, dayOfWeek would stay 0 and the method would return
     * null. Names use the 星期 form rather than 周.
     */
    public static String changeweek(String strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter2.format(new Date((long)i * 1000));
        int dayOfWeek=0;
        try {
            Date d= formatter2.parse(time);
            Calendar cd = Calendar.getInstance();
            cd.setTime(d);
            dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }String  week=null;
        if (dayOfWeek==1){
            week="星期日";
        }
        else if (dayOfWeek==2){
            week="星期一";
        }
        else if (dayOfWeek==3){
            week="星期二";
        }
        else if (dayOfWeek==4){
            week="星期三";
        }
        else if (dayOfWeek==5){
            week="星期四";
        }
        else if (dayOfWeek==6){
            week="星期五";
        }
        else if (dayOfWeek==7){
            week="星期六";
        }
        return   week;
    }

    public static String getDateAndWeek(String strTime,String data) {
        // Appending "000" turns a seconds string into milliseconds, so "1700000000" becomes
        // "1700000000000", while changeweekOne gets the original seconds; date and weekday are
        // joined by two spaces.
        return getDateTimeByMillisecond(strTime + "000", data) + "  " + changeweekOne(strTime);
    }



    /**
     * Same weekday lookup as changeweek, but the round trip uses the dash-only layout.
     */
    public static String changeweekOne(String strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Long I=Long.valueOf(strTime);
        int i = Integer.parseInt(strTime);
        String time = formatter2.format(new Date((long)i * 1000));
        int dayOfWeek=0;
        try {
            Date d= formatter2.parse(time);
            Calendar cd = Calendar.getInstance();
            cd.setTime(d);
            dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }String  week=null;
        if (dayOfWeek==1){
            week="星期日";
        }
        else if (dayOfWeek==2){
            week="星期一";
        }
        else if (dayOfWeek==3){
            week="星期二";
        }
        else if (dayOfWeek==4){
            week="星期三";
        }
        else if (dayOfWeek==5){
            week="星期四";
        }
        else if (dayOfWeek==6){
            week="星期五";
        }
        else if (dayOfWeek==7){
            week="星期六";
        }
        return   week;

    }

    /**
     * Current time to the minute in the default zone.
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String sysDate = formatter.format(new Date());
        return sysDate;
    }

    public static String getCurrentTime_Today() {
        // This dash-only layout is the one weekOne parses, so its output can be fed straight to
        // weekOne.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String sysDate = formatter.format(new Date());
        return sysDate;
    }



    /**
     * Takes an already formatted Chinese-marked date string, not a timestamp; unparseable text
     * gives null.
     */
    public String week(String strTime)
    {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        int dayOfWeek=0;
        try {
            Date d= formatter2.parse(strTime);
            Calendar cd = Calendar.getInstance();
            cd.setTime(d);
            dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }String  week=null;
        if (dayOfWeek==1){
            week="星期日";
        }
        else if (dayOfWeek==2){
            week="星期一";
        }
        else if (dayOfWeek==3){
            week="星期二";
        }
        else if (dayOfWeek==4){
            week="星期三";
        }
        else if (dayOfWeek==5){
            week="星期四";
        }
        else if (dayOfWeek==6){
            week="星期五";
        }
        else if (dayOfWeek==7){
            week="星期六";
        }
        return   week;
    }

    public String weekOne(String strTime) {
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        int dayOfWeek = 0;
        try {
            Date d = formatter2.parse(strTime);
            Calendar cd = Calendar.getInstance();
            cd.setTime(d);
            dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String week = null;
        if (dayOfWeek == 1) {
            week = "星期日";
        } else if (dayOfWeek == 2) {
            week = "星期一";
        } else if (dayOfWeek == 3) {
            week = "星期二";
        } else if (dayOfWeek == 4) {
            week = "星期三";
        } else if (dayOfWeek == 5) {
            week = "星期四";
        } else if (dayOfWeek == 6) {
            week = "星期五";
        } else if (dayOfWeek == 7) {
            week = "星期六";
        }
        return week;

    }


    /**
     *
     * @return date1 与 date2 的时间间隔 ，按分钟返回
     */
    public static  int toDays(long date1,long date2){
        // The millisecond difference is truncated toward zero in whole minutes: 150000 ms gives 2,
        // and a later date2 gives a negative result.
        int  min= (int) ((date1 - date2)/1000/60);
        Log.e("toDays==",min+"");
        return  min;
    }
    /**
     * The unit of the result depends on the input. For 5400000 ms, days=0, hours=1 and minutes=30.
     * With a threshold of 60, hours*60=60 meets it, so 1 (hour) is returned. With 120, the minutes
     * value 30 is returned. Any span of a day or more returns whole days. The caller has to derive
     * the unit from the same arguments.
     */
    public static int formatDuring(long mss, int thresholdMinutes) {
        int  days = (int) (mss / (1000 * 60 * 60 * 24));
        int  hours = (int) ((mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        int   minutes = (int) ((mss % (1000 * 60 * 60)) / (1000 * 60));
        int   seconds = (int) ((mss % (1000 * 60)) / 1000);
        if (days>=1){
            return  days;

        }
        else if(thresholdMinutes>=60&&days<1&&hours*60>=thresholdMinutes){
            return hours;
        }

        else {
            return minutes;
        }

    }
    public static void spanTextView(TextView text, int startNum, int endNum, float sizes, String color){
        // The span is built from the plain text, so any styling already on the TextView is
        // replaced. startNum and endNum must lie within the text, and color must be a string
        // Color.parseColor accepts, such as "#FF0000".
        SpannableStringBuilder spanStr=new SpannableStringBuilder(text.getText().toString());

        ForegroundColorSpan fcs=new ForegroundColorSpan(Color.parseColor(color));

        spanStr.setSpan(fcs, startNum,endNum, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new RelativeSizeSpan(sizes), startNum,endNum, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        text.setText(spanStr);
    }

    public static void setTime(TextView day, TextView time, String startTime) {

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // HOUR and HOUR_OF_DAY are both zeroed; HOUR_OF_DAY is set last, so the Calendar resolves
        // to local midnight even when called in the afternoon.
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        long thisDayTimeMillis = c.getTime().getTime();
        Log.e(TAG, "setTime: " + thisDayTimeMillis);
        // The distance from today's midnight picks the label in fixed 24-hour steps. An event 30
        // hours after midnight is at least 24 hours and under 48 hours away, so it shows "明天" with
        // its HH:mm. Times before today's midnight, or three or more days ahead, show MM-dd
        // instead.
        long createTime = toDate(startTime).getTime();
        String string = DateUtils.dateToString("HH:mm", toDate(startTime));
        if (createTime - thisDayTimeMillis >= 0) {
            if (createTime - thisDayTimeMillis < 24 * 60 * 60 * 1000) {
                day.setText("今天");
                time.setText(string);
            }  else if (createTime - thisDayTimeMillis < 2 * 24 * 60 * 60 * 1000) {
                day.setText("明天");
                time.setText(string);
            } else if (createTime - thisDayTimeMillis < 3 * 24 * 60 * 60 * 1000) {
                day.setText("后天");
                time.setText(string);
            } else {

                day.setText(DateUtils.dateToString("MM-dd", toDate(startTime)));
                time.setText(DateUtils.dateToString("HH:mm", toDate(startTime)));

            }
        } else {

            day.setText(DateUtils.dateToString("MM-dd", toDate(startTime)));
            time.setText(DateUtils.dateToString("HH:mm", toDate(startTime)));

        }

    }

    /**
     * True only when the parsed time falls in the 24 hours starting at today's local midnight,
     * using the same midnight logic as setTime.
     */
    public static boolean isToday(String time) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        long thisDayTimeMillis = c.getTime().getTime();
        long createTime = toDate(time).getTime();
        if (createTime - thisDayTimeMillis >= 0 && createTime - thisDayTimeMillis < 24 * 60 * 60 * 1000){
            return  true;
        }else {
            return false;
        }
    }
    /**
     * 时间在未来时返回剩余时长，否则返回格式化的日期
     *
     * @return
     */
    public static String dateToTime(String time,String format) {
        // A future time becomes a countdown. For 90061 seconds ahead, day=1, hour=1, minute=1 and
        // second=1, giving "1天1小时1分1秒". Leading zero units are dropped, so 3725 seconds gives
        // "1小时2分5秒". A time now or in the past is printed as "MM月dd日 HH:mm", and unparseable text
        // returns null.
        SimpleDateFormat sdr = new SimpleDateFormat(format);
        Date date = null;
        try {

            date = sdr.parse(time);
            long ts=date.getTime();
            long valtime=System.currentTimeMillis();
            if (ts>valtime){
                long compareTime=ts-valtime;
                long compareTimes=compareTime/1000;

                long day = compareTimes / (60 * 60 * 24);
                long hour = (compareTimes % (60 * 60 * 24)) / (60 * 60);
                long minute = (compareTimes % (60 * 60)) / 60;
                long second = compareTimes % 60;
                if (day> 0) {
                    return day + "天" + hour + "小时" + minute + "分" + second + "秒";
                } else if (hour > 0) {
                    return hour + "小时" + minute + "分" + second + "秒";
                } else {
                    return minute + "分" + second + "秒";
                }
            }

            else {

                return dateToString("MM月dd日 HH:mm",date);

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same countdown as dateToTime for a millisecond timestamp; past or current times fall back to
     * the timesToStr layout.
     */
    public static String dateToTimeByTimestaps(long ts) {

        long valtime = System.currentTimeMillis();
        if (ts > valtime) {
            long compareTime = ts - valtime;
            long compareTimes = compareTime / 1000;

            long day = compareTimes / (60 * 60 * 24);
            long hour = (compareTimes % (60 * 60 * 24)) / (60 * 60);
            long minute = (compareTimes % (60 * 60)) / 60;
            long second = compareTimes % 60;
            if (day > 0) {
                return day + "天" + hour + "小时" + minute + "分" + second + "秒";
            } else if (hour > 0) {
                return hour + "小时" + minute + "分" + second + "秒";
            } else {
                return minute + "分" + second + "秒";
            }
        } else {

            return timesToStr(ts);

        }

    }

    public static Date toDate(String time) {
        // Returns null when the text does not match "yyyy-MM-dd HH:mm:ss"; the parsed Date is also
        // printed to standard output.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format2.parse(time);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * time is in seconds and the seconds remainder is discarded: 3725 gives hours=1 and minutes=2,
     * so "01:02", while 125 gives "00:02". Hours past 99 simply print more digits.
     */
    public static String setTimeToHourMinute(int time) {

        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours   = time / 3600;

        mFormatBuilder.setLength(0);
        String textHMS;
        if (hours > 0) {
            textHMS = mFormatter.format("%02d:%02d", hours, minutes).toString();
            return textHMS;
        } else {
            textHMS = mFormatter.format("00:%02d", minutes).toString();
            return textHMS;
        }
    }
    /**
     * 3725 seconds gives "01:02:05"; under an hour the hour part is omitted, so 125 gives "02:05".
     */
    public static String setTimeToHourMinuteSeconds(int time) {

        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours   = time / 3600;

        mFormatBuilder.setLength(0);
        String textHMS;
        if (hours > 0) {
            textHMS = mFormatter.format("%02d:%02d:%02d", hours, minutes,seconds).toString();
            return textHMS;
        } else {
            textHMS = mFormatter.format("%02d:%02d", minutes,seconds).toString();
            return textHMS;
        }
    }
    /**
     * 获取当前时间戳
     * @return  时间戳
     */
    public static  Long getMillisEnd(){
        return System.currentTimeMillis();
    }

    public static  Long getMillisStart(){

        // set(year, month, day) changes only those fields, so the result keeps the current hour,
        // minute, second and millisecond; month 0 is January.
        Calendar cd=Calendar.getInstance();
        cd.set(1950,0,1);
        return cd.getTimeInMillis();
    }



    public static  String changeFormat(String str,String format){
        // The input must follow the "yyyy年MM月dd日" layout; the parsed day is then reprinted in the
        // caller's format.
        DateFormat formatter2 = new SimpleDateFormat("yyyy年MM月dd日");
        Date d= null;
        try {
            d = formatter2.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat formatter = new   SimpleDateFormat (format);
        return formatter.format(d);
    }

    /**
     * 取下个月第一天
     */
    public static String getPrefirstDayOfMonth(String strTime,String strTimeFormat,String Format) {
        SimpleDateFormat formatter2 = new SimpleDateFormat(strTimeFormat);
        Date d = null;
        try {
            d = formatter2.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Adding a month to the 31st first clamps to the next month's last day, and setting DATE
        // to the minimum then gives day 1, so the month length of the input does not matter. A
        // December input rolls over to January of the next year.
        calendar.add(Calendar.MONTH, 1);

        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        SimpleDateFormat formatter = new SimpleDateFormat(Format);

        return formatter.format(calendar.getTime());
    }

}
