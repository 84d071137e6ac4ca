package unnamed;

import android.app.Activity;

/**
 * Wraps a launcher call on an activity as a {@link Function0}.
 */
public final class ActivityAction implements Function0 {
   
   public final Activity activity;
   
   public final ActivityLauncher launcher;

   
   public final Object invoke() {
      this.launcher.launch(this.activity);
      return null;
   }

   public ActivityAction(ActivityLauncher launcher, Activity activity) {
      this.launcher = launcher;
      this.activity = activity;
   }
}
