package unnamed;

/** The server's answer to the launch status report (fields as the JSON names them). */
public class AdState {
    public int code;
    public String token;
    public String adId;
    public int status;
    public boolean shouldStop;
    public boolean enabled;
    public boolean allowed;
    public Long timestamp;
    public int showCount;
    public int failCount;
}
