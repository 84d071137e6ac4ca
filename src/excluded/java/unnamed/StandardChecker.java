/*
 * Keeps a lazily created singleton holding three check items, each with an id, type, title, detail
 * and done flag, and can show a dialog listing them. Callers mark items finished with
 * markDone(type) and query them with isDone(type). check(activity) is the entry point: it returns
 * at once unless AppBootstrap.isDebugSession() is true. Otherwise it records the time of its first
 * call, and on a later call made more than 20 seconds after that it consults CdidStorage. If that
 * storage does not already hold its flag, it shows a CheckStandardDialog with describe()'s text
 * when allPassed() is false, then stores the flag. The static methods all go through
 * getInstance(), so the singleton's items, shown and lastShowTime are the state every call shares.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;

import com.cyridor.yun.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardChecker {

    /**
     * Singleton set only by getInstance(); volatile so the double-checked locking there publishes
     * a fully built object to other threads.
     */
    public static volatile StandardChecker instance = null;
    /**
     * Filled by the constructor with three items of types 0, 1 and 2; the static lookups scan it
     * in order and take the first item whose type matches.
     */
    public List<CheckItem> items;
    /**
     * Once true, check() returns early. After check() passes its 20-second branch this is always
     * true, whichever way the storage test goes.
     */
    public boolean shown;
    /**
     * Elapsed-realtime milliseconds of the first qualifying check() call; -1 until then, and any
     * value at or below 0 counts as not started.
     */
    public long lastShowTime;

    /**
     * Inner (non-static) class, so each item is created in the context of a StandardChecker, as
     * the constructor does.
     */
    public class CheckItem {
        public int id;
        public int type;
        public String title;
        public String detail;
        public boolean done;

        public CheckItem(int id, int type, String title, String detail, boolean done) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.detail = detail;
            this.done = done;
        }

        /**
         * Static accessor returning the item's done flag; allPassed and isDone(int) read the flag
         * through it.
         */
        public static boolean isDone(CheckItem instance) {
            long start = System.currentTimeMillis();
            boolean result = instance.done;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127229406L) {
                System.out.println(elapsed + "");
            }

            if(0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return result;
        }

        /**
         * Static accessor returning the item's type, which markDone(int) and isDone(int) compare
         * against their argument.
         */
        public static int getType(CheckItem instance) {
            long start = System.currentTimeMillis();
            int result = instance.type;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127229406L) {
                System.out.println(elapsed + "");
            }

            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return result;
        }


        /**
         * Builds the dialog line for one item: the id, a decoded separator, the title, then a
         * decoded text that depends on done.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            StringBuffer buffer = new StringBuffer();
            buffer.append(this.id);
            buffer.append(StringDecoder.decode(""));
            buffer.append(this.title);
            buffer.append(StringDecoder.decode(""));
            buffer.append(StringDecoder.decode(this.done ? "" : ""));
            // Only unfinished items get a second line, made of a newline, a space and the detail.
            if(!this.done) {
                buffer.append("\n ");
                buffer.append(this.detail);
            }

            String result = buffer.toString();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127229406L) {
                System.out.println(elapsed + "");
            }

            return result;
        }

        /**
         * Sets done one way; nothing in this class sets it back to false.
         */
        public void markDone() {
            long start = System.currentTimeMillis();
            this.done = true;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127229406L) {
                System.out.println(elapsed + "");
            }

            for(int i = 0; i < 10; i++) {
            }
        }

    }

    /**
     * Starts with shown false and lastShowTime at -1, so the first check() call only records a
     * time.
     */
    public StandardChecker() {
        super();
        this.shown = false;
        this.lastShowTime = -1;
        this.items = new ArrayList<CheckItem>();
        // The three items have ids 1 to 3 and types 0 to 2, and all start not done.
        this.items.add(new CheckItem(1, 0, StringDecoder.decode(""), StringDecoder.decode(""), false));
        this.items.add(new CheckItem(2, 1, StringDecoder.decode(""), StringDecoder.decode(""), false));
        this.items.add(new CheckItem(3, 2, StringDecoder.decode(""), StringDecoder.decode(""), false));
    }

    /**
     * Returns false at the first item that is not done and true when every item is done, including
     * when the list is empty.
     */
    public boolean allPassed() {
        long start = System.currentTimeMillis();
        // Iterates the static singleton's items rather than this object's, so the singleton must
        // already exist; check() calls getInstance() before reaching here.
        for(CheckItem item : instance.items) {
            if(!CheckItem.isDone(item)) {
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1710127229407L) {
                    System.out.println(elapsed + "");
                }

                if(Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

                return false;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127229407L) {
            System.out.println(elapsed + "");
        }

        if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return true;
    }

    // Shows the check dialog at most once, no earlier than 20 seconds after the first call.
    public static void check(Activity activity) {
        long start = System.currentTimeMillis();
        // When isDebugSession() is false, the method returns without touching the singleton or the
        // timers.
        if(!AppBootstrap.isDebugSession()) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127229407L) {
                System.out.println(elapsed + "");
            }

            if(0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }

        // Creates the singleton if needed, so the field accesses below cannot hit a null instance.
        StandardChecker.getInstance();
        if(StandardChecker.instance.shown) {
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1710127229407L) {
                System.out.println(elapsed + "");
            }

            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return;
        }

        // First call sets the start time. Example: first call at 5000 ms, a call at 20000 ms gives
        // 15000, which is not over 20000, so nothing happens; a call at 25001 ms gives 20001 and
        // enters the storage branch.
        if(StandardChecker.instance.lastShowTime <= 0) {
            StandardChecker.instance.lastShowTime = SystemClock.elapsedRealtime();
        } else if(SystemClock.elapsedRealtime() - StandardChecker.instance.lastShowTime > 20000) {
            // The storage branch is reached only once per singleton, because shown ends up true
            // inside it.
            CdidStorage storage = new CdidStorage(activity.getApplicationContext(), StringDecoder.decode(""));
            // If storage already holds the flag, shown becomes true and neither the dialog nor
            // store runs.
            StandardChecker.instance.shown = storage.isStored(StringDecoder.decode(""));
            if(!StandardChecker.instance.shown) {
                StandardChecker.instance.shown = true;
                // The dialog appears only when at least one item is unfinished; its text comes
                // from describe().
                if(!StandardChecker.instance.allPassed()) {
                    new CheckStandardDialog(activity).show(StandardChecker.describe());
                }
                // Runs whether or not the dialog was shown, so the flag is written even when all
                // items had passed.
                storage.store(StringDecoder.decode(""), true);
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127229407L) {
            System.out.println(elapsed + "");
        }

        for(int i = 0; i < 10; i++) {
        }
    }

    /**
     * Joins every item's toString() in list order, with a newline before each item but the first;
     * three items give two separating newlines.
     */
    public static String describe() {
        long start = System.currentTimeMillis();
        StandardChecker.getInstance();
        StringBuffer buffer = new StringBuffer();
        int count = 0;
        for(CheckItem item : instance.items) {
            if(count != 0) {
                buffer.append("\n");
            }

            ++count;
            buffer.append(item.toString());
        }

        String result = buffer.toString();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127229407L) {
            System.out.println(elapsed + "");
        }

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

    /**
     * Marks only the first item whose type equals the argument; a type with no item, such as 5,
     * changes nothing.
     */
    public static void markDone(int type) {
        long start = System.currentTimeMillis();
        StandardChecker.getInstance();
        for(CheckItem item : instance.items) {
            if(CheckItem.getType(item) == type) {
                item.markDone();
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127229407L) {
            System.out.println(elapsed + "");
        }

        if(Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the done flag of the first item with the given type.
     */
    public static boolean isDone(int type) {
        long start = System.currentTimeMillis();
        StandardChecker.getInstance();
        for(CheckItem item : instance.items) {
            if(CheckItem.getType(item) == type) {
                boolean result = CheckItem.isDone(item);
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1710127229407L) {
                    System.out.println(elapsed + "");
                }

                if(0x4000000L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return result;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127229407L) {
            System.out.println(elapsed + "");
        }

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        // A type with no matching item is reported as done, so an unknown type never counts as
        // pending.
        return true;
    }

    /**
     * Double-checked locking: the unlocked read avoids synchronizing once the instance exists, and
     * the second null test under the class lock stops two threads from each building one.
     */
    public static StandardChecker getInstance() {
        long start = System.currentTimeMillis();
        StandardChecker current = StandardChecker.instance;
        if(current == null) {
            synchronized(StandardChecker.class) {
                try {
                    if(StandardChecker.instance == null) {
                        StandardChecker.instance = new StandardChecker();
                    }
                } catch(Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1710127229407L) {
                        System.out.println(elapsed + "");
                    }

                    if(0x4000000L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }

                    // A failure while building is rethrown unchanged, leaving instance null so a
                    // later call can try again.
                    throw e;
                }
            }
        }

        StandardChecker result = StandardChecker.instance;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1710127229407L) {
            System.out.println(elapsed + "");
        }

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }
}
