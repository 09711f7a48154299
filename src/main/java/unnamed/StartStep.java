package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.a;

/**
 * Replays onStart; state 4 places it after create-view (2).
 */
public class StartStep implements LifecycleStep {

	final a holder;

	public StartStep( final a holder) {
		this.holder = holder;
	}

	@Override
	public int getState() {
		return 4;
	}

	@Override
	public void apply(LifecycleDelegate delegate) {
		a.b( holder ).onStart();
	}

}
