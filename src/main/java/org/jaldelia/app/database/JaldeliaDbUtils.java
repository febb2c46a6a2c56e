/*
 * Names shared by the SQLite store: the events table and its column keys, the messages table name,
 * and the database name and version.
 */
package org.jaldelia.app.database;

public class JaldeliaDbUtils {

    public static final String TABLE_EVENTS = "Events";
    /**
     * These keys are the column names, but the store reads rows by index, so their order in
     * onCreate fixes what indexes 0 to 14 mean.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_START_TIME = "startTime";
    public static final String KEY_END_TIME = "endTime";
    public static final String KEY_VENUE = "venue";
    public static final String KEY_DESCP = "descp";
    public static final String KEY_LAST_UPDATE_TIME = "lastUpdateTime";
    public static final String KEY_LOCATION_X = "locationX";
    public static final String KEY_LOCATION_Y = "locationY";
    public static final String KEY_MAX_LIMIT = "maxLimit";
    public static final String KEY_CLUSTER = "cluster";
    public static final String KEY_DATE = "date";
    public static final String KEY_REGISTERED = "registered";
    public static final String KEY_CONTACT = "contact";
    public static final String KEY_IMAGE = "image";
    /**
     * SQLiteOpenHelper compares this number with the stored one. Raising it makes onUpgrade drop
     * both tables and recreate the events table, which loses every registered flag.
     */
    public static final int DATABASE_VERSION = 5;
    public static final String DATABASE_NAME = "JaldeliaDB";

    public static final String TABLE_MESSAGES = "Messages";

}
