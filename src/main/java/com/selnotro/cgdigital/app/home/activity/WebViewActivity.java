/*
 * Shows one web page inside the app, with a toolbar whose up arrow closes the screen. The address
 * arrives as the "Link" intent extra.
 */
package com.selnotro.cgdigital.app.home.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;

/**
 * Opens the web page a banner or popup links to.
 */
public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Runs after setContentView, because binding needs the inflated views.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Not null here, since the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links tapped in the page load in this view instead of another
        // app.
        webView.setWebViewClient(new WebViewClient());
        String link = getIntent().getStringExtra("Link");
        // Without the extra, the view stays blank.
        if (link != null) {
            webView.loadUrl(link);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
