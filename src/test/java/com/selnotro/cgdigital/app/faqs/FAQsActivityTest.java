/*
 * Checks that FAQsActivity lists the questions sent by the test server and that its progress
 * dialog does not outlive the screen. The first test reads the second row's question and the HTML
 * given to its WebView. The second test keeps server.data locked while the activity is paused,
 * stopped and destroyed, then lets the reply through.
 */
package com.selnotro.cgdigital.app.faqs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class FAQsActivityTest extends ShopTestBase {

    @Test
    public void listsEachQuestionWithItsAnswerUnderIt() {
        FAQsActivity activity = Robolectric.buildActivity(FAQsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FAQsActivity.class)).setup().get();
        idleUntil(() -> activity.recyclerView.getChildCount() > 0);

        // Three rows are laid out, and index 1 is the second question.
        assertEquals(3, activity.recyclerView.getChildCount());
        View row = activity.recyclerView.getChildAt(1);
        assertEquals("Can I pay cash on delivery?", ((TextView) row.findViewById(R.id.faqs_question)).getText().toString());
        WebView answer = row.findViewById(R.id.faqs_answer);
        // The answer reaches the WebView through loadDataWithBaseURL, so the shadow holds the raw
        // markup.
        assertEquals("<p>Yes, inside Kathmandu, Lalitpur and Bhaktapur.</p>", shadowOf(answer).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void leavingWhileTheQuestionsLoadClosesTheDialog() {
        ActivityController<FAQsActivity> screen;
        synchronized (server.data) { // the stand-in answers once the screen is gone
            screen = Robolectric.buildActivity(FAQsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), FAQsActivity.class)).setup();
            // The dialog is kept before destroy so that its state can be checked afterwards.
            Dialog progress = ShadowDialog.getLatestDialog();
            screen.pause().stop().destroy();
            assertFalse(progress.isShowing());
        }
        // After the lock is released, the wait ends only when the late reply has set the adapter
        // on the destroyed activity.
        idleUntil(() -> screen.get().recyclerView.getAdapter() != null);
    }
}
