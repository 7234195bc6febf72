package com.selnotro.cgdigital.app.faqs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FAQsActivityTest extends ShopTestBase {

    @Test
    public void listsEachQuestionWithItsAnswerUnderIt() {
        FAQsActivity activity = Robolectric.buildActivity(FAQsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FAQsActivity.class)).setup().get();
        idleUntil(() -> activity.recyclerView.getChildCount() > 0);

        assertEquals(3, activity.recyclerView.getChildCount());
        View row = activity.recyclerView.getChildAt(1);
        assertEquals("Can I pay cash on delivery?", ((TextView) row.findViewById(R.id.faqs_question)).getText().toString());
        WebView answer = row.findViewById(R.id.faqs_answer);
        assertEquals("<p>Yes, inside Kathmandu, Lalitpur and Bhaktapur.</p>", shadowOf(answer).getLastLoadDataWithBaseURL().data);
    }
}
