package unnamed;

/**
 * Puts an SSID or a WiFi key in double quotes, the form {@code WifiConfiguration} keeps them in.
 */
public final class KeyEncoder {

    public static String encode(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        int last = value.length() - 1;
        if (last > 0 && value.charAt(0) == '"' && value.charAt(last) == '"') {
            return value;
        }
        return "\"" + value + "\"";
    }
}
