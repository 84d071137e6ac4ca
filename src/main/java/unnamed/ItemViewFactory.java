/*
 * Creates item views from a Context and binds an indexed value of type T.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface ItemViewFactory<T> {
    View createView(Context context);

    void bind(Context context, int i, T t);
}
