/*
 * Answers documents-contract queries and file opens from the files under external storage, so the
 * app can read a folder picked through the system picker. A document id maps to a file by dropping
 * everything up to its first colon. query builds rows for one document or for a folder's children
 * through addRow, which derives every column from the file on each call. getType and openFile
 * resolve the same mapping, and nothing is cached between calls. install must run before the app
 * queries the authority.
 */
package start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

import org.robolectric.Robolectric;

/**
 * Stands in for Android's external storage documents provider, whose trees the system folder
 * picker hands to apps: a document id is "primary:" and a path under external storage. It answers
 * the document and children queries of the documents contract, by tree or by document, and opens
 * documents. (Robolectric's content resolver calls the query form that the framework's
 * DocumentsProvider refuses, so this is a plain content provider that answers those URIs.)
 */
public class ExternalStorageDocuments extends ContentProvider {
    /**
     * The authority the tree URIs built by StartApp.pickFolder carry, so the app's queries on
     * those URIs land in this provider.
     */
    static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * The columns of a row when the caller passes no projection.
     */
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_SIZE, Document.COLUMN_FLAGS};

    /** Installs the provider, as the system has it. */
    static void install() {
        // An exported provider with this authority is what Robolectric registers when create runs,
        // after which the content resolver routes its URIs here.
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        Robolectric.buildContentProvider(ExternalStorageDocuments.class).create(info);
    }

    /**
     * The external storage directory plus the part of the id after the first colon. For example,
     * "primary:DCIM/a.jpg" gives DCIM/a.jpg there. An id with no colon gives -1 + 1 = 0, so the
     * whole id is used as the path.
     */
    static File file(String documentId) {
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // getDocumentId reads the document segment of both document URIs and tree document URIs,
        // children URIs included, so one method serves every query form.
        String documentId = DocumentsContract.getDocumentId(uri);
        // MatrixCursor's add by column name skips a column that the projection leaves out, so
        // addRow can always fill all six.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        // A child's id is the parent id plus "/" and its name. For example, the parent "primary:A"
        // with child b.jpg gives "primary:A/b.jpg", which file maps back to A/b.jpg.
        if ("children".equals(uri.getLastPathSegment())) {
            File[] children = file(documentId).listFiles();
            // listFiles returns null for a missing path or a plain file; both give an empty
            // cursor.
            for (File child : children == null ? new File[0] : children) {
                addRow(cursor, documentId + "/" + child.getName());
            }
        } else {
            // A single document gets one row even if its file is missing; its size and date are
            // then 0.
            addRow(cursor, documentId);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return type(file(DocumentsContract.getDocumentId(uri)));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns the resolver's mode string, such as "r" or "rw", into open flags; a
        // missing file surfaces as FileNotFoundException.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("documents are not created here");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("documents are not deleted here");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("documents are not changed here");
    }

    /**
     * guessContentTypeFromName looks only at the extension, so "a.jpg" gives image/jpeg.
     */
    private static String type(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // Directories are checked first, so a folder named x.jpg is still a directory; an unknown
        // extension falls back to octet-stream.
        return file.isDirectory() ? Document.MIME_TYPE_DIR : type != null ? type : "application/octet-stream";
    }

    private static void addRow(MatrixCursor cursor, String documentId) {
        File file = file(documentId);
        // Flags are 0, so no document advertises write, delete or rename support.
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, type(file))
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_FLAGS, 0);
    }
}
