package com.xm.ark.adcore.utils.ap;

public class ClickRecorder {
}
