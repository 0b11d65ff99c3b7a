/*
 * Holds one village record as fourteen strings passed through the constructor, with a getter and
 * setter for each. Nothing is parsed or checked, so coordinates, altitude and the White, Yellow
 * and Red values stay text exactly as given.
 */
package com.rs.app.bews;

public class VillageItem {
    /**
     * All fourteen fields are Strings and may be null if the caller passes null; nothing here
     * replaces them.
     */
    private String VillageName,VID,gVillageName,Taluka,Latitude,Longitude,Altitude,White,Yellow,Red,SName,FName,FoxIMEI,PhoneNo;
    /**
     * Arguments are assigned by position in this order, VID first and PhoneNo last; swapping two
     * String arguments compiles but stores them in the wrong fields.
     */
    public VillageItem(String VID,String VillageName,String gVillageName,String Taluka,String Latitude,String Longitude,String Altitude,
                       String White,String Yellow,String Red,String SName,String FName,String FoxIMEI,String PhoneNo) {

        this.VID = VID;
        this.VillageName = VillageName;
        this.gVillageName = gVillageName;
        this.Taluka = Taluka;
        // Latitude, Longitude and Altitude are stored as text; callers must parse them before any
        // numeric use.
        this.Latitude = Latitude;
        this.Longitude = Longitude;
        this.Altitude = Altitude;
        this.White = White;
        this.Yellow = Yellow;
        this.Red = Red;
        this.SName = SName;
        this.FName = FName;
        this.FoxIMEI = FoxIMEI;
        this.PhoneNo = PhoneNo;
    }

    public String getVillageName() {
        return VillageName;
    }
    public void setVillageName(String VillageName) {
        this.VillageName = VillageName;
    }
    public String getVID() {
        return VID;
    }
    public void setVID(String VID) {
        this.VID = VID;
    }


    public String getgVillageName() {
        return gVillageName;
    }
    public void setgVillageName(String gVillageName) {
        this.gVillageName = gVillageName;
    }


    public String getTaluka() {
        return Taluka;
    }
    public void setTaluka(String Taluka) {
        this.Taluka = Taluka;
    }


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


    public String getAltitude() {
        return Altitude;
    }
    public void setAltitude(String Altitude) {
        this.Altitude = Altitude;
    }


    /**
     * White, Yellow and Red are stored and returned as given, with no ordering or range enforced
     * between them.
     */
    public String getWhite() {
        return White;
    }
    public void setWhite(String White) {
        this.White = White;
    }


    public String getYellow() {
        return Yellow;
    }
    public void setYellow(String Yellow) {
        this.Yellow = Yellow;
    }


    public String getRed() {
        return Red;
    }
    public void setRed(String Red) {
        this.Red = Red;
    }


    public String getSName() {
        return SName;
    }
    public void setSName(String SName) {
        this.SName = SName;
    }


    public String getFName() {
        return FName;
    }
    public void setFName(String FName) {
        this.FName = FName;
    }

    /**
     * Returned unchanged as the string given to the constructor or the setter.
     */
    public String getFoxIMEI() {
        return FoxIMEI;
    }
    public void setFoxIMEI(String FoxIMEI) {
        this.FoxIMEI = FoxIMEI;
    }

    /**
     * Kept as a String, so the number keeps exactly the characters supplied.
     */
    public String getPhoneNo() {
        return PhoneNo;
    }
    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }
}
