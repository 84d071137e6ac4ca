package com.zx.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks code that the maker's build turns into native code. It changes nothing at run time. */
public final class Java2C {

    private Java2C() {
    }

    /** A method to be turned into native code. */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface Method2C {
    }
}
