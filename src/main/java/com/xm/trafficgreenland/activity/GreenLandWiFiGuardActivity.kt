package com.xm.trafficgreenland.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The WiFi guard page that the signal home opens (its content is not in the sources).
 */
class GreenLandWiFiGuardActivity : AppCompatActivity()
