package com.blizzard.tool.statistics.internal.crashreport;

/** How a crash is made known to the user. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
