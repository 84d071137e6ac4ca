/*
 * Declares a shared constant set of three event names, filled once by an instance initializer.
 */
package com.xm.ark.adcore.global;

import com.calvevan.app.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public interface IProcess {

    Set<String> eventNames = new HashSet<String>() {{
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
        }};
}
