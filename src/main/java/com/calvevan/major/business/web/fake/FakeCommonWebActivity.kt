package com.calvevan.major.business.web.fake

import com.xm.ark.adcore.web.CommonWebViewActivity

/**
 * The app's web page that page actions open (JsBridgeRouter): the SDK's web page.
 */
class FakeCommonWebActivity : CommonWebViewActivity()
