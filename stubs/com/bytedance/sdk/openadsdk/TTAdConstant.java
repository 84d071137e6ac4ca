package com.bytedance.sdk.openadsdk;

/**
 * Stands in for the CSJ (Pangle) SDK's constants {@code TTAdConstant}, which are not served.
 * Only the members the program uses.
 */
public interface TTAdConstant {

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
