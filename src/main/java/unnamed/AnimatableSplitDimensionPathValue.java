/*
 * Models a 2D point animation whose x and y values come from two independent float animations.
 * createAnimation builds each axis's animation and combines them into a
 * SplitDimensionPathKeyframeAnimation. isStatic holds only when both axes are static.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue xDimension;
  public final AnimatableFloatValue yDimension;

  public AnimatableSplitDimensionPathValue(AnimatableFloatValue xDimension,
      AnimatableFloatValue yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // The x animation goes first and the y animation second, matching the order of the two fields.
    return new SplitDimensionPathKeyframeAnimation(xDimension.createAnimation(),
        yDimension.createAnimation());
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    // A point split across two axes has no single keyframe list, so callers must go through
    // createAnimation, and every getKeyframes call throws.
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isStatic() {
    // One animated axis is enough to make the whole point non-static.
    return xDimension.isStatic() && yDimension.isStatic();
  }
}
