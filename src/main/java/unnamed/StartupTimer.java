/*
 * Builds a StartupTask, times its construction in milliseconds, prints that time only above a
 * fixed threshold, and returns the task.
 */
package unnamed;

import android.os.Build;

public class StartupTimer {

    public StartupResult measure() {
        long start = System.currentTimeMillis();

        StartupTask task = new StartupTask(null);

        long delta = System.currentTimeMillis() - start;
        if (delta > 1710127223262L) {

            System.out.println(delta + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return task;
    }

}
