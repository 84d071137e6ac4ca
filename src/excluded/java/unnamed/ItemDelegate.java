/*
 * Binds one kind of list item to a view holder through convert; the long-click and attach hooks do
 * nothing by default.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class ItemDelegate<T, V extends BaseViewHolder> {

    public Context context;

    public abstract void convert(V helper, T data, int position);

    public boolean onItemLongClick(V helper, T item, int position) {
        return false;
    }

    public void onViewAttached(V holder, T item, int position) {
    }
}
