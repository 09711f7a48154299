// Stand-in for Play services' Drive API client: gives its Drive service.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Api;

public class r implements Api.a {

    private final DriveService service = new DriveService();

    public DriveService gp() {
        return service;
    }
}
