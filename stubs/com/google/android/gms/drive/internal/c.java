// Stand-in for Play services' Drive callback base: answered with the new drive id or a failure status.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Status;

public abstract class c {

    public abstract void a(OnDriveIdResponse response);

    public abstract void o(Status status);
}
