package unnamed;

/** How many float rewards are left today, as the float config last said (kept by {@link ConfigCenter}). */
public final class RemainCounter {

    public final int remain;

    public RemainCounter(int remain) {
        this.remain = remain;
    }
}
