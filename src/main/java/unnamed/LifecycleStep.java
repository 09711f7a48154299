package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * A lifecycle call queued until the delegate exists; getState() is its place (inflate 0 to
 * resume 5).
 */
public interface LifecycleStep {

    int getState();

    void apply(LifecycleDelegate delegate);
}
