/*
 * Holds one alert level for a reading location (its id, name and contact count), filled from the
 * level-master JSON and read by the alert fragment's spinner.
 */
package com.rs.app.bews;

public class ent_LevelMaster {

    private int LevelID;
    private String LevelName;
    private int TotalContacts;


    public int getLevelID() {
        return LevelID;
    }

    public void setLevelID(int levelID) {
        LevelID = levelID;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public int getTotalContacts() {
        return TotalContacts;
    }

    public void setTotalContacts(int totalContacts) {
        TotalContacts = totalContacts;
    }
}
