package com.bridelix.ddsdk.util;

import m.g.c.a0.a;
import m.g.c.a0.b;
import m.g.c.a0.c;
import m.g.c.f;
import m.g.c.g;
import m.g.c.v;
import m.g.c.w_2;

public class GsonUtil {

    public static Object fromJson(String json, Class clazz) {
        g builder = new g();
        builder.a(new NullStringToEmptyAdapterFactory());
        f gson = builder.a();
        Object object = gson.a(json, clazz);
        return object;
    }

    public static String toJson(Object object) {
        g builder = new g();
        builder.b();
        f gson = builder.a();
        String json = gson.a(object);
        return json;
    }

    // 将 JSON 中的 null 字符串读取为空字符串
    public static class NullStringToEmptyAdapterFactory<T> implements w_2 {
        @Override
        public <k> v<k> create(f gson, m.g.c.z.a<k> type) {
            Class<k> rawType = (Class<k>) type.a();
            if (rawType != String.class) {
                return null;
            }
            return (v<k>) new StringNullAdapter();
        }
    }

    public static class StringNullAdapter extends v<String> {
        @Override
        public String read(a reader) {
            if (b.NULL == reader.F()) {
                reader.C();
                return "";
            } else {
                return reader.D();
            }
        }

        @Override
        public void write(c writer, String value) {
            if (value == null) {
                writer.w();
            } else {
                writer.e(value);
            }
        }
    }

}
