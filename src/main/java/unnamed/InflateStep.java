/*
 * Queued step that replays onInflate with the captured activity, attribute bundle and saved bundle
 * on the delegate from a.b(holder), not on apply's argument; getState returns 0, the lowest of the
 * step states.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.a;

public class InflateStep implements LifecycleStep {

	final a holder;
    final Activity activity;
    final Bundle attrs;
    final Bundle savedState;

	public InflateStep( final a holder, final Activity activity, final Bundle attrs, final Bundle savedState) {
        this.holder = holder;
        this.activity = activity;
        this.attrs = attrs;
        this.savedState = savedState;
    }

	@Override
	public int getState() {
		return 0;
	}

	@Override
	public void apply(LifecycleDelegate delegate) {
	    a.b( holder ).onInflate( activity, attrs, savedState );
	}

}
