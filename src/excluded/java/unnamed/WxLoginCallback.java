/*
 * Callback with three hooks for a WeChat login: the raw OpenSDK response, a login result and a
 * user login result.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

public interface WxLoginCallback {
	public void onResp(BaseResp baseResp);
	public void onLoginResult(WxLoginResult result);
	public void onUserLoginResult(WxUserLoginResult result);
}
