/*
 * Write-only order request: trip type, origin and destination addresses with coordinates,
 * passenger and contact details, a remark and a photo path. There are setters but no getters, so
 * the values are only read reflectively.
 */
package com.zenmevex.passenger.data.params;

public class OrderParam {

    /**
     * Unset numeric fields stay zero, so a missing coordinate cannot be told apart from 0.0.
     */
    private int type;
    private String originAddress;
    private double originLat;
    private double originLng;
    private String destAddress;
    private double destLat;
    private double destLng;
    private String passengerName;
    private String passengerMobile;
    private String contactName;
    private String contactMobile;
    private String remark;
    /**
     * Stored as given; nothing here validates it.
     */
    private String photoPath;

    public void setType(int type) {
        this.type = type;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
