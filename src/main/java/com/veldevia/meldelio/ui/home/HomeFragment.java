package com.veldevia.meldelio.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.community.CommunitySpanLookup;
import app.community.PagingScrollListener;

import statuslist.StatusAdapter;
import statuslist.StatusItemListener;

import com.facebook.internal.o0_2;
import com.google.android.gms.internal.ads.rk0;
import com.veldevia.meldelio.MyApp;
import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.StatusContent;

import g2.h_2;

import settings.LanguageSettings;

import app.status.util.AppUtils;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import permissions.PermissionRequest;

import meldelio.StatusFolders;

import options.ItemOptions;

/**
 * Grid of status items for one tab: tab 0 shows the cached statuses, tab 1 the saved ones. The tab
 * index comes from the "TAB" argument.
 */
public class HomeFragment extends Fragment implements StatusItemListener {

    public static final int DEFAULT_TAB = 0;
    public StatusAdapter adapter;
    public TextView emptyText;
    public int tabIndex = 0, clickedPosition = 0, itemPosition = 0;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public View permissionLayout, emptyView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when "TAB" is absent, so a fragment without that key behaves as the
            // statuses tab.
            tabIndex = args.getInt("TAB");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(
                () -> requestStorageAndLoad(tabIndex)
        );
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Each of the two columns gets half the screen width after 30dp is taken off. For example,
        // 1080px at density 3 gives (1080 - 90) / 2 = 495px.
        int width = (int) ((displayMetrics.widthPixels
                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, displayMetrics)) / 2);
        recyclerView = view.findViewById(R.id.statuses_list);
        GridLayoutManager layoutManager = new GridLayoutManager(v(), 2);
        layoutManager.setSpanSizeLookup(new CommunitySpanLookup(this, 2));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StatusAdapter(v(), HomeFragment.this, width, new ItemOptions());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new PagingScrollListener(1, this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        emptyView = view.findViewById(R.id.empty_view);
        emptyText = view.findViewById(R.id.empty_message_subject);
        permissionLayout = view.findViewById(R.id.permission_box);

        view.findViewById(R.id.btnGrantPermission).setOnClickListener(new o0_2(this, 7));
        // Only tabs 0 and 1 set statusTab; any other index leaves the adapter's own value.
        if (tabIndex == 0)
            adapter.statusTab = true;
        else if (tabIndex == 1)
            adapter.statusTab = false;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabIndex == 0) {
            if (StatusFolders.statuses.isEmpty()) //load when no statuses are cached yet
                requestStorageAndLoad(tabIndex);
            else {
                // The adapter is handed the cached list itself, so later changes to
                // StatusFolders.statuses are seen through adapter.items.
                adapter.items = StatusFolders.statuses;
                // The row count adds one slot per full six items: 12 items give 14, 5 give 5.
                // onActivityResult must use the same formula.
                adapter.itemCount = adapter.items.size()+adapter.items.size()/6;
                adapter.notifyDataSetChanged();
            }
        } else if (tabIndex == 1 && StatusFolders.enabled)
            //set after an item was saved from the statuses tab
            requestStorageAndLoad(tabIndex);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On non-legacy storage the first tab loads only after a folder grant has been recorded
        // under "IsFolderPermissionGranted". Otherwise the permission box is shown and nothing
        // loads.
        if (tabIndex == DEFAULT_TAB && StatusFolders.statuses.isEmpty()) {
            if (LanguageSettings.isLegacyStorage) {
                requestStorageAndLoad(tabIndex);
            } else {
                //request folder perm
                SharedPreferences preferences =
                        PreferenceManager.getDefaultSharedPreferences(MyApp.appContext);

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
     * The refresh spinner is started before the permission request. The tab index t is passed on
     * to the request callback.
     */
    public void requestStorageAndLoad(int t) {
        swipeRefreshLayout.setRefreshing(true);

        PermissionRequest p = new PermissionRequest(j());

        p.add(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        p.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        p.request(new rk0(this, t, 23));

    }


    /**
     * Returns an empty list when nothing is found. A null path on non-legacy storage reads the
     * granted tree URI from preferences. Otherwise path is appended to the external storage root
     * (legacy) or the app files dir.
     */
    public static ArrayList<StatusContent> loadStatuses(String path) {
        ArrayList<StatusContent> statuses = new ArrayList<>();
        if (!LanguageSettings.isLegacyStorage && path == null) {
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(MyApp.appContext);

            String uriStr = preferences.getString("FolderPermissionGrantedUri", "");

            // With no stored tree URI this branch adds nothing and the result stays empty.
            if (!uriStr.isEmpty()) { //use SAF API
                Uri uri = Uri.parse(uriStr);
                //loads all the files in statuses folder
                Uri docUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                e.f_2 folder = new e.f_2(null, MyApp.appContext, docUri);

                ContentResolver contentResolver = ((Context) folder.e).getContentResolver();
                Uri folderUri = (Uri) folder.f;
                String parentDocumentId = DocumentsContract.getDocumentId(folderUri);
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(folderUri, parentDocumentId);

                ArrayList<Uri> result = new ArrayList<>();

                Cursor cursor = null;
                try {
                    // Only the document ID column is requested. Any failure, including a null
                    // cursor, is logged and leaves result with whatever was read so far.
                    cursor = contentResolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                    while (cursor.moveToNext()) {
                        String documentId = cursor.getString(0);
                        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree((Uri) folder.f, documentId);
                        result.add(documentUri);
                    }
                } catch (Exception ex) {
                    Log.w("DocumentFile", "Failed query: " + ex);
                } finally {
                    // While closing, runtime exceptions are rethrown and checked ones are ignored.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (RuntimeException rethrown) {
                            throw rethrown;
                        } catch (Exception ignore) {
                        }
                    }
                }
                Uri[] resultUris = result.toArray(new Uri[result.size()]);

                e.f_2[] files = new e.f_2[resultUris.length];
                for (int i = 0; i < resultUris.length; i++) {
                    files[i] = new e.f_2(folder, (Context) folder.e, resultUris[i]);
                }

                for (e.f_2 f : files) {
                    // Here items keep the order the provider returns; they are not sorted by date
                    // as in the file branch.
                    java.io.File statusFile = new java.io.File(((Uri) f.f).getPath());
                    if (!statusFile.getName().startsWith(".")) { //skip .nomedia file because
                        // it is a restricted file which is used to hide the contents from gallery
                        String fileName = ((Uri) f.f).toString();
                        String mimeType = URLConnection.guessContentTypeFromName(fileName);

                        StatusContent statusItem = new StatusContent(fileName, mimeType, statusFile.lastModified());
                        statuses.add(statusItem);
                    }
                }

            }
        } else {
            // path is joined as plain text, so it must start with a separator; for example,
            // "/Statuses" under "/storage/emulated/0".
            String internalPath = (LanguageSettings.isLegacyStorage
                    ? Environment.getExternalStorageDirectory()
                    : MyApp.appContext.getFilesDir()) + path;

            java.io.File dir = new java.io.File(internalPath);
            java.io.File[] files = dir.listFiles();

            if (files != null) { //files is null when the folder cannot be listed
                // Newest files come first.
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

        // Request 0 carries the flags PreviewImageActivity returns; request 1 carries the folder
        // picked for a tree grant.
        if (request == 0) {
            if (result == Activity.RESULT_OK && data != null) {
                if (tabIndex == 0) { //statuses tab
                    boolean isSaved = data.getBooleanExtra("item_saved", false);
                    if (isSaved) {
                        StatusFolders.enabled = true;
                        // clickedPosition indexes the status list and itemPosition the adapter
                        // row. They are kept apart because the adapter counts extra slots.
                        StatusFolders.statuses.get(clickedPosition).isSaved = true;
                        adapter.notifyItemChanged(itemPosition);
                    }
                } else { //saved statuses tab
                    boolean isDeleted = data.getBooleanExtra("item_deleted", false);
                    if (isDeleted) {
                        StatusFolders.savedStatuses.remove(clickedPosition);
                        // The count must be recomputed after the removal, before notifying the
                        // adapter.
                        adapter.itemCount = adapter.items.size() + adapter.items.size() / 6;
                        adapter.notifyItemRemoved(clickedPosition); //to update the ui
                    }
                }
            }
        } else if (request == 1) {
            if (data != null) {
                Uri treeUri = data.getData();

                try {
                    String path = treeUri.getPath();
                    // Only a tree whose path ends with "Statuses" is accepted; any other folder
                    // shows the denied dialog.
                    if (path.endsWith("Statuses")) {
                        // Only the read and write grant bits are kept.
                        // takePersistableUriPermission throws SecurityException when the grant was
                        // not offered as persistable, which leads to the dialog below.
                        int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        MyApp.appContext.getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                        AppUtils.putBooleanPreference(MyApp.appContext, "IsFolderPermissionGranted", true);
                        // loadStatuses reads this URI when no path is given.
                        AppUtils.putStringPreference(MyApp.appContext, "FolderPermissionGrantedUri", treeUri.toString());

                        permissionLayout.setVisibility(View.GONE);

                        requestStorageAndLoad(tabIndex);
                    } else {
                        Log.e("VVV", "ERROR111:");
                        showPermissionDeniedDialog();
                    }

                } catch (SecurityException ex) {
                    Log.e("VVV", "ERROR:" + ex.getMessage());
                    showPermissionDeniedDialog();
                }
            }
        }

    }

    /**
     * Tells the user storage access is required; the dialog only offers OK.
     */
    public void showPermissionDeniedDialog() {
        Context ctx = v();
        g2.f_2 builder = new g2.f_2(ctx);
        builder.b = ctx.getText(R.string.permission_denied);
        builder.i = getResources().getColor(R.color.white);
        builder.C = true;
        CharSequence content = ctx.getText(R.string.the_app_needs_storage);
        // content text cannot be combined with a custom view
        if (builder.n != null) {
            throw new IllegalStateException("You cannot set content() when you're using a custom view.");
        }
        builder.k = content;
        builder.l = ctx.getText(R.string.ok);
        new h_2(builder).show();
    }
}
