/*
 * Holds a mutable record of ten public fields with a getter and setter for each, and defines value
 * equality over all of them. equals and hashCode read the fields through the getters in the same
 * order: stamp, offset, size, level, the three flags, count, then label and handle. Because of
 * that shared order and field set, snapshots that equals accepts also hash alike. Every method
 * notes System.currentTimeMillis on entry and prints the elapsed milliseconds only when they
 * exceed a fixed threshold; that print never changes what the method returns.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.os.Build;

/**
 * The fields are public, so callers can write them directly and skip the setters. equals, hashCode
 * and toString still see such writes, because the getters read these same fields.
 */
public class Snapshot {

    public int level;
    public boolean visible;
    public boolean enabled;
    public int count;
    public SettingsStore handle;
    public String label;
    public long stamp;
    public int size;
    public long offset;
    /**
     * volatile makes each single read or write of this flag visible across threads. equals and
     * hashCode still read the fields one at a time, so a concurrent change can mix old and new
     * values in one result.
     */
    public volatile boolean active;

    /**
     * Checks identity first, then type, then canEqual on the other object. It then compares stamp,
     * offset, size, level, active, enabled, visible and count, and finally label and handle with
     * null-aware equality. The first mismatch returns false, so later fields are never read.
     */
    @Override
    public boolean equals(Object o) {
        // This start time feeds the elapsed-time check repeated before each return below.
        long start = System.currentTimeMillis();
        if (o == this) {
            long threshold = 1710127229286L;
            long elapsed = System.currentTimeMillis() - start;
            // Prints only when this call took longer than the fixed threshold; the boolean
            // returned is unaffected.
            if (elapsed > threshold) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        } else if (!(o instanceof Snapshot)) {
            long threshold = 1710127229286L;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > threshold) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        } else {
            Snapshot other = (Snapshot) o;
            // canEqual is called on the other object, not on this one. A subclass that overrides
            // canEqual can therefore refuse to equal a plain Snapshot from either side, which
            // keeps equals symmetric.
            if (!other.canEqual(this)) {
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (this.getStamp() != other.getStamp()) {
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (this.getOffset() != other.getOffset()) {
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (this.getSize() != other.getSize()) {
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (this.getLevel() != other.getLevel()) {
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (this.getActive() != other.getActive()) {
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (this.getEnabled() != other.getEnabled()) {
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (this.getVisible() != other.getVisible()) {
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (this.getCount() != other.getCount()) {
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else {
                // Two null labels count as equal. A null on only one side is a mismatch, and a
                // non-null label decides through String.equals.
                Object thisLabel = this.getLabel();
                Object otherLabel = other.getLabel();
                if (thisLabel == null) {
                    if (otherLabel != null) {
                        long threshold = 1710127229286L;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + "ms)");
                        }
                        return false;
                    }
                } else if (!thisLabel.equals(otherLabel)) {
                    long threshold = 1710127229286L;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + "ms)");
                    }
                    return false;
                }
                // The handle follows the same null rules as the label, but whether two non-null
                // handles match is up to SettingsStore.equals.
                Object thisHandle = this.getHandle();
                Object otherHandle = other.getHandle();
                if (thisHandle == null) {
                    if (otherHandle != null) {
                        long threshold = 1710127229286L;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > threshold) {
                            System.out.println(elapsed + "ms)");
                        }
                        return false;
                    }
                } else if (!thisHandle.equals(otherHandle)) {
                    long threshold = 1710127229286L;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + "ms)");
                    }
                    return false;
                }
                // Reached only when every field matched, so this path returns true after the same
                // timing check.
                long threshold = 1710127229286L;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > threshold) {
                    System.out.println(elapsed + "ms)");
                }
                return true;
            }
        }
    }

