/*
 * Abstract base whose subclasses decide, through matches(), whether their condition holds.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class PatternMatcher {
    public abstract boolean matches();
}
