/*
 * Shows one web page whose URL and optional title come from the launching intent's extras.
 * JavaScript is on and the cache is not used. A WebViewClient keeps link navigation inside the
 * WebView and shows the progress bar only while a page loads. The menu can reload the page, and
 * the home item goes back.
 */
package com.veldevia.vikslib.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.webview.AdChromeClient;

import com.veldevia.vikslib.R;

public class WebviewActivity extends AppCompatActivity {

    /**
     * Set in onCreate. The page callbacks and the refresh item use these fields.
     */
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // setup actionbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        progressBar = findViewById(R.id.libWebViewProgressBar);

        // setup webview
        webView = findViewById(R.id.libWebView);
        WebSettings settings = webView.getSettings();
        // LOAD_NO_CACHE loads every page from the network, including reloads.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new AdChromeClient(this, 2));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the link itself instead of passing it to
                // another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown at each page start and hidden at each finish, so it tracks
                // redirects and link clicks too.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });


        // show only the provided url
        Bundle params = getIntent().getExtras();
        // Without extras, nothing is loaded and the WebView stays blank.
        if (params != null) {
            String title = params.getString("title");
            if (title != null && !title.isEmpty()) {
                setTitle(title);
            }
            String url = params.getString("url");
            webView.loadUrl(url);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            // Uses the activity's back handling, not the WebView's page history.
            onBackPressed();
        } else if (itemId == R.id.action_refresh) {
            // The reload also bypasses the cache, because the settings above still apply.
            webView.reload();
        } else {
            return false;
        }
        // Reached for both the home item and the refresh item, marking them handled.
        return true;
    }

}
