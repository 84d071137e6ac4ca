/*
 * Holds static version and state values: a deprecated Play services version code and two
 * AtomicBooleans, each starting false, that threads can read and set atomically.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.concurrent.atomic.AtomicBoolean;

@KeepForSdk
@ShowFirstParty
public class VersionConfig {
    @Deprecated
    @KeepForSdk
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
    @KeepForSdk
    @VisibleForTesting
    public static final AtomicBoolean sInitialized = new AtomicBoolean();
    public static final AtomicBoolean sFlag = new AtomicBoolean();
}
