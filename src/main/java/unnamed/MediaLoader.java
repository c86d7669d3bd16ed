/*
 * Loads remote media into views through Glide and Lottie, choosing the path from the lowercased
 * URL suffix or, in the private URL loader, from the HTTP content type. Lottie URLs are handed to
 * LottieAnimationView, other images go through Glide with optional size limits or a placeholder,
 * and the animation entry points report results through LoadCallback. The short overloads delegate
 * to loadImageSized, the four-argument loadImage or loadAnimationWithListeners, so option changes
 * belong in those.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * 媒体加载工具类
 * 支持 Lottie 动画、GIF、静态图片的加载
 */
public class MediaLoader {

    /**
     * Suffixes are compared with endsWith against the lowercased URL, so they must themselves be
     * lowercase to match.
     */
    private static final String gifSuffix = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String jsonSuffix = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String zipSuffix = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * 从 URL 加载 Lottie 动画（支持 JSON 和 ZIP 格式）
     */
    private static void loadAnimationFromUrl(final LottieAnimationView lottieView, final String animationUrl) {
        // The request and the view updates all run from the Runnable posted through
        // MainThreadPoster or from the Lottie listener set inside it.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                try {
                    final HttpURLConnection connection = (HttpURLConnection) new URL(animationUrl).openConnection();
                    connection.setRequestMethod(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    connection.connect();
                    // The body is used only when there is no error stream and the status is
                    // exactly 200; any other response returns without touching the view.
                    if (!(connection.getErrorStream() == null && connection.getResponseCode() == 200)) {
                        return;
                    }
                    String contentType = connection.getContentType();
                    // The content type picks the branch: one marker means a zipped animation read
                    // from the response stream, another means JSON that Lottie fetches again by
                    // URL; a type matching neither leaves the view unchanged.
                    if (contentType.contains(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))) {
                        final InputStream inputStream = connection.getInputStream();
                        final ZipInputStream stream = new ZipInputStream(inputStream);
                        // The zip stream, input stream and connection are closed only inside this
                        // listener, after the composition is set and playback started, since
                        // LottieLoader reads from them.
                        LottieLoader.fromZipStream(stream, null).addListener((LottieListener<LottieComposition>) composition -> {
                            lottieView.setComposition(composition);
                            // A repeat count of -1 is Lottie's infinite value, so the animation
                            // loops.
                            lottieView.setRepeatCount(-1);
                            lottieView.playAnimation();
                            try {
                                stream.close();
                                inputStream.close();
                                connection.disconnect();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))) {
                        lottieView.setAnimationFromUrl(animationUrl);
                        lottieView.setRepeatCount(-1);
                        lottieView.playAnimation();
                        connection.disconnect();
                    }

                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        });

    }

    /**
     * 加载资源（自动识别类型）
     */
    public static void loadLottie(Context ctx, LottieAnimationView lottieView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (lottieView != null) {
                // JSON and ZIP URLs take the same Lottie call without setting a repeat count;
                // anything else is loaded as a plain image through loadImageDefault, which works
                // because LottieAnimationView is an ImageView. An empty URL or null view does
                // nothing.
                if (imageUrl.toLowerCase().endsWith(jsonSuffix)) {
                    lottieView.setAnimationFromUrl(imageUrl);
                    lottieView.playAnimation();
                } else if (imageUrl.toLowerCase().endsWith(zipSuffix)) {
                    lottieView.setAnimationFromUrl(imageUrl);
                    lottieView.playAnimation();
                } else {
                    loadImageDefault(ctx, lottieView, imageUrl);
                }
            }
        }
    }

    public static void loadImage(Context ctx, ImageView view, String imageUrl) {
        loadImage(ctx, view, imageUrl, 0);
    }

    public static void loadImage(Context ctx, ImageView view, String imageUrl, int placeHolderImg) {
        if (!TextUtils.isEmpty(imageUrl) && view != null) {
            // GIFs cache the source data on disk and get no placeholder; other images use
            // placeHolderImg for both the error and the null-model fallback, and the
            // three-argument overload passes 0.
            if (imageUrl.toLowerCase().endsWith(gifSuffix)) {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(ctx).load(imageUrl).apply(options).into(view);
            } else {
                RequestOptions options = new RequestOptions().error(placeHolderImg).fallback(placeHolderImg);
                Glide.with(ctx).load(imageUrl).apply(options).into(view);
            }
        }
    }


    public static void loadCachedComposition(LottieAnimationView target, String source) {
        try {
            // The result of get() is cast to LottieComposition; any exception, including a failed
            // cast, is printed and leaves the target unchanged.
            LottieComposition composition = (LottieComposition) LottieLoader.load(AppUtils2.getApplication(), source).get();
            target.setComposition(composition);
            target.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAnimation(LottieAnimationView lottieView, String animationUrl, String fallbackImageUrl, LoadCallback loadCallback) {
        // A non-empty animation URL always takes the Lottie path and the fallback image is
        // ignored; if lottieView is null there, loadAnimationWithListeners does nothing and the
        // callback never fires.
        if (!TextUtils.isEmpty(animationUrl)) {
            loadAnimationWithListeners(lottieView, animationUrl, composition -> {
                if (loadCallback != null) {
                    loadCallback.success();

                }
            }, throwable -> {
                if (loadCallback != null) {
                    loadCallback.error();
                }
            });
        } else {
            // With no animation URL the fallback is loaded by Glide at IMMEDIATE priority;
            // lottieView must be non-null here because its context is read first.
            Glide.with(lottieView.getContext()).load(fallbackImageUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean
                                isFirstResource) {
                            if (loadCallback != null) {
                                loadCallback.success();
                            }

                            // Returning false lets Glide still deliver the drawable to the view,
                            // so the callback only observes the result.
                            return false;
                        }
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean
                                isFirstResource) {
                            if (loadCallback != null) {
                                loadCallback.error();
                            }

                            // As above, false keeps Glide's normal error handling for the view.
                            return false;
                        }
                    })
                    .into(lottieView);

        }
    }

    public static void loadLottieUrl(LottieAnimationView lottieView, String animationUrl) {
        loadAnimationWithListeners(lottieView, animationUrl, null, null);
    }


    public static void preloadAnimation(String source) {
        LottieLoader.preload(AppUtils2.getApplication(), source);
    }

    public static void preloadMedia(Context ctx, LottieAnimationView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            // Only JSON URLs are preloaded through Lottie here; ZIP and every other URL go to
            // Glide's preload, unlike loadLottie, which sends ZIP to Lottie.
            if (imageUrl.toLowerCase().endsWith(jsonSuffix)) {
                LottieLoader.preload(AppUtils2.getApplication(), imageUrl);
            } else {
                Glide.with(ctx).load(imageUrl).preload();
            }
        }
    }

    public static void loadImageSized(Context ctx, ImageView view, String imageUrl, int maxWidth, int maxHeight) {
        if (!TextUtils.isEmpty(imageUrl) && view != null) {
            if (imageUrl.toLowerCase().endsWith(gifSuffix)) {
                BaseRequestOptions options = (RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                // The size override applies only when both limits are positive; loadImageDefault
                // passes 0 and 0, so its images keep Glide's default sizing.
                if (maxWidth > 0 && maxHeight > 0) {
                    options = (RequestOptions) options.override(maxWidth, maxHeight);
                }
                Glide.with(ctx).load(imageUrl).apply(options).into(view);
            } else {
                BaseRequestOptions options = new RequestOptions();
                if (maxWidth > 0 && maxHeight > 0) {
                    options = (RequestOptions) options.override(maxWidth, maxHeight);
                }
                Glide.with(ctx).load(imageUrl).apply(options).into(view);
            }
        }
    }

    public static void loadImageDefault(Context ctx, ImageView view, String imageUrl) {
        loadImageSized(ctx, view, imageUrl, 0, 0);
    }

    /**
     * 不带回调的快捷方法
     */
    public static void loadAnimationWithFallback(LottieAnimationView lottieView, String animationUrl, String fallbackImageUrl) {
        loadAnimation(lottieView, animationUrl, fallbackImageUrl, null);
    }

    public static void loadAnimationWithListeners(LottieAnimationView lottieView, String animationUrl, LottieOnCompositionLoadedListener
            onSuccess, LottieListener<Throwable> onError) {
        if (!TextUtils.isEmpty(animationUrl) && lottieView != null) {
            lottieView.setAnimationFromUrl(animationUrl);
            // Listeners are attached before playAnimation; addLottieOnCompositionLoadedListener
            // adds, so repeated calls on one view stack success listeners, while
            // setFailureListener replaces the previous one. Null listeners are skipped.
            if (onError != null) {
                lottieView.setFailureListener(onError);
            }
            if (onSuccess != null) {
                lottieView.addLottieOnCompositionLoadedListener(onSuccess);
            }
            lottieView.setRepeatCount(-1);
            lottieView.playAnimation();
        }
    }

}
