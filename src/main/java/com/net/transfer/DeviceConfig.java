package com.net.transfer;

/** The device facts that the SDK's native code ({@code DeviceUtils2.d(Context)}) collects. */
public class DeviceConfig {
}
