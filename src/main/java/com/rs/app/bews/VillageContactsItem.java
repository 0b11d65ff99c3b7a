/*
 * Holds one contact as five strings passed through the constructor, with a getter and setter for
 * each and no checks or conversion.
 */
package com.rs.app.bews;

public class VillageContactsItem {
    private String ContactName,CID,gContactName,Designation,MobileNo;
    /**
     * The constructor takes CID first, although the field list starts with ContactName; callers
     * must follow the parameter order.
     */
    public VillageContactsItem(String CID,String ContactName,String gContactName,String Designation,String MobileNo) {
        this.ContactName = ContactName;
        this.CID = CID;
        this.gContactName = gContactName;
        this.Designation = Designation;
        this.MobileNo = MobileNo;
    }

    public String getContactName() {
        return ContactName;
    }
    public void setContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    public String getCID() {
        return CID;
    }
    public void setCID(String CID) {
        this.CID = CID;
    }


    public String getgContactName() {
        return gContactName;
    }
    public void setgContactName(String gContactName) {
        this.gContactName = gContactName;
    }

    public String getDesignation() {
        return Designation;
    }
    public void setDesignation(String Designation) {
        this.Designation = Designation;
    }


    /**
     * Kept as a String, so the number keeps exactly the characters supplied, such as a leading
     * zero or plus sign.
     */
    public String getMobileNo() {
        return MobileNo;
    }
    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

}
