/*
 * Runs the app's main screen: it starts the mobile ad SDKs, installs a toolbar and navigation
 * drawer, builds a three-tab pager, and fetches a notification banner when a network is present.
 * The options menu depends on whether a Firebase user is signed in. Logout chains several sign-out
 * steps before the Firebase sign-out. onStart registers an install-state listener with the shared
 * app update manager and asks for update info, and onStop unregisters the same listener, so the
 * two must stay paired. Settings opened from the drawer report a language change back through
 * onActivityResult, which resets the default locale from the shared LanguageSettings value and
 * recreates the activity.
 */
package com.veldevia.meldelio;

import com.google.android.gms.auth.api.credentials.Credentials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;


import com.google.firebase.auth.FirebaseUser;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ProfileManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsSwitch;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.veldevia.meldelio.model.NotificationBanner;
import com.veldevia.meldelio.ui.community.UserProfileActivity;
import com.veldevia.vikslib.activities.AboutUsActivity;

import posts.PostActions;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.RequestUpdateInfoCall;
import com.google.android.play.core.appupdate.UpdateContextModule;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateService;

import settings.LanguageSettings;

import app.status.util.AppUtils;

import java.util.List;
import java.util.Locale;

import com.facebook.AuthenticationToken;

import app.parcel.ClientSettings;
import app.parcel.InitRunnable;
import app.parcel.InitializationCallback;
import app.parcel.MobileAdsManager;
import app.parcel.ValuePair;

import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.internal.ServiceConnector;

import ads.AdLog;

import meldelio.AdsInitListener;
import meldelio.GzipHeaderRequest;
import meldelio.LocalizedActivity;
import meldelio.DialogActionListener;
import meldelio.MainActivityHolder;
import meldelio.MainActivityListener;

import locale.LocaleHelper;

import es.dmoral.toasty.Toasty;

import adapters.TabsPagerAdapter;

import common.AppConfig;
import network.VolleyHelper;

import com.google.android.gms.common.GoogleApiAvailability;

import com.firebase.ui.auth.AuthUI;

import com.google.firebase.FirebaseApp;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.auth.api.credentials.DisableAutoSignInCall;

import com.google.android.gms.common.internal.PendingResultUtil;

import com.firebase.ui.auth.util.data.ProviderAvailability;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import rating.RatingListener;

import com.codemybrainsout.ratingdialog.RatingDialog;

import com.google.android.play.core.tasks.SuccessCallback;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.android.play.core.tasks.TaskCompletionSource;

import com.google.android.play.core.tasks.MainExecutor;

/**
 * Acts as the drawer's NavigationView listener, registered in onCreate; the drawer items' own
 * handlers are the public onX(MenuItem) methods below.
 */
