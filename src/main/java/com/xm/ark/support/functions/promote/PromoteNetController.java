/*
 * Sends a POST request whose JSON body holds the product id and a promotion id. The URL is built
 * from this controller's API path, and the response or error goes to the caller's Volley
 * listeners.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class PromoteNetController extends BaseNetController{
    /**
     * Passed to getUrl to build the full request URL.
     */
    String apiPath = StringDecoder.skip("");

    protected PromoteNetController(Context mContext) {
        super(mContext);
    }

    @Override
    protected String getFunName() {
        // Returns the module name the base controller uses for this controller.
        return StringDecoder.skip("");
    }

    protected void getPromoteLink(int promoteId, Response.Listener<JSONObject> success, Response.ErrorListener fail){
        String url = getUrl(apiPath);

        try {
            JSONObject jsonObject = new JSONObject();
            IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            // The product id comes from the scene-ad module service.
            jsonObject.put(StringDecoder.skip(""), sceneAdService.getPrdId());
            jsonObject.put(StringDecoder.skip(""), promoteId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // If building or sending the request throws, the exception is only printed and neither
            // listener is called, so the caller receives no result.
            e.printStackTrace();
        }

    }
}
