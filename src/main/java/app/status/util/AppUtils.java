/*
 * Static helpers fall into a few groups. Some read Vorbis comment headers and comments from a byte
 * buffer. Some read length-prefixed fields from a Parcel laid out as a safe-parcelable object,
 * sniff image type and orientation through a list of Glide header parsers, or save and share
 * status media and quote images. The rest are small platform shims for edge effects, tooltips,
 * preferences, network state and sign-in results. The Parcel readers share one rule:
 * readSafeHeaderSize turns a field header into a byte count, and each reader then moves the parcel
 * to the field's start plus that count. Saving and sharing read LanguageSettings.isLegacyStorage
 * and appLanguage, which initLaunchSettings fills in, so it has to run first; a few static fields
 * cache the process name, pid and reflected resource-cache handles across calls.
 */
package app.status.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EdgeEffect;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.facebook.FacebookSdk;
import com.facebook.FacebookSdkNotInitializedException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.ParsableByteArray;
import com.google.android.gms.internal.ads.LoadUrlRunnable;
import com.google.android.gms.internal.ads.VorbisCommentHeader;
import com.google.android.gms.internal.ads.BufferFactory;
import com.google.android.gms.internal.ads.OmidDebug;
import common.StringHelpers;
import com.google.android.gms.internal.ads.Metadata;
import com.google.android.gms.internal.ads.ExoPlayerLog;
import com.google.android.gms.internal.ads.CacheFactory;
import com.google.android.gms.internal.ads.Charsets;
import com.google.android.gms.internal.ads.ParserException;
import com.google.android.gms.internal.ads.PictureFrame;
import com.google.android.gms.internal.ads.VorbisComment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.veldevia.meldelio.model.StatusContent;

import es.dmoral.toasty.R;
import es.dmoral.toasty.Toasty;

