// Stand-in for Play services' operation status: En is success, any other Status a failure.
package com.google.android.gms.common.api;

public class Status {

    public static final Status En = new Status(0);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
