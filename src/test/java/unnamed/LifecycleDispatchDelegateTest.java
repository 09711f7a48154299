/*
 * Queues inflate, create, create-view, start and resume steps on a holder that also has a saved
 * Bundle. It then hands a recording LifecycleDelegate to LifecycleDispatchDelegate. The steps must
 * replay in queue order with the saved Bundle passed through. Afterwards the queue is empty and
 * the holder's saved state is null.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleDispatchDelegateTest {

    @Test
    @SuppressWarnings("unchecked")
    public void replaysQueuedStepsThenClearsThem() {
        List<Object> calls = new ArrayList<>();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // The container starts with an old child, so the test shows that the create-view step
        // replaces it with the delegate's view and does not add beside it.
        container.addView(new View(container.getContext()));
        View created = new View(container.getContext());
        Bundle saved = new Bundle();
        LifecycleDelegate delegate = new LifecycleDelegate() {
            // Recording the state argument shows that the inflate step passes on the saved Bundle.
            public void onInflate(Activity activity, Bundle attrs, Bundle state) { calls.add("inflate"); calls.add(state); }
            public void onCreate(Bundle state) { calls.add("create"); }
            public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) { calls.add("view"); return created; }
            public void onStart() { calls.add("start"); }
            public void onResume() { calls.add("resume"); }
        };
        a holder = new a();
        a.a(holder, saved);
        a.a(holder).add(new InflateStep(holder, null, null, saved));
        a.a(holder).add(new CreateStep(holder, saved));
        a.a(holder).add(new CreateViewStep(holder, container, null, null, saved));
        a.a(holder).add(new StartStep(holder));
        a.a(holder).add(new ResumeStep(holder));

        new LifecycleDispatchDelegate(holder).a(delegate);

        assertEquals(List.of("inflate", saved, "create", "view", "start", "resume"), calls);
        assertEquals(1, container.getChildCount());
        assertSame(created, container.getChildAt(0));
        assertTrue(a.a(holder).isEmpty());
        assertNull(holder.getSavedState());
    }
}
