/*
 * Holds one affected village as four strings set by the constructor. It has no setters, so a row
 * cannot change after it is built, and the getters return the values as they were passed in.
 */
package com.rs.app.bews;

public class AffectedVillageItem {
    private String VillageName, VID, DCName, RLID;
    public AffectedVillageItem(String VillageName, String VID, String DCName, String SName, String FName,
                               String SerialNo, String PhoneNo, String RLID) {
        this.VillageName = VillageName;
        this.VID = VID;
        this.DCName = DCName;
        this.RLID = RLID;
    }

    public String getVillageName() {
        return VillageName;
    }

    public String getVID() {
        return VID;
    }

    public String getDCName() {
        return DCName;
    }

    public String getRLID() {
        return RLID;
    }
}
