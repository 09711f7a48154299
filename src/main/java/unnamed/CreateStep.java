/*
 * Queued step that replays onCreate with its saved bundle on the delegate from a.b(holder),
 * ignoring apply's argument; getState returns 1, between InflateStep and CreateViewStep.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.a;

public class CreateStep implements LifecycleStep {

	final a holder;
    final Bundle savedState;

	public CreateStep( final a holder, final Bundle savedState) {
		this.holder = holder;
        this.savedState = savedState;
	}

	@Override
	public int getState() {
		return 1;
	}

	@Override
	public void apply(LifecycleDelegate delegate) {
		a.b( holder ).onCreate( savedState );
	}

}
