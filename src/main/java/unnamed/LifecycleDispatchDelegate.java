/*
 * Once a delegate arrives, passes it to a.a, applies each queued LifecycleStep in list order to
 * the delegate from a.b, then clears the list so no step runs twice, and passes a.a a null Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.a;
import com.google.android.gms.dynamic.f;

import java.util.LinkedList;

public class LifecycleDispatchDelegate implements f {
    
	final a fragmentDelegate;

    public LifecycleDispatchDelegate( final a owner ){
            this.fragmentDelegate = owner;
    }
	
	@Override
	public void a(LifecycleDelegate lifecycleDelegate) {
		a.a( fragmentDelegate, lifecycleDelegate );
		for (LifecycleStep step : (LinkedList<LifecycleStep>) a.a( fragmentDelegate) ){
                step.apply(a.b( fragmentDelegate ));
        }
        a.a( fragmentDelegate ).clear();
        a.a( fragmentDelegate, (Bundle)null);

	}

}
