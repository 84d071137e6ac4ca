/*
 * Two global, mutable boolean switches, both false unless other code sets them.
 */
package unnamed;

public class FeatureFlags {

    static public boolean featureFlagOne = false;
    static public boolean featureFlagTwo = false;
}
