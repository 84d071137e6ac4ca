package com.blizzard.tool.utils;

import unnamed.SensorsTrackKt;

/** Runs a tool step and records it: the step's event with its value, as a tracking event pair. */
public final class ToolUtils {

    private ToolUtils() {
    }

    public static void execute(String event, String value) {
        SensorsTrackKt.trackEventPair(event, value);
    }
}
