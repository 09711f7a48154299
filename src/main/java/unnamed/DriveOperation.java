package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;

/**
 * Base of the Drive tasks: runs against the Drive client and, as the callback, keeps the result
 * delivered to it.
 */
public abstract class DriveOperation<R extends Result> implements a.d<R> {

    private R result;

    @Override
    public void a(R result) {
        this.result = result;
    }

    /** The delivered result; null until the Drive service has answered. */
    public R getResult() {
        return result;
    }

    /** The result that reports the given failure status. */
    public abstract Result c(Status status);

    /** Casts the client to the Drive client; any other client throws ClassCastException. */
    protected void a(Api.a client) {
        a((com.google.android.gms.drive.internal.r) client);
    }

    protected abstract void a(com.google.android.gms.drive.internal.r driveService);
}
