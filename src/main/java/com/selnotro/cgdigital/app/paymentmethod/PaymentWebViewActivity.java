package com.selnotro.cgdigital.app.paymentmethod;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.activity.MainActivity;

/**
 * Loads a payment provider's page given in the "Link" extra and watches every page it leads to.
 * Each provider's screen says in {@link #outcomeOf(String)} which of its result URLs ends the
 * payment and how.
 */
public abstract class PaymentWebViewActivity extends AppCompatActivity {

    /**
     * What a provider's result URL says about the payment.
     */
    protected enum Outcome {
        ORDER_COMPLETED, BOOKING_COMPLETED, CANCELLED, FAILED, DECLINED
    }

    WebView webView;
    private boolean finished = false;

    /**
     * Returns the outcome that the given URL reports, or null for any other page.
     */
    protected abstract Outcome outcomeOf(String url);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Payment");

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                handleUrl(url);
            }
        });

        String link = getIntent().getStringExtra("Link");
        if (link != null) {
            webView.loadUrl(link);
        }
    }

    /**
     * Ends the screen on a result URL and keeps the WebView from loading it. Any other URL loads
     * as usual.
     */
    private boolean handleUrl(String url) {
        Outcome outcome = url == null ? null : outcomeOf(url);
        if (outcome == null) {
            return false;
        }
        if (!finished) {
            finished = true;
            showOutcome(outcome);
        }
        return true;
    }

    private void showOutcome(Outcome outcome) {
        switch (outcome) {
            case ORDER_COMPLETED:
                Toast.makeText(this, "Thank you for ordering", Toast.LENGTH_LONG).show();
                openHome("CheckoutSuccess");
                break;
            case BOOKING_COMPLETED:
                Toast.makeText(this, "Thank you for booking", Toast.LENGTH_LONG).show();
                openHome("PreBooking");
                break;
            case CANCELLED:
                Toast.makeText(this, "Payment cancelled", Toast.LENGTH_LONG).show();
                break;
            case FAILED:
                Toast.makeText(this, "Payment failed", Toast.LENGTH_LONG).show();
                break;
            case DECLINED:
                Toast.makeText(this, "Payment declined", Toast.LENGTH_LONG).show();
                break;
        }
        finish();
    }

    private void openHome(String flag) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(flag, true);
        startActivity(intent);
    }

    /**
     * True when the URL starts with one of the given result URLs, so parameters a provider
     * appends after them still match.
     */
    protected static boolean startsWithAny(String url, String... resultUrls) {
        for (String resultUrl : resultUrls) {
            if (url.startsWith(resultUrl)) {
                return true;
            }
        }
        return false;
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
