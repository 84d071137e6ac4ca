package com.calvevan.major.business.shortcut

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import unnamed.ShortcutIntentHelper
import unnamed.SpUtils

/**
 * Pinned home-screen shortcuts of the app (Android 8+).
 */
object ShortcutManagerHelper {

    private const val KEY_WIFI_SHORTCUT_PINNED = "wifi_shortcut_pinned"

    fun isPinned(context: Context, id: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        return manager.pinnedShortcuts.any { it.id == id }
    }

    /** Asks the launcher to pin a shortcut that opens [type] with [id] as its value. */
    fun pinShortcut(context: Context, id: String, type: ShortcutType, iconRes: Int, label: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        if (!manager.isRequestPinShortcutSupported) return false
        val intent = ShortcutIntentHelper.createShortcutIntent(context, ShortcutParcel(type, id, label)) ?: return false
        val shortcut = ShortcutInfo.Builder(context, id)
            .setShortLabel(label)
            .setIcon(Icon.createWithResource(context, iconRes))
            .setIntent(intent)
            .build()
        return manager.requestPinShortcut(shortcut, null)
    }

    /** Remembers that the user has pinned the WiFi shortcut. */
    fun setWifiShortcutPinned(context: Context, pinned: Boolean) {
        SpUtils.putBoolean(KEY_WIFI_SHORTCUT_PINNED, pinned)
    }
}
