// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding library, not served by the registry):
// the one interface that generated and hand-written *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
