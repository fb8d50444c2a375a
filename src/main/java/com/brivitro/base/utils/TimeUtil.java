/*
 * Formats epoch milliseconds and durations into display strings, and computes the starts of the
 * current day, week and month, using Calendar and Date in the JVM's default time zone. The
 * formatters build on each other: getFullTimeFormat adds a zone label to getDefaultTimeFormat,
 * which joins format2DayofWeekMonthDay with the AM/PM text from getTimeWithAMPMFormat. The
 * duration methods split a millisecond difference into hours, minutes and seconds and pad each one
 * through getValue. The class holds only constants, and each call reads the clock or builds its
 * own formatter.
 */
package com.brivitro.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtil {
	
	public static final String WHITE_SPACE = " ";

	/**
	 * Millisecond constants. ONE_MONTH is a fixed 30 days, not a calendar month.
	 */
	public final static long ONE_MINS = 60*1000;

	public final static long ONE_HALF_HOUR = 30*ONE_MINS;

	public final static long ONE_HOUR = 2*ONE_HALF_HOUR;

	public final static long ONE_DAY = 24 * ONE_HOUR;

	public final static long ONE_MONTH = 30 * ONE_DAY;

	private static final String TIMEZONE_GMT = "GMT+";
	
	public static long getSyncTime() {
		return System.currentTimeMillis();
	}
	
	/**
	 * The absolute difference is truncated to whole days, so the order of the two times does not
	 * matter. Example: isMorethanDays(0, 47*ONE_HOUR, 2) gives 1 day and returns false.
	 */
	public static boolean isMorethanDays(long old, long ta, int days) {
		
		int ds = (int)(Math.abs(ta-old)/ONE_DAY);
		return (ds>=days);
	}
	
	/**
	 * Converts a 24-hour hour to a zero-padded 12-hour clock: 0 gives 12 AM, 12 gives 12 PM, and
	 * 13 with 5 gives 01:05 PM. Minutes are padded but not range-checked.
	 */
	public static String getTimeWithAMPMFormat(int hour, int min) {
		
		int modifyHour = hour%12;
		if (modifyHour == 0) {
			modifyHour = 12;
		}
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(modifyHour<10?"0":"");
		buffer.append(modifyHour);
		buffer.append(":");
		buffer.append(min<10?"0":"");
		buffer.append(min);
		buffer.append(WHITE_SPACE);
		buffer.append(hour>=12?"PM":"AM");
		
		return buffer.toString();
	}
	
	public static String getTimeWithAMPMFormat(long time) {
		
		// A time of zero is treated as no time and gives an empty string, not the epoch's
		// midnight.
		if (time == 0) {
			return "";
		}
		else {
			Date date = new Date(time);
			return getTimeWithAMPMFormat(date.getHours(), date.getMinutes());
		}
	}
	
	/**
	 * Offsets the current clock by the hour and minute distance to today's hour:minute, and the
	 * seconds of now carry over. Example at 10:30 with target 09:45: the else branch gives deltaH
	 * 1, then deltaM = 30+60-45 = 45 and deltaH 0, so the result is now minus 45 minutes.
	 */
	public static long getTimeMillis(int hour, int minute) {
		
		long currentTime = System.currentTimeMillis();
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getDefault());
		int h = c.get(Calendar.HOUR_OF_DAY);
		int m = c.get(Calendar.MINUTE);
		int deltaH = 0, deltaM = 0;
		
		/*
		 * calculate the target time to current time
		 */
		if (hour >= h) {
			deltaH = hour - h;
			if (minute > m) {
				deltaM = minute - m;
			}
			else if (minute == m) {
				deltaM = 0;
			}
			else {
				// Borrows an hour when the target minute is earlier. Example: 11:10 from 10:30
				// gives deltaM 10+60-30 = 40 and deltaH 1-1 = 0.
				deltaM = minute + 60 - m;
				deltaH--;
			}
			currentTime += deltaH*ONE_HOUR + deltaM*ONE_MINS;
		}
		else {
			deltaH = h - hour;
			if (m > minute) {
				deltaM = m - minute;
			}
			else if (minute == m) {
				deltaM = 0;
			}
			else {
				deltaM = m+60  - minute;
				deltaH--;
			}
			currentTime -= deltaH*ONE_HOUR + deltaM*ONE_MINS;
		}
		
		return currentTime;
	}
	
	/**
	 * Maps Calendar's zero-based month constants to full English names. Any value outside January
	 * to November falls to December.
	 */
	static String getMonth(int month) {
		
		String s;
		switch(month) {

		case Calendar.JANUARY:
			s = "January";
			break;

		case Calendar.FEBRUARY:
			s = "February";
			break;

		case Calendar.MARCH:
			s = "March";
			break;

		case Calendar.APRIL:
			s = "April";
			break;

		case Calendar.MAY:
			s = "May";
			break;

		case Calendar.JUNE:
			s = "June";
			break;

		case Calendar.JULY:
			s = "July";
			break;

		case Calendar.AUGUST:
			s = "August";
			break;

		case Calendar.SEPTEMBER:
			s = "September";
			break;

		case Calendar.OCTOBER:
			s = "October";
			break;

		case Calendar.NOVEMBER:
			s = "November";
			break;

		default:
			s = "December";
			break;
		}
		
		return s;
	}
	
	/**
	 * Same mapping as getMonth but with three-letter names, and every other value gives Dec.
	 */
	static String getSpMonth(int month) {
		
		String s;
		
		switch(month) {

		case Calendar.JANUARY:
			s = "Jan";
			break;

		case Calendar.FEBRUARY:
			s = "Feb";
			break;

		case Calendar.MARCH:
			s = "Mar";
			break;

		case Calendar.APRIL:
			s = "Apr";
			break;

		case Calendar.MAY:
			s = "May";
			break;

		case Calendar.JUNE:
			s = "Jun";
			break;

		case Calendar.JULY:
			s = "Jul";
			break;

		case Calendar.AUGUST:
			s = "Aug";
			break;

		case Calendar.SEPTEMBER:
			s = "Sep";
			break;

		case Calendar.OCTOBER:
			s = "Oct";
			break;

		case Calendar.NOVEMBER:
			s = "Nov";
			break;

		default:
			s = "Dec";
			break;
		}
		
		return s;
	}
	
	/**
	 * Any value other than Monday to Saturday, including out-of-range ones, gives Sunday.
	 */
	static String getDayOfWeek(int dayofWeek) {
		
		String s;							  
		switch(dayofWeek) {
			
		case Calendar.MONDAY:
			s = "Monday";
			break;
			
		case Calendar.TUESDAY:
			s = "Tuesday";
			break;

		case Calendar.WEDNESDAY:
			s = "Wednesday";
			break;
			
		case Calendar.THURSDAY:
			s = "Thursday";
			break;
			
		case Calendar.FRIDAY:
			s = "Friday";
			break;
			
		case Calendar.SATURDAY:
			s = "Saturday";
			break;
			
		default:
			s = "Sunday";
			break;
		}
		
		return s;
	}
	
	/**
	 * such as Wednesday February 5, 08:05 AM (the year is added when it is not the current one)
	 * @param time
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String getDefaultTimeFormat(long time) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(format2DayofWeekMonthDay(time));
		buffer.append(",");
		// The year follows the comma directly, and only when it differs from the current year, as
		// in Wednesday February 5,2014 08:05 AM.
		if (new Date(System.currentTimeMillis()).getYear() != calendar.getTime().getYear()) {
			buffer.append(calendar.get(Calendar.YEAR));
		}
		buffer.append(WHITE_SPACE);
		buffer.append(getTimeWithAMPMFormat(time));
		
		return buffer.toString();
	}
	
	/**
	 * The default time format followed by the local time zone
	 * @param time
	 * @return
	 */
	public static String getFullTimeFormat(long time) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(getDefaultTimeFormat(time));
		buffer.append(WHITE_SPACE);
		buffer.append(getLocalTimeZone());
		
		return buffer.toString();
	}
	
	/**
	 * Builds a short label for the current zone from its daylight or standard long name. Names
	 * starting with GMT+ are kept whole. Other names become the initials of the first, second and
	 * last words, so Pacific Standard Time gives PST. A name with no space repeats its first
	 * letter, because indexOf returns -1.
	 */
	public static String getLocalTimeZone() {
		
		StringBuffer buffer = new StringBuffer();
		Calendar calendar = Calendar.getInstance();
		
		StringBuffer timezoneName = new StringBuffer();
		String name = calendar.getTimeZone().getDisplayName(calendar.getTimeZone().inDaylightTime(calendar.getTime()), TimeZone.LONG);
		if (name.startsWith(TIMEZONE_GMT)) {
			timezoneName.append(name);
		}
		else {
			// initials of the first, second and last word of the long name
			timezoneName.append(name.charAt(0));
			timezoneName.append(name.charAt(name.indexOf(WHITE_SPACE)+1));
			timezoneName.append(name.charAt(name.lastIndexOf(WHITE_SPACE)+1));
		}
		buffer.append(timezoneName.toString().toUpperCase());
		
		return buffer.toString();
	}
	
	public static String format2DayofWeekMonthDay(long time) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
		buffer.append(WHITE_SPACE);
		buffer.append(getMonth(calendar.get(Calendar.MONTH)));
		buffer.append(WHITE_SPACE);
		buffer.append(calendar.get(Calendar.DAY_OF_MONTH));
		
		return buffer.toString();
	}
	
	public static String format2DayofWeekMonthDayYear(long time) {
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(format2DayofWeekMonthDay(time));
		buffer.append(",");
		buffer.append(WHITE_SPACE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		buffer.append(calendar.get(Calendar.YEAR));
		
		return buffer.toString();
	}
	
	/**
	 * Day of month of the n-th given day of week in a month
	 * @param month 0-11
	 */
	private static int getNthDay(int n, int dayType, int year, int month) {
		
		// Example: a month starting on Wednesday (4) with the second Monday (2) asked for gives
		// 2+7-3 = 6. Because 4 > 2, 7 is added, giving day 13.
		GregorianCalendar cal = new GregorianCalendar(year, month, 1);
		int firstDayType = cal.get(Calendar.DAY_OF_WEEK);
		int dayOfMonth = dayType + (n-1)*7 - (firstDayType-1);
		boolean firstSuper = firstDayType > dayType ? false : true;
		
		if (!firstSuper) {
			dayOfMonth += 7;
		}
		return dayOfMonth;
	}
	
	/**
	 * Compares day of month, month and year. isYesterday and isTomorrow shift the time by exactly
	 * 24 hours before this check.
	 */
	public static boolean isToday(long time) {
		
		Date t1 = new Date(time);
		Date now = Calendar.getInstance().getTime();
		
		return t1.getDate()==now.getDate() && t1.getMonth()==now.getMonth() && t1.getYear()==now.getYear();
	}
	
	public static boolean isYesterday(long time) {
		
		return isToday(time + ONE_DAY);
	}
	
	public static boolean isTomorrow(long time) {
		
		return isToday(time - ONE_DAY);
	}
	
	/**
	 * Also true for future times, since the difference is then negative.
	 */
	public static boolean isIn24Hour(long time) {
		
		return (System.currentTimeMillis() - time) < ONE_DAY;
	}
	
	public static int getPassedDay(long time) {
		
		return (int)((System.currentTimeMillis() - time)/ONE_DAY);
	}
	
	public static int getPassedMonth(long time) {
		
		// Approximates months as 30.5 days of the truncated day count, so 60 days gives 1.
		return (int)(getPassedDay(time)/30.5);
	}
	
	@SuppressWarnings("deprecation")
	public static boolean isSameDay(long t1, long t2) {
		
		Date day1 = new Date(t1);
		Date day2 = new Date(t2);
		boolean isSameYear = day1.getYear()==day2.getYear()?true:false;
		boolean isSameMonth = day1.getMonth()==day2.getMonth()?true:false;
		boolean isSameday = day1.getDate()==day2.getDate()?true:false;
		return isSameday&&isSameMonth&&isSameYear;
	}
	
	public static String getYearMonthDayStr(long t1) {
		
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		Date curDate = new Date(t1);
		String str = formatter.format(curDate);
		return str;
	}
	
	/**
	 * such as format 2/13/2012 09:15 AM
	 * @param time
	 * @return
	 */
	public static String getSampleDateStr(long time) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		// The zero-based month is shifted by one. Month and day are left unpadded while the
		// 12-hour hour is padded, and hour 0 shows as 12.
		String ret = ""+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.DAY_OF_MONTH)+"/"+calendar.get(Calendar.YEAR)+" ";
		int h = (calendar.get(Calendar.HOUR));
		h = (h == 0)?12:h;
		String hour = h>=10? (h+":"):("0"+h+":");
		String min = calendar.get(Calendar.MINUTE) >= 10 ? (""+calendar.get(Calendar.MINUTE)):("0"+calendar.get(Calendar.MINUTE));
		
		return ret + hour + min
			+ " " + ((calendar.get(Calendar.AM_PM) == 0) ? "AM" : "PM");
	}
	
	public static String getDate(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss"); 
		Date curDate = new Date(time); 
		String str = formatter.format(curDate);
		return str;
	}
	
	public static String getDate(long time, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern); 
		Date curDate = new Date(time); 
		String str = formatter.format(curDate);
		return str;
	}
	
	public static String getFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm:ss:S"); 
		Date curDate = new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		return str;
	}
	
	/**
	 * Moves to day 1, then formats and reparses as a plain date to drop the time of day, giving
	 * local midnight.
	 */
	public static long getCurMonthStartTime() {
		
		SimpleDateFormat shortSdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		Date now = null;
		try {
			c.set(Calendar.DATE, 1);
			now = shortSdf.parse(shortSdf.format(c.getTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return now.getTime();
	}
	
	/**
	 * Moves to the locale's first day of the week, then parses with the date-and-hour pattern.
	 * Parsing stops after the hour, so the trailing text is ignored and local midnight of that day
	 * results.
	 */
	public static long getCurWeekDayStartTime() {
		
		SimpleDateFormat shortSdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat longSdf = new SimpleDateFormat("yyyy-MM-dd HH");
		
		Calendar c = Calendar.getInstance();
		try {
			c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
			c.setTime(longSdf.parse(shortSdf.format(c.getTime())+" 00:00:00"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return c.getTimeInMillis();
	}
	
	/**
	 * Truncates now to local midnight by formatting and reparsing. If parsing throws, the
	 * untruncated current time is returned.
	 */
	public static long getCurDayStartTime() {
		
		SimpleDateFormat shortSdf = new SimpleDateFormat("yyyy-MM-dd");
		Date now = new Date();
		try {
			now = shortSdf.parse(shortSdf.format(now));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return now.getTime();
	}
	
	/**
	 * Hours are total hours and are not wrapped at 24. Example: 3,725,000 ms gives sec 3725, min
	 * 62 and hour 1, so the result is 01Hr,02Mn,05.
	 */
	public static String getTimeSec(long diff, boolean isAddSec) {

		long sec = diff / 1000;
		long min = sec / 60;
		long hour = min / 60;
		StringBuffer buffer = new StringBuffer();
		buffer.append(getValue(hour)+"Hr");
		buffer.append(",");
		buffer.append(getValue(min%60)+"Mn");
		if (isAddSec) {
			buffer.append(",");
			buffer.append(getValue(sec%60));
		}
		
		return buffer.toString();
	}
	
	public static String getTimeSec(long diff) {
		return getTimeSec(diff, true);
	}
	
	public static String getTimeMin(long diff) {

		String ret = getTimeSec(diff, false);
		// Only a positive difference under one minute gives both zero fields, so it is replaced by
		// a phrase. Zero stays 00Hr,00Mn.
		if (ret!=null && ret.equalsIgnoreCase("00Hr,00Mn") && diff>0) {
			ret = "less than 1 min";
		}
		
		return ret;
	}

	/**
	 * Single digits get a leading zero, and values of 10 or more pass through unchanged.
	 */
	static String getValue(long l) {

		StringBuffer buffer = new StringBuffer();
		if (l == 0) {
			buffer.append("00");
		} 
		else if (l < 10) {
			buffer.append("0");
			buffer.append(l);
		} 
		else {
			buffer.append(l);
		}
		return buffer.toString();
	}

	/**
	 * Switches to hours only above 60 whole minutes. Exactly 60 prints 60 mins, and 125 gives
	 * 2hours 5mins.
	 */
	public static String getTimeMin2(long diff) {

		long min = diff / 1000 / 60;
		StringBuffer buffer = new StringBuffer();
		if (min > 60) {
			long hours = min / 60;
			long mins = min % 60;
			if (hours > 1) {
				buffer.append(hours + "hours ");
			} 
			else {
				buffer.append(hours + "hour ");
			}
			if (mins > 1) {
				buffer.append(mins + "mins");
			} 
			else {
				buffer.append(mins + "min ");
			}
		} 
		else {
			if (diff == 0) {
				buffer.append("0");
			}
			else if (min < 1) {
				buffer.append("less than 1 min");
			}
			else {
				buffer.append(min+" min");
			}
			// Adds the plural s in the under-an-hour branch. After the less-than-a-minute text,
			// min is 0, so no s is added.
			if (min > 1) {
				buffer.append("s");
			}
		}
		
		return buffer.toString();
	}
	
	/**
	 * return sth like 01:00 PM Jan 01,2012
	 */
	public static String getDateFormat(int year, int month, int day, int hours, int mins) {
		
		StringBuffer ret = new StringBuffer();
		
		ret.append(getTimeWithAMPMFormat(hours, mins));
		ret.append(" "+getSpMonth(month));
		if (day < 10) {
			ret.append(" 0"+day);
		}
		else {
			ret.append(" "+day);
		}
		ret.append(","+year);
		
		return ret.toString();
	}
	
	public static String getDateFormat(long millis) {
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		int mins = calendar.get(Calendar.MINUTE);
		
		return getDateFormat(year, month, day, hours, mins);
	}
	
	public static long getMillis(int year, int month, int day, int hourOfDay, int mins) {
		
		Calendar calendar = Calendar.getInstance();
		// Seconds are set to zero, but milliseconds keep the value from the current clock.
		calendar.set(year, month, day, hourOfDay, mins, 0);
		
		return calendar.getTimeInMillis();
	}
	
	/**
	 * such as 2013-03-21 13:48:36
	 * @return
	 */
	public static String getCurrentTime() {
		
		return getDate(System.currentTimeMillis());
	}

	/**
	 * Colon-separated form of getTimeSec with no unit labels, so 3,725,000 ms gives 01:02:05.
	 * Hours are not wrapped at 24.
	 */
	public static String getTime(long diff) {
	
		long sec = diff / 1000;
		long min = sec / 60;
		long hour = min / 60;
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(getValue(hour));
		buffer.append(":");
		buffer.append(getValue(min%60));
		buffer.append(":");
		buffer.append(getValue(sec%60));
		
		return buffer.toString();
	}
}
