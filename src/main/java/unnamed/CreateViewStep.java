/*
 * Queued step that asks the delegate from a.b(holder) for a view, using the inflater, parent and
 * bundle captured when it was queued, and puts that view into the container; getState returns 2.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.a;

public class CreateViewStep implements LifecycleStep {

	final a holder;
    final FrameLayout container;
    final LayoutInflater inflater;
    final ViewGroup parent;
    final Bundle savedState;

	public CreateViewStep( final a holder, final FrameLayout container, final LayoutInflater inflater, final ViewGroup parent, final Bundle savedState) {
        this.holder = holder;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

	@Override
	public int getState() {
		return 2;
	}

	@Override
	public void apply(LifecycleDelegate delegate) {
	    // The old children are removed first, so a replay leaves only the new view in the
	    // container.
	    container.removeAllViews();
        container.addView( a.b( holder ).onCreateView( inflater, parent, savedState ));
	}

}
