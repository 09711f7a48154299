/*
 * Queued step that replays onResume on the delegate from a.b(holder); getState returns 5, the
 * highest of the step states.
 */
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.a;

public class ResumeStep implements LifecycleStep {

	final a holder;

	public ResumeStep( final a holder) {
		this.holder = holder;
	}

	@Override
	public int getState() {
		return 5;
	}

	@Override
	public void apply(LifecycleDelegate delegate) {
		a.b( holder ).onResume();
	}

}
