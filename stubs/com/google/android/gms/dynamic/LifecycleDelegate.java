// Stand-in for Play services' lifecycle delegate: the fragment calls a dynamically loaded delegate receives.
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleDelegate {
    void onInflate(Activity activity, Bundle attrs, Bundle savedState);

    void onCreate(Bundle savedState);

    View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState);

    void onStart();

    void onResume();
}
