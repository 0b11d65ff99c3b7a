/*
 * Holds one reading location as twelve strings passed through the constructor, with a getter and
 * setter for each. It converts and checks nothing, so coordinates, the danger water level and the
 * last reading stay text as given and any parsing is up to the caller.
 */
package com.rs.app.bews;

public class ReadingLocationItem {
    /**
     * Every field is a String, including coordinates and levels, so values keep exactly the
     * characters supplied.
     */
    private String RLID,RLName,RLgName,RiverName,gRiverName,Location,gLocation,DangerWaterLevel,Latitude,Longitude,LastReading,RDateTime;
    /**
     * Arguments are assigned by position; they must come in this order, with RLID first and
     * RDateTime last, or the values land in the wrong fields.
     */
    public ReadingLocationItem(String RLID,String RLName,String RLgName,String RiverName,String gRiverName,String Location,String gLocation,
                               String DangerWaterLevel,String Latitude,String Longitude,String LastReading,String RDateTime) {
        this.RLID = RLID;
        this.RLName = RLName;
        this.RLgName = RLgName;
        this.RiverName = RiverName;
        this.gRiverName = gRiverName;
        this.Location = Location;
        this.gLocation = gLocation;
        this.DangerWaterLevel = DangerWaterLevel;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.LastReading = LastReading;
        this.RDateTime = RDateTime;
    }

    public String getRLID() {
        return RLID;
    }
    /**
     * The parameter is named reading but sets RLID.
     */
    public void setRLID(String reading) {
        RLID = reading;
    }
    public String getRLName() {
        return RLName;
    }
    public void setRLName(String RLName) {
        this.RLName = RLName;
    }



    public String getRLgName() {
        return RLgName;
    }
    public void setRLgName(String RLgName) {
        this.RLgName = RLgName;
    }


    public String getRiverName() {
        return RiverName;
    }
    public void setRiverName(String RiverName) {
        this.RiverName = RiverName;
    }


    public String getgRiverName() {
        return gRiverName;
    }
    public void setgRiverName(String gRiverName) {
        this.gRiverName = gRiverName;
    }

    public String getLocation() {
        return Location;
    }
    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getgLocation() {
        return gLocation;
    }
    public void setgLocation(String gLocation) {
        this.gLocation = gLocation;
    }

    /**
     * Returned as text; compare it with LastReading only after converting both.
     */
    public String getDangerWaterLevel() {
        return DangerWaterLevel;
    }
    public void setDangerWaterLevel(String DangerWaterLevel) {
        this.DangerWaterLevel = DangerWaterLevel;
    }

    /**
     * Latitude and Longitude are kept as separate strings; a caller needing a position must parse
     * both.
     */
    public String getLatitude() {
        return Latitude;
    }
    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }



    public String getLongitude() {
        return Longitude;
    }
    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }


    /**
     * LastReading and RDateTime are set together by the constructor but can be changed separately
     * through the setters.
     */
    public String getLastReading() {
        return LastReading;
    }
    public void setLastReading(String LastReading) {
        this.LastReading = LastReading;
    }

    public String getRDateTime() {
        return RDateTime;
    }
    public void setRDateTime(String RDateTime) {
        this.RDateTime = RDateTime;
    }
}
