/*
 * Holds one private preferences file named "data" and an editor for it in static fields. init must
 * run before getSP or getEditor, which return null until then.
 */
package com.bridelix.ddsdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    public static SharedPreferences.Editor editor;
    public static SharedPreferences sharedPreferences;

    public static SharedPreferences.Editor getEditor() {
        return editor;
    }

    public static SharedPreferences getSP() {
        return sharedPreferences;
    }

    @SuppressLint("CommitPrefEdits")
    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Every caller shares this single editor, so pending edits made in different places are
        // written together on the next apply or commit.
        editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
    }
}
