package unnamed;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.app.StringDecoder;

/** The app's tool pages for the home tabs, found through ARouter by their (hidden) route paths. */
public final class AppInfo {

    /** Makes the pages of the native tool tabs. */
    public static final class FragmentFactory {

        public Fragment createFragmentA() {
            return (Fragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        }

        public Fragment createFragmentB() {
            return (Fragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        }

        public Fragment createFragmentC() {
            return (Fragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        }
    }

    private static final FragmentFactory FACTORY = new FragmentFactory();

    private AppInfo() {
    }

    public static FragmentFactory getFragmentFactory() {
        return FACTORY;
    }
}
