// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served by the registry).
package androidx.viewbinding;

import android.view.View;

/** A class that binds the views of a layout; {@link #getRoot()} is the layout's outermost view. */
public interface ViewBinding {
    View getRoot();
}
