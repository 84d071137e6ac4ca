package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Makes a view fill its parent and stand in front of its siblings. */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    public static void fill(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }
        view.bringToFront();
    }
}
