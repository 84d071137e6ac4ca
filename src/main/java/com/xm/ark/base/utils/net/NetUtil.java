package com.xm.ark.base.utils.net;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network facts that the risk checks report.
 */
public final class NetUtil {

    private NetUtil() {
    }

    /**
     * Whether a VPN tunnel is up: a running network interface named tun* or ppp*.
     */
    public static boolean isVPN() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces to read
        }
        return false;
    }
}
