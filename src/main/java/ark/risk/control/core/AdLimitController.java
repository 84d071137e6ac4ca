package ark.risk.control.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The switch of the ad-limit risk rule, kept across starts; AdWorkerExt turns it off once a reward video shows.
 */
public class AdLimitController {

    private final SharedPreferences preferences;

    public AdLimitController(Context context) {
        preferences = context.getSharedPreferences(AdLimitController.class.getName(), Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return preferences.getBoolean("enabled", true);
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean("enabled", enabled).apply();
    }
}
