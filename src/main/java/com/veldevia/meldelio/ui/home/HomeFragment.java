/*
 * Shows one tab of status media in a two-column grid: the statuses folder (tab 0) or the app's
 * saved folder (tab 1), chosen by the "TAB" argument. Loading runs through requestStorageAndLoad,
 * which asks for storage permissions and then fills the adapter from loadStatuses. On newer
 * storage the statuses folder is read through a document-tree grant, which the permission box
 * requests and onActivityResult stores in preferences. Loaded lists live in StatusFolders, so they
 * outlast this fragment, and StatusFolders.enabled tells the saved tab to reload after a save.
 * Taps open PreviewImageActivity, whose result updates the cached lists.
 */
package com.veldevia.meldelio.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.community.CommunitySpanLookup;

import statuslist.StatusAdapter;
import statuslist.StatusItemListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.veldevia.meldelio.MyApp;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.StatusContent;

import settings.LanguageSettings;

import app.status.util.AppUtils;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import permissions.PermissionRequest;

import meldelio.StatusFolders;

public class HomeFragment extends Fragment implements StatusItemListener {

    /**
     * Tab index of the statuses folder view; index 1 is the saved folder.
     */
    public static final int DEFAULT_TAB = 0;
    public StatusAdapter adapter;
    public TextView emptyText;
    /**
     * clickedPosition is the index into adapter.items and itemPosition the adapter row of the last
     * tapped status; they can differ because the adapter counts more rows than items.
     */
    public int tabIndex = 0, clickedPosition = 0, itemPosition = 0;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public View permissionLayout, emptyView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        if (args != null) {
            // Missing arguments keep tab 0, and a bundle without "TAB" also yields 0.
            tabIndex = args.getInt("TAB");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh rereads the folder of this fragment's own tab.
        swipeRefreshLayout.setOnRefreshListener(
                () -> requestStorageAndLoad(tabIndex)
        );
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Cell width is half the screen width after 30dp of margins; e.g. 1080px wide at density 3
        // gives (1080 - 90) / 2 = 495px per cell, cast down to an int.
        int width = (int) ((displayMetrics.widthPixels
                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics)) / 2);
        recyclerView = view.findViewById(R.id.statuses_list);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setSpanSizeLookup(new CommunitySpanLookup(this, 2));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StatusAdapter(requireContext(), HomeFragment.this, width, new ViewPreloadSizeProvider<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Item taps are held back while the list reloads.
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The list does not resize with its content, and up to 20 off-screen rows are kept bound
        // so scrolling back does not rebind them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        emptyView = view.findViewById(R.id.empty_view);
        emptyText = view.findViewById(R.id.empty_message_subject);
        permissionLayout = view.findViewById(R.id.permission_box);

        view.findViewById(R.id.btnGrantPermission).setOnClickListener(button -> {
            // The folder picker opens at WhatsApp's statuses folder; onActivityResult takes the grant.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(
                    "com.android.externalstorage.documents",
                    "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses"));
            // Request code 1 keeps this result apart from the preview's request code 0.
            startActivityForResult(intent, 1);
        });
        // Only tabs 0 and 1 set statusTab; any other index leaves the adapter's own default.
        if (tabIndex == 0)
            adapter.statusTab = true;
        else if (tabIndex == 1)
            adapter.statusTab = false;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For tab 0 a filled cache is reused as is, so new statuses appear only after a
        // pull-to-refresh or once the cache is empty.
        if (tabIndex == 0) {
            if (StatusFolders.statuses.isEmpty()) //load when no statuses are cached yet
                requestStorageAndLoad(tabIndex);
            else {
                adapter.items = StatusFolders.statuses;
                // One extra row per six items, by integer division: 12 items give 14 rows, 5 items
                // give 5.
                adapter.itemCount = adapter.items.size()+adapter.items.size()/6;
                adapter.notifyDataSetChanged();
            }
        } else if (tabIndex == 1 && StatusFolders.enabled)
            //set after an item was saved from the statuses tab
            requestStorageAndLoad(tabIndex);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs only when tab 0 has nothing cached; with a filled cache onResume alone fills the
        // list.
        if (tabIndex == DEFAULT_TAB && StatusFolders.statuses.isEmpty()) {
            if (LanguageSettings.isLegacyStorage) {
                requestStorageAndLoad(tabIndex);
            } else {
                //request folder perm
                SharedPreferences preferences =
                        PreferenceManager.getDefaultSharedPreferences(MyApp.appContext);

                // The flag and the tree URI are written together in onActivityResult once the user
                // picks the statuses folder; until then the permission box stays up instead of a
                // load.
                boolean isFolderPermGranted = preferences.getBoolean("IsFolderPermissionGranted", false);
                if (isFolderPermGranted) {
                    permissionLayout.setVisibility(View.GONE);
                    requestStorageAndLoad(tabIndex);
                } else
                    permissionLayout.setVisibility(View.VISIBLE);
            }
        } else if (tabIndex == 1) {
            requestStorageAndLoad(tabIndex);
        }
    }

    /**
     * The refresh spinner is started before the permission request. The tab index is passed on
     * to the request callback.
     */
    public void requestStorageAndLoad(int tab) {
        swipeRefreshLayout.setRefreshing(true);

        // Both media read permissions are asked together, then write access; the callback receives
        // whether the request was granted.
        PermissionRequest permissionRequest = new PermissionRequest(requireActivity());

        permissionRequest.add(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        permissionRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        permissionRequest.request(granted -> {
            if (granted) {
                // On legacy storage the granted permission is the access to the statuses folder;
                // later versions read it through the folder grant (getStatusPath stays null).
                LanguageSettings.statusAccessGranted = LanguageSettings.isLegacyStorage;
                // Tab 0 reads the statuses folder and caches it; the saved tab reads
                // "/MeldeLio/Saved" and clears enabled so onResume does not reload it again until
                // the next save.
                if (tab == 0) {
                    StatusFolders.statuses = loadStatuses(StatusFolders.getStatusPath());
                    adapter.items = StatusFolders.statuses;
                } else {
                    StatusFolders.savedStatuses = loadStatuses("/MeldeLio/Saved");
                    StatusFolders.enabled = false;
                    adapter.items = StatusFolders.savedStatuses;
                }
                // Same row count as in onResume: size plus size / 6.
                adapter.itemCount = adapter.items.size() + adapter.items.size() / 6;
                adapter.notifyDataSetChanged();
                emptyText.setText(tab == 0 ? R.string.no_statuses_found : R.string.no_saved_statuses);
                // While the folder grant is still asked for, the permission box shows instead.
                emptyView.setVisibility(adapter.items.isEmpty()
                        && permissionLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
            } else {
                showPermissionDeniedDialog();
            }
            // The spinner stops whether or not permission was granted, which also lets item taps
            // through again.
            swipeRefreshLayout.setRefreshing(false);
        });

    }


    /**
     * Builds the status list for a folder, newest first, skipping names that start with a dot.
     * With newer storage and a null path it lists the document tree whose URI was stored in
     * preferences, and returns an empty list if none was stored; otherwise it lists path below
     * external storage (legacy) or below the app's files directory. Each entry keeps its path or
     * content URI string, a MIME type guessed from the name, and its modification time.
     */
    public static ArrayList<StatusContent> loadStatuses(String path) {
        ArrayList<StatusContent> statuses = new ArrayList<>();
        if (!LanguageSettings.isLegacyStorage && path == null) {
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(MyApp.appContext);

            String uriStr = preferences.getString("FolderPermissionGrantedUri", "");

            if (!uriStr.isEmpty()) { //use SAF API
                Uri uri = Uri.parse(uriStr);
                //loads all the files in statuses folder
                DocumentFile folder = DocumentFile.fromTreeUri(MyApp.appContext, uri);
                DocumentFile[] files = folder.listFiles();

                // Newest files come first, as in the file branch.
                Arrays.sort(files, Comparator.comparingLong(DocumentFile::lastModified).reversed());

                for (DocumentFile f : files) {
                    // The File is built only to read the last segment of the document URI's path
                    // for the dot check.
                    java.io.File statusFile = new java.io.File(f.getUri().getPath());
                    if (!statusFile.getName().startsWith(".")) { //skip .nomedia file because
                        // it is a restricted file which is used to hide the contents from gallery
                        String fileName = f.getUri().toString();
                        // The guess works from the extension in the URI string; an unknown
                        // extension gives a null type.
                        String mimeType = URLConnection.guessContentTypeFromName(fileName);

                        StatusContent statusItem = new StatusContent(fileName, mimeType, f.lastModified());
                        statuses.add(statusItem);
                    }
                }

            }
        } else {
            // For example, on legacy storage the saved tab reads the external storage root
            // followed by "/MeldeLio/Saved"; otherwise the same path under getFilesDir().
            String internalPath = (LanguageSettings.isLegacyStorage
                    ? Environment.getExternalStorageDirectory()
                    : MyApp.appContext.getFilesDir()) + path;

            java.io.File dir = new java.io.File(internalPath);
            java.io.File[] files = dir.listFiles();

            // An unlistable folder yields an empty list rather than an error.
            if (files != null) { //files is null when the folder cannot be listed
                Arrays.sort(files, Comparator.comparingLong(java.io.File::lastModified).reversed());

                for (java.io.File file : files) { //loop through folder
                    if (!file.getName().startsWith(".")) { //skip .nomedia file because
                        // it is a restricted file which is used to hide the contents from gallery
                        String fileName = file.getAbsolutePath();
                        String mimeType = URLConnection.guessContentTypeFromName(fileName);
                        StatusContent statusItem = new StatusContent(fileName, mimeType, file.lastModified());
                        statuses.add(statusItem);
                    }
                }
            }
        }
        return statuses;
    }


    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        // Request 0 is the preview started by onStatusClick; request 1 is the folder picker from
        // the permission box.
        if (request == 0) {
            if (result == Activity.RESULT_OK && data != null) {
                if (tabIndex == 0) { //statuses tab
                    // A save from the statuses tab marks the cached item and raises enabled so the
                    // saved tab reloads on its next onResume.
                    boolean isSaved = data.getBooleanExtra("item_saved", false);
                    if (isSaved) {
                        StatusFolders.enabled = true;
                        // clickedPosition indexes the cached list, while itemPosition is the
                        // adapter row to redraw.
                        StatusFolders.statuses.get(clickedPosition).isSaved = true;
                        adapter.notifyItemChanged(itemPosition);
                    }
                } else { //saved statuses tab
                    boolean isDeleted = data.getBooleanExtra("item_deleted", false);
                    if (isDeleted) {
                        // After a saved-tab load, adapter.items refers to this same list, so the
                        // removal also shrinks the adapter's items before itemCount is recomputed.
                        StatusFolders.savedStatuses.remove(clickedPosition);
                        adapter.itemCount = adapter.items.size() + adapter.items.size() / 6;
                        // Rows after it change between item and ad slots, so all are redrawn.
                        adapter.notifyDataSetChanged(); //to update the ui
                    }
                }
            }
        } else if (request == 1) {
            // A cancelled picker returns null data and changes nothing.
            if (data != null) {
                Uri treeUri = data.getData();

                try {
                    String path = treeUri.getPath();
                    // Only a tree whose path ends in "Statuses" is accepted; any other folder
                    // shows the denied dialog.
                    if (path.endsWith("Statuses")) {
                        // Only the read and write grant bits the picker returned are kept, so the
                        // persisted grant matches what was given and survives restarts.
                        int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        MyApp.appContext.getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                        // These two preferences are what onViewCreated and loadStatuses read on
                        // later launches.
                        AppUtils.putBooleanPreference(MyApp.appContext, "IsFolderPermissionGranted", true);
                        AppUtils.putStringPreference(MyApp.appContext, "FolderPermissionGrantedUri", treeUri.toString());

                        permissionLayout.setVisibility(View.GONE);

                        requestStorageAndLoad(tabIndex);
                    } else {
                        Log.e("VVV", "ERROR111:");
                        showPermissionDeniedDialog();
                    }

                } catch (SecurityException ex) {
                    // A SecurityException from taking the grant is treated as a denied permission.
                    Log.e("VVV", "ERROR:" + ex.getMessage());
                    showPermissionDeniedDialog();
                }
            }
        }

    }

    /**
     * Opens the preview of the tapped status; its result comes back as request 0.
     */
    @Override
    public void onStatusClick(int position, int index) {
        itemPosition = position;
        clickedPosition = index;
        Intent intent = new Intent(requireContext(), PreviewImageActivity.class);
        // putExtra needs a Serializable or Parcelable object, so StatusContent must be one of
        // these; the tab goes along as parent_screen so the preview picks save or delete.
        intent.putExtra("status_item", adapter.items.get(index));
        intent.putExtra("parent_screen", tabIndex);
        startActivityForResult(intent, 0);
    }

    /**
     * Shown when storage permission is refused or the picked folder cannot be used; it has only an
     * OK button and changes no state.
     */
    public void showPermissionDeniedDialog() {
        Context ctx = requireContext();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ctx);
        builder.title(ctx.getText(R.string.permission_denied));
        builder.titleColor(getResources().getColor(R.color.white));
        CharSequence content = ctx.getText(R.string.the_app_needs_storage);
        builder.content(content);
        builder.positiveText(ctx.getText(R.string.ok));
        builder.show();
    }
}
