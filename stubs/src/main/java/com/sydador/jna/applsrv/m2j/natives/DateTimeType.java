package com.sydador.jna.applsrv.m2j.natives;

/**
 * Stand-in for the native record {@code DateTimeType}: a date and time in separate fields (month 1 to 12).
 */
public class DateTimeType {

	public Short date_year;
	public Short date_month;
	public Short date_day;
	public Short time_hour;
	public Short time_minute;
	public Short time_second;

	public Short getDate_year() {
		return date_year;
	}

	public Short getDate_month() {
		return date_month;
	}

	public Short getDate_day() {
		return date_day;
	}

	public Short getTime_hour() {
		return time_hour;
	}

	public Short getTime_minute() {
		return time_minute;
	}

	public Short getTime_second() {
		return time_second;
	}
}
