/*
 * Supplies one fade-in animation that moves a view's alpha from a configurable start value up to
 * fully opaque.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaFadeAnimator implements AnimatorProvider {
  public final float startAlpha;

  /**
   * Starting at 0 makes the view fade in from fully transparent.
   */
  public AlphaFadeAnimator() {
    this(0f);
  }

  public AlphaFadeAnimator(float startAlpha) {
    this.startAlpha = startAlpha;
  }

  @Override
  public Animator[] createAnimators(View view) {
    ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f);
    return new Animator[] {alpha};
  }
}
