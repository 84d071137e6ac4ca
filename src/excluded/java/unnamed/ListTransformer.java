package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 对列表做转换
 */
public interface ListTransformer {
    @NonNull
    List<Size2> transformTabs(@NonNull List<Size2> tabs);
}
