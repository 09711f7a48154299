package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.analytics.ServiceProxy;

/**
 * Dispatches the analytics service's kept hits every dispatchPeriod seconds on the main looper.
 */
public class AnalyticsTracker {

    /** The obj of the periodic dispatch message (what 1). */
    static final Object dispatchToken = new Object();

    final ServiceProxy serviceProxy;
    /** Seconds between dispatches; 0 or less dispatches nothing periodically. */
    final int dispatchPeriod;
    boolean dispatchStopped;
    Handler handler;

    public AnalyticsTracker(ServiceProxy serviceProxy, int dispatchPeriod) {
        this.serviceProxy = serviceProxy;
        this.dispatchPeriod = dispatchPeriod;
    }

    /** Makes the handler and schedules the first dispatch. */
    public void start() {
        handler = new Handler(Looper.getMainLooper(), new DispatchHandlerCallback(this));
        if (dispatchPeriod > 0)
            handler.sendMessageDelayed(handler.obtainMessage(1, dispatchToken), dispatchPeriod * 1000);
    }

    void dispatch() {
        serviceProxy.dispatch();
    }
}
