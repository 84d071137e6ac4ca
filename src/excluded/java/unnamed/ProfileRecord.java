/*
 * Holds a profile's values (an entry callback, a score, a tag map from strings to doubles, a
 * count, a label, a name, a title and a level) as public fields with getters and static setters.
 * Records are usually made through ProfileBuilder: its with-methods store values on the builder
 * and return it for chaining, and build() copies every builder field into a fresh record through
 * the static setters. isLevelOne and isTaggedLevelOne derive flags from level and tags, and
 * textForCode maps small integer codes to resolved text. Every method takes two clock readings
 * around its work and may print to standard output, but no returned value depends on those prints.
 */
package unnamed;

import android.os.Build;

import java.util.Map;

public class ProfileRecord {
    /**
     * Stored as the reference it was given; the builder passes its own reference straight through,
     * so record and builder point to the same callback object.
     */
    public PositionCallback entry;
    public Double score;
    /**
     * isTaggedLevelOne treats a null map and an empty map alike, since either one makes it return
     * false.
     */
    public Map<String, Double> tags;

    /**
     * Primitive fields start at 0 on a new record, so a record built without withCount or
     * withLevel holds 0 here.
     */
    public int count;
    public String label;
    public String name;
    public String title;
    /**
     * Only the exact value 1 makes isLevelOne true; the default 0 and every other value make it
     * false.
     */
    public int level;

