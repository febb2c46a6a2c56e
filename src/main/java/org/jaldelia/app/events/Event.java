/*
 * Holds one event's fields as Gson maps them from the JSON keys named in the @SerializedName
 * annotations, and writes them to and reads them from a Parcel so an Event can be passed between
 * screens. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * and CREATOR ties that constructor into Android's unparceling. Most values stay as the server's
 * strings, including the coordinates and the limit. Only the id, the contact number and the
 * registered flag are typed.
 */
package org.jaldelia.app.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One event as the /events/details response and the store carry it. Parcelable, so it travels in
 * intents singly and in lists. Date is "yyyy-MM-dd", times are "HH:mm:ss".
 */
public class Event implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("venue")
    public String venue;
    @SerializedName("description")
    public String description;
    @SerializedName("last_update_time")
    public String lastUpdateTime;
    @SerializedName("location_x")
    public String locationX;
    @SerializedName("location_y")
    public String locationY;
    @SerializedName("max_limit")
    public String maxLimit;
    @SerializedName("cluster")
    public String cluster;
    @SerializedName("date")
    public String date;
    /**
     * Held as a long, so the details screen shows it with String.valueOf and adds no formatting.
     */
    @SerializedName("contact_no")
    public long contactNo;
    @SerializedName("event_image")
    public String eventImage;
    /**
     * Whether the user subscribed to this event. The details screen flips it after a successful
     * change, and the push check reads it from the store.
     */
    @SerializedName("registered")
    public boolean registered;

    /**
     * Used by Gson and by code that builds an Event field by field; every field starts at 0, null
     * or false.
     */
    public Event() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later value onto the wrong field.
     */
    protected Event(Parcel in) {
        id = in.readInt();
        name = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        venue = in.readString();
        description = in.readString();
        lastUpdateTime = in.readString();
        locationX = in.readString();
        locationY = in.readString();
        maxLimit = in.readString();
        cluster = in.readString();
        date = in.readString();
        contactNo = in.readLong();
        eventImage = in.readString();
        // Any nonzero byte counts as true.
        registered = in.readByte() != 0;
    }

    /**
     * Required by Parcelable. It lets Parcel and getParcelableExtra rebuild single Events, and
     * newArray lets arrays and lists of Events be unparceled.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(venue);
        dest.writeString(description);
        dest.writeString(lastUpdateTime);
        dest.writeString(locationX);
        dest.writeString(locationY);
        dest.writeString(maxLimit);
        dest.writeString(cluster);
        dest.writeString(date);
        dest.writeLong(contactNo);
        dest.writeString(eventImage);
        // The flag goes as one byte, 1 for true and 0 for false, matching the read in the
        // constructor.
        dest.writeByte((byte) (registered ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit;
    }

    public String getCluster() {
        return cluster;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getContactNo() {
        return contactNo;
    }

    public void setContactNo(long contactNo) {
        this.contactNo = contactNo;
    }

    public String getEventImage() {
        return eventImage;
    }

    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    /**
     * Named get rather than is; the details screen and the push check both read the flag through
     * this getter.
     */
    public boolean getRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
