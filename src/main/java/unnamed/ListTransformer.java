/*
 * Declares one operation that turns a non-null list of sizes into a new non-null list.
 */
package unnamed;

import com.otaliastudios.cameraview.size.Size;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 对列表做转换
 */
public interface ListTransformer {
    @NonNull
    List<Size> transformTabs(@NonNull List<Size> tabs);
}
