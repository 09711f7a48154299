/*
 * On message 1 carrying the shared dispatchToken, runs the tracker's dispatch and re-posts the
 * same message every dispatchPeriod seconds, until dispatchStopped is set or the period is not
 * positive; other messages are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class DispatchHandlerCallback implements Handler.Callback {
    final AnalyticsTracker tracker;

    DispatchHandlerCallback(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
  
    @Override
    public boolean handleMessage(Message message) {
        if(1 == message.what && AnalyticsTracker.dispatchToken.equals(message.obj)) {
            com.google.android.gms.analytics.u_2.a().a(true);
            this.tracker.dispatch();
            com.google.android.gms.analytics.u_2.a().a(false);
            // schedule the next periodic dispatch
            if(this.tracker.dispatchPeriod > 0 && !this.tracker.dispatchStopped) {
                // Seconds become milliseconds here, so a period of 30 waits 30000 ms.
                this.tracker.handler.sendMessageDelayed(this.tracker.handler.obtainMessage(1, AnalyticsTracker.dispatchToken), this.tracker.dispatchPeriod * 1000);
            }
        }

        return true;
    }
}
