/*
 * Declares an ARouter provider contract for showing an ad at a position.
 */
package unnamed

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.xm.ark.base.common.ad.SceneAdPath

interface AdProvider2 :IProvider{
    fun showAd(context: Context?, position: Int, scenesTag: String?, adPath: SceneAdPath?)
}
