/*
 * Builds an ellipse outline from two PointF keyframe animations and caches it until either
 * animation or a collected trim path reports a change. The path is rebuilt on demand in getPath.
 * The animation created from the shape's size supplies width and height, and the one created from
 * its position shifts the finished outline. Trim contents gathered in applyTrimPath are applied to
 * every rebuilt path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

/**
 * Converts an ellipse shape to a path.
 */
public class EllipsePathContent implements PathProvider, KeyframeAnimation.Listener, KeyPathContent {
    /**
     * A single Path instance is reset and refilled on each rebuild, so callers always get this
     * same object back.
     */
    public final Path path = new Path();

    public final String name;
    public final LottieDrawable drawable;
    public final KeyframeAnimation<?, PointF> sizeAnimation;
    public final KeyframeAnimation<?, PointF> positionAnimation;
    /**
     * Cache flag: invalidate clears it, and getPath sets it after a rebuild or when the shape is
     * hidden.
     */
    public boolean pathValid;
    public ContentPathList trimPath = new ContentPathList();

    public final EllipseShape shapeData;

    public EllipsePathContent(LottieDrawable drawable, AnimationLayer contentGroup, EllipseShape ellipseShape) {
        this.name = ellipseShape.getName();
        this.drawable = drawable;
        // Despite its name, this animation is created from the shape's size, and getPath reads its
        // value as width and height.
        this.positionAnimation = ellipseShape.getSize().createAnimation();
        // Despite its name, this animation is created from the shape's position, and getPath uses
        // its value as the offset of the centre.
        this.sizeAnimation = ellipseShape.getPosition().createAnimation();
        this.shapeData = ellipseShape;

        contentGroup.addAnimation(positionAnimation);
        contentGroup.addAnimation(sizeAnimation);

        // Listening to both animations makes any value change call onValueChanged, which drops the
        // cached path.
        positionAnimation.addListener(this);
        sizeAnimation.addListener(this);
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The cache is marked stale and a redraw is requested, so the next getPath call rebuilds the
     * outline from current animation values.
     */
    public final void invalidate() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    // 得到椭圆路径
    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path, which is still cached so later calls return it
        // directly.
        if (shapeData.isHidden()) {
            pathValid = true;
            return path;
        }

        PointF size = positionAnimation.getValue(); // 得到path 宽高
        // For example, a size of (100, 60) gives halfWidth 50 and halfHeight 30.
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;

        // 控制点在椭圆水平方向上距离圆心的长度
        float cl = 0.55228f * halfWidth;
        // 控制点在椭圆竖直直方向上距离圆心的长度
        float ct = 0.55228f * halfHeight;
        // 0.55228 is the usual Bézier factor for approximating a quarter ellipse. With the example
        // above, cl ≈ 27.6 and ct ≈ 16.6, so each control point sits that far along the tangent
        // from an axis point.
        path.reset();
        // Both directions start at the top point and draw four quarter curves, each ending on an
        // axis point. The reversed order goes top, left, bottom, right; the other goes top, right,
        // bottom, left.
        if (shapeData.isReversed()) { // 逆时针
            // 以顶部点开始
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 - cl, -halfHeight, -halfWidth, 0 - ct, - halfWidth, 0);
            path.cubicTo(-halfWidth, 0 + ct, 0 - cl, halfHeight, 0, halfHeight);
            path.cubicTo(0 + cl, halfHeight, halfWidth,  0 + ct,  halfWidth, 0);
            path.cubicTo(halfWidth,  0 - ct,0 + cl, -halfHeight, 0, -halfHeight);
        } else { // 顺时针
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 + cl, -halfHeight, halfWidth, 0 - ct, halfWidth, 0);
            path.cubicTo(halfWidth, 0 + ct, 0 + cl, halfHeight, 0, halfHeight);
            path.cubicTo(0 - cl, halfHeight, -halfWidth,  0 + ct, - halfWidth, 0);
            path.cubicTo(-halfWidth,  0 - ct,0 - cl, -halfHeight, 0, -halfHeight);
        }

        //中心点没有变化，加上才是当前位置
        PointF position = sizeAnimation.getValue();
        // The curves are built around the origin, so shifting by the position value centres them.
        // A position of (200, 150) with the example size puts the top point at (200, 120).
        path.offset(position.x, position.y);

        path.close();

        // Trimming runs after the offset and close, so it works on the final outline.
        trimPath.applyToPath(path); // 裁剪路径
        pathValid = true;
        return path;
    }

    @Override
    public void resolveKeyPath(ContentKeyPath keyPath, int depth, List<ContentKeyPath> accumulator, ContentKeyPath currentPartialKeyPath) {
        // Key path matching is delegated to KeyPathUtils, with this content as the match target.
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void applyTrimPath(List<AnimatedContent> contentsBefore, List<AnimatedContent> contentsAfter) {
        // Only ShapeContent entries before this one whose type is SIMULTANEOUSLY are collected;
        // contentsAfter is not read. Listening to each collected entry makes trim changes
        // invalidate the cached path.
        for (int i = 0; i < contentsBefore.size(); i++) {
            AnimatedContent content = contentsBefore.get(i);
            if (content instanceof ShapeContent) {
                ShapeContent shapeContent = (ShapeContent) content;
                if (shapeContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPath.addTrimPath(shapeContent);
                    shapeContent.addListener(this);
                }
            }
        }

    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // SIZE maps to the animation that holds width and height, and POSITION maps to the one
        // that offsets the path. Other properties are ignored, and the unchecked cast assumes a
        // PointF callback.
        if (property == LottieProperties.SIZE) {
            positionAnimation.setValueCallback((ValueCallback<PointF>) callback);
        } else if (property == LottieProperties.POSITION) {
            sizeAnimation.setValueCallback((ValueCallback<PointF>) callback);
        }
    }
}
