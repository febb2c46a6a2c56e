/*
 * Event store on SQLite, built on SQLiteOpenHelper, with each operation exposed as an RxJava
 * stream. onCreate defines a fifteen-column Events table, and the readers rebuild Event objects by
 * column index, so the column order in onCreate, putValuesIntoDb and the readers must stay
 * aligned. addEventList adds or updates events but keeps each stored registered flag, while
 * registerForEvent, unregisterForEvent and addRegisteredEvents change only that flag. flushDb
 * drops the events table, and refreshDb follows the drop with onCreate to leave an empty table.
 * Every store method opens the database when it is called, but the row work happens on an io
 * thread once the stream is subscribed.
 */
package org.jaldelia.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventsUtils;

public class JaldeliaStoreDbImpl extends SQLiteOpenHelper implements JaldeliaStore {

    @Inject
    public Context context;

    public JaldeliaStoreDbImpl(Context context) {
        // Passing the name and version makes the helper call onCreate on the first open and
        // onUpgrade when the stored version is older than DATABASE_VERSION.
        super(context, JaldeliaDbUtils.DATABASE_NAME, null, JaldeliaDbUtils.DATABASE_VERSION);

        ((JaldeliaApplication) context).getJaldeliaApplicationComponent().inject(this);
    }

    /**
     * Predicate for Observable.all in addRegisteredEvents. It accepts every value, so that Single
     * emits true once all ids have been processed, whatever each update returned.
     */
    public static boolean alwaysTrue(Boolean p) throws Exception {
        return true;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The columns in this statement are the indexes 0 to 14 that getAllEvents and getEvent
        // read. For example, registered is index 12, which addEventList reads back to keep the
        // flag.
        String sql = "CREATE TABLE " + JaldeliaDbUtils.TABLE_EVENTS
                + "(" + JaldeliaDbUtils.KEY_ID + " INTEGER PRIMARY KEY,"
                + JaldeliaDbUtils.KEY_NAME + " TEXT,"
                + JaldeliaDbUtils.KEY_START_TIME + " TEXT,"
                + JaldeliaDbUtils.KEY_END_TIME + " INTEGER,"
                + JaldeliaDbUtils.KEY_VENUE + " TEXT,"
                + JaldeliaDbUtils.KEY_DESCP + " TEXT,"
                + JaldeliaDbUtils.KEY_LAST_UPDATE_TIME + " TEXT,"
                + JaldeliaDbUtils.KEY_LOCATION_X + " TEXT,"
                + JaldeliaDbUtils.KEY_LOCATION_Y + " TEXT,"
                + JaldeliaDbUtils.KEY_MAX_LIMIT + " TEXT,"
                + JaldeliaDbUtils.KEY_CLUSTER + " TEXT,"
                + JaldeliaDbUtils.KEY_DATE + " TEXT, "
                + JaldeliaDbUtils.KEY_REGISTERED + " TINYINT(1), "
                + JaldeliaDbUtils.KEY_CONTACT + " INTEGER, "
                + JaldeliaDbUtils.KEY_IMAGE + " TEXT"
                + ")";

        // Runs inside the helper's create step, and refreshDb also calls it after flushDb has
        // dropped the table.
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * Replaces the schema instead of migrating it, so every stored event and registration is gone
     * after a version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // trampoline runs the drop and create on the calling thread, inside the helper's upgrade
        // transaction, before onUpgrade returns.
        Single.just("Jaldelia")
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .subscribe(tag -> {
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + JaldeliaDbUtils.TABLE_EVENTS);
                    // Messages is dropped as well, but onCreate recreates only Events.
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + JaldeliaDbUtils.TABLE_MESSAGES);
                    onCreate(sqLiteDatabase);
                }, error -> {
                    Log.e("Jaldelia", "Error upgrading database");
                });

    }

    /**
     * Builds one row from an Event. Name, venue and cluster go through EventsUtils.parseEventName
     * first, and registered comes from the caller so an update can keep the stored flag.
     */
    private ContentValues putValuesIntoDb(Event event, int registered) {
        ContentValues values = new ContentValues();
        values.put(JaldeliaDbUtils.KEY_ID, event.getId());
        values.put(JaldeliaDbUtils.KEY_NAME, EventsUtils.parseEventName(event.getName()));
        values.put(JaldeliaDbUtils.KEY_START_TIME, event.getStartTime());
        values.put(JaldeliaDbUtils.KEY_END_TIME, event.getEndTime());
        values.put(JaldeliaDbUtils.KEY_VENUE, EventsUtils.parseEventName(event.getVenue()));
        values.put(JaldeliaDbUtils.KEY_DESCP, event.getDescription());
        values.put(JaldeliaDbUtils.KEY_LAST_UPDATE_TIME, event.getLastUpdateTime());
        values.put(JaldeliaDbUtils.KEY_LOCATION_X, event.getLocationX());
        values.put(JaldeliaDbUtils.KEY_LOCATION_Y, event.getLocationY());
        values.put(JaldeliaDbUtils.KEY_MAX_LIMIT, event.getMaxLimit());
        values.put(JaldeliaDbUtils.KEY_CLUSTER, EventsUtils.parseEventName(event.getCluster()));
        values.put(JaldeliaDbUtils.KEY_DATE, event.getDate());
        values.put(JaldeliaDbUtils.KEY_REGISTERED, registered);
        values.put(JaldeliaDbUtils.KEY_CONTACT, event.getContactNo());
        values.put(JaldeliaDbUtils.KEY_IMAGE, event.getEventImage());
        return values;
    }

    @Override
    public Observable<Long> addEventList(List<Event> events) {
        // Opened at call time, outside the stream, so opening the database happens on the caller's
        // thread.
        SQLiteDatabase db = getWritableDatabase();
        return Observable
                .fromIterable(events)
                .subscribeOn(Schedulers.io())
                .map(event -> {
                    // Each event is looked up by id. A hit updates the row and carries over its
                    // registered value from column 12; a miss inserts the event with registered
                    // set to 0.
                    String selectionQuery = "SELECT * FROM " + JaldeliaDbUtils.TABLE_EVENTS
                            + " WHERE " + JaldeliaDbUtils.KEY_ID + " = " + event.getId();

                    // try-with-resources closes each lookup cursor before the next event is
                    // handled.
                    try (Cursor cursor = db.rawQuery(selectionQuery, null)) {
                        long id;
                        if (cursor != null && cursor.moveToFirst()) {
                            int registered = cursor.getInt(12);
                            ContentValues values = putValuesIntoDb(event, registered);
                            // update returns the number of rows changed, while insert returns the
                            // new rowid or -1 on failure, so the emitted Long means different
                            // things in each branch. For example, an existing id 5 emits 1, and a
                            // new id 42 emits 42, because an INTEGER PRIMARY KEY column is the
                            // rowid.
                            id = db.update(JaldeliaDbUtils.TABLE_EVENTS, values,
                                    JaldeliaDbUtils.KEY_ID + "=" + event.getId(), null);
                        } else {
                            ContentValues values = putValuesIntoDb(event, 0);
                            id = db.insert(JaldeliaDbUtils.TABLE_EVENTS, null, values);
                        }
                        return id;
                    }
                });
    }

    @Override
    public Single<Long> flushDb() {
        // getWritableDatabase runs at call time. The DROP runs on io when the Single is
        // subscribed, and the Single then emits 1L. Only Events is dropped, and no events table
        // exists until onCreate runs again.
        return Observable
                .just(getWritableDatabase())
                .subscribeOn(Schedulers.io())
                .doOnNext(sqLiteDatabase -> {
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + JaldeliaDbUtils.TABLE_EVENTS);
                })
                .map(x -> 1L)
                .singleOrError();
    }

    @Override
    public Observable<List<Event>> getAllEvents() {
        // The query and getCount run on the calling thread. range(1, n) then emits 1 to n, and
        // each number moves the cursor one row. An empty table gives range(1, 0), which emits
        // nothing, so toList yields an empty list.
        String sql = "SELECT * FROM " + JaldeliaDbUtils.TABLE_EVENTS;
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        return Observable
                .range(1, cursor.getCount())
                .subscribeOn(Schedulers.io())
                .doOnNext(count -> {
                    // A fresh cursor sits before the first row, so count 1 must call moveToFirst;
                    // every later count steps forward once.
                    if (count == 1) {
                        cursor.moveToFirst();
                    } else {
                        cursor.moveToNext();
                    }
                })
                .map(count -> {
                    // Indexes follow the column order in onCreate. registered becomes true for any
                    // stored value above 0.
                    Event event = new Event();
                    event.setId(cursor.getInt(0));
                    event.setName(cursor.getString(1));
                    event.setStartTime(cursor.getString(2));
                    event.setEndTime(cursor.getString(3));
                    event.setVenue(cursor.getString(4));
                    event.setDescription(cursor.getString(5));
                    event.setLastUpdateTime(cursor.getString(6));
                    event.setLocationX(cursor.getString(7));
                    event.setLocationY(cursor.getString(8));
                    event.setMaxLimit(cursor.getString(9));
                    event.setCluster(cursor.getString(10));
                    event.setDate(cursor.getString(11));
                    event.setRegistered(cursor.getInt(12) > 0);
                    event.setContactNo(cursor.getLong(13));
                    event.setEventImage(cursor.getString(14));
                    return event;
                })
                .doFinally(
                        cursor::close
                )
                .toList()
                .toObservable();
    }

    @Override
    public Single<Event> getEvent(int id) {
        // If no row has this id, the filter drops the value and singleOrError signals
        // NoSuchElementException. The cursor is closed when the stream ends or is disposed, in
        // either case.
        String sql = "SELECT * FROM " + JaldeliaDbUtils.TABLE_EVENTS
                + " WHERE " + JaldeliaDbUtils.KEY_ID + " = " + id;
        // The cursor is created and the query run at call time. Only the row mapping waits for
        // subscription.
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        return Observable
                .just(cursor.moveToFirst())
                .subscribeOn(Schedulers.io())
                .filter(t -> cursor.getCount() != 0)
                .map(t -> {
                    // Same index-to-field mapping as getAllEvents, so a change to one must be made
                    // in the other.
                    Event event = new Event();
                    event.setId(cursor.getInt(0));
                    event.setName(cursor.getString(1));
                    event.setStartTime(cursor.getString(2));
                    event.setEndTime(cursor.getString(3));
                    event.setVenue(cursor.getString(4));
                    event.setDescription(cursor.getString(5));
                    event.setLastUpdateTime(cursor.getString(6));
                    event.setLocationX(cursor.getString(7));
                    event.setLocationY(cursor.getString(8));
                    event.setMaxLimit(cursor.getString(9));
                    event.setCluster(cursor.getString(10));
                    event.setDate(cursor.getString(11));
                    event.setRegistered(cursor.getInt(12) > 0);
                    event.setContactNo(cursor.getLong(13));
                    event.setEventImage(cursor.getString(14));
                    return event;
                })
                .doFinally(
                        cursor::close
                )
                .singleOrError();
    }

    @Override
    public void refreshDb() {
        // Returns at once; flushDb drops Events on io and onCreate then recreates it empty. The
        // error handler is empty, so a failed drop leaves no trace and onCreate does not run.
        SQLiteDatabase db = getWritableDatabase();
        flushDb()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tag -> {
                    onCreate(db);
                }, error -> {
                });
    }

    @Override
    public Single<Boolean> registerForEvent(Integer id) {
        SQLiteDatabase db = getWritableDatabase();
        return Single
                .just(id)
                .subscribeOn(Schedulers.io())
                .map(eid -> {
                    // Sets the registered flag to 1 for this id. moveToFirst() runs the update,
                    // which gives no rows; the Single emits whether the row now has the flag set.
                    String sql = "UPDATE " + JaldeliaDbUtils.TABLE_EVENTS + " SET " +
                            " " + JaldeliaDbUtils.KEY_REGISTERED + " = 1 " +
                            "WHERE " + JaldeliaDbUtils.KEY_ID + " = " + id;
                    try (Cursor cursor = db.rawQuery(sql, null)) {
                        if (cursor != null) {
                            cursor.moveToFirst();
                            // Counts rows that have this id and registered set to 1. An existing
                            // row gives 1, so the Single emits true; an id with no row gives 0, so
                            // it emits false.
                            return DatabaseUtils.queryNumEntries(db, JaldeliaDbUtils.TABLE_EVENTS, JaldeliaDbUtils.KEY_ID
                                    + " = ? AND " + JaldeliaDbUtils.KEY_REGISTERED + " = 1", new String[]{String.valueOf(eid)}) > 0;
                        } else {
                            return false;
                        }
                    }
                });
    }

    @Override
    public Single<Boolean> addRegisteredEvents(List<Integer> registeredEvents) {
        // The flag is set to 1 for each id in turn, using the same UPDATE as registerForEvent.
        SQLiteDatabase db = getWritableDatabase();
        return Observable
                .fromIterable(registeredEvents)
                .subscribeOn(Schedulers.io())
                .map(id -> {
                    String sql = "UPDATE " + JaldeliaDbUtils.TABLE_EVENTS + " SET " +
                            " " + JaldeliaDbUtils.KEY_REGISTERED + " = 1 " +
                            "WHERE " + JaldeliaDbUtils.KEY_ID + " = " + String.valueOf(id);
                    try (Cursor cursor = db.rawQuery(sql, null)) {
                        if (cursor != null) {
                            // An UPDATE returns no rows, so moveToFirst only forces the statement
                            // to run and yields false. all(alwaysTrue) ignores those values, so
                            // the Single emits true for an empty list or for ids missing from the
                            // table, and fails only if an update throws.
                            return cursor.moveToFirst();
                        } else {
                            return false;
                        }
                    }
                })
                .all(JaldeliaStoreDbImpl::alwaysTrue);

    }

    @Override
    public Single<Boolean> unregisterForEvent(Integer id) {
        SQLiteDatabase db = getWritableDatabase();
        return Single
                .just(id)
                .subscribeOn(Schedulers.io())
                .map(eid -> {
                    // Clears the registered flag, the reverse of registerForEvent, and emits
                    // whether the row now has the flag cleared.
                    String sql = "UPDATE " + JaldeliaDbUtils.TABLE_EVENTS + " SET " +
                            " " + JaldeliaDbUtils.KEY_REGISTERED + " = 0 " +
                            "WHERE " + JaldeliaDbUtils.KEY_ID + " = " + id;
                    try (Cursor cursor = db.rawQuery(sql, null)) {
                        if (cursor != null) {
                            cursor.moveToFirst();
                            // Counts rows that have this id and registered set to 0. An unknown id
                            // gives 0, so the Single emits false.
                            return DatabaseUtils.queryNumEntries(db, JaldeliaDbUtils.TABLE_EVENTS, JaldeliaDbUtils.KEY_ID
                                    + " = ? AND " + JaldeliaDbUtils.KEY_REGISTERED + " = 0", new String[]{String.valueOf(eid)}) > 0;
                        } else {
                            return false;
                        }
                    }
                });
    }
}
