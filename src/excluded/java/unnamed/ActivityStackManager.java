/*
 * Keeps one process-wide stack of activities and reads the entry just below the top to report the
 * previous screen's URL or title. Callers must push with addActivity and pop with removeActivity
 * as screens open and close, because both lookups assume the top of the stack is the current
 * screen.
 */
package unnamed;

import android.app.Activity;

import com.calvevan.major.base.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.Stack;

/**
 * activity stack manager to manage all activities;
 */
public class ActivityStackManager {
    public static ActivityStackManager instance = new ActivityStackManager();

    /**
     * activity stack;
     */
    public Stack<Activity> activities = new Stack<>();

    /**
     * Returns the instance created when the class loads, and makes a new one only if the public
     * static field was set to null; the check is not synchronized.
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * add new activity
     *
     * @param activity new activity created.
     */
    public void addActivity(Activity activity) {
        if (activity != null) {
            if (activities == null) {
                activities = new Stack<>();
            }
            activities.push(activity);
        }
    }

    /**
     * remove a activity in stack
     *
     * @param activity a created activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            if (activities != null) {
                activities.remove(activity);
            }
        }
    }

    /**
     * Index size()-2 is the activity just under the top: with [A, B, C] it returns B's URL.
     * Returns "" when there are fewer than two activities or that activity does not implement
     * ScreenAutoTracker.
     */
    public String getPreviousScreenUrl() {
        if(activities!=null&&!activities.empty()&&activities.size()>1){
            Activity activity = activities.get(activities.size()-2);
            if(activity instanceof ScreenAutoTracker){
                return ((ScreenAutoTracker)activity).getScreenUrl();
            }
        }
        return "";
    }

    /**
     * Same lookup as getPreviousScreenUrl, but the activity must be a BaseActivity, and its title
     * is cast to String, so it has to be a String.
     */
    public String getPreviousTitle() {
        if(activities!=null&&!activities.empty()&&activities.size()>1){
            Activity activity = activities.get(activities.size()-2);
            if(activity instanceof BaseActivity){
                if(activity.getTitle()!=null){
                    return (String) activity.getTitle();
                }
            }
        }
        return "";
    }
}
