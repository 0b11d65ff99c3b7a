/*
 * Holds one siren entry for a list: its location name and ID, gateway IMEI and mobile number, a
 * short date-time text and an active flag, all fixed by the constructor. The only value that
 * changes later is the started flag, through setStarted.
 */
package com.rs.app.bews;

public class AlarmListItem {
    private String SirenLocationName, SirenLocationID, GatewayIMEI, ShortDateTime, GatewayMobileNo;
    /**
     * started is not a constructor argument, so as a Java boolean field it is false until
     * setStarted is called.
     */
    private boolean IsActive, started;
    public AlarmListItem(String SirenLocationName, String SirenLocationID, String DistName, String SirenSensorID,
                         String GatewayMasterID, String GatewayIMEI, boolean IsActive, String FName, String ShortDateTime,
                         String GatewayMobileNo, boolean IsLive) {
        this.SirenLocationName = SirenLocationName;
        this.SirenLocationID = SirenLocationID;
        this.GatewayIMEI = GatewayIMEI;
        this.IsActive = IsActive;
        this.ShortDateTime = ShortDateTime;
        this.GatewayMobileNo = GatewayMobileNo;
    }

    public String getSirenLocationName() {
        return SirenLocationName;
    }

    public String getSirenLocationID() {
        return SirenLocationID;
    }

    public String getGatewayIMEI() {
        return GatewayIMEI;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public String getShortDateTime() {
        return ShortDateTime;
    }

    public String getGatewayMobileNo() {
        return GatewayMobileNo;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }
}
