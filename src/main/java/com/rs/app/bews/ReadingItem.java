/*
 * Holds one reading and its date-time as strings, with plain getters and setters; the constructor
 * takes the date-time first, then the reading.
 */
package com.rs.app.bews;

public class ReadingItem {
    private String Reading,RDateTime;
    public ReadingItem(String RDateTime,String Reading) {
        this.Reading = Reading;
        this.RDateTime = RDateTime;
    }

    public String getReading() {
        return Reading;
    }
    public void setReading(String reading) {
        Reading = reading;
    }
    public String getRDateTime() {
        return RDateTime;
    }
    public void setRDateTime(String RDateTime) {
        this.RDateTime = RDateTime;
    }
}
