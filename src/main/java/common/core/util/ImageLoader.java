package common.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.ralnenia.feedex.utils.PrefUtils;

/**
 * Loads images from urls into views, cached in memory and on disk, through universal-image-loader.
 */
public final class ImageLoader {

    private static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /** Initialises the shared universal-image-loader instance once; later calls do nothing. */
    public static void init(Context context) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultOptions).build());
    }

    public static void load(String url, ImageView view) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view);
    }

    /** Shows the placeholder while loading, and in place of a missing or failed image or while images are off. */
    public static void loadWithPlaceholder(String url, ImageView view, Drawable placeholder) {
        if (!PrefUtils.getBoolean("refresh.download_images", true)) url = null;
        DisplayImageOptions options = new DisplayImageOptions.Builder().cloneFrom(defaultOptions)
                .showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder).build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options);
    }
}
