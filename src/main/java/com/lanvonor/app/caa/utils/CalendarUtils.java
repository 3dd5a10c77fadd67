/*
 * Adds and removes reminder events in the device calendar through the CalendarContract content
 * provider. addEventReminder drives the flow: getOrCreateCalendarId finds a calendar or inserts
 * one as a sync adapter and looks again, queryEventId looks for a matching event in the time
 * window, insertEvent adds one if none is found, and a reminder row is then inserted for that
 * event. deleteEvent separately scans the events table and deletes rows matching title,
 * description and start time. Outcomes go to an optional onCalendarRemindListener; the provider
 * needs calendar read and write permissions for these calls.
 */
package com.lanvonor.app.caa.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.TimeZone;

/**
 * 日历工具
 */
public class CalendarUtils {

    /**
     * Provider URIs for the calendars, events and reminders tables, parsed again at each use.
     */
    public static final String calendarsUri = "content://com.android.calendar/calendars";
    public static final String eventsUri = "content://com.android.calendar/events";
    public static final String remindersUri = "content://com.android.calendar/reminders";


    /**
     * 查询日历
     *
     * @param context 上下文
     * @return 如果查询到了就会返回日历的id ，没有查询到，返回-1
     */
    @SuppressLint("Range")
    public static int queryCalendarId(Context context) {
        // 查询日历账号
        ContentResolver contentResolver = context.getContentResolver();
        // Rows are sorted by access level ascending and moveToLast picks the last one, so the
        // calendar with the highest access level value wins; ties leave the order to the provider.
        Cursor query = contentResolver.query(Uri.parse(calendarsUri), null, null, null, "calendar_access_level ASC ");
        // A null cursor is reported the same way as an empty result, as -1.
        if (query == null) {
            return -1;
        }
        // try-with-resources on the existing variable closes the cursor on both return paths.
        try (query) {
            if (query.getCount() <= 0) {
                return -1;
            }
            query.moveToLast();
            return query.getInt(query.getColumnIndex(CalendarContract.Calendars._ID));
        }
    }


