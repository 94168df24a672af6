/*
 * Loads an image into an ImageView with Glide, from either a URL string or a resource id. Every
 * load uses the application context from DdSdkHelper, center crop, and the grey loading image on
 * error. The first overload also uses that image as the placeholder, while the second takes the
 * placeholder from the caller. The caller's RequestListener is attached to every request, and an
 * object of any other type leads to no load at all.
 */
package com.bridelix.ddsdk.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.base.DdSdkHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtil {

    public static <T> void load(ImageView iv, T object, RequestListener listener) {
        // Null returns early. The four-argument overload has no such check, but instanceof is
        // false for null, so it does nothing there either.
        if (object == null) {
            return;
        }
        if (object instanceof String) {
            String imgUrl = (String) object;
            // An empty URL starts no request, so the view keeps whatever it showed before.
            if (imgUrl.length() > 0) {
                //占位图与错误图
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.img_bg_loading_fill_gray)
                        .error(R.mipmap.img_bg_loading_fill_gray)
                        .centerCrop();
                // Because the application context is used rather than the view's, the load follows
                // the app lifecycle and is not tied to an activity.
                RequestBuilder<Drawable> loadImgRequestBuilder = Glide.with(DdSdkHelper.getApp()).load(imgUrl);
                loadImgRequestBuilder.listener(listener);
                loadImgRequestBuilder.apply(options).into(iv);
            }
        } else if (object instanceof Integer) {
            //占位图与错误图
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.img_bg_loading_fill_gray)
                    .error(R.mipmap.img_bg_loading_fill_gray)
                    .centerCrop();
            // The Integer is loaded as a drawable resource id.
            RequestBuilder<Drawable> loadImgRequestBuilder = Glide.with(DdSdkHelper.getApp()).load((Integer) object);
            loadImgRequestBuilder.listener(listener);
            loadImgRequestBuilder.apply(options).into(iv);
        }
    }

    /**
     * defaultImg is only the placeholder; errors still show the grey image. It must not be null,
     * because placeholder takes an int resource id and the Integer is unboxed.
     */
    public static <T> void load(ImageView iv, T object, Integer defaultImg, RequestListener listener) {
        if (object instanceof String) {
            String imgUrl = (String) object;
            if (imgUrl.length() > 0) {
                //占位图与错误图
                RequestOptions options = new RequestOptions()
                        .placeholder(defaultImg)
                        .error(R.mipmap.img_bg_loading_fill_gray)
                        .centerCrop();
                RequestBuilder<Drawable> loadImgRequestBuilder = Glide.with(DdSdkHelper.getApp()).load(imgUrl);
                loadImgRequestBuilder.listener(listener);
                loadImgRequestBuilder.apply(options).into(iv);
            }
        } else if (object instanceof Integer) {
            //占位图与错误图
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultImg)
                    .error(R.mipmap.img_bg_loading_fill_gray)
                    .centerCrop();
            RequestBuilder<Drawable> loadImgRequestBuilder = Glide.with(DdSdkHelper.getApp()).load((Integer) object);
            loadImgRequestBuilder.listener(listener);
            loadImgRequestBuilder.apply(options).into(iv);
        }
    }

}
