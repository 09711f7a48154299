// Stand-in for an outside SDK's runtime loader: it has nothing to load here.
package sdk.runtime.loader;

import android.content.Context;

public final class SdkLoader {

    public static void init(Context context) {
    }
}
