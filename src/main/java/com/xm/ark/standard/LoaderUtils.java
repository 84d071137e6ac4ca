package com.xm.ark.standard;

public class LoaderUtils {
}
