/*
 * Routes WeChat login responses and results to lists of listeners, picking the route by a source
 * code. Both routes handle a result the same way. A null or failed result is sent on at once, and
 * so is one already bound to an account. Any other result is bound through IUserService first, and
 * what gets sent depends on whether binding succeeds. After each result is sent, the listener list
 * is cleared, so each listener in it gets at most one result.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.net.StarbabaServerError;
import com.xm.ark.base.services.IUserService;

import java.util.List;

public class LoginCallbackHub {

    public final WxLoginCallback broadcastListener;
    public final WxLoginCallback mainListener;

    /**
     * The lists are stored by reference, not copied, so sending a result empties the caller's own
     * lists; they must be mutable, or clear() throws UnsupportedOperationException.
     */
    public LoginCallbackHub(final List<WxLoginCallback> publicListeners,
                            final List<WxLoginCallback> privateListeners,
                            final WxLoginCallback executeCallback) {
        broadcastListener = new BroadcastLoginListener(privateListeners);
        mainListener = new ChainedLoginListener(executeCallback, publicListeners);
    }

     /**
      * Source 2 picks the chained listener; 1 or any other value picks the broadcast listener.
      */
     public WxLoginCallback selectListener(int source) {
        if (!(source == 1)) {
            if (source == 2) {

                return mainListener;
            } else {
                return broadcastListener;
            }
        }
        return broadcastListener;
    }

    public static final class ChainedLoginListener implements WxLoginCallback {

        public final List<WxLoginCallback> listeners;

        /**
         * The primary callback is called before the list and is never removed, so unlike the
         * list's members it gets every later result too.
         */
        public WxLoginCallback primary;

        public ChainedLoginListener(final WxLoginCallback callback,
                                    final List<WxLoginCallback> chainedListeners) {
            this.listeners = chainedListeners;
            this.primary = callback;
        }



        @Override
        public void onResp(final BaseResp resp) {
            if (primary != null) {
                primary.onResp(resp);
            }
            for (final WxLoginCallback cb : listeners) {
                if (cb != null) {
                    cb.onResp(resp);
                }
            }
        }

        @Override
        public void onLoginResult(final WxLoginResult result) {
            // A null result becomes a new result with code -1 and a decoded message; a failed
            // non-null result is sent as it is.
            if (result == null || !result.isSuccess()) {
                final WxLoginResult fallback = result != null ? result : new WxLoginResult();
                if (result == null) {
                    fallback.setResultCode(-1);
                    fallback.setErrMsg(StringDecoder.decode(""));
                }
                dispatchResult(fallback);
                return;
            }
            // An account already bound needs no bind call, so the result is sent as it is.
            if (result.isHasBindBefore()) {

                dispatchResult(result);
                return;
            }
            // No result is sent here: one of the two callbacks sends it once the bind call
            // answers.
            ServiceManager.getService(IUserService.class)
                    .bindWeChatInfoToAccount(result,
                            userResult -> onBindSuccess(result, userResult),
                            error -> handleError(error));
        }

        private void onBindSuccess(final WxLoginResult result,
                                   final WxUserLoginResult userResult) {
            final String message = StringDecoder.decode("") + userResult;
            // Listeners get the original WeChat result, not the user result from binding.
            dispatchResult(result);
        }

        private void handleError(final VolleyError error) {
            final WxLoginResult fail = new WxLoginResult();
            // A StarbabaServerError keeps its server error code; any other VolleyError gets -1.
            // Both use the error's message.
            if (error instanceof StarbabaServerError) {
                fail.setResultCode(((StarbabaServerError) error).getErrorCode());
            } else {
                fail.setResultCode(-1);
            }
            fail.setErrMsg(error.getMessage());
            dispatchResult(fail);
        }

        public final void dispatchResult(final WxLoginResult result) {
            if (primary != null) {
                primary.onLoginResult(result);
            }
            for (final WxLoginCallback cb : listeners) {
                if (cb != null) {
                    cb.onLoginResult(result);
                }
            }
            // Clearing after the loop makes the list one-shot; later results reach only the
            // primary until listeners are added to the list again.
            listeners.clear();
        }

        @Override
        public void onUserLoginResult(final WxUserLoginResult result) {

        }
    }

    /**
     * Follows the same flow as ChainedLoginListener but has no primary callback, so only the
     * list's listeners are told.
     */
    public static final class BroadcastLoginListener implements WxLoginCallback {

        public final List<WxLoginCallback> listeners;

        public BroadcastLoginListener(final List<WxLoginCallback> notifyListeners) {
            this.listeners = notifyListeners;
        }

        @Override
        public void onResp(final BaseResp resp) {
            for (final WxLoginCallback cb : listeners) {
                if (cb != null) {
                    cb.onResp(resp);
                }
            }
        }

        @Override
        public void onLoginResult(final WxLoginResult result) {
            if (result == null || !result.isSuccess()) {
                final WxLoginResult fallback = result != null ? result : new WxLoginResult();
                if (result == null) {
                    fallback.setResultCode(-1);
                    fallback.setErrMsg(StringDecoder.decode(""));
                }
                dispatchResult(fallback);
                return;
            }
            if (result.isHasBindBefore()) {
                dispatchResult(result);
                return;
            }
            ServiceManager.getService(IUserService.class)
                    .bindWeChatInfoToAccount(result,
                            userResult -> onBindSuccess(result, userResult),
                            error -> handleError(error));
        }

        private void onBindSuccess(final WxLoginResult result,
                                   final WxUserLoginResult userResult) {
            final String message = StringDecoder.decode("") + userResult;
            dispatchResult(result);
        }

        private void handleError(final VolleyError error) {
            final WxLoginResult fail = new WxLoginResult();
            if (error instanceof StarbabaServerError) {
                fail.setResultCode(((StarbabaServerError) error).getErrorCode());
            } else {
                fail.setResultCode(-1);
            }
            fail.setErrMsg(error.getMessage());

            dispatchResult(fail);
        }

        public final void dispatchResult(final WxLoginResult result) {
            // After this dispatch and clear, a second result reaches no one until the list is
            // filled again.
            for (final WxLoginCallback cb : listeners) {
                if (cb != null) {
                    cb.onLoginResult(result);
                }
            }
            listeners.clear();
        }

        @Override
        public void onUserLoginResult(final WxUserLoginResult result) {

        }
    }
}