public class MainActivity extends LocalizedActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * When a result with this code is OK, the options menu is rebuilt and the login result is
     * handled; any other result code shows a storage access error.
     */
    public static final int ROOT_REQUEST_CODE = 0;
    /**
     * Used only by onOpenSettings, so only settings opened from the drawer can trigger the
     * language-change recreate in onActivityResult.
     */
    private static final int REQUEST_CODE_LANGUAGE = 1;
    /**
     * Assigned in onStart from the process-wide update component, and stays null before the first
     * onStart, which onStop checks.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Holds the exact instance registered in onStart, because unregisterListener in onStop needs
     * that same object.
     */
    public MainActivityHolder installStateListener;
    public List<NotificationBanner> pendingList;
    /**
     * The last double-tap-to-exit toast. onBackPressed finishes only while this toast is still
     * attached to a window.
     */
    public Toast exitToast;
    public DrawerLayout drawerLayout;
    /**
     * The array reference is final but its entries are not: onCreate overwrites all three with
     * localized strings before the tab mediator is attached.
     */
    public final String[] tabTitles = new String[]{"Whatsapp", "Saved", "Explore"};
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public boolean isDialogShown = false;

    public MainActivity() {
        super(0);
    }

    /**
     * Offers a restart after an update. The positive button passes action 1 to
     * DialogActionListener, and cancel only dismisses. Because the dialog is cancelable, back or
     * an outside touch also dismisses it.
     */
    public final void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.update_notice_title);
        builder.setMessage(R.string.update_notice_message);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.restart, new DialogActionListener(this, 1));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTitle(R.string.activity_name);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Copies the language from LanguageSettings into the shared AppConfig, then makes it the
        // JVM default locale and LocaleHelper's locale. For example, a language of "de" gives new
        // Locale("de") for both.
        AppConfig.language = LanguageSettings.appLanguage;
        AppConfig.packageName = "com.example.meldelio";
        String language = AppConfig.language;
        Locale.setDefault(LocaleHelper.locale = new Locale(language));

        // Start Mobile Ads, or just queue the listener if initialization already began.
        AdsInitListener initListener = new AdsInitListener();
        // The singleton manager is shared by every caller, so its lock and flags decide whether
        // this call starts initialization or only waits on it.
        MobileAdsManager adsManager = MobileAdsManager.getInstance();
        // This labelled block lets the state checks skip all of the client setup with break.
        initAds: {
            synchronized (adsManager.lock) {
                // If a start is already in progress, the listener is only queued, and no second
                // initialization begins.
                if (adsManager.initializing) {
                    adsManager.listeners.add(initListener);
                    break initAds;
                }
                // If initialization has already finished, it is reported at once. In this case the
                // new listener is never added to the queue.
                if (adsManager.initialized) {
                    adsManager.reportInitialized();
                    break initAds;
                }
                // The flag and the listener are set inside the state lock, so a concurrent caller
                // sees initializing and queues instead of also starting.
                adsManager.initializing = true;
                adsManager.listeners.add(initListener);
            }
            // Client setup runs under a separate client lock, after the state lock has been
            // released.
            synchronized (adsManager.clientLock) {
                try {
                    adsManager.ensureClient(this);
                    adsManager.client.setInitializationListener(new InitializationCallback(adsManager));
                    adsManager.client.setAdapterCreator(new AdapterCreator());
                    RequestConfiguration configuration = adsManager.requestConfiguration;
                    // The configuration is pushed to the client only when at least one of the
                    // child-directed or under-age tags differs from -1, the unspecified value.
                    if (configuration.childDirectedTag != -1 || configuration.underAgeTag != -1) {
                        try {
                            adsManager.client.setRequestConfiguration(new ValuePair(configuration));
                        } catch (RemoteException e) {
                            // A failure here only logs a warning. The outer setup carries on.
                            AdLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // If the client calls fail, the failure is logged and setup still goes on to
                    // load the flags and start initialization.
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // The flags are loaded before the switch checks below read them.
                AdsFlags.load(this);
                initThread: {
                    // Initialization runs on the shared background executor only when both this
                    // switch and the client flag are true. The break then skips the calling-thread
                    // fallback.
                    if ((Boolean) AdsSwitch.INIT_ON_BACKGROUND_THREAD.get()) {
                        if ((Boolean) ClientSettings.INSTANCE.flags.read(AdsFlags.INIT_ON_BACKGROUND_THREAD)) {
                            AdLog.info("Initializing on bg thread");
                            AdExecutors.BACKGROUND.execute(new InitRunnable(adsManager, this, 0));
                            break initThread;
                        }
                    }
                    // With the single-thread switch on and the same flag true, initialization runs
                    // on the loader executor with mode 1. Every other combination runs it
                    // synchronously on this thread.
                    if ((Boolean) AdsSwitch.INIT_ON_SINGLE_BACKGROUND_THREAD.get()) {
                        if ((Boolean) ClientSettings.INSTANCE.flags.read(AdsFlags.INIT_ON_BACKGROUND_THREAD)) {
                            AdExecutors.LOADER.execute(new InitRunnable(adsManager, this, 1));
                        } else {
                            AdLog.info("Initializing on calling thread");
                            adsManager.initializeOnThread(this);
                        }
                    } else {
                        AdLog.info("Initializing on calling thread");
                        adsManager.initializeOnThread(this);
                    }
                }
            }
        }
        // These two SDKs are started every time, whichever branch the Mobile Ads start took.
        AppLovinSdk.initializeSdk(this);
        AudienceNetworkAds.initialize(this);
        tabTitles[0] = getString(R.string.tab_wa);
        tabTitles[1] = getString(R.string.tab_saved);
        tabTitles[2] = getString(R.string.tab_explore);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar.
        // The toolbar is only installed when the delegate's host is an Activity. Otherwise no
        // support action bar is set.
        // A theme that already supplies a window-decor action bar cannot be combined with a
        // toolbar, so this fails fast.
        // The previous action bar is destroyed and dropped before the toolbar-backed one takes
        // its place.
        // Menu callbacks go through the toolbar bar.
        // Rebuilds the options menu so its items appear on the newly installed bar.
        setSupportActionBar(toolbar);
        // Kept in a field because every drawer handler closes the drawer through it.
        drawerLayout = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        // Register the toggle as a drawer listener.
        drawerLayout.addDrawerListener(toggle);
        // Sync the toggle indicator with the current drawer state.
        // The indicator is set to match the current start drawer: 1.0 draws the open state and 0.0
        // the closed state.
        // While the drawer is open, the accessibility text describes closing it; while it is
        // closed, it describes opening it.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // Passing false lets parent views intercept touch events on the pager again.
        viewPager.requestDisallowInterceptTouchEvent(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The pager adapter is sized from the number of tabs already declared in the layout's
        // TabLayout, so adding a tab in the layout also changes the page count.
        int tabCount = tabLayout.getTabCount();
        Lifecycle lifecycle = getLifecycle();
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(fragmentManager, lifecycle, tabCount);
        viewPager.setAdapter(pagerAdapter);
        // The mediator calls this listener for each tab with its position so the tab can be
        // configured. This happens after tabTitles has been localized above.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new MainActivityListener(this));
        // Attach the mediator so tabs follow the pager.
        // The adapter must already be set on the pager, which happens above. The mediator keeps a
        // reference to it.
        // Marked as attached before wiring, so a second attach throws instead of adding duplicate
        // callbacks.
        // Builds the tabs from the adapter now, then moves the indicator to the current page with
        // zero offset.
        tabLayoutMediator.attach();

        // The banner request is queued only while a network is connected. This method does no
        // retry later.
        if (AppUtils.isNetworkConnected(this)) {
            // The request carries the current app language. A response goes to
            // MainActivityListener, and a failure is only logged.
            GzipHeaderRequest gzipHeaderRequest = new GzipHeaderRequest(this, "https://api.example/api/admin" +
                    "/get_notification_banner.php?appId=com.example.meldelio&os=android&lang=" + LanguageSettings.appLanguage,
                    new MainActivityListener(this), error -> Log.w("MainActivity", "Notification banner request failed", error), 0);
            // The request goes onto the shared Volley queue, which sends it asynchronously.
            VolleyHelper.getInstance(this).addToRequestQueue(gzipHeaderRequest);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Each item uses its string resource id as its item id, which is what
        // onOptionsItemSelected compares. Signed out, the menu shows login and settings; signed
        // in, it shows settings, profile and logout. Order 1000 sorts these items after inflated
        // items that have a lower order.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            menu.add(0, R.string.login, 1000, R.string.login);
            menu.add(0, R.string.settings, 1000, R.string.settings);

        } else {
            menu.add(0, R.string.settings, 1000, R.string.settings);
            menu.add(0, R.string.view_profile, 1000, R.string.view_profile);
            menu.add(0, R.string.logout, 1000, R.string.logout);
        }
        // This settings-screen item is added in both states.
        menu.add(0, R.string.title_activity_settings, 1000,
                R.string.title_activity_settings);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Item ids here are string resource ids, because onCreateOptionsMenu creates the items
        // that way.
        int id = item.getItemId();
        if (id == R.string.login) {
            PostActions.showLoginPrompt(this);
            return true;
        }

        // Logout runs in this order: disable credential auto sign-in, clear the Facebook login
        // state at once, sign out of Google, and only when both tasks succeed, sign out of
        // Firebase.
        if (id == R.string.logout) {
            AuthUI authUI = AuthUI.getInstance(FirebaseApp.getInstance());
            GoogleApiAvailability availability = GoogleApiAvailability.INSTANCE;
            // 1 means Play services reported ready, and 0 means they did not.
            int playServicesReady;
            // The code treats 0 from isGooglePlayServicesAvailable as Play services being ready.
            if (availability.isGooglePlayServicesAvailable(this) == 0) {
                playServicesReady = 1;
            } else {
                playServicesReady = 0;
            }
            if (playServicesReady == 0) {
                Log.w("AuthUI", "Google Play services not available during signOut");
            }
            Task signOutTask;
            // Auto sign-in is disabled through the Credentials client only when Play services are
            // ready. Otherwise an already-completed null task is used, so the continuation below
            // still runs.
            if (playServicesReady != 0) {
                // Disable credential auto sign-in.
                CredentialsClient credentialsClient = Credentials.getClient(this);
                Auth.CredentialsApi.getClass();
                GoogleApiClient apiClient = credentialsClient.apiClient;
                Preconditions.checkNotNull(apiClient, "client must not be null");
                DisableAutoSignInCall call = new DisableAutoSignInCall(apiClient);
                apiClient.api.execute(1, call);
                // This turns the pending result of the disable call into a Task, so it can be
                // chained and combined.
                signOutTask = PendingResultUtil.toVoidTask(call);
            } else {
                signOutTask = Tasks.forResult(null);
            }
            // A CANCELED error from disabling auto sign-in is ignored. The continued task replaces
            // signOutTask, so the array below holds it.
            signOutTask = signOutTask.continueWith(task -> {
                Exception e = task.getException();
                if (e instanceof ApiException && ((ApiException) e).getStatusCode() == CommonStatusCodes.CANCELED) {
                    Log.w("AuthUI", "Could not disable auto-sign in, maybe there are no SmartLock accounts available?", e);
                    return null;
                }
                // Any other failure is rethrown here by getResult, so the continued task fails.
                return task.getResult();
            });
            // Slot 0 holds the Google sign-out and slot 1 the credentials task. Both must finish
            // before the Firebase sign-out.
            Task[] tasks = new Task[2];
            // The Facebook access token, authentication token and profile are cleared
            // synchronously, and express login is turned off in the login manager's preferences.
            // None of this is part of the awaited tasks.
            if (ProviderAvailability.IS_FACEBOOK_AVAILABLE) {
                LoginManager manager = LoginManager.getInstance();
                com.facebook.AccessTokenManager.Companion.getInstance().setCurrentAccessToken(null, true);
                AuthenticationToken.setCurrentAuthenticationToken(null);
                ProfileManager.Companion.getInstance().setCurrentProfile(null, true);
                SharedPreferences.Editor editor = manager.sharedPreferences.edit();
                editor.putBoolean("express_login_allowed", false);
                editor.apply();
            }
            Task googleTask;
            // Play services availability is checked again here rather than reusing
            // playServicesReady.
            if (availability.isGooglePlayServicesAvailable(this) == 0) {
                GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
                Preconditions.checkNotNull(options);
                googleTask = new GoogleSignInClient(this, options).signOut();
            } else {
                googleTask = Tasks.forResult(null);
            }
            tasks[0] = googleTask;
            tasks[1] = signOutTask;
            Tasks.whenAll(tasks).continueWith(task -> {
                // Throws when either task failed; otherwise the Firebase user is signed out.
                task.getResult();
                FirebaseAuth.getInstance().signOut();
                return null;
            }).addOnCompleteListener(new MainActivityListener(this));
            return true;
        }

        // The profile screen gets the user's uid as a serializable extra. With no signed-in user,
        // the item is still consumed and nothing opens.
        if (id == R.string.view_profile) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                Intent intent = new Intent(this, UserProfileActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("uid", user.getUid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
            return true;
        }

        // Shows an explanation dialog whose button passes action 0 to DialogActionListener.
        if (id == R.string.settings) {
            AppUtils.showAlertDialog(this, getString(R.string.settings_summary1), getString(R.string.settings_summary2),
                    R.string.settings_button, new DialogActionListener(this, 0));
            return true;

        }
        // This starts settings without a request code, so no result comes back and a language
        // change here does not run the recreate in onActivityResult; onOpenSettings does get that
        // result.
        if (id == R.string.title_activity_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // Items not matched here, including those from the inflated menu, fall through to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ROOT_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    invalidateOptionsMenu();
                    PostActions.handleLoginResult(this);
                    Toasty.success(this, R.string.updating_access).show();
                } else {
                    Toasty.error(this, R.string.storage_access_error).show();
                }
                break;

            case REQUEST_CODE_LANGUAGE:
                // The recreate only happens for an OK result whose data URI is exactly the
                // "LANG_CHANGED" marker that SettingsFragment sets before finishing.
                if (resultCode == RESULT_OK && data != null) {
                    Uri returnedUri = data.getData();
                    if (returnedUri != null && returnedUri.toString().equals("LANG_CHANGED")) {
                        // Reads LanguageSettings.appLanguage, which SettingsFragment updated
                        // before finishing, and applies it as the default locale and to the
                        // application resources.
                        Locale.setDefault(LocaleHelper.locale = new Locale(LanguageSettings.appLanguage));
                        LocaleHelper.applyLocale(getApplication(), getBaseContext().getResources().getConfiguration());
                        // Recreating rebuilds the views, so they load resources in the new locale.
                        recreate();
                    }
                }
                break;

        }
    }

    @Override
    public final void onBackPressed() {
        // A press while the previous toast's view is still attached to a window exits. Once that
        // toast has gone, the next press shows a new one instead.
        if (exitToast != null && exitToast.getView().getWindowToken() != null) {
            exitToast.cancel();
            finish();
        } else {
            exitToast = Toasty.normal(this, R.string.double_tap_to_exit, false);
            exitToast.show();
        }
    }

    /**
     * Uses startActivityForResult with REQUEST_CODE_LANGUAGE, so a language change made in
     * settings comes back and recreates this activity.
     */
    public void onOpenSettings(MenuItem item) {
        drawerLayout.closeDrawers();
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LANGUAGE);
    }

    public void onAboutApp(MenuItem item) {
        drawerLayout.closeDrawers();
        Intent intent = new Intent(this, AboutUsActivity.class);
        startActivity(intent);
    }

    /**
     * Sends a plain-text subject and message through a chooser, so the user picks the app that
     * shares it.
     */
    public void onShareApp(MenuItem item) {
        drawerLayout.closeDrawers();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Imagine. Create.");
        String shareMessage = "Hey, you can now save your friend's whatsapp status with this app - " +
                "Status Downloader. Visit- \nhttps://play.google.com/store/apps/details?id=com.example.meldelio";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)));
    }

    public void onRateApp(MenuItem item) {
        drawerLayout.closeDrawers();
        // When no one is signed in, the name passed to RatingListener stays empty.
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String name = "";
        if (user != null) {
            name = user.getDisplayName();
        }
        RatingDialog.Builder ratingBuilder = new RatingDialog.Builder(this);
        // Passes threshold 3 and the library's message and color resources to the rating dialog.
        // The submitted form goes to RatingListener.
        ratingBuilder.threshold(3);
        Integer titleRes = com.veldevia.vikslib.R.string.rating_dialog_message;
        Integer colorRes = com.veldevia.vikslib.R.color.black;
        ratingBuilder.title(titleRes, colorRes);
        ratingBuilder.onRatingBarFormSubmit(new RatingListener(this, name));
        ratingBuilder.build().show();
    }

    /**
     * The drawer items call their handlers through android:onClick in the menu XML; any other
     * selection only closes the drawer and leaves no item checked.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUpdateComponent component;
        // Creates the update component at most once per process. Locking on the factory class
        // keeps two activities from each building one.
        synchronized (AppUpdateManagerFactory.class) {
            if (AppUpdateManagerFactory.component == null) {
                Context applicationContext;
                // Uses the application context when there is one and falls back to this activity
                // only if it is null.
                UpdateContextModule module = new UpdateContextModule((applicationContext = getApplicationContext()) == null ? this
                        : applicationContext, 0);
                AppUpdateManagerFactory.component = new AppUpdateComponent(module);
            }
            component = AppUpdateManagerFactory.component;
        }
        appUpdateManager = (AppUpdateManager) component.appUpdateManagerProvider.get();
        // A new holder is made on every start and saved in the field, so onStop unregisters the
        // same object.
        appUpdateManager.registerListener(installStateListener = new MainActivityHolder(this));
        // Request update info for this package.
        AppUpdateManager manager = appUpdateManager;
        String packageName = manager.context.getPackageName();
        AppUpdateService service = manager.service;
        ServiceConnector connector = service.connection;
        com.google.android.play.core.tasks.Task updateInfoTask;
        // Without a service connection, the task from AppUpdateService.unavailableTask is used and
        // no remote call is made.
        if (connector == null) {
            updateInfoTask = AppUpdateService.unavailableTask();
        } else {
            Object[] args = {packageName};
            AppUpdateService.logger.info("requestUpdateInfo(%s)", args);
            TaskCompletionSource source = new TaskCompletionSource();
            // The package name and completion source are handed to the connector, and the request
            // call completes the source's task.
            connector.execute(new RequestUpdateInfoCall(service, source, packageName, source), source);
            updateInfoTask = source.task;
        }
        MainActivityListener listener = new MainActivityListener(this);
        MainExecutor executor = TaskExecutors.MAIN_THREAD;
        // Only success is observed, and MainActivityListener runs on the main thread.
        // notifyListeners runs right after the callback is added, so a task that has already
        // completed still delivers to it.
        updateInfoTask.listenerQueue.add(new SuccessCallback(executor, listener));
        updateInfoTask.notifyListeners();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Guards against onStop running when onStart never assigned appUpdateManager.
        if (appUpdateManager != null) {
            // Unregisters the listener held since onStart, so the update manager does not keep
            // calling this activity while it is stopped.
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

}