import helpers.StringFormat;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionRequest;
import settings.LanguageSettings;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import strings.LogBuilder;
import text.StringConcat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class AppUtils {
    public static SharedState sharedState;
    public static final int DEFAULT_VALUE;
    public static String processName;
    /**
     * Zero means the pid has not been read yet; getProcessName fills it on first use.
     */
    public static int cachedPid;
    /**
     * Starts true in the static block.
     */
    public static boolean firstRun;
    public static final BufferFactory bufferFactory;

    public static final CacheFactory cacheFactory;

    static {
        DEFAULT_VALUE = 0;
        firstRun = true;
        cacheFactory = new CacheFactory(6);
        bufferFactory = new BufferFactory(3);
    }

    /**
     * Reads a Vorbis comment header: the vendor string, then a count, then that many
     * length-prefixed UTF-8 strings. With hasHeader the type byte and signature are checked first
     * through checkVorbisHeader using header type 3. With hasFramingBit the byte after the
     * comments must have its low bit set, or a ParserException is thrown.
     */
    public static VorbisCommentHeader parseVorbisCommentHeader(ParsableByteArray buffer, boolean hasHeader, boolean hasFramingBit) throws ParserException {
        if (hasHeader) {
            checkVorbisHeader(3, buffer, false);
        }
        // Lengths are unsigned 32-bit little-endian values cast to int, so each string is read
        // with exactly the byte count the stream gives.
        String vendor = buffer.readString((int) buffer.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        long r = buffer.readLittleEndianUnsignedInt();
        // The array is sized from the stream's count; a count of 0 gives an empty array and skips
        // the loop.
        String[] comments = new String[(int) r];
        for (int i = 0; i < r; i++) {
            comments[i] = buffer.readString((int) buffer.readLittleEndianUnsignedInt(), Charsets.UTF_8);
        }
        // When no framing bit is expected, the byte after the comments is not read at all, because
        // the || short-circuits.
        if (!hasFramingBit || (buffer.readUnsignedByte() & 1) != 0) {
            return new VorbisCommentHeader(vendor, comments);
        }
        throw ParserException.createForMalformedContainer("framing bit expected to be set", null);
    }

    /**
     * On API 31 and later, returns the distance the effect actually consumed. Before that, onPull
     * has no return value, so the full deltaDistance is reported as consumed.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Turns raw "KEY=value" strings into Metadata entries. Picture blocks are Base64-decoded into
     * PictureFrame objects. Malformed strings and pictures that fail to parse are logged and
     * dropped rather than thrown.
     */
    public static Metadata parseVorbisComments(List list) {
        ArrayList entries = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String comment = (String) list.get(i);
            // The limit of 2 keeps any later '=' in the value: "TITLE=a=b" gives key "TITLE" and
            // value "a=b". A string without '=' gives one part and is logged.
            String[] parts = comment.split("=", 2);
            if (parts.length != 2) {
                ExoPlayerLog.w("VorbisUtil", "Failed to parse Vorbis comment: " + comment);
            } else if (parts[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    byte[] decoded = Base64.decode(parts[1], Base64.DEFAULT);
                    entries.add(PictureFrame.fromPictureBlock(new ParsableByteArray(decoded)));
                } catch (RuntimeException e) {
                    ExoPlayerLog.w("VorbisUtil", "Failed to parse vorbis picture", e);
                }
            } else {
                entries.add(new VorbisComment(parts[0], parts[1]));
            }
        }
        // Returns null instead of an empty Metadata, both when the input list is empty and when
        // every entry failed.
        if (entries.isEmpty()) {
            return null;
        }
        return new Metadata(entries);
    }

    /**
     * Checks the next seven bytes for the type byte followed by the six signature characters named
     * in the error text. With quiet set, any mismatch returns false instead of throwing. The
     * buffer position is left wherever reading stopped, even when false is returned.
     */
    public static boolean checkVorbisHeader(int headerType, ParsableByteArray buffer, boolean quiet) throws ParserException {
        int remaining = buffer.limit - buffer.position;
        // Seven bytes means one type byte plus six signature bytes; the shortest valid header is
        // checked before any read so no read can run past the limit.
        if (remaining < 7) {
            if (quiet) {
                return false;
            }
            throw ParserException.createForMalformedContainer("too short header: " + remaining, null);
        }
        if (buffer.readUnsignedByte() != headerType) {
            if (quiet) {
                return false;
            }
            throw ParserException.createForMalformedContainer("expected header type ".concat(String.valueOf(Integer.toHexString(headerType))), null);
        }
        // The && chain stops at the first byte that differs, so fewer than six bytes may be
        // consumed on failure.
        if (buffer.readUnsignedByte() == 118 && buffer.readUnsignedByte() == 111 && buffer.readUnsignedByte() == 114 && buffer.readUnsignedByte() == 98 && buffer.readUnsignedByte() == 105 && buffer.readUnsignedByte() == 115) {
            return true;
        }
        if (quiet) {
            return false;
        }
        throw ParserException.createForMalformedContainer("expected characters 'vorbis'", null);
    }

    /**
     * Copies one status file into a "Saved" folder and marks the item saved. On legacy storage the
     * fileName is a plain path, copied by channel in copyFile. Otherwise the fileName is a content
     * Uri whose stream is copied into the app's files directory. Returns false, leaving isSaved
     * unchanged, when any step throws.
     */
    public static boolean saveStatus(Context context, StatusContent statusContent) {
        // The base directory depends on isLegacyStorage, which initLaunchSettings sets; the result
        // of mkdirs is ignored, and a missing folder shows up later as a failed open in the copy.
        File savedDir = new File(LanguageSettings.isLegacyStorage ? Environment.getExternalStorageDirectory() : context.getFilesDir(), "/MeldeLio/Saved");
        if (!savedDir.exists()) {
            savedDir.mkdirs();
        }
        // For the Uri case this File is used only to take a file name from the Uri path, so the
        // saved copy keeps the source's last path segment. An existing file with that name is
        // overwritten.
        File source = new File(LanguageSettings.isLegacyStorage ? statusContent.fileName : Uri.parse(statusContent.fileName).getPath());
        File target = new File(savedDir, source.getName());
        try {
            if (LanguageSettings.isLegacyStorage) {
                copyFile(source, target);
            } else {
                Uri uri = Uri.parse(statusContent.fileName);
                try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                     FileOutputStream fileOutputStream = new FileOutputStream(target)) {
                    byte[] bytes = new byte[1024];
                    while (true) {
                        int read = inputStream.read(bytes);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bytes, 0, read);
                    }
                } catch (Exception e) {
                    Log.e("VVV", e.getMessage());
                    // A failed copy is not a save.
                    throw e;
                }
            }
            // Reached only when the copy finished without an exception, because the inner catch
            // rethrows.
            statusContent.isSaved = true;
            Toasty.info(context, com.veldevia.meldelio.R.string.status_saved).show();
            return true;
        } catch (Exception e) {
            Log.e("VVV", "ERROR-" + e.getMessage());
            return false;
        }
    }

    /**
     * Draws the ImageView at its current size into an ARGB bitmap and writes it as JPEG at quality
     * 100 to one fixed file in the activity's files directory. Returns that path, or null after
     * showing a toast. Each call overwrites the same quote_tmp.jpg, so a caller that needs the
     * previous image must use it before calling again.
     */
    public static String saveViewAsImage(FragmentActivity activity, ImageView imageView) {
        // createBitmap throws for a width or height of 0, so the view has to be laid out before
        // this is called.
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(bitmap));
        if (bitmap == null) {
            Toasty.info(activity, com.veldevia.meldelio.R.string.image_save_failed).show();
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The image is compressed into memory first, so the file write below is a single call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        String filesDir = "" + activity.getFilesDir();
        File dir = new File(filesDir);
        if (!dir.exists() && !dir.mkdir()) {
            Toasty.error(activity, com.veldevia.meldelio.R.string.image_save_failed).show();
            return null;
        }
        String imagePath = LogBuilder.joinAll(filesDir, "/", "quote_tmp.jpg");
        // The file stream is closed by try-with-resources on both success and IOException.
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(imagePath))) {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            return imagePath;
        } catch (IOException e) {
            String message = "ERROR: " + e.getMessage();
            Toasty.custom(activity, message, AppCompatResources.getDrawable(activity, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(activity, R.color.errorColor), ContextCompat.getColor(activity, R.color.defaultTextColor), true).show();
            return null;
        }
    }

    /**
     * Shows a cancelable dialog with a positive button from a string resource and a Cancel button
     * that only dismisses. A null message leaves the dialog with a title only.
     */
    public static void showAlertDialog(Context context, String title, String message, int buttonTextId, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        if (message != null) {
            builder.setMessage(message);
        }
        builder.setCancelable(true);
        builder.setPositiveButton(buttonTextId, onClickListener);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * Reads the field size from the header, which may consume the next int of the parcel, and
     * throws a ParseException unless it equals the expected byte count. For example, readSafeInt
     * expects 4.
     */
    public static void validateSafeSize(Parcel parcel, int header, int expected) {
        int size = readSafeHeaderSize(parcel, header);
        if (size != expected) {
            String hex = Integer.toHexString(size);
            String message = StringFormat.finishMessage(StringFormat.startMessage("Expected size ", expected, " got ", size, " (0x"), hex, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Sends an image through the system chooser with a fixed subject and a link text. With a
     * non-empty packageName the send is limited to that app. Otherwise every app that handles
     * image sends is offered.
     */
    public static void shareQuote(Context context, String path, String packageName, boolean isUri, boolean shortText) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", "Quote!");
        intent.setType("image/*");
        Uri uri;
        // A content Uri string is used directly only on non-legacy storage when isUri is set. In
        // every other case the path is treated as a file and wrapped by FileProvider.
        if (!LanguageSettings.isLegacyStorage && isUri) {
            uri = Uri.parse(path);
        } else {
            File file = new File(path);
            // FileProvider only builds a Uri for a file under a path configured for this
            // authority, and throws IllegalArgumentException otherwise.
            uri = FileProvider.getUriForFile(context, "com.example.meldelio.provider", file);
        }
        intent.putExtra("android.intent.extra.STREAM", uri);
        if (shortText) {
            intent.putExtra("android.intent.extra.TEXT", "https://quotes.example");
        } else {
            // The link text includes LanguageSettings.appLanguage, so the language set by
            // initLaunchSettings decides the link.
            intent.putExtra("android.intent.extra.TEXT", "Explore more - https://www.quotes.example/" + LanguageSettings.appLanguage + "/quotes/best");
        }
        if (packageName != null && !packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Accepts null as a value and rejects both null and "" with an IllegalArgumentException that
     * names the argument.
     */
    public static final void requireNonEmptyNamed(String value, String argumentName) {
        if (!(value != null && value.length() > 0)) {
            String message = StringConcat.concat("Argument '", argumentName, "' cannot be null or empty");
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Builds a Google sign-in result from the intent's extras and wraps it in a completed Task. A
     * null intent, or no account extra, fails with the carried status, or an internal error when
     * no status was carried. An account extra alone counts as success, whatever status extra is
     * also present.
     */
    public static Task getGoogleSignInTask(Intent intent) {
        Logger logger = SignInHelper.logger;
        Status status = Status.RESULT_INTERNAL_ERROR;
        GoogleSignInResult result;
        if (intent == null) {
            result = new GoogleSignInResult(null, status);
        } else {
            Status carriedStatus = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            if (googleSignInAccount == null) {
                result = new GoogleSignInResult(null, carriedStatus != null ? carriedStatus : status);
            } else {
                result = new GoogleSignInResult(googleSignInAccount, Status.RESULT_SUCCESS);
            }
        }
        Status resultStatus = result.status;
        // A status code of 0 or less counts as success here, and success still fails unless an
        // account is present.
        if (resultStatus.getStatusCode() <= 0) {
            GoogleSignInAccount account = result.account;
            if (account != null) {
                return Tasks.forResult(account);
            }
        }
        return Tasks.forException(new ApiException(resultStatus));
    }

    /**
     * Writes one boolean to the default shared preferences, then both apply and commit the same
     * edit.
     */
    public static void putBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences.Editor editorEdit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editorEdit.putBoolean(key, value);
        editorEdit.apply();
        editorEdit.commit();
    }

    /**
     * Reads the outer header of a safe-parcelable object, checks its marker, and returns the
     * absolute parcel position where the object ends. Callers read fields until that position and
     * then pass it to checkSafeEnd.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        // The size has to be read before dataPosition is taken, because for a long-form header
        // readSafeHeaderSize consumes one more int, and the object body starts after it.
        int size = readSafeHeaderSize(parcel, header);
        int start = parcel.dataPosition();
        // 0x4F45 marks the start of a safe-parcelable object
        if (((char) header) != 20293) {
            throw new SafeParcelReader.ParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        int end = size + start;
        // end < start catches int overflow from a huge size. end > dataSize catches a size that
        // claims more bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new SafeParcelReader.ParseException(StringFormat.joinValues("Size read is invalid start=", start, " end=", end), parcel);
        }
        return end;
    }

    /**
     * Below API 31 the effect has no readable distance, so 0 is reported.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    /**
     * Uses the platform tooltip on API 26 and later and the AndroidX compat helper on older
     * releases.
     */
    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(tooltipText);
            return;
        }
        TooltipCompat.setTooltipText(view, tooltipText);
    }

    /**
     * Maps the ids 2 to 6 to fixed names; any other id, including 0, 1 and negatives, gives
     * "UNRECOGNIZED".
     */
    public static String getKemName(int kemId) {
        switch (kemId) {
            case 2:
                return "KEM_UNKNOWN";
            case 3:
                return "DHKEM_X25519_HKDF_SHA256";
            case 4:
                return "DHKEM_P256_HKDF_SHA256";
            case 5:
                return "DHKEM_P384_HKDF_SHA384";
            case 6:
                return "DHKEM_P521_HKDF_SHA512";
            default:
                return "UNRECOGNIZED";
        }
    }

    /**
     * Skips one field without decoding it by moving the position forward by its size. This also
     * works for long-form headers, because readSafeHeaderSize has already consumed the extra size
     * int.
     */
    public static void skipSafeField(Parcel parcel, int header) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + iReadSafeHeaderSize);
    }

    /**
     * Returns true only when at least one activity resolves the redirect Uri as a browsable VIEW
     * and every resolved activity is the SDK's CustomTabActivity in this app's own package. A null
     * package manager or an empty result gives false.
     */
    public static final boolean hasCustomTabActivity(Context context, String redirectURI) {
        Intrinsics.checkNotNullParameter(redirectURI, "redirectURI");
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> listQueryIntentActivities = packageManager == null ? null : packageManager.queryIntentActivities(new Intent().setAction("android.intent.action.VIEW").addCategory("android.intent.category.DEFAULT").addCategory("android.intent.category.BROWSABLE").setData(Uri.parse(redirectURI)), 64);
        boolean found = false;
        if (listQueryIntentActivities != null) {
            for (ResolveInfo resolveInfo : listQueryIntentActivities) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (Intrinsics.areEqual(activityInfo.name, "com.facebook.CustomTabActivity") && Intrinsics.areEqual(activityInfo.packageName, context.getPackageName())) {
                    found = true;
                } else {
                    found = false;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Rejects a null container through the Kotlin check, then any null element with a
     * NullPointerException, then an empty container with an IllegalArgumentException. The checks
     * run in that order, so an empty container passes the null loop before failing.
     */
    public static final void requireNonEmptyRequests(Collection container) {
        Intrinsics.checkNotNullParameter(container, "container");
        Iterator it = container.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                throw new NullPointerException("Container 'requests' cannot contain null values");
            }
        }
        if (!(!container.isEmpty())) {
            throw new IllegalArgumentException("Container 'requests' cannot be empty".toString());
        }
    }

    /**
     * Same comparison as validateSafeSize, but for a size the caller has already read, so no
     * header int is consumed here.
     */
    public static void checkSafeSize(Parcel parcel, int actual, int expected) {
        if (actual != expected) {
            String hex = Integer.toHexString(actual);
            String message = StringFormat.finishMessage(StringFormat.startMessage("Expected size ", expected, " got ", actual, " (0x"), hex, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Fails fast with the SDK's own exception when initialization has not happened yet.
     */
    public static final void ensureFacebookInitialized() {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookSdkNotInitializedException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }

    /**
     * Unlike requireNonEmptyNamed, a null argument is rejected by the Kotlin null check before the
     * emptiness test, with a different exception.
     */
    public static final void requireNonEmpty(String arg, String argumentName) {
        Intrinsics.checkNotNullParameter(arg, "arg");
        if (!(arg.length() > 0)) {
            String message = StringConcat.concat("Argument '", argumentName, "' cannot be empty");
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Copies the whole source into dest through FileChannel.transferTo, creating or truncating
     * dest. Both streams are closed even when the transfer throws.
     */
    public static void copyFile(File source, File dest) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(source);
             FileOutputStream fileOutputStream = new FileOutputStream(dest)) {
            FileChannel channel = fileInputStream.getChannel();
            FileChannel channel2 = fileOutputStream.getChannel();
            // One transferTo call is made for the full size; its return value, the number of bytes
            // actually moved, is not checked.
            channel.transferTo(0L, channel.size(), channel2);
        }
    }

    /**
     * Reads the current process name from /proc/<pid>/cmdline once and caches it with the pid. If
     * reading fails, the cached name stays null, so the next call tries again.
     */
    public static String getProcessName() {
        if (processName == null) {
            int pid = cachedPid;
            if (pid == 0) {
                pid = android.os.Process.myPid();
                cachedPid = pid;
            }
            String name = null;
            if (pid > 0) {
                BufferedReader bufferedReader = null;
                try {
                    String path = "/proc/" + pid + "/cmdline";
                    // StrictMode disk reads are allowed only while the reader is opened, and the
                    // previous thread policy is restored even if the open throws.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(path));
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    String line = bufferedReader.readLine();
                    Preconditions.checkNotNull(line);
                    // The trim removes trailing whitespace from the line read; an IOException
                    // leaves name as null.
                    name = line.trim();
                } catch (IOException ignored) {
                } finally {
                    // Closes the reader on every path, including when it was never opened and is
                    // still null.
                    IOUtils.closeQuietly(bufferedReader);
                }
            }
            processName = name;
        }
        return processName;
    }

    /**
     * fieldLookupDone, classLookupDone, flushFieldChecked and resourceCacheFieldChecked are
     * one-shot flags. Each lookup is tried once, and a failed lookup stays null for the rest of
     * the process.
     */
    public static Field fieldHandle;
    public static boolean fieldLookupDone;
    public static Class themedResourceCacheClass;
    public static boolean classLookupDone;
    public static Field unthemedEntriesField;
    public static boolean flushFieldChecked;
    public static Field resourceCacheField;
    public static boolean resourceCacheFieldChecked;

    /**
     * Clears the unthemed entries of a platform ThemedResourceCache object through reflection.
     * When the class or field cannot be found, or the value cannot be read, it logs and returns
     * without clearing anything.
     */
    public static void flushUnthemedEntries(Object themedResourceCache) {
        if (!classLookupDone) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            // The flag is set even on failure, so a missing class is logged once and not searched
            // for again.
            classLookupDone = true;
        }
        Class cacheClass = themedResourceCacheClass;
        if (cacheClass == null) {
            return;
        }
        if (!flushFieldChecked) {
            try {
                unthemedEntriesField = cacheClass.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
            }
            // Set after success or failure alike, so the field lookup runs at most once per
            // process.
            flushFieldChecked = true;
        }
        Field field = unthemedEntriesField;
        if (field == null) {
            return;
        }
        LongSparseArray entries;
        try {
            entries = (LongSparseArray) field.get(themedResourceCache);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
            entries = null;
        }
        // A null cache object or a null entries array leaves nothing to clear.
        if (entries != null) {
            entries.clear();
        }
    }

    /**
     * A size of 0 is how these fields store null, and in that case nothing is read. Otherwise the
     * Bundle is read and the position is moved to start plus size, so padding or unread bytes
     * inside the field are skipped.
     */
    public static Bundle readSafeBundle(Parcel parcel, int header) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        int iDataPosition = parcel.dataPosition();
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(iDataPosition + iReadSafeHeaderSize);
        return bundle;
    }

    /**
     * Same null-on-zero and jump-to-end rule as readSafeBundle, for a byte array.
     */
    public static byte[] readSafeByteArray(Parcel parcel, int header) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        int iDataPosition = parcel.dataPosition();
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(iDataPosition + iReadSafeHeaderSize);
        return bytes;
    }

    /**
     * The creator reads the object body, and the explicit position jump afterwards keeps the
     * parcel aligned even if the creator read fewer bytes than the field holds.
     */
    public static <T extends Parcelable> T readSafeParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        int iDataPosition = parcel.dataPosition();
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        T parcelable = creator.createFromParcel(parcel);
        parcel.setDataPosition(iDataPosition + iReadSafeHeaderSize);
        return parcelable;
    }

    /**
     * Reads a string field; size 0 means null, and the position ends at the field's end.
     */
    public static String readSafeString(Parcel parcel, int header) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        int iDataPosition = parcel.dataPosition();
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        String string = parcel.readString();
        parcel.setDataPosition(iDataPosition + iReadSafeHeaderSize);
        return string;
    }

    /**
     * Reads a string array field; size 0 means null.
     */
    public static String[] readSafeStringArray(Parcel parcel, int header) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        int iDataPosition = parcel.dataPosition();
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        String[] strings = parcel.createStringArray();
        parcel.setDataPosition(iDataPosition + iReadSafeHeaderSize);
        return strings;
    }

    /**
     * Reads a string list field; size 0 means null, and a non-zero field returns whatever
     * createStringArrayList produces.
     */
    public static ArrayList readSafeStringList(Parcel parcel, int header) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        int iDataPosition = parcel.dataPosition();
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        ArrayList<String> strings = parcel.createStringArrayList();
        parcel.setDataPosition(iDataPosition + iReadSafeHeaderSize);
        return strings;
    }

    /**
     * Reads a typed array with the given creator; size 0 means null, and the position is then
     * moved to the field end.
     */
    public static <T> T[] readSafeTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        int iDataPosition = parcel.dataPosition();
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        T[] objects = parcel.createTypedArray(creator);
        parcel.setDataPosition(iDataPosition + iReadSafeHeaderSize);
        return objects;
    }

    /**
     * Reads a typed list with the given creator; size 0 means null.
     */
    public static ArrayList readSafeTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        int iDataPosition = parcel.dataPosition();
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(iDataPosition + iReadSafeHeaderSize);
        return list;
    }

    /**
     * Compares the position after the last field with the end returned by readObjectHeader. Any
     * difference, too far or short, throws.
     */
    public static void checkSafeEnd(Parcel parcel, int finalPos) {
        if (parcel.dataPosition() != finalPos) {
            throw new SafeParcelReader.ParseException(StringHelpers.concat("Overread allowed size end=", finalPos), parcel);
        }
    }

    /**
     * Returns -1 for a null stream. Otherwise the stream is made to support mark/reset and marked
     * with a 5 MiB limit (5 × 1024 × 1024), so the parsers can read its header and rewind.
     */
    public static int getOrientation(ArrayPool pool, InputStream inputStream, List parsers) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            // The wrapper borrows buffers from the pool, which is what makes mark supported on
            // streams that lack it.
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        return ImageHeaderParserUtils.getOrientation(parsers, inputStream, pool);
    }

    /**
     * Tries each parser in list order and returns the first type that is not UNKNOWN. A null
     * stream or an empty parser list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getStreamImageType(ArrayPool pool, InputStream inputStream, List parsers) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        int size = parsers.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                type = parser.getType(inputStream);
            } finally {
                // The reset runs even when a parser throws, so the next parser, or the caller,
                // sees the stream from the marked start.
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        type = ImageHeaderParser.ImageType.UNKNOWN;
        return type;
    }

    /**
     * The ByteBuffer version of getStreamImageType: rewind puts the position back to 0 after each
     * parser instead of using mark/reset.
     */
    public static ImageHeaderParser.ImageType getBufferImageType(List parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                type = parser.getType(buffer);
            } finally {
                buffer.rewind();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        type = ImageHeaderParser.ImageType.UNKNOWN;
        return type;
    }

    /**
     * Turns a single-bit flag from 1 up to 256 into its bit position; for example, 16 = 1 << 4
     * gives 4. Zero, combined bits and values above 256 throw.
     */
    public static int mapTypeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            default:
                throw new IllegalArgumentException(StringHelpers.concat("type needs to be >= FIRST and <= LAST, type=", type));
        }
    }

    /**
     * "connectivity" is the system service name for ConnectivityManager. A null active network
     * means offline and returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Asks for the image and video media permissions together. The file path, target package and
     * Uri flag are passed to a ShareAfterPermission callback, which is handed to the request.
     */
    public static void requestMediaPermission(Context context, String filePath, String targetPackage, boolean isUri) {
        PermissionRequest permissionRequest = new PermissionRequest(context);
        permissionRequest.add("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        permissionRequest.request(new ShareAfterPermission(context, filePath, targetPackage, isUri));
    }

    /**
     * Builds a "javascript:" URL that calls the named method on window.omidBridge only if the
     * bridge exists, then loads it in the WebView. A null WebView returns without doing anything
     * to a page.
     */
    public static void evaluateOmidScript(WebView webView, String method, Object... args) {
        if (webView == null) {
            OmidDebug.ENABLED.booleanValue();
            return;
        }
        StringBuilder sb = new StringBuilder(128);
        sb.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
        sb.append(method);
        sb.append("(");
        int i = 0;
        int length = args.length;
        if (length > 0) {
            while (i < length) {
                Object obj = args[i];
                // A null argument is sent as the empty string literal, and a string starting with
                // "{" is inserted as is, as an object literal. Other strings are wrapped in double
                // quotes, and numbers or booleans go through their toString. For example, ("a", 3)
                // gives ("a",3).
                if (obj == null) {
                    sb.append("\"\"");
                } else if (obj instanceof String) {
                    String string = obj.toString();
                    if (string.startsWith("{")) {
                        sb.append(string);
                    } else {
                        sb.append("\"");
                        sb.append(string);
                        sb.append("\"");
                    }
                } else {
                    sb.append(obj);
                }
                sb.append(",");
                i++;
            }
            // Removes the trailing comma left by the loop; this only runs when at least one
            // argument was appended.
            sb.setLength(sb.length() - 1);
        }
        sb.append(")}");
        String script = sb.toString();
        Handler handler = webView.getHandler();
        // loadUrl is called directly when the WebView has no handler or this thread already runs
        // its looper. Otherwise it is posted to the WebView's thread.
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            webView.loadUrl(script);
        } else {
            handler.post(new LoadUrlRunnable(webView, script));
        }
    }

    /**
     * Same write pattern as putBooleanPreference, for a string value.
     */
    public static void putStringPreference(Context context, String key, String data) {
        SharedPreferences.Editor editorEdit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editorEdit.putString(key, data);
        editorEdit.apply();
        editorEdit.commit();
    }

    /**
     * Has to run before saveStatus, shareQuote and the other helpers that read LanguageSettings.
     * It loads the language (default "en") and the stored launch count, stores count + 1 back, and
     * picks legacy storage on API 29 and below. LanguageSettings.launchCount keeps the value from
     * before this launch: the first run sees 0 and stores 1.
     */
    public static void initLaunchSettings(Context context) {
        LanguageSettings.appLanguage = PreferenceManager.getDefaultSharedPreferences(context).getString("language_list", "en");
        LanguageSettings.launchCount = PreferenceManager.getDefaultSharedPreferences(context).getInt("SDLaunchCount", 0);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("SDLaunchCount", LanguageSettings.launchCount + 1).apply();
        LanguageSettings.isLegacyStorage = Build.VERSION.SDK_INT <= 29;
    }

    /**
     * The field must be exactly 4 bytes; any non-zero int reads as true.
     */
    public static boolean readSafeBoolean(Parcel parcel, int header) {
        validateSafeSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * A size of 0 gives null; otherwise the binder is read and the position moved to the field
     * end.
     */
    public static IBinder readSafeBinder(Parcel parcel, int header) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        int iDataPosition = parcel.dataPosition();
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        IBinder strongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(iDataPosition + iReadSafeHeaderSize);
        return strongBinder;
    }

    /**
     * The field must be exactly 4 bytes, or validateSafeSize throws.
     */
    public static int readSafeInt(Parcel parcel, int header) {
        validateSafeSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * The field must be exactly 8 bytes.
     */
    public static long readSafeLong(Parcel parcel, int header) {
        validateSafeSize(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * Unlike readSafeLong, a size of 0 means null. Any other size must be 8.
     */
    public static Long readSafeLongObject(Parcel parcel, int header) {
        int iReadSafeHeaderSize = readSafeHeaderSize(parcel, header);
        if (iReadSafeHeaderSize == 0) {
            return null;
        }
        checkSafeSize(parcel, iReadSafeHeaderSize, 8);
        return Long.valueOf(parcel.readLong());
    }

    // The field size sits in the upper 16 bits, unless they are all set; then it follows as a separate int.
    public static int readSafeHeaderSize(Parcel parcel, int header) {
        // Example: header 0x00080005 gives upper bits 0x0008, so the size is 8 and nothing more is
        // read. When the upper 16 bits are 0xFFFF, the real size is the next int in the parcel,
        // and the position moves past it. The char cast keeps the size unsigned, from 0 to 65534.
        return (header & (-65536)) != -65536 ? (char) (header >> 16) : parcel.readInt();
    }
}
