package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;

/**
 * Outcome of a request that adds coins to the user's account.
 */
public interface AddCoinRequestListener {

    void onSuccess(UserInfoBean userInfo);

    void onFail(String message);
}
