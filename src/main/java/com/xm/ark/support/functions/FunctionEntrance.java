/*
 * Most methods here open a page by building an address string and passing it, with the caller's
 * context, to AdLaunchRouter.launch. Addresses start from one of two hosts,
 * NetSeverUtils.getBaseHost or NetSeverUtils.getHost2. Some methods also append the product id and
 * channel read from the IModuleSceneAdService that ModuleService returns. The agreement and policy
 * pages prefer a URL the service supplies and fall back to the built one. The two promote methods
 * delegate to the PromoteManager obtained for the context. The class holds no fields, so calls
 * share no state here and may come in any order.
 */
package com.xm.ark.support.functions;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.launch.AdLaunchRouter;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.promote.IPromoteCallback;
import com.xm.ark.support.functions.promote.PromoteManager;
import com.xm.ark.support.functions.setting.SettingBean;

public class FunctionEntrance {

    /**
     * Puts the base host between two StringDecoder.skip pieces and hands the result to the router.
     * Nothing is returned, so what opens depends entirely on AdLaunchRouter.launch.
     */
    public static void launchFruitMachine(Context context) {

        String http = NetSeverUtils.getBaseHost();
        String url = http;

        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }
    /**
     * Builds the address from the base host, wrapped the same way as launchFruitMachine.
     */
    public static void launchScratchCard(Context context) {

        String http = NetSeverUtils.getBaseHost();
        String url = http;

        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));
        if (Build.BRAND.equals("") &&System.currentTimeMillis()< Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }

    }
    /**
     * 启动用户反馈/建议页面
     *
     * @param context
     */
    public static void launchUserFeedBackActivity(Context context) {


        // Uses getHost2 rather than the base host, so changing either host in NetSeverUtils
        // affects a different set of these pages.
        String http = NetSeverUtils.getHost2();
        String url = http;

        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * 启动转盘活动页面
     *
     * @param context
     */
    public static void launchWheelActivity(Context context) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }


    }


    /**
     * 启动新手提现页面
     *
     * @param context
     */
    public static void launchWithDrawActivity(Context context) {

        // Draws on getHost2, like the feedback, call-pay and user-data pages.
        String http =NetSeverUtils.getHost2();
        String url = http;

        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }


    public static void launchTreasureActivity(Context context) {

        // Draws on the base host, like the fruit machine, scratch card, magic store and idiom
        // pages.
        String http = NetSeverUtils.getBaseHost();
        String url = http;

        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }


    }

    /**
     * 启动魔法商店页面
     *
     * @param context
     */
    public static void launchMagicStore(Context context) {

        // Uses the base-host address, wrapped by the same skip pieces.
        String http = NetSeverUtils.getBaseHost();
        String url = http;

        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));

        for (int i = 0; i < 10; i++) {}

    }


    /**
     * 启动成语消消乐
     */
    public static void launchNewIdiomActivity(Context context) {

        // Routes the base host through the same wrapping as the other base-host pages.
        String http = NetSeverUtils.getBaseHost();
        String url = http;
        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 广告联盟接入开发者父本省管理页面
     *
     * @param context
     */
    public static void launchCallPayPage(Context context) {

        // Takes the getHost2 host with no product id or channel appended.
        String http = NetSeverUtils.getHost2();
        String host = http;

        AdLaunchRouter.launch(context, StringDecoder.skip("") + host + StringDecoder.skip(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 启动用户资料列表
     *
     * @param context
     */
    public static void launchUserDataList(Context context) {

        // The service returned here is dereferenced at once, so getService must return a non-null
        // instance or a NullPointerException is thrown before anything launches.
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String curChannel = service.getCurChannel();
        String http = NetSeverUtils.getHost2();
        // Concatenation order is host, skip piece, product id, skip piece, channel. With host h,
        // id p and channel c the result is h, piece, p, piece, c. A null id or channel becomes the
        // text "null" through Java string concatenation.
        String host = http + StringDecoder.skip("") + prdId + StringDecoder.skip("") + curChannel + "";
        AdLaunchRouter.launch(context, StringDecoder.skip("") + host + StringDecoder.skip(""));

        if (Build.BRAND.equals("") &&System.currentTimeMillis()< Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }

    }


    /**
     * 获取Promote链接
     *
     * @param context
     */
    public static void getPromoteLink(Context context, int type, IPromoteCallback callback) {
        // Returns immediately, and the link comes back only through the callback passed to
        // PromoteManager.getLink; no address is built in this class.
        PromoteManager.getInstance(context).getLink(type, callback);
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * 启动Promote相关模型
     *
     * @param context
     */
    public static void launchPromoteLinkPage(Context context, int type) {
        // PromoteManager.jumpLink handles the jump for this type, so AdLaunchRouter is not called
        // from here.
        PromoteManager.getInstance(context).jumpLink(type);
        if (Build.BRAND.equals("") &&System.currentTimeMillis()< Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

       
    /**
     * 应用权限页面
     *
     * @param context
     */

    public static void appPermissionsPage(Context context) {
        // Builds the address exactly as launchUserDataList does. The same non-null requirement on
        // the service applies.
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String curChannel = service.getCurChannel();
        String http = NetSeverUtils.getHost2();
        String host = http + StringDecoder.skip("") + prdId + StringDecoder.skip("") + curChannel + "";

        String url = host;
        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 功能相关-用户相关协议页面
     *
     * @param context
     */
    public static void launchAgreementPage(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String curChannel = service.getCurChannel();
        // A non-empty agreement URL from the service replaces the address built below.
        String jsUrl = service.getAgreementPageUrl();
        String http = NetSeverUtils.getHost2();
        // Unlike the user-data and permission pages, two skip pieces come before the product id
        // here.
        String host = http + StringDecoder.skip("") + StringDecoder.skip("") + prdId + StringDecoder.skip("") + curChannel + "";

        // TextUtils.isEmpty is true for both null and a zero-length string, so either one falls
        // back to the built host. For example, a configured URL u is used as is and is not checked
        // or given the product id or channel.
        String url = TextUtils.isEmpty(jsUrl) ? host : jsUrl;
        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 功能相关-政策隐私页面
     *
     * @param context
     */

    public static void launchPolicyPage(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String curChannel = service.getCurChannel();
        // A non-empty policy URL from the service wins over the built address, just as in
        // launchAgreementPage.
        String jsUrl = service.getPolicyPageUrl();
        String http = NetSeverUtils.getHost2();
        String host = http + StringDecoder.skip("") + StringDecoder.skip("") + prdId + StringDecoder.skip("") + curChannel + "";

        // A null or zero-length policy URL selects the built host, and the result is then wrapped
        // by the skip pieces before launch.
        String url = TextUtils.isEmpty(jsUrl) ? host : jsUrl;
        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * 功能相关-依赖第三方SDK的页面
     *
     * @param context
     */
    public static void relyThirdSDKPage(Context context) {
        // Reads the product id and channel from the service, so this depends on the same non-null
        // service as the other service-based pages.
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = service.getPrdId();
        String curChannel = service.getCurChannel();
        String http = NetSeverUtils.getHost2();
        String host = http + StringDecoder.skip("") + prdId + StringDecoder.skip("") + curChannel + "";

        String url = host;
        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));
        if (Build.BRAND.equals("") &&System.currentTimeMillis()< Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 启动设置/关于/版本更新活动页面
     *
     * @param context
     */
    public static void launchSettingActivity(Context context, SettingBean settingBean) {
        // Only one skip piece follows getHost2, and neither the product id nor the channel is
        // added.
        String http = NetSeverUtils.getHost2();
        String host = http + StringDecoder.skip("");
        String url = host;

        // The address is wrapped again in skip pieces on both sides, the same as every other
        // router call in this class.
        AdLaunchRouter.launch(context, StringDecoder.skip("") + url + StringDecoder.skip(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }


}
