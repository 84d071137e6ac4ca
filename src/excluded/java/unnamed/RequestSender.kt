/*
 * Sends JSON data as a network request and reports the result through the caller's IResponse. The
 * data is nested in a parameter object built from the app context. That object is wrapped with two
 * numeric flags into a map and packaged by RequestBuilder with a signed path. The built request
 * then picks GET or POST, copies each parameter into the sender, and forwards success only after
 * NetManager checks the response.
 */
package unnamed

import com.calvevan.app.StringDecoder

import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.base.utils.CommonApp
import com.xm.wifi.net.NetManager
import org.json.JSONException
import org.json.JSONObject

/**
 * 发送请求
 *
 * @param data 数据实体
 */
fun postJson(data: JSONObject, response: IResponse<Boolean>) {

    val path = buildSign(StringDecoder.decode(""), StringDecoder.decode(""), isEnabled())
    val jobj = buildParams(ContextParams.of(CommonApp.getInstance().context))

    try {
        // If this put fails, the error is only printed and the request still goes out without the
        // data.
        jobj.put(StringDecoder.decode(""), data)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    val params = mutableMapOf<String, Any>(
            Pair(StringDecoder.decode(""), 0),
            Pair(StringDecoder.decode(""), if (isEnabled()) 0 else 1),
            Pair(StringDecoder.decode(""), jobj)
    )
    // Method 2 is set here, so the branch below builds a POST.
    val request = RequestBuilder.Builder()
            .setPath(path)
            .setMethod(2)
            .setTag(StringDecoder.decode(""))
            .setParams(params)
            .setCallback(response).build()

    val manager = NetManager.getInstance()
    val url = request.path + request.query
    // Method 1 is sent as GET, everything else as POST
    val builder = if (request.method == 1) {
        LogUtils2.createGet(url)
    } else {
        LogUtils2.createPost(url)
    }
    val requestParams = request.params
    if (requestParams != null) {
        // An empty map returns before anything is sent, so the callback is never invoked.
        if (MapUtils.isEmpty(requestParams)) {
            return
        }
        val iterator: Iterator<*> = requestParams.entries.iterator()
        while (iterator.hasNext()) {
            val param = iterator.next() as Map.Entry<String, Any>
            builder?.put(param.key, param.value)
            val message = StringDecoder.decode("") + param.value
        }
    }
    val callback = request.callback
    builder.send(if (request.needsContext) ContextRequest(CommonApp.getInstance().context) else EmptyRequest(), object : IResponse<Any?> {
        override fun onFailure(code: String?, msg: String?) {
            callback.onFailure(code, msg)
        }

        override fun onSuccess(response: Any?) {
            // When the check fails, onSuccess is not forwarded; what the callback receives then is
            // left to checkResponse, which is handed the callback.
            if (manager.checkResponse(response, callback, url)) {
                callback.onSuccess(response)
            }
        }
    })
}
