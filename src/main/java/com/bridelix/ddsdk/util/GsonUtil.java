/*
 * Wraps Gson for the SDK. When reading, JSON null strings become empty strings; when writing, null
 * fields are kept as explicit nulls. Each call builds a fresh Gson, so calls share no state.
 */
package com.bridelix.ddsdk.util;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;

public class GsonUtil {

    /**
     * Callers must cast the result, because the parameter is a raw Class. A JSON null in any
     * String field at any depth comes back as an empty string, so {"info":null} gives info equal
     * to "".
     */
    public static Object fromJson(String json, Class clazz) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory());
        Gson gson = builder.create();
        Object object = gson.fromJson(json, clazz);
        return object;
    }

    public static String toJson(Object object) {
        GsonBuilder builder = new GsonBuilder();
        // serializeNulls makes null fields appear as "key":null instead of being left out.
        builder.serializeNulls();
        Gson gson = builder.create();
        String json = gson.toJson(object);
        return json;
    }

    // 将 JSON 中的 null 字符串读取为空字符串
    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <k> TypeAdapter<k> create(Gson gson, com.google.gson.reflect.TypeToken<k> type) {
            // Returning null for types other than String lets Gson use its default adapters, so
            // only String values pass through StringNullAdapter.
            Class<k> rawType = (Class<k>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<k>) new StringNullAdapter();
        }
    }

    public static class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            if (JsonToken.NULL == reader.peek()) {
                reader.nextNull();
                return "";
            } else {
                // nextString also turns a JSON number into its text form.
                return reader.nextString();
            }
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing still emits null for null values; the empty-string mapping applies only when
            // reading.
            if (value == null) {
                writer.nullValue();
            } else {
                writer.value(value);
            }
        }
    }

}
