/*
 * Inflates a layout with a toolbar and a WebView. It binds the WebView through ButterKnife, then
 * renders the HTML string it was started with. The toolbar's up arrow closes the screen.
 */
package com.selnotro.cgdigital.app.emi;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;

/**
 * Shows terms and conditions that arrive as HTML in the "TermsAndCondition" extra: an EMI bank's,
 * and the tournament's through GamePredictionTermsAndConditionActivity.
 */
public class TermsAndConditionActivity extends AppCompatActivity {
    @BindView(R.id.readTermsAndCondition)
    WebView termsAndCondition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        // Binding has to follow setContentView, because ButterKnife searches the inflated views
        // for readTermsAndCondition.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just set, which is why calling it here without a
        // null check works.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Terms and Conditions");

        String html = getIntent().getStringExtra("TermsAndCondition");
        // With a null base URL, relative links and images in the HTML have nothing to resolve
        // against. The HTML must therefore be self-contained or use absolute URLs.
        termsAndCondition.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply finishes this activity, returning to whatever started it rather than
        // to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
