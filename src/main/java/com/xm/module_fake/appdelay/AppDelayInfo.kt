/*
 * Holds an app's name, package, delay and icon, kept from shrinking.
 */
package com.xm.module_fake.appdelay

import androidx.annotation.Keep

@Keep
data class AppDelayInfo(
    val name: String,
    val pkg: String,
    val delay: Int,
    val icon: String
)
