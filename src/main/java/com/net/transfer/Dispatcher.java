package com.net.transfer;

import java.util.ArrayDeque;
import java.util.Deque;

/** Keeps the calls that are running. */
public class Dispatcher {
    public final Deque<RealCall> runningCalls = new ArrayDeque<>();

    public synchronized void finished(Deque<RealCall> calls, RealCall call, boolean promoteCalls) {
        if (!calls.remove(call)) {
            throw new AssertionError();
        }
    }
}
