/*
 * Stand-in for Glide's RequestBuilder (not served here). into(ImageView) shows the placeholder, then fetches the
 * URL over OkHttp off the main thread and decodes it with BitmapFactory; on the main thread the listener hears the
 * outcome and, unless it returns true, the image (or the error image) is set. A resource id is set at once.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final Object model;
    private RequestListener<T> listener;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Target<T> into(ImageView view) {
        // Nothing cancels an earlier load into the same view, unlike Glide, which clears it first,
        // so a slower earlier reply can still land later.
        Target<T> target = new Target<T>() {
            @Override
            public void onResourceReady(T resource) {
                view.setImageDrawable((Drawable) resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }
        };
        // Only sets the view's scale type, unlike Glide, whose centerCrop() crops the bitmap
        // itself.
        if (options.isCenterCrop()) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (model instanceof Integer) {
            ready((T) context.getDrawable((Integer) model), target, DataSource.LOCAL);
            return target;
        }
        if (options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
        }
        Request request;
        try {
            request = new Request.Builder().url((String) model).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> failed(new GlideException("not a URL: " + model), target));
            return target;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> failed(new GlideException(e.toString()), target));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes;
                try {
                    bytes = response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
                } finally {
                    response.close();
                }
                // Decodes at full size with no cache, unlike Glide, which downsamples to the view
                // and caches.
                Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    MAIN.post(() -> failed(new GlideException("no image at " + model + ": HTTP " + response.code()), target));
                } else {
                    T drawable = (T) new BitmapDrawable(context.getResources(), bitmap);
                    MAIN.post(() -> ready(drawable, target, DataSource.REMOTE));
                }
            }
        });
        return target;
    }

    private void ready(T resource, Target<T> target, DataSource source) {
        if (listener == null || !listener.onResourceReady(resource, model, target, source, true)) {
            target.onResourceReady(resource);
        }
    }

    private void failed(GlideException e, Target<T> target) {
        if (listener == null || !listener.onLoadFailed(e, model, target, true)) {
            // With no error id the view is cleared, unlike Glide, which shows the placeholder
            // instead.
            target.onLoadFailed(options.getErrorId() == 0 ? null : context.getDrawable(options.getErrorId()));
        }
    }
}