    /**
     * Returns the level as read between two millisecond clock samples; the branches after the read
     * only print, so the result is always the field value.
     */
    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int newIntMeasurable = this.level;
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed is the gap between two currentTimeMillis readings taken around a single field
        // read, and it is printed only when it is above this fixed threshold.
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        // The loop body is empty: it runs ten times and changes no state.
        for (int i = 0; i < 10; i++) {
            ;
        }
        return newIntMeasurable;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int newIntMeasurable = this.count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        // Compares a fixed constant with the current clock; only a print depends on the outcome.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return newIntMeasurable;
    }

    public Map<String, Double> getTags() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> newRefStringMap = this.tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        // Compares the millisecond clock with the platform SDK level from android.os.Build; only a
        // print depends on it.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return newRefStringMap;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String newStringInstance = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return newStringInstance;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String newStringInstance = this.name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return newStringInstance;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String newStringInstance = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
            ;
        }
        return newStringInstance;
    }

    /**
     * Returns the stored callback reference itself, not a copy, so callers share it with the
     * record.
     */
    public PositionCallback getEntry() {
        long startTime = System.currentTimeMillis();
        PositionCallback newRefPositionCallback = this.entry;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return newRefPositionCallback;
    }

    /**
     * Returns the boxed Double, which stays null unless a score was set, so unboxing it without a
     * check can throw NullPointerException.
     */
    public Double getScore() {
        long startTime = System.currentTimeMillis();
        Double newRefDoubleMeasurable = this.score;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return newRefDoubleMeasurable;
    }

    /**
     * Maps a code to text: each of the codes 0 to 3 has its own branch that returns whatever
     * TextResolver.resolve gives for that branch's literal, and any other code returns the empty
     * literal without calling the resolver.
     */
    public static String textForCode(int val) {
        long startTime = System.currentTimeMillis();
        // Each branch returns right after resolving its literal, so at most one resolve call
        // happens per invocation.
        if (val == 0) {
            String result = TextResolver.resolve("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
        if (val == 1) {
            String result = TextResolver.resolve("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
        if (val == 2) {
            String result = TextResolver.resolve("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
        if (val == 3) {
            String result = TextResolver.resolve("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
        // Reached only for codes outside 0 to 3. For example, textForCode(4) or textForCode(-1)
        // skips all four checks and ends here.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        // equals is called on the platform brand constant; this check and the clock check inside
        // it only decide whether a line is printed.
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return "";
    }

    /**
     * Reads the level field directly rather than through getLevel.
     */
    public boolean isLevelOne() {
        long startTime = System.currentTimeMillis();
        boolean result = this.level == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return result;
    }

    /**
     * True only when the level is 1 and the tag map is present and has at least one entry. For
     * example, level 1 with an empty map gives false, and level 2 with tags gives false without
     * reading the map.
     */
    public boolean isTaggedLevelOne() {
        long startTime = System.currentTimeMillis();
        // The && chain evaluates left to right and stops at the first false, so size() is never
        // called on a null map. getTags is called twice, and each call runs its own timing code.
        boolean result = this.isLevelOne()
                && this.getTags() != null
                && this.getTags().size() != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Static and independent of any record: it only compares its argument with 1, so isOne(1) is
     * true and isOne(0) and isOne(2) are false.
     */
    public static boolean isOne(int value) {
        long startTime = System.currentTimeMillis();
        boolean result = value == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
            ;
        }
        return result;
    }

    /**
     * Static setter that writes straight into the given record and returns the same argument, so a
     * caller can assign the value and use it in one expression; passing a null record throws
     * NullPointerException at the assignment.
     */
    public static String setName(ProfileRecord record, String name) {
        long startTime = System.currentTimeMillis();
        record.name = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
            ;
        }
        return name;
    }

    /**
     * Same pattern as setName, for the primitive count; the returned int is the argument
     * unchanged.
     */
    public static int setCount(ProfileRecord record, int count) {
        long startTime = System.currentTimeMillis();
        record.count = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
            ;
        }
        return count;
    }

    public static String setLabel(ProfileRecord record, String label) {
        long startTime = System.currentTimeMillis();
        record.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return label;
    }

    /**
     * Stores the boxed value as given, null included; nothing is unboxed here.
     */
    public static Double setScore(ProfileRecord record, Double score) {
        long startTime = System.currentTimeMillis();
        record.score = score;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return score;
    }

    public static String setTitle(ProfileRecord record, String title) {
        long startTime = System.currentTimeMillis();
        record.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    /**
     * The value stored here is the one isLevelOne and isTaggedLevelOne later compare with 1.
     */
    public static int setLevel(ProfileRecord record, int level) {
        long startTime = System.currentTimeMillis();
        record.level = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
            ;
        }
        return level;
    }

    /**
     * The parameter is a raw Map, so the compiler does not check key or value types at this call,
     * and the reference is assigned to the typed field as is.
     */
    public static Map setTags(ProfileRecord record, Map tags) {
        long startTime = System.currentTimeMillis();
        record.tags = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        // floorDiv(12, 10) is 1, so this comparison depends only on constants, and the branch
        // contains only a print.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tags;
    }

    /**
     * Stores the callback reference as given; build() calls this with the builder's current entry.
     */
    public static PositionCallback setEntry(ProfileRecord record, PositionCallback entry) {
        long startTime = System.currentTimeMillis();
        record.entry = entry;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return entry;
    }

    /**
     * Returns a new builder on every call, so separate callers never share builder state.
     */
    public static ProfileBuilder builder() {
        long startTime = System.currentTimeMillis();
        ProfileBuilder result = new ProfileBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229220L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Mutable builder with public fields that mirror the record's fields. Until a with-method sets
     * them, reference fields stay null and numeric fields stay 0, and build() copies whatever is
     * present at the time it is called.
     */
    public static final class ProfileBuilder {
        public PositionCallback entry;
        public Map<String, Double> tags;
        public Double score;

        public String label;
        public String name;
        public String title;

        /**
         * The primitive fields default to 0, which build() copies into the record when withLevel
         * or withCount was never called.
         */
        public int level;
        public int count;

        /**
         * Each with-method assigns one field and returns this, so calls can be chained in any
         * order; a later call for the same field overwrites the earlier value.
         */
        public ProfileBuilder withEntry(PositionCallback entry) {
            long startTime = System.currentTimeMillis();
            this.entry = entry;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public ProfileBuilder withScore(Double score) {
            long startTime = System.currentTimeMillis();
            this.score = score;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, so changes made to that map later are seen by the
         * builder and by any record built from it.
         */
        public ProfileBuilder withTags(Map<String, Double> tags) {
            long startTime = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public ProfileBuilder withLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public ProfileBuilder withName(String name) {
            long startTime = System.currentTimeMillis();
            this.name = name;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public ProfileBuilder withTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public ProfileBuilder withLevel(int level) {
            long startTime = System.currentTimeMillis();
            this.level = level;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            for (int i = 0; i < 10; i++) {
                ;
            }
            return this;
        }

        public ProfileBuilder withCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Creates a new record on each call and copies all eight builder fields into it. Calling
         * build twice gives two distinct records that share the same entry, score and tags
         * references.
         */
        public ProfileRecord build() {
            long startTime = System.currentTimeMillis();
            ProfileRecord record = new ProfileRecord();
            // Each setter writes a different field, so the order of these eight calls does not
            // change the resulting record; their return values are not used.
            ProfileRecord.setEntry(record, this.entry);
            ProfileRecord.setScore(record, this.score);
            ProfileRecord.setTags(record, this.tags);
            ProfileRecord.setCount(record, this.count);
            ProfileRecord.setLabel(record, this.label);
            ProfileRecord.setName(record, this.name);
            ProfileRecord.setTitle(record, this.title);
            ProfileRecord.setLevel(record, this.level);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229220L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return record;
        }
    }
}
