/*
 * Builds and shows an about screen with a photo, cover, name, title, app name and version, link
 * buttons and two actions. Everything is set on one AboutBuilder: fields, link intents and action
 * items. The builder is then passed to an AboutView, which is added as the activity's content. The
 * links for Instagram and Twitter, and the rate action, pick an app intent or a web intent once,
 * when the screen is created. The up arrow closes the activity.
 */
package com.veldevia.vikslib.activities;

import com.vansuita.materialabout.builder.AboutBuilder;
import com.vansuita.materialabout.builder.Item;

import com.vansuita.materialabout.views.AboutView;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import com.veldevia.vikslib.R;

import com.vansuita.materialabout.util.IntentUtil;

import java.util.LinkedList;

import meldelio.LocalizedActivity;

/**
 * Builds the about screen by filling one AboutBuilder and building an AboutView from it. All
 * fields and actions are set before build is called.
 */
public class AboutUsActivity extends LocalizedActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AboutBuilder aboutBuilder = new AboutBuilder(this);
        // The builder's context is used for every resource, string and package lookup below. The
        // builder was created with this activity, so it is expected to be this activity.
        Context context = aboutBuilder.context;
        aboutBuilder.photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.mypic);
        aboutBuilder.cover = BitmapFactory.decodeResource(context.getResources(), R.mipmap.profile_cover);
        aboutBuilder.name = "Jordan Sample";
        aboutBuilder.subTitle = "Data Scientist";
        aboutBuilder.brief = "";
        aboutBuilder.appName = context.getString(R.string.app_name);

        // This one helper builds every link intent and opens the rate and share actions. Its
        // context is also used for the installed-app checks.
        IntentUtil intentUtil = aboutBuilder.intentUtil;

        // Open the Instagram app when installed, otherwise the website
        Intent instagramIntent;
        try {
            Context helperContext = intentUtil.context;
            // The returned package info is discarded. Only whether the lookup throws matters.
            // NameNotFoundException, or any other exception, sends control to the catch branch.
            helperContext.getPackageManager().getPackageInfo(
                    helperContext.getString(com.vansuita.materialabout.R.string.id_instagram_app), 0);
            // The app URI and the website URL below use the same handle. Only the resource
            // template differs.
            instagramIntent = intentUtil.intent(com.vansuita.materialabout.R.string.uri_instagram_app, "sample_dev");
        } catch (Exception e) {
            instagramIntent = intentUtil.intent(com.vansuita.materialabout.R.string.url_instagram_website, "sample_dev");
        }
        aboutBuilder.addLink(com.vansuita.materialabout.R.mipmap.instagram,
                com.vansuita.materialabout.R.string.instagram, instagramIntent);

        // Open the Twitter app when installed, otherwise the website
        Intent twitterIntent;
        try {
            Context helperContext = intentUtil.context;
            // Same check as for Instagram, against the Twitter app id string.
            helperContext.getPackageManager().getPackageInfo(
                    helperContext.getString(com.vansuita.materialabout.R.string.id_twitter_app), 0);
            twitterIntent = intentUtil.intent(com.vansuita.materialabout.R.string.uri_twitter_app, "sample_dev_");
        } catch (Exception e) {
            twitterIntent = intentUtil.intent(com.vansuita.materialabout.R.string.url_twitter_website, "sample_dev_");
        }
        aboutBuilder.addLink(com.vansuita.materialabout.R.mipmap.twitter,
                com.vansuita.materialabout.R.string.twitter, twitterIntent);

        Intent playStoreDeveloperIntent;
        try {
            playStoreDeveloperIntent = intentUtil.intent(
                    com.vansuita.materialabout.R.string.url_google_play_store_developer_page, "YOUR_DEVELOPER_ID");
        } catch (Exception e) {
            playStoreDeveloperIntent = intentUtil.intent(
                    com.vansuita.materialabout.R.string.url_google_play_store_developer_page, "YOUR_DEVELOPER_ID");
        }
        aboutBuilder.addLink(com.vansuita.materialabout.R.mipmap.google_play_store,
                com.vansuita.materialabout.R.string.google_play_store, playStoreDeveloperIntent);

        // Rate action: Play Store app if it can handle the intent, otherwise the website
        String packageName = context.getPackageName();
        Intent playStoreIntent = intentUtil.intent(com.vansuita.materialabout.R.string.uri_play_store_app, packageName);
        // resolveActivity returns null when no installed activity can handle the intent. Example:
        // with no Play Store app present, the web URI built from the same package name is used
        // instead.
        Intent rateIntent = playStoreIntent.resolveActivity(intentUtil.context.getPackageManager()) == null
                ? intentUtil.intent(com.vansuita.materialabout.R.string.uri_play_store_app_website, packageName)
                : playStoreIntent;
        // The lambda captures the intent chosen above. The app-or-website choice is made once in
        // onCreate and not on each click.
        View.OnClickListener rateListener = v -> intentUtil.open(rateIntent);
        Bitmap starIcon = BitmapFactory.decodeResource(context.getResources(), com.vansuita.materialabout.R.mipmap.star);
        String rateLabel = context.getString(com.vansuita.materialabout.R.string.rate_five_stars);
        // Items are added straight to the builder's action list. The rate item is added before the
        // share item, so it comes first in the list.
        LinkedList actions = aboutBuilder.actions;
        actions.add(new Item(starIcon, rateLabel, rateListener));

        // The version lookup uses this app's own package. On NameNotFoundException the error
        // string is shown instead, so the layout still builds.
        try {
            // The version string resource is formatted with versionName from this app's own
            // package info.
            aboutBuilder.appVersion = context.getString(com.vansuita.materialabout.R.string.version,
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            aboutBuilder.appVersion = context.getString(com.vansuita.materialabout.R.string.error);
        }

        // Share action with the app name and its Play Store link
        String shareSubject = context.getString(R.string.app_name);
        // The share text reuses the Play Store website URI template, filled with this app's
        // package name. It is the same link the rate action falls back to.
        String shareText = context.getString(com.vansuita.materialabout.R.string.uri_play_store_app_website,
                context.getPackageName());
        // These literals are the standard ACTION_SEND action and the EXTRA_SUBJECT and EXTRA_TEXT
        // keys. With type text/plain, they make any text-sharing app a possible target.
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", shareSubject);
        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
        View.OnClickListener shareListener = v -> intentUtil.open(shareIntent);
        Bitmap shareIcon = BitmapFactory.decodeResource(context.getResources(), com.vansuita.materialabout.R.mipmap.share);
        String shareLabel = context.getString(com.vansuita.materialabout.R.string.share_app);
        actions.add(new Item(shareIcon, shareLabel, shareListener));

        // These display options are set before build so the layout is built with them.
        aboutBuilder.wrapInScrollView = true;
        aboutBuilder.animateLinks = true;
        aboutBuilder.showAsCard = false;

        // The view is created with the builder's context. It takes its whole layout from the
        // builder in the build call below.
        AboutView aboutView = new AboutView(context);
        aboutView.build(aboutBuilder);
        // No layout is set before this, so the about view, with MATCH_PARENT in both directions,
        // fills the content area.
        addContentView(aboutView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // getSupportActionBar returns null when the theme has no action bar. The up arrow is then
        // simply not shown.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public AboutUsActivity() {
        // Passes 1 to the LocalizedActivity constructor, the same value
        // InAppProductsBillingActivity passes.
        super(1);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Finishing returns to the previous screen in the task. Returning true tells the framework
        // the up navigation was handled.
        finish();
        return true;
    }
}
