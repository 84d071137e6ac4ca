package unnamed;

import java.util.List;

/**
 * 权限申请结果监听器
 *
 */
public interface PermissionResultListener {

    /**
     * 返回权限申请结果
     *
     * @param isAllGranted   是否全部申请成功
     * @param allGrantedList 已授予的权限列表
     * @param allDeniedList  被拒绝的权限列表
     */
    void onResult(boolean isAllGranted,
                  List<String> allGrantedList,
                  List<String> allDeniedList);
}
