package com.xm.ark.ext

import com.xm.ark.adcore.core.IAdListener2

/**
 * The listener of [AdWorkerExt]: the ad core's callbacks, with error details and extra rewards
 * ([SimpleAdListenerExt] is its empty implementation).
 */
interface IAdListenerExt : IAdListener2
