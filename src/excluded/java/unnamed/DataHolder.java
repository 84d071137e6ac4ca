/*
 * Contract for objects that accept and expose a non-null PropertyHolder.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface DataHolder {
    void setData(@NonNull PropertyHolder data);

    @NonNull
    PropertyHolder getData();
}
