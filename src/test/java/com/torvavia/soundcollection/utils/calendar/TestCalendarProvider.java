/*
 * Keeps the device calendar for tests in an in-memory SQLite database. Each URI is routed by its
 * first path segment to the table of the same name, so any events, calendars or reminders URI
 * works without a URI matcher. Insert hands back the URI with the new row id. Deleting calendars
 * first removes their events' reminders and then their events, keeping the tables consistent for
 * later queries. install() registers a new instance under the calendar authority.
 */
package com.torvavia.soundcollection.utils.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

/**
 * The device's calendar for the tests: calendars, events and reminders in SQLite tables named as
 * their URIs; deleting a calendar deletes its events and their reminders, as the system's does.
 */
public class TestCalendarProvider extends ContentProvider {

    private SQLiteDatabase db;

    public static TestCalendarProvider install() {
        // Robolectric builds the provider, calls onCreate and registers it for the authority, so
        // each call starts from a new empty database.
        return Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database; column names match the CalendarContract
        // constants, so ContentValues built by the app insert without mapping.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars(_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT,"
                + " name TEXT, calendar_displayName TEXT, calendar_color INTEGER, calendar_access_level INTEGER,"
                + " ownerAccount TEXT, calendar_timezone TEXT, visible INTEGER, sync_events INTEGER)");
        db.execSQL("CREATE TABLE events(_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                + " description TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT, eventTimezone TEXT, rrule TEXT,"
                + " accessLevel INTEGER, eventStatus INTEGER, hasAlarm INTEGER, availability INTEGER)");
        db.execSQL("CREATE TABLE reminders(_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, minutes INTEGER, method INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // For example .../events selects from table "events"; projection, selection, arguments and
        // order pass through unchanged, with no grouping.
        return db.query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Query parameters are stripped before the id is appended, so an insert into
        // .../calendars?x=1 that gets row 3 returns .../calendars/3.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(uri.getPathSegments().get(0), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = uri.getPathSegments().get(0);
        if (table.equals("calendars")) {
            // The caller's selection is reused as a subquery, so the same selectionArgs bind in
            // both statements below.
            String calendars = "SELECT _id FROM calendars" + (selection == null ? "" : " WHERE " + selection);
            // Reminders go first because they are found through events, which must still exist
            // when this statement runs.
            db.execSQL("DELETE FROM reminders WHERE event_id IN (SELECT _id FROM events WHERE calendar_id IN (" + calendars + "))",
                    selectionArgs == null ? new String[0] : selectionArgs);
            db.execSQL("DELETE FROM events WHERE calendar_id IN (" + calendars + ")", selectionArgs == null ? new String[0] : selectionArgs);
        }
        // For calendars the returned count covers only the calendar rows, not the cascaded events
        // or reminders.
        return db.delete(table, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(uri.getPathSegments().get(0), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are served; no test resolves one.
        return null;
    }
}