    /**
     * 创建日历
     */
    public static long createCalendar(Context context) {

        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, "CAA");
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "com.lanvonor.app");
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.lanvonor.app.caa");
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "CAA");
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT,
                "com.lanvonor.app");
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // The provider accepts new calendars only from a sync adapter caller, so the URI marks the
        // caller as one and repeats the same account name and type that the values carry.
        Uri uri =
                Uri.parse(calendarsUri)
                        .buildUpon()
                        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                        .appendQueryParameter(
                                CalendarContract.Calendars.ACCOUNT_NAME,
                                "com.lanvonor.app")
                        .appendQueryParameter(
                                CalendarContract.Calendars.ACCOUNT_TYPE,
                                "com.lanvonor.app.caa")
                        .build();
        Uri result = context.getContentResolver().insert(uri, value);
        // A null insert result becomes -1; otherwise the id is read from the last path segment of
        // the returned URI.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * 获取已经创建的日历的id，或者新的日历的id
     *
     * @param context  上下文
     */
    public static int getOrCreateCalendarId(Context context) {
        // An existing calendar with id 0 or more is returned at once; creation happens only when
        // none was found.
        int calendarId = queryCalendarId(context);
        if (calendarId >= 0) {
            return calendarId;
        }
        long event = createCalendar(context);
        if (event < 0) {
            return -1;
        } else {
            // The id comes from querying again, not from the inserted row, so it is whatever
            // calendar now sorts last; -1 if the query still finds none.
            return queryCalendarId(context);
        }
    }

    /**
     * Looks through event instances whose occurrence overlaps startTime to endTime, in
     * milliseconds, and returns the event id, as a string, of the first instance with the same
     * title, description, calendar id and exact start; returns "" when nothing matches.
     * TextUtils.equals treats two nulls as equal, so a null name matches an event without a title.
     */
    @SuppressLint("Range")
    public static String queryEventId(
            Context context,
            long calendarId,
            String bookName,
            String remindContent,
            long startTime,
            long endTime) {
        // Begin and end times are appended as path segments, which is how the Instances URI takes
        // its time window.
        Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(builder, startTime);
        ContentUris.appendId(builder, endTime);
        Cursor eventCursor = context.getContentResolver().query(builder.build(), null, null, null, null);
        String eventId = "";
        if (eventCursor.moveToFirst()) {
            do {
                String title = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                String description =
                        eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                long id = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID));
                long dtStart = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART));
                if (TextUtils.equals(bookName, title)
                        && TextUtils.equals(remindContent, description)
                        && calendarId == id
                        && startTime == dtStart) {
                    // EVENT_ID, not the instance row id, is taken, so every occurrence of a
                    // repeating event maps to the same event.
                    eventId = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_ID));

                    break;
                }
            } while (eventCursor.moveToNext());
        }
        eventCursor.close();
        return eventId;
    }

    /**
     * Inserts an event with the given title, description, calendar and times and returns its URI,
     * or null when the provider rejects it. HAS_ALARM set to 1 marks it as carrying reminders, and
     * the device default time zone fills the event time zone the provider expects.
     */
    public static Uri insertEvent(Context context, long calendarId, String bookName, String remindContent, long startTime, long endTime) {
        ContentValues eventValues = new ContentValues();
        eventValues.put(CalendarContract.Events.TITLE, bookName);
        eventValues.put(CalendarContract.Events.DESCRIPTION, remindContent);
        eventValues.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        eventValues.put(CalendarContract.Events.DTSTART, startTime);
        eventValues.put(CalendarContract.Events.DTEND, endTime);
        eventValues.put(CalendarContract.Events.HAS_ALARM, 1);
        eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(Uri.parse(eventsUri), eventValues);
        return eventUri;


    }


    /**
     * 添加提醒事件
     *
     * @param context       上下文
     * @param bookName      提醒事件名称
     * @param remindContent 提醒内容
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param minutes       提前提醒的分钟数
     * @param listener      添加状态回调接口
     */
    public static void addEventReminder(Context context, String bookName, String remindContent, long startTime, long endTime, int minutes, onCalendarRemindListener listener) {


        // 获取日历账号
        int calendarId = getOrCreateCalendarId(context);
        // Stops with CALENDAR_ERROR before any event is touched.
        if (calendarId < 0) {
            if (listener != null) {
                listener.onError(onCalendarRemindListener.Status.CALENDAR_ERROR);
            }
            return;
        }

        String eventId = queryEventId(context, calendarId, bookName, remindContent, startTime, endTime);
        // A matching event is reused, so calling twice with the same arguments keeps one event but
        // adds a second reminder row to it.
        if (TextUtils.isEmpty(eventId)) {
            Uri uri = insertEvent(context, calendarId, bookName, remindContent, startTime, endTime);
            if (uri != null) {
                // The new event id is parsed from the returned URI and turned into a string, the
                // same form queryEventId returns.
                eventId = ContentUris.parseId(uri) + "";
            } else {
                if (listener != null) {
                    listener.onError(onCalendarRemindListener.Status.EVENT_ERROR);
                }
                return;
            }
        }

        // The reminder alerts the given number of minutes before the event start, for example 15
        // means a quarter hour before DTSTART.
        ContentValues reminderValues = new ContentValues();
        reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
        reminderValues.put(CalendarContract.Reminders.MINUTES, minutes);
        reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri remindUri = context.getContentResolver().insert(Uri.parse(remindersUri), reminderValues);
        // When the reminder insert fails, an event inserted just before is left in place and
        // REMIND_ERROR is reported.
        if (remindUri == null) {
            if (listener != null) {
                listener.onError(onCalendarRemindListener.Status.REMIND_ERROR);
            }
            return;
        }
        // onSuccess is reached only when calendar, event and reminder steps have all succeeded.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * 取消提醒事件
     *
     * @param context       上下文
     * @param bookName      提醒事件名称
     * @param remindContent 提醒内容
     * @param startTime     开始时间
     * @param listener      取消状态回调接口
     */
    @SuppressLint("Range")
    public static void deleteEvent(Context context, String bookName, String remindContent, long startTime, onCalendarRemindListener listener) {
        // No selection is passed, so every event in every calendar is read and matching is done
        // row by row here.
        Cursor cursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
        // A null cursor returns without calling the listener.
        if (cursor == null) return;
        try (cursor) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    String description =
                            cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                    long dtStart = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART));

                    // Both name and content must be non-empty and equal to the row's values, and
                    // the start must match to the millisecond.
                    if (!TextUtils.isEmpty(bookName) && bookName.equals(title) && !TextUtils.isEmpty(remindContent) && remindContent.equals(description) && dtStart == startTime) {
                        int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events._ID));
                        Uri eventUri = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                        // Each matching row is deleted by its _ID, and onSuccess fires once per
                        // deleted row, so it is not called at all when nothing matches.
                        int result = context.getContentResolver().delete(eventUri, null, null);
                        if (result == -1) {
                            if (listener != null) {
                                listener.onError(onCalendarRemindListener.Status.REMIND_ERROR);
                            }
                            return;
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                    cursor.moveToNext();
                }
            }
        }
    }

    /**
     * Status says which step failed: finding or creating the calendar, inserting the event, or
     * inserting the reminder; deleteEvent reports REMIND_ERROR too.
     */
    public interface onCalendarRemindListener {
        public enum Status {
            CALENDAR_ERROR, EVENT_ERROR, REMIND_ERROR
        }

        void onSuccess();

        void onError(Status status);
    }
}