    /**
     * Returns true for any Snapshot, subclasses included. Overriding this in a subclass is how
     * that subclass narrows which objects equals accepts.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean value = other instanceof Snapshot;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }

    /**
     * Folds the same fields that equals compares, starting from 1 and multiplying by 59 before
     * adding each term. Snapshots that equals accepts therefore get equal hashes, as long as
     * SettingsStore.hashCode agrees with its equals. Int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        long stampValue = this.getStamp();
        int result = 1;
        // Folds a long into an int by xoring its high half into its low half. For example, stamp
        // 0x100000002 gives 0x100000002 ^ 1 = 0x100000003, and the cast keeps the low 32 bits, 3;
        // with result 1 the new result is 59 + 3 = 62.
        result = result * 59 + (int) (stampValue >>> 32 ^ stampValue);
        long offsetValue = this.getOffset();
        result = result * 59 + (int) (offsetValue >>> 32 ^ offsetValue);
        result = result * 59 + this.getSize();
        result = result * 59 + this.getLevel();
        // Each boolean adds 79 for true or 97 for false. For example, from a running result of 10,
        // active true gives 10 * 59 + 79 = 669.
        result = result * 59 + (this.getActive() ? 79 : 97);
        result = result * 59 + (this.getEnabled() ? 79 : 97);
        result = result * 59 + (this.getVisible() ? 79 : 97);
        result = result * 59 + this.getCount();
        Object labelValue = this.getLabel();
        // A null label or handle contributes 43 instead of calling hashCode, so null values never
        // throw here.
        result = result * 59 + (labelValue == null ? 43 : labelValue.hashCode());
        Object handleValue = this.getHandle();
        result = result * 59 + (handleValue == null ? 43 : handleValue.hashCode());
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String text = StringDecoder.decode("") +
                this.getStamp() +
                StringDecoder.decode("") +
                this.getOffset() +
                StringDecoder.decode("") +
                this.getSize() +
                StringDecoder.decode("") +
                this.getLevel() +
                StringDecoder.decode("") +
                this.getLabel() +
                StringDecoder.decode("") +
                this.getHandle() +
                StringDecoder.decode("") +
                this.getActive() +
                StringDecoder.decode("") +
                this.getEnabled() +
                StringDecoder.decode("") +
                this.getVisible() +
                StringDecoder.decode("") +
                this.getCount() +
                StringDecoder.decode("");
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        return text;
    }

    /**
     * Returns the field as read at entry; the checks that follow only print and never alter the
     * value.
     */
    public long getOffset() {
        long start = System.currentTimeMillis();
        long value = offset;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Plain read of count, which takes part in equals, hashCode and toString.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int value = count;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * Stores any long without validation. Changing offset changes both equality and hash, so a
     * snapshot should not be mutated while it is a key in a hash-based collection.
     */
    public void setOffset(long offset) {
        long start = System.currentTimeMillis();
        this.offset = offset;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Writes the volatile field, so other threads' later calls to getActive see the new value.
     */
    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Accepts null; equals, hashCode and toString each treat a null handle explicitly.
     */
    public void setHandle(SettingsStore handle) {
        long start = System.currentTimeMillis();
        this.handle = handle;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Accepts null, which toString shows as null and hashCode counts as 43.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Plain read of visible, which is compared after enabled in equals.
     */
    public boolean getVisible() {
        long start = System.currentTimeMillis();
        boolean value = visible;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public boolean getEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Stores the flag with no check; both true and false feed hashCode as 79 or 97.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns stamp, the first field equals compares and the first one hashCode folds.
     */
    public long getStamp() {
        long start = System.currentTimeMillis();
        long value = stamp;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Any int is accepted, including negatives; hashCode adds the value directly.
     */
    public void setSize(int size) {
        long start = System.currentTimeMillis();
        this.size = size;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Reads the volatile field, so the value reflects the latest write made by any thread.
     */
    public boolean getActive() {
        long start = System.currentTimeMillis();
        boolean value = active;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Plain read of size, which is compared third in equals.
     */
    public int getSize() {
        long start = System.currentTimeMillis();
        int value = size;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Stores the flag unchecked; it takes part in equals, hashCode and toString like the other two
     * flags.
     */
    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Any int is accepted; count is the last primitive field that equals compares.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Plain read of level, which hashCode adds directly as an int term.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = level;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * May return null if no label was set, since the field starts as null.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = label;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * Stores any long; as with offset, changing it alters both equality and hash.
     */
    public void setStamp(long stamp) {
        long start = System.currentTimeMillis();
        this.stamp = stamp;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * May return null if no handle was set, since the field starts as null.
     */
    public SettingsStore getHandle() {
        long start = System.currentTimeMillis();
        SettingsStore value = handle;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Stores any int unchecked; level is compared fourth in equals.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long threshold = 1710127229286L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > threshold) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
