/*
 * Shows DdSdkReportDialog for a feedback URL in a plain activity and taps its report row, which
 * POSTs to that URL, shows a thank-you toast and dismisses the dialog.
 */
package com.bridelix.ddsdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.bridelix.ddsdk.DdSdkTestBase;
import com.bridelix.ddsdk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DdSdkReportDialogTest extends DdSdkTestBase {

    @Test
    public void tappingTheReportRowSendsTheDislikeThanksAndCloses() {
        Activity ac = Robolectric.buildActivity(Activity.class).setup().get();
        DdSdkReportDialog dialog = DdSdkReportDialog.init(server.url() + "/feedback/flow");
        dialog.show(ac.getFragmentManager(), "");
        // Creates the dialog's view now, so that dialog.view is set before findViewById.
        ac.getFragmentManager().executePendingTransactions();

        dialog.view.findViewById(R.id.linReport).performClick();

        assertEquals("POST", awaitRequests("/feedback/flow", 1).get(0).method);
        assertEquals("感谢您的反馈！我们将为您带来更优质的广告体验", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
    }
}
