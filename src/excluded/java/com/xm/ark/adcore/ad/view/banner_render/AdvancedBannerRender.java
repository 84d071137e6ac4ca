/*
 * Shows a native ad inside a caller-supplied container and resizes it to fit the material. render
 * either adds the ad's own advanced (video) view and resizes it once layout gives it a size, or
 * loads the first image URL through the ImageLoader singleton and sizes the container from the
 * decoded bitmap. The image path posts its result back through the container and retries a failed
 * load once. The image style is read when the sizing code runs, but the video mode is read as soon
 * as render is called, so setVideoMode has to be called before render.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.calvevan.app.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.RoundImageView;
import com.xm.ark.adcore.ad.view.media.MediaViewLayout;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ImageLoadCallback;
import unnamed.ImageLoadListener;

/**
 *   AdvancedBannerRender.java
 *
 *          横幅渲染类
 *
 */
public class AdvancedBannerRender extends BaseBannerRender {

    public static final String TAG = StringDecoder.decode("");

    /**
     * 图片最大的重试次数 -- 重复尝试
     */
    public static final int MAX_RETRY_TIMES =  1;


    // 布局容器 -- ViewGroup
    protected ViewGroup   bannerContainer;

    /**
     * Int constants for the shape the ad material is expected to have. Only HORIZONTAL is tested
     * by name, so UNSPECIFY and VERTICAL behave the same in the sizing code.
     */
    public @interface ImageStyle {

        /**
         * 默认适应的模式
         */
        int UNSPECIFY = 0;

        /**
         * 横版的
         */
        int HORIZONTAL = 1;


        /**
         * 竖版的
         */
        int VERTICAL = 2;

    }

    /**
     * Int constants that choose which resize routine render attaches to an advanced view.
     */
    public @interface VideoMode {
        /**
         * 默认的播放模式
         */
        int DEFAULT_MODE = 0;

        /**
         * 模式1
         */
        int MODE_1 = 1;

    }

    /**
     * Read by both the layout listener in tryAndShow(View) and the bitmap sizing, so changing it
     * after render still affects any sizing that has not run yet.
     */
    @ImageStyle
    private int mImageStyle = ImageStyle.HORIZONTAL;

    /**
     * render switches on this value; a value with no matching case still adds the view, but no
     * resize listener is attached.
     */
    @VideoMode
    private int videoMode = VideoMode.DEFAULT_MODE;

    /**
     * 是否使用圆形的imageview
     */
    private boolean mUseCircleImageView ;

    /**
     * 自定义的圆角
     */
    private int     mCusRoundCorner ;

    /**
     * 是否是部分的圆角
     */
    private boolean mIsPartCorner;

    /**
     * Per-corner radii, used only when mIsPartCorner is set by the four-radius constructor.
     */
    private int mLeftTopCorner;

    private int mLeftBottomCorner;

    private int mRightTopCorner;

    private int mRightBottomCorner;

    /**
     * First URL from the ad's image list, kept so a retry can reload the same image.
     */
    private String mImgUrl;

    /**
     * Failed-load counter; only the constructors reset it, so all renders on one instance share
     * the single retry.
     */
    private int     mCurrentRetryTimes;

    /**
     * Plain image view with no rounding: no circle and a corner of -1.
     */
    public AdvancedBannerRender(ViewGroup container) {
        this(container, false);
    }

    public AdvancedBannerRender(ViewGroup container, boolean useCircleImageView) {
        this(container, useCircleImageView, -1);
    }

    /**
     * Custom corner radius without a circle; a radius of 0 or less falls back to a plain
     * ImageView.
     */
    public AdvancedBannerRender(ViewGroup container, int cusRoundCorner) {
        this(container, false, cusRoundCorner);
    }

    /**
     * All shorter constructors end here; a circle request wins over a custom radius in
     * generateImageView.
     */
    public AdvancedBannerRender(ViewGroup container, boolean useCircleImageView, int cusRoundCorner) {
        bannerContainer = container;
        /**
         * 是否是圆形图标
         */
        mUseCircleImageView = useCircleImageView;
        mCusRoundCorner = cusRoundCorner;

        mCurrentRetryTimes = 0;
    }


    /**
     * Argument order is left-top, right-top, right-bottom, left-bottom, and each value is stored
     * by its corner name.
     */
    public AdvancedBannerRender(ViewGroup container, int lt, int rt, int rb, int lb) {

        bannerContainer = container;
        mUseCircleImageView = false;
        mIsPartCorner = true;
        // Set to -1 so the custom-corner branch in generateImageView is skipped and the
        // part-corner branch is reached.
        mCusRoundCorner = -1;
        mLeftTopCorner = lt;
        mLeftBottomCorner = lb;

        mRightTopCorner = rt;
        mRightBottomCorner = rb;

        mCurrentRetryTimes = 0;
    }

