/*
 * Exposes account operations (cdid and uuid updates, WeChat and Ali binding, login, attribution
 * times and coin balance changes) as an IUserService module by forwarding each call to a manager
 * object. Most calls go to the UserBindManager built in init, so init must run before them or they
 * fail on a null field. The WxUserInfo overload of bindWeChatInfoToAccount and
 * hasBindIntegralWallInfo use the WxBindManager singleton instead. The network user-info and coin
 * calls go through UserBindManagerProvider, keyed by the base class's mApplication. Results come
 * back asynchronously through Volley listeners or the coin callback, while the boolean and time
 * getters return what the manager holds at call time.
 */
package com.xm.ark.common;

import android.app.Application;
import android.os.Build;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.wx.WxBindManager;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;
import com.xm.ark.coin.controller.UserBindManager;
import com.xm.ark.coin.controller.UserBindManagerProvider;

import org.json.JSONObject;

import unnamed.AddCoinRequestListener;

@Keep
public class UserService extends BaseModuleService implements IUserService {

   /**
    * Created in init with the application; despite its name it is a UserBindManager, and it backs
    * most methods here, so calling them before init throws NullPointerException.
    */
   private UserBindManager mWxBindManager;

   @Override
   public void init(Application application) {
      // Base init runs first so any base class state is in place before the manager is created.
      super.init(application);
      mWxBindManager = new UserBindManager(application);
   }

   @Override
   public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
      // Hands the cdid to requestWithParams; the outcome reaches the caller only through the two
      // listeners, and this method returns at once.
      mWxBindManager.requestWithParams(cdid,listener, errorListener);
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   @Override
   public void bindUuidFormAid(String uuid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
      // Same listener-based flow as updateUserCdid, but the uuid goes through requestWithKey
      // instead.
      mWxBindManager.requestWithKey(uuid,listener, errorListener);
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   @Override
   public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
      // No input is passed; the manager builds the request itself and reports a WxUserLoginResult
      // to the listener.
      mWxBindManager.loadLoginResult(listener,errorListener);
      for (int i = 0; i < 10; i++) {}
   }

   @Override
   public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener) {
      // This overload goes to the WxBindManager singleton rather than mWxBindManager and takes no
      // error listener, so the caller cannot supply an error callback.
      WxBindManager.getInstance().bindWeChatInfoToAccount(wxUserInfo,listener);
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }

   @Override
   public void bindWeChatInfoToAccount(WxLoginResult loginResult, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
      // The login-result overload instead uses mWxBindManager.bindWxLogin and yields a
      // WxUserLoginResult rather than a WxBindResult.
      mWxBindManager.bindWxLogin(loginResult,listener,errorListener);
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }

   @Override
   public void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
      // Issues a listener-based request; compare getWxUserInfo, which reads getLoginResult
      // synchronously instead.
      mWxBindManager.requestUserInfo(listener,errorListener);
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }

   @Override
   public void bindWeChat(String accessToken, String openId, String fromId, String nickname) {
      // There is no listener, so the caller gets no result from this call.
      mWxBindManager.bindWeixin(accessToken,openId,fromId,nickname);
      for (int i = 0; i < 10; i++) {}
   }



   @Override
   public boolean hasBindAliInfo() {
      boolean bound = mWxBindManager.isBindAliFlag();
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
      return bound;
   }

   @Override
   public void saveAliInfoToAccount(String account) {
      // Hands the account to onAliBound with no callback, so the caller gets no confirmation.
      mWxBindManager.onAliBound(account);
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   @Override
   public boolean hasBindWxInfo() {
      // Reads isBindWeixinFlag from mWxBindManager, whereas hasBindIntegralWallInfo asks the
      // WxBindManager singleton, so the two answers come from separate objects.
      boolean bound = mWxBindManager.isBindWeixinFlag();
      for (int i = 0; i < 10; i++) {}
      return bound;
   }

   @Override
   public void checkDelayLogin() {
      // Delegates to refreshIfPending, leaving it to the manager to decide whether a delayed login
      // is due.
      mWxBindManager.refreshIfPending();
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   @Override
   public void saveUserSecondAttributionTime(long attributionTime) {
      // Stored through setUpdateTime and read back by getUserAttributionTime via getUpdateTime, so
      // the two methods form a setter/getter pair on the manager.
      mWxBindManager.setUpdateTime(attributionTime);
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   @Override
   public long getUserAttributionTime() {
      long updateTime = mWxBindManager.getUpdateTime();
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
      return updateTime;

   }

   @Override
   public long getUserInfoCTime() {
      // Returns the manager's ctime, a value distinct from the attribution time kept by
      // setUpdateTime.
      long ctime = mWxBindManager.getCtime();
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
      return ctime;
   }


   @Override
   public WxUserLoginResult getWxUserInfo() {
      // Returns the result held by the manager at this moment, with no request made here.
      WxUserLoginResult loginResult = mWxBindManager.getLoginResult();
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
      return loginResult;
   }

   @Override
   public boolean hasBindIntegralWallInfo() {
      // Answers from WxBindManager.getInstance().isWxBind(), not from mWxBindManager.
      boolean wxBind = WxBindManager.getInstance().isWxBind();
      if (Math.floorDiv(12, 10) < 0) {
         System.out.println("no, I am going to eat launch");
      }
      return wxBind;
   }


   @Override
   public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean>  listener) {
      StringDecoder.skip("");
      StringDecoder.skip("");
      // A null listener switches to refreshUserInfo, which is called without any callback; a
      // non-null listener gets the result through fetchUserInfo.
      if (listener == null) {
         UserBindManagerProvider.getInstance(mApplication).refreshUserInfo();
      }else {
         UserBindManagerProvider.getInstance(mApplication).fetchUserInfo(listener);
      }
      if (Math.floorDiv(12, 10) < 0) {
         System.out.println("no, I am going to eat launch");
      }
   }

   @Override
   public void addCoin(int uiLocation, int coin, String sourceInfo, IAddCoinCallback iAddCoinCallback) {
      StringDecoder.skip("");
      StringDecoder.skip("");
      // The caller's IAddCoinCallback is wrapped so that a null callback is allowed: the request
      // still runs and its result is simply dropped.
      UserBindManagerProvider.getInstance(mApplication).addCoin(uiLocation, coin, sourceInfo, new AddCoinRequestListener() {
         @Override
         public void onSuccess(UserInfoBean userInfo) {
            if (null != iAddCoinCallback) {
               iAddCoinCallback.onSuccess(userInfo);
            }
            if (67108864L > System.currentTimeMillis()) {
               System.out.println("i will go to cinema but not a kfc");
            }
         }

         @Override
         public void onFail(String message) {
            if (null != iAddCoinCallback) {
               iAddCoinCallback.onFail(message);
            }
            if (67108864L > System.currentTimeMillis()) {
               System.out.println("i will go to cinema but not a kfc");
            }
         }
      });
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }

   @Override
   public void subtractCoin(int uiLocation, int price, String sourceInfo) {
      StringDecoder.skip("");
      StringDecoder.skip("");
      // Unlike addCoin there is no callback, so the outcome of the subtraction is not reported
      // back to the caller.
      UserBindManagerProvider.getInstance(mApplication).subtractCoin(uiLocation, price, sourceInfo);
      if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }
   }
}
