/*
 * Covers ToolsUtil's intent helpers against a Robolectric activity. Before each test, an app with
 * a launcher activity is registered so that the KouLingType 2 lookup has a package to start. Tests
 * read started intents from the activity's shadow and the clipboard from the system service.
 */
package com.bridelix.ddsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.bridelix.ddsdk.DdSdkTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ToolsUtilTest extends DdSdkTestBase {
    private Activity ac;
    private ShadowActivity shadow;

    @Before
    public void openActivity() {
        ac = Robolectric.buildActivity(Activity.class).setup().get();
        shadow = shadowOf(ac);
        // JD's app (KouLingType 2) is installed
        ComponentName jd = new ComponentName("com.jingdong.app.mall", "com.jingdong.app.mall.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Both the activity and its MAIN/LAUNCHER filter are needed for the package manager to
        // resolve that package's launch intent. The checked exception is rethrown as an
        // AssertionError so that a setup failure fails the test.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(jd);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(jd, launcher);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void openWithDefaultBrowserViewsTheUrl() {
        ToolsUtil.openWithDefaultBrowser("http://127.0.0.1/page.html", ac);

        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/page.html"), intent.getData());
        // The browser helper adds the BROWSABLE category to a plain view intent.
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void aKouLingIsCopiedAndItsAppStarted() {
        ToolsUtil.copyToClipBoard("￥AbCd￥", ac);
        // Type 2 starts the registered package's main activity after the code has been copied.
        ToolsUtil.startAppWithKouLingType(ac, 2);

        ClipboardManager clipboard = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("￥AbCd￥", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.jingdong.app.mall", shadow.getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void aSchemeIsStartedOrElseTheKouLingApp() {
        // At this point unresolved intents are still recorded, so the scheme intent is started
        // even though nothing handles it.
        ToolsUtil.startAppWithScheme(ac, "jdapp://item/7", 2);
        assertEquals(Uri.parse("jdapp://item/7"), shadow.getNextStartedActivity().getData());

        // From here on, starting an intent that nothing resolves throws. startAppWithScheme then
        // falls back to the app for the given KouLingType.
        shadowOf(app).checkActivities(true); // nothing handles an unknown scheme
        ToolsUtil.startAppWithScheme(ac, "unknownapp://x", 2);
        assertEquals("com.jingdong.app.mall", shadow.getNextStartedActivity().getComponent().getPackageName());
    }
}
