package unnamed;

/**
 * The SDK's session: whether the user is logged in, and how far getting the OAID has come.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private volatile boolean loggedIn;
    private volatile int oaidState;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void updateOaidState(int oaidState) {
        this.oaidState = oaidState;
    }
}
