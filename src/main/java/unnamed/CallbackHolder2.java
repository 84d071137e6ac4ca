/*
 * Adds a nested single-method callback for a boolean result to Glide's LifecycleListener.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface CallbackHolder2 extends LifecycleListener {
	
	 public interface BooleanCallback
	   {
	     void onResult(boolean result);
	   }
	 
	 
}
