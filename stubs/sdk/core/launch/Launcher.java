package sdk.core.launch;

import android.content.Context;

/** Stand-in for a third-party launch SDK that no registry serves: it does nothing. */
public class Launcher {

    public static void init(Context context) {
    }
}
