package unnamed;

/** How the privacy step ended when the user did not accept it. */
public class AdResult2 {

    public final boolean agreed;

    public AdResult2(boolean agreed) {
        this.agreed = agreed;
    }
}
