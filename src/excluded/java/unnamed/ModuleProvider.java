/*
 * Combines an ARouter IProvider with ActivityTracker activity callbacks; adds no members.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleProvider extends IProvider, ActivityTracker.ActivityListener {
}
