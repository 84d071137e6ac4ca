package risk.device.state.core;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;

/**
 * The start-up steps of the risk checks: which have finished, and a latch that opens when all of them have.
 */
public class InitState {

    public final SparseBooleanArray states = new SparseBooleanArray();
    public final CountDownLatch latch;

    public InitState(int steps) {
        latch = new CountDownLatch(steps);
    }
}