    /**
     * Default video sizing. It waits for the first layout pass that gives the ad view a non-zero
     * size, then sets the container height so that the full container width shows the chosen
     * aspect ratio.
     */
    protected void tryAndShow(View adView) {

        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes with a zero size are ignored and the listener stays attached for
                // the next one.
                if (adView.getWidth() == 0 || adView.getHeight() == 0) {
                    return;
                }
                // Removed before any resizing, so the requestLayout below cannot trigger a second
                // adjustment.
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = adView.getWidth();
                int h = adView.getHeight();


                // 视频的横纵比
                double ratio = (double) w / h;

                // With a landscape view and a non-horizontal style, the ratio becomes 9:16: a
                // 1080-wide container gets a height of 1920. With a square or portrait view and a
                // horizontal style, the ratio becomes 16:9 and the height is 607. Otherwise the
                // view's own ratio is kept.
                boolean isH = mImageStyle == ImageStyle.HORIZONTAL;


                if (h < w) {
                    if (!isH) {
                        //适配一定是竖版的，所以改为标准竖版的比例
                        ratio = 9 / 16.0;
                    }
                } else {
                    if (isH) { // 这代表当初设置广告给到的素材是竖版的
                        // 故而将素材的宽 缩短
                        ratio = 16 / 9f;
                    }
                }

                // 根据是否需要适配 调整视频的播放模式
                int rootW = bannerContainer.getWidth();
                int rootH = bannerContainer.getHeight();
                int mediaW = rootW;   // 确保是铺满的
                // Example: view 1080x608 with a horizontal style keeps a ratio of about 1.776, so
                // a 1080-wide container needs a height of 608.
                int mediaH = (int) ((float) mediaW / ratio);  //铺满之后的高度

                StringDecoder.decode("");
                String sizeLog = StringDecoder.decode("")
                        + w
                        + StringDecoder.decode("")
                        + h;
                StringDecoder.decode("");
                String containerLog = StringDecoder.decode("")
                        + rootW
                        + StringDecoder.decode("")
                        + rootH;

                // 与容器当前的高度不一致时才调整
                if (mediaH != rootH) {
                    StringDecoder.decode("");
                    String resizeLog = StringDecoder.decode("")
                            + rootH
                            + StringDecoder.decode("")
                            + mediaH;

                    // 适配
                    ViewGroup.LayoutParams lp = bannerContainer.getLayoutParams();
                    // Only the height changes; the width stays under the container's existing
                    // layout params.
                    lp.height = mediaH;
                    bannerContainer.requestLayout();


                }

                for (int i = 0; i < 10; i++) {}

            }
        });


        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }


    }

    /**
     * Video sizing for MODE_1. It resizes the inner media view, not the container. Portrait
     * material is fitted to a 16:9 height and narrowed to its own ratio.
     */
    protected void tryAndShow1(View adView) {

        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                // A MediaViewLayout wraps the real media view, so it is that inner view that gets
                // measured and resized.
                View realAdView = adView;
                if (adView instanceof MediaViewLayout) {
                    realAdView =
                            ((MediaViewLayout) adView).getMediaViewLayout();

                }

                int w = realAdView.getWidth();
                int h = realAdView.getHeight();

                // Layout passes with a zero size are skipped so the division below never divides
                // by zero.
                if(w == 0 || h == 0) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }

                    return;
                }


                // Square material (h == w) counts as portrait here.
                boolean adH = h < w;
                // 素材原始的横纵比
                double srcRatio = (double) w / h;
                // 视频的横纵比
                double ratio;

                if (!adH) {
                    // 竖版素材，按标准横版的比例来铺满
                    ratio = 16 / 9f;
                } else {
                    // 这代表当初设置广告给到的素材是横版的
                    ratio = srcRatio;
                }

                // 根据是否需要适配 调整视频的播放模式
                int rootW = bannerContainer.getWidth();
                int rootH = bannerContainer.getHeight();
                // Portrait example: 720x1280 material in a 1080-wide container gives a height of
                // 607 and a width of 341 (607 x 0.5625). Landscape material keeps its own ratio,
                // so the width comes out close to the container width.
                int mediaH = (int) ((float) rootW / ratio);  //铺满之后的高度
                int mediaW = (int) ((float) mediaH * srcRatio);   // 按素材比例得到的宽度

                StringDecoder.decode("");
                String sizeLog = StringDecoder.decode("")
                        + w
                        + StringDecoder.decode("")
                        + h;
                StringDecoder.decode("");
                String containerLog = StringDecoder.decode("")
                        + rootW
                        + StringDecoder.decode("")
                        + rootH;

                // 与容器当前的尺寸不一致时才调整
                if (mediaH != rootH || mediaW != rootW) {
                    StringDecoder.decode("");
                    String resizeLog = StringDecoder.decode("")
                            + rootH
                            + StringDecoder.decode("")
                            + mediaH;

                    // 适配
                    ViewGroup.LayoutParams lp = realAdView.getLayoutParams();
                    // A computed width of 0 leaves the existing width untouched rather than
                    // collapsing the view.
                    lp.height = mediaH;
                    if (mediaW != 0) {
                        lp.width = mediaW;
                    }

                    // 竖版素材时设置视图的背景色
                    if (!adH) {
                        adView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    }


                    // The listener is removed only in this branch. If the computed size already
                    // matches the container, it stays attached and the check runs again on later
                    // layout passes.
                    bannerContainer.requestLayout();


                    // 取消监听
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }

            }
        });

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }


    }

    /**
     * 使用 imageloader来加载图片
     */
    private void startLoadImg(ImageLoadListener listener) {

        // With an empty URL no load starts and no callback ever fires, so the image view stays
        // blank.
        if (!TextUtils.isEmpty(mImgUrl)) {

            ImageLoader.getInstance()
                    .loadImage(mImgUrl, ImageOptionUtils.getDefaultOption(), listener);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Should be set before the image or video sizing runs, because both read the style at that
     * moment.
     */
    public void setImageStyle(@ImageStyle int style) {
        mImageStyle = style;

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }



    /**
     * Does nothing when the container or the ad is null, and adds nothing when there is neither an
     * advanced view nor an image URL.
     */
    @Override
    public void render(NativeAd<?> data) {

        // 当前高级横幅数据为空，直接返回
        if (bannerContainer == null || data == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return ;
        }

        // A non-null advanced view takes the video path; otherwise the first image URL is used.
        View advancedView = data.getAdvancedView();

        // 需要发起图片素材的加载了
        if (advancedView == null) {
            // 为了确保有图片，所以使用图片代替
            List<String> urls = data.getImageUrlList();


            // 视频和图片 任意一个都没有 ，则直接返回 空的
            if (urls == null || urls.size() == 0) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }


                return;
            }

            // 最大程度显示图片素材
            final ImageView imageView = generateImageView();
            // Only the first URL is loaded; any other URLs in the list are ignored.
            mImgUrl = urls.get(0);
            String imgUrlLog = StringDecoder.decode("")
                    + mImgUrl;



            // One callback object is used for the first load and for the retry, so the retry
            // delivers to the same imageView.
            ImageLoadCallback callback = new ImageLoadCallback() {

                // Forwards to the bitmap sizing routine below.
                private void showBitmap(Bitmap loadedImage, ImageView view) {

                    tryAndShow(loadedImage, view);

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }


                }


                @Override
                public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");


                    // The bitmap is handed to the container's message queue, so sizing and
                    // setImageBitmap run on the view's UI thread. The captured imageView is used,
                    // not the view argument.
                    bannerContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            showBitmap(loadedImage, imageView);
                        }
                    });

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }


                }

                // Each failure raises the shared counter; checkAndRetry decides whether another
                // load is started.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // 如果加载失败了那么就重试
                    checkAndRetry(this);

                    for (int i = 0; i < 10; i++) {}

                }

            };

            // The load starts before the image view is added below. The view is still attached in
            // time because the result is delivered through a later post to the container.
            startLoadImg(callback);


            // Fills the container; the container height is adjusted later from the bitmap's ratio.
            bannerContainer.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // 视频素材
            // 在容器layout由尺寸之后，完成自适应
            ViewUtils.removeParent(advancedView);
            // ViewGroup.addView rejects a child that still has a parent, which is why the
            // removeParent call comes first.
            bannerContainer.addView(advancedView, ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            // The resize routine attaches a global layout listener, so sizing happens only after
            // the container has measured the newly added view.
            switch(videoMode) {
                case VideoMode.DEFAULT_MODE: // 默认的视频播放
                    tryAndShow(advancedView);
                    break;
                case VideoMode.MODE_1:
                    tryAndShow1(advancedView);
                    break;
            }


        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }


    }

    /**
     * Chooses the image view type in priority order: circle first, then a positive custom radius,
     * then per-corner radii, else a plain ImageView.
     */
    protected ImageView generateImageView() {
        ImageView imageView = null;
        if (mUseCircleImageView) {

            imageView = new RoundImageView(bannerContainer.getContext());
            // 设置为自动圆形
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (mCusRoundCorner > 0) {
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView) imageView).setCusCorner(mCusRoundCorner);
        } else if (mIsPartCorner) {

            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView) imageView).setPartCorner(
                    mLeftTopCorner, mLeftBottomCorner, mRightTopCorner, mRightBottomCorner);

        } else {
            imageView = new ImageView(bannerContainer.getContext());
        }
        // CENTER_CROP is the default; the bitmap sizing switches it to FIT_XY when the container
        // is sized to the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return imageView;
    }


    /**
     * Sets the container height from the bitmap's ratio against the container width. If the
     * container has no width yet, it defers the sizing until the image view's next layout change.
     * The bitmap is set on the view in both cases.
     */
    protected void tryAndShow(Bitmap loadedImage, ImageView imageView) {
        StringDecoder.decode("");

        int srcW = loadedImage.getWidth();   // 宽
        int srch = loadedImage.getHeight();  // 高

        // 高度一般是靠 宽度来进行确定的
        // 1、首先获取到 播放窗口的宽度
        int mediaMaxWidth = bannerContainer.getWidth();
        // A width of 0 means the container has not been laid out yet, so no height can be derived.
        if (mediaMaxWidth == 0) {
            // 容器尚未完成布局

            if (!mHasCallPreDraw) {
                StringDecoder.decode("");
                // The flag allows only one deferred listener per instance; later calls made while
                // the width is still 0 only set the bitmap.
                mHasCallPreDraw = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                        StringDecoder.decode("");
                        String layoutLog = StringDecoder.decode("")
                                + l
                                + StringDecoder.decode("")
                                + t
                                + StringDecoder.decode("")
                                + r
                                + StringDecoder.decode("")
                                + b;

                        imageView.removeOnLayoutChangeListener(this);
                        // getAndIncrement lets only the first layout change re-run the sizing,
                        // even if the callback fires more than once.
                        if (mPreDrawTimes.getAndIncrement() == 0) {
                            tryAndShow(loadedImage, imageView);
                        }

                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }

                    }
                });

            }
        } else {
            // The height a 16:9 frame would need, e.g. 607 for a 1080-wide container.
            int realDesH = (int) (mediaMaxWidth / 1.7777778f);
            int fitH;
            // Example: 600x900 gives 0.667, which is at most 0.8, so with a horizontal style the
            // container gets 607 and the image is cropped. 1200x600 gives 2.0, so the height is
            // 540 and the image is stretched with FIT_XY.
            double mediaRatio = srcW / (double) srch;

            //  尝试怎么适用这个图片素材
            if(mImageStyle == ImageStyle.HORIZONTAL
                    && mediaRatio <= 1 / 1.25
            ) {
                // 横版样式下的竖版素材，使用 16:9 的高度
                fitH = realDesH;
                String heightLog = StringDecoder.decode("")
                        + realDesH;

            } else { // 让高度保持真实的状态。
                // 按素材的比例计算高度
                fitH = (int) (mediaMaxWidth / mediaRatio);
                // The container keeps the image's own ratio here, so FIT_XY fills it without
                // visible distortion.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String heightLog = StringDecoder.decode("")
                        + fitH;
            }

            String sizeLog = StringDecoder.decode("")
                    + srcW
                    + StringDecoder.decode("")
                    + srch
                    + StringDecoder.decode("")
                    + mediaMaxWidth
                    + StringDecoder.decode("")
                    + fitH;


            // The height is always written, but a new layout is requested only when it differs
            // from the 16:9 height.
            bannerContainer.getLayoutParams().height = fitH;
            if (realDesH != fitH) {
                String resizeLog = StringDecoder.decode("")
                        + realDesH
                        + StringDecoder.decode("")
                        + fitH;
                bannerContainer.requestLayout();
            }
        }

        // Runs on both branches, so the image shows even while its sizing is still deferred.
        imageView.setImageBitmap(loadedImage);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }


    }

    /**
     * Guards tryAndShow(Bitmap) so that at most one deferred layout listener is ever registered.
     */
    private boolean mHasCallPreDraw = false;
    /**
     * Counts layout callbacks so that only the first one re-runs the sizing.
     */
    private final AtomicInteger mPreDrawTimes = new AtomicInteger(0);

    /**
     * 尝试加载失败
     *
     * @param callback
     */
    private void checkAndRetry(ImageLoadCallback callback) {

        // With MAX_RETRY_TIMES at 1, the first failure makes the count 1 and reloads; the second
        // makes it 2 and stops.
        mCurrentRetryTimes += 1;
        String retryLog = StringDecoder.decode("")
                + mCurrentRetryTimes;

        // Once over the limit nothing more is loaded and the image view stays empty.
        if (mCurrentRetryTimes > MAX_RETRY_TIMES) {
            //            因为尝试的次数太多了，
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }
        StringDecoder.decode("");


        // 加载
        startLoadImg(callback);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }



}
