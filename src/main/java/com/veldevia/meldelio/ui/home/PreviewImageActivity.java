/*
 * Shows one status full screen, as a zoomable image or a playing video depending on the prefix of
 * its MIME type, and offers save, delete and share actions. The "parent_screen" extra picks the
 * actions: screen 0 (the statuses tab) shows save unless the item is already saved, and any other
 * screen shows delete. Share buttons for single apps appear according to
 * StatusFolders.installedApps, which is detected while still null and then reused. On back, the
 * result carries item_saved and item_deleted so HomeFragment can update its cached lists.
 */
package com.veldevia.meldelio.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import app.community.DialogActionListener;

import com.github.chrisbanes.photoview.PhotoView;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.StatusContent;

import app.status.util.AppUtils;

import es.dmoral.toasty.Toasty;

import statuslist.StatusMediaController;

import meldelio.LocalizedActivity;
import meldelio.StatusFolders;

public class PreviewImageActivity extends LocalizedActivity
        implements View.OnClickListener {

    public static final int DEFAULT_SCREEN = 0;
    public StatusContent status;
    public int parentScreen = DEFAULT_SCREEN;
    public boolean itemSaved = false, itemDeleted = false;

    public PreviewImageActivity() {
        super(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        BaseBundle args = getIntent().getExtras();

        if (args != null) {
            status = (StatusContent) args.get("status_item");
            parentScreen = args.getInt("parent_screen");
        }
        // Without a status there is nothing to show, so the activity closes before any preview
        // view is set up.
        if (status == null) {
            finish();
            return;
        }

        //set full screen image or video
        if (status.mimeType.startsWith("image")) {
            PhotoView imageView = findViewById(R.id.image_preview);
            try {
                // fileName may be a file path or a content URI string; a failure to parse or load
                // it closes the preview with an error toast.
                imageView.setImageURI(Uri.parse(status.fileName));
            } catch (Exception e) {
                Toasty.error(PreviewImageActivity.this, R.string.invalid_file_path).show();
                finish();
                return;
            }
            imageView.setVisibility(View.VISIBLE);
            findViewById(R.id.video_preview).setVisibility(View.GONE);
        } else if (status.mimeType.startsWith("video")) {
            VideoView videoView = findViewById(R.id.video_preview);
            findViewById(R.id.image_preview).setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            MediaController mediaController = new StatusMediaController(this);
            // addOnUnhandledKeyEventListener exists only from API 28, so older versions go without
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaController.addOnUnhandledKeyEventListener((view, event) -> {
                    // A back key the controls leave unhandled closes the preview.
                    if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return false;
                    if (event.getAction() == KeyEvent.ACTION_UP) onBackPressed();
                    return true;
                });
            }
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoPath(status.fileName);
            videoView.requestFocus();
            videoView.start();
        }

        // Detection runs only while the list is null, so later previews reuse it; if it stays
        // null, the share buttons keep their layout defaults.
        if (StatusFolders.installedApps == null)
            StatusFolders.detectInstalledApps(this);

        if (StatusFolders.installedApps != null) {
            findViewById(R.id.share_wp).setVisibility(StatusFolders.installedApps.contains("whatsapp") ? View.VISIBLE : View.GONE);
            findViewById(R.id.share_fb).setVisibility(StatusFolders.installedApps.contains("facebook") ? View.VISIBLE : View.GONE);
            findViewById(R.id.share_insta).setVisibility(StatusFolders.installedApps.contains("instagram") ? View.VISIBLE : View.GONE);
        }

        if (parentScreen == DEFAULT_SCREEN) {
            if (!status.isSaved) {
                findViewById(R.id.save).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.delete).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        findViewById(R.id.share_wp).setOnClickListener(this);
        findViewById(R.id.share_fb).setOnClickListener(this);
        findViewById(R.id.share_insta).setOnClickListener(this);
        findViewById(R.id.share_others).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // True only when opened from the statuses screen; it is passed as the last argument of
        // each share call.
        boolean isDownloadRequired = (parentScreen == DEFAULT_SCREEN);
        // The share buttons differ only in the target package passed, which is null for
        // share_others.
        if (id == R.id.share_others) {
            AppUtils.requestMediaPermission(this, status.fileName, null, isDownloadRequired);
        } else if (id == R.id.share_wp) {
            AppUtils.requestMediaPermission(this, status.fileName, "com.whatsapp", isDownloadRequired);
        } else if (id == R.id.share_fb) {
            AppUtils.requestMediaPermission(this, status.fileName, "com.facebook.katana", isDownloadRequired);
        } else if (id == R.id.share_insta) {
            AppUtils.requestMediaPermission(this, status.fileName, "com.instagram.android", isDownloadRequired);
        } else if (id == R.id.save) {
            // On a successful save the flag feeds item_saved in the result, and the button hides
            // so the item is not saved twice from this screen.
            if (AppUtils.saveStatus(this, status)) {
                itemSaved = true;
                status.isSaved = true;
                findViewById(R.id.save).setVisibility(View.GONE);
            }
        } else if (id == R.id.delete) {
            java.io.File file = new java.io.File(status.fileName);
            // Confirmation is offered only for a file that exists at a plain filesystem path; its
            // positive button hands the file to DialogActionListener with action 2.
            if (file.exists()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.delete_title);
                builder.setMessage(status.fileName);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.delete, new DialogActionListener(2, this, file));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK and both flags are set on each back press, which HomeFragment reads under
        // request code 0.
        Intent intent = new Intent();
        intent.putExtra("item_saved", itemSaved);
        intent.putExtra("item_deleted", itemDeleted);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it returns the same result as the
        // back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
