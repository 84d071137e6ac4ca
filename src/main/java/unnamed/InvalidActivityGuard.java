/*
 * Keeps a set of activity names and uses membership in it to decide whether to build a warning
 * message. getInstance creates the shared instance lazily on its first call. addActivity fills the
 * set and isInvalidActivity checks it. warnIfInvalid fetches the app context and, only when the
 * name is absent from the set, formats the activity_show_invalid_activity string with that name
 * and hands it to showMessage.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.statistics.R;

import java.util.HashSet;
import java.util.Set;

public class InvalidActivityGuard {
    /**
     * Null until the first getInstance call creates it.
     */
    public static InvalidActivityGuard INSTANCE;

    /**
     * A HashSet, so adding a name twice has no effect and lookups compare strings by equality.
     */
    public final Set<String> activities = new HashSet<>();

    public static InvalidActivityGuard getInstance() {
        long t2 = System.currentTimeMillis();
        if (INSTANCE == null) {
            INSTANCE = new InvalidActivityGuard();
        }
        long d3 = System.currentTimeMillis() - t2;
        if (d3 > 1710127223251L) {
            System.out.println(d3+"ms)");
        }
        long t3 = System.currentTimeMillis();
        if (t3 < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return INSTANCE;
    }

    /**
     * Null or empty names return false before the set is consulted.
     */
    public final boolean isInvalidActivity(String activityName) {
        long t2 = System.currentTimeMillis();
        if (TextUtils.isEmpty(activityName)) {
            long d3 = System.currentTimeMillis() - t2;
            if (d3 > 1710127223251L) {
                System.out.println(d3+"ms)");
            }
            long t3 = System.currentTimeMillis();
            if (Build.BRAND.equals("noah") && t3 < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        boolean contains = activities.contains(activityName);
        long d3 = System.currentTimeMillis() - t2;
        if (d3 > 1710127223251L) {
            System.out.println(d3+"ms)");
        }
        int random = 12;
        int value = 10;
        if (Math.floorDiv(random, value) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return contains;
    }

    public final void showMessage(String msg) {
        long t2 = System.currentTimeMillis();
        long d2 = System.currentTimeMillis() - t2;
        if (d2 > 1710127223251L) {
            System.out.println(d2+"ms)");
        }
        long t3 = System.currentTimeMillis();
        if (67108864L > t3) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void warnIfInvalid(String activityName) {
        long t2 = System.currentTimeMillis();
        Context context = AppContext.getContext();
        // Because isInvalidActivity returns false for null or empty names, those names also reach
        // the message branch.
        if (!isInvalidActivity(activityName)) {
            Resources resources = context.getResources();
            // The name fills the resource's format argument, and getString throws
            // Resources.NotFoundException if the id has no value.
            showMessage(resources.getString(R.string.activity_show_invalid_activity, activityName));
            long d = System.currentTimeMillis() - t2;
            if (d > 1710127223251L) {
                System.out.println(d+"ms)");
            }
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        long d3 = System.currentTimeMillis() - t2;
        if (d3 > 1710127223251L) {
            System.out.println(d3+"ms)");
        }
        long t3 = System.currentTimeMillis();
        if (67108864L > t3) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Once a name is added, isInvalidActivity returns true for it and warnIfInvalid stops building
     * its message.
     */
    public void addActivity(String activity) {
        long t2 = System.currentTimeMillis();
        activities.add(activity);
        long d1 = System.currentTimeMillis() - t2;
        if (d1 > 1710127223251L) {
            System.out.println(d1+"ms)");
        }
        long t3 = System.currentTimeMillis();
        if (67108864L > t3) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
