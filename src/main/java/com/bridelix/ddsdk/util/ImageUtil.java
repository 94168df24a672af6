package com.bridelix.ddsdk.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.base.DdSdkHelper;

import m.c.a.b;
import m.c.a.h;
import m.c.a.q.e;
import m.c.a.q.f;

public class ImageUtil {

    public static <T> void load(ImageView iv, T object, e listener) {
        if (object == null) {
            return;
        }
        if (object instanceof String) {
            String imgUrl = (String) object;
            if (imgUrl.length() > 0) {
                //占位图与错误图
                f options = new f()
                        .g(R.mipmap.img_bg_loading_fill_gray)
                        .a(R.mipmap.img_bg_loading_fill_gray)
                        .c();
                h<Drawable> loadImgRequestBuilder = b.d(DdSdkHelper.getApp()).a(imgUrl);
                loadImgRequestBuilder.b(listener);
                loadImgRequestBuilder.a(options).a(iv);
            }
        } else if (object instanceof Integer) {
            //占位图与错误图
            f options = new f()
                    .g(R.mipmap.img_bg_loading_fill_gray)
                    .a(R.mipmap.img_bg_loading_fill_gray)
                    .c();
            h<Drawable> loadImgRequestBuilder = b.d(DdSdkHelper.getApp()).a((Integer) object);
            loadImgRequestBuilder.b(listener);
            loadImgRequestBuilder.a(options).a(iv);
        }
    }

    public static <T> void load(ImageView iv, T object, Integer defaultImg, e listener) {
        if (object instanceof String) {
            String imgUrl = (String) object;
            if (imgUrl.length() > 0) {
                //占位图与错误图
                f options = new f()
                        .g(defaultImg)
                        .a(R.mipmap.img_bg_loading_fill_gray)
                        .c();
                h<Drawable> loadImgRequestBuilder = b.d(DdSdkHelper.getApp()).a(imgUrl);
                loadImgRequestBuilder.b(listener);
                loadImgRequestBuilder.a(options).a(iv);
            }
        } else if (object instanceof Integer) {
            //占位图与错误图
            f options = new f()
                    .g(defaultImg)
                    .a(R.mipmap.img_bg_loading_fill_gray)
                    .c();
            h<Drawable> loadImgRequestBuilder = b.d(DdSdkHelper.getApp()).a((Integer) object);
            loadImgRequestBuilder.b(listener);
            loadImgRequestBuilder.a(options).a(iv);
        }
    }

}
