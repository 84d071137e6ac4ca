package com.xm.ark.adcore.ad.loader;

public abstract class LifeCycleLoader {
}
