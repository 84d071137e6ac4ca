package unnamed;

import androidx.annotation.NonNull;

/**
 * Told when the user pulls a web page down to refresh it.
 */
public interface RefreshListener {
    void onRefresh(@NonNull RefreshEvent event);
}
