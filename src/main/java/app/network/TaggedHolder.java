/*
 * Implements many unrelated callback, factory and loader interfaces in one class. Each instance
 * carries a kind number and a value, and most methods cast value to the one type they work on, so
 * calling a method on a holder built for another target throws ClassCastException. Only
 * build(registry) and onResult branch on kind, and several constructors fix kind for their target.
 * Static helpers name and write Lottie cache files: writeTempCacheFile takes its directory from
 * cacheDirectory and its name from cacheFileName with isTemp true. build(registry) hands this
 * holder to a UriLoader as its fetcher factory, whose method is build(Uri).
 */
package app.network;

import account.ProfileUpdate;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenterState;
import androidx.core.graphics.Insets;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.core.CompatDelegate;
import app.parcel.ClientSettings;

import auth.FirebaseUserData;
import auth.SignInResult;

import com.bumptech.glide.PreloadTarget;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.QueryInfoGenerator;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.LottieCacheProvider;
import com.google.android.gms.internal.ads.AdsSwitch;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.firebase_auth_api.Splitter;
import com.google.android.gms.internal.firebase_auth_api.JdkMatcher;
import com.google.android.gms.internal.firebase_auth_api.SplittingIterator;
import com.google.android.gms.internal.firebase_auth_api.SplitterStrategy;
import com.google.android.gms.internal.firebase_auth_api.OutputStreamEncoder;
import com.google.android.gms.internal.firebase_auth_api.EngineFactory;
import com.google.android.gms.internal.firebase_auth_api.CodedOutputStream;
import com.google.android.gms.internal.firebase_auth_api.MessageLite;
import com.google.android.gms.internal.firebase_auth_api.AesCmacKey;
import com.google.android.gms.internal.firebase_auth_api.BackendCallback;
import com.google.android.gms.internal.firebase_auth_api.ChunkedMac;
import com.google.android.gms.internal.firebase_auth_api.JdkPattern;
import com.google.android.gms.internal.firebase_auth_api.ApiCallback;
import com.google.android.gms.internal.firebase_auth_api.EngineFactoryPolicy;
import com.google.android.gms.internal.firebase_auth_api.ProviderEngineWrapper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.auth.GetTokenResult;

import crypto.FipsCheck;

import errors.PostActions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.Queue;
import java.util.logging.Logger;

import listeners.LogFailureListener;

import measurement.MeasurementService;
import measurement.ResponseCallback;
import measurement.ServiceContext;

import menu.DispatchRunnable;

import merge.ResultContinuation;

import results.ResultConverter;

import com.firebase.ui.auth.IdpResponse;

import support.AdLoadCallback;
import support.DigestHolder;

import typeface.StyleReader;

import com.firebase.ui.auth.data.model.User;

import util.CharTable;

/** Shared implementation of many small callbacks; {@link #kind} selects the behaviour and {@link #value} holds its target. */
public final class TaggedHolder implements OnApplyWindowInsetsListener, MenuPresenter.Callback, StyleReader, FactoryPools.Factory, ModelLoaderFactory,
        UriLoader.LocalUriFetcherFactory, DataRewinder, Continuation, ResultConverter, ChunkedMac, SplitterStrategy, BackendCallback,
        EngineFactoryPolicy, ResponseCallback, OnSuccessListener {

    /**
     * Fixed at construction. Among the methods only build(registry) and onResult read it, where
     * kinds 10 and 16 get their own cases.
     */
    public final int kind;

    /**
     * Not final because onResult stores its result here when kind is 16.
     */
    public Object value;

    /**
     * Stores both values unchecked. The caller must pair kind and value so that the methods later
     * called find value of the type they cast to.
     */
    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public static String cacheFileName(String url, FileExtension fileExtension, boolean isTemp) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));
        String suffix = fileExtension.extension;
        return builder.append(isTemp ? ".temp" + suffix : suffix).toString();
    }

    public static void prefetchBannerAd(Context context, AdRequest request, AdLoadCallback callback) {
        AdFormat format = AdFormat.BANNER;
        AdsFlags.load(context);
        // Both flags must be true to load on the LOADER executor; otherwise the generator runs on
        // this thread. A null flag value throws when unboxed.
        if ((Boolean) AdsSwitch.QUERY_INFO_ON_BACKGROUND_THREAD.get() && (Boolean) ClientSettings.INSTANCE.flags.read(AdsFlags.QUERY_INFO_ON_BACKGROUND_THREAD)) {
            // On the background path the context, format, request and callback go to a
            // DispatchRunnable tagged 11. On the direct path only request.payload reaches the
            // generator.
            AdExecutors.LOADER.execute(new DispatchRunnable(context, format, request, callback, 11, 0));
        } else {
            new QueryInfoGenerator(context, format, request.payload, 0).generate(callback);
        }
    }

    @Override
    public final Object convert(Result result) {
        // The same Response held in value is updated and returned on every call, not a new
        // one.
        Response holder = (Response) this.value;
        holder.setResult(result);
        return holder;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes the whole tree from its root menu, then the outer
        // callback is told about the menu that was passed in.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        // value must be an ActionMenuPresenterState. A null callback just skips the notification.
        MenuPresenter.Callback callback = ((ActionMenuPresenterState) this.value).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final SplittingIterator iterator(Splitter owner, CharSequence sequence) {
        // Each call wraps a new JdkMatcher built from the held pattern over the given sequence, so
        // iterators from separate calls do not share match state.
        JdkPattern pattern = (JdkPattern) this.value;
        JdkMatcher matcher = new JdkMatcher(pattern.pattern.matcher(sequence));
        return new SplittingIterator(owner, sequence, matcher);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        // Kind 10 treats value as Resources and builds a ResourceLoader on the registry's
        // Uri-to-InputStream loader. Every other kind returns a UriLoader that uses this holder,
        // so its value must then be a ContentResolver for build(Uri).
        switch (this.kind) {
            case 10:
                return new ResourceLoader((Resources) this.value, registry.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Empty: nothing is released when the rewinder is torn down.
     */
    @Override
    public final void teardown() {
    }

    /**
     * Pool factory in which value is not read. Each call returns a new SHA-256 digest in a
     * DigestHolder, and a missing algorithm is rethrown unchecked.
     */
    @Override
    public final Object create() {
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("SHA-256");
            return new DigestHolder(msgDigest);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * value is not read. The argument must be a FontsContractCompat.FontInfo.
     */
    @Override
    public final int weightOf(Object font) {
        return ((FontsContractCompat.FontInfo) font).getWeight();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getSystemWindowInsetTop();
        // The CompatDelegate in value returns the top inset to use. For example, a system top of
        // 63 adjusted to 0 rebuilds the insets with left, right and bottom kept and top 0.
        int adjustedTop = ((CompatDelegate) this.value).updateTopInset(insets, null);
        // Insets are rebuilt only when the top inset was adjusted.
        if (top != adjustedTop) {
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
            builder.setSystemWindowInsets(Insets.of(left, adjustedTop, right, bottom));
            insets = builder.build();
        }
        // toWindowInsets can give null. The view is then not asked, and the insets, possibly
        // rebuilt, are returned as they are.
        WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets != null) {
            WindowInsets applied = view.onApplyWindowInsets(windowInsets);
            // Only a result that differs from what the view received is converted back, so an
            // unchanged dispatch returns the same compat object.
            if (!applied.equals(windowInsets)) {
                insets = WindowInsetsCompat.toWindowInsetsCompat(applied, view);
            }
        }
        return insets;
    }

    /**
     * value is not read. The argument must be a FontsContractCompat.FontInfo.
     */
    @Override
    public final boolean isItalic(Object font) {
        return ((FontsContractCompat.FontInfo) font).isItalic();
    }

    /**
     * Returns the held buffer itself rewound to position 0, so every caller shares one buffer and
     * its position. Casting to Buffer binds the call to Buffer.position(int).
     */
    @Override
    public final Object rewindAndGet() {
        ((Buffer) (ByteBuffer) this.value).position(0);
        return this.value;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenterState presenter = (ActionMenuPresenterState) this.value;
        // Opening the menu already held in presenter.menu is refused without recording anything. Any
        // other menu must be a SubMenuBuilder, or the cast throws.
        if (menu == presenter.menu) {
            return false;
        }
        // The item id is recorded before the callback is asked, so it stays set even when the
        // callback is null or returns false.
        presenter.openSubMenuId = ((SubMenuBuilder) menu).getItem().getItemId();
        MenuPresenter.Callback callback = presenter.callback;
        return callback != null && callback.onOpenSubMenu(menu);
    }

    /**
     * The argument must be a String token. It completes the TaskCompletionSource in value, so each
     * holder serves one completion.
     */
    @Override
    public final void onSuccess(Object token) {
        ((TaskCompletionSource) this.value).setResult(new GetTokenResult((String) token));
    }

    /**
     * Space left beside the sheet: the inset from getInset minus the child's width and the inner
     * margin.
     */
    public final int getPadding() {
        int inset = getInset();
        SideSheetBehavior behavior = (SideSheetBehavior) this.value;
        // Clamped at zero. With parentWidth 40, childWidth 16 and innerMargin 8 this gives 16; with
        // parentWidth 10 it gives 0.
        return Math.max(0, inset - behavior.childWidth - behavior.innerMargin);
    }

    /**
     * The inset is the whole parent width recorded in the SideSheetBehavior held in value.
     */
    public final int getInset() {
        return ((SideSheetBehavior) this.value).parentWidth;
    }

    /**
     * A plain file holding the directory's name is deleted first so that mkdirs can create the
     * directory in its place. The File is returned whether or not delete and mkdirs succeed.
     */
    public final File cacheDirectory() {
        LottieCacheProvider provider = (LottieCacheProvider) this.value;
        File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Copies the stream in 1024-byte chunks into the cache directory under the temp name. For
     * example, url "a/b" with JSON writes lottie_cache_ab.temp.json. An existing file of that name
     * is overwritten, and the input stream is closed in every case, even when the output file
     * cannot be opened.
     */
    public final File writeTempCacheFile(String url, InputStream stream, FileExtension fileExtension) throws IOException {
        String fileName = cacheFileName(url, fileExtension, true);
        File file = new File(cacheDirectory(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * Serializes message to the OutputStream in value and closes that stream afterwards, even when
     * writing fails, so the holder's stream serves a single call.
     */
    public final void writeTo(MessageLite message) throws IOException {
        try {
            OutputStream output = (OutputStream) this.value;
            // The size picks the buffer length: a 100-byte message gets a 100-byte buffer, and a
            // 10000-byte message gets 4096.
            int size = message.getSerializedSize();
            Logger logger = CodedOutputStream.logger;
            // The buffer never grows beyond 4096 bytes.
            int bufferSize = size > 4096 ? 4096 : size;
            OutputStreamEncoder encoder = new OutputStreamEncoder(output, bufferSize);
            message.writeTo(encoder);
            // Bytes still held in the encoder are written out only when its position is above
            // zero. The finally block then closes the stream.
            if (encoder.position > 0) {
                encoder.doFlush();
            }
        } finally {
            ((OutputStream) this.value).close();
        }
    }

    /**
     * Continuation after sign-in. If the account already has a non-empty display name and a photo
     * URL, the sign-in result passes through as a finished task. Otherwise the missing fields come
     * from the provider user in the IdpResponse held in value, and the result follows the profile
     * update.
     */
    @Override
    public final Object then(Task task) {
        SignInResult result = (SignInResult) task.getResult();
        FirebaseUserData user = result.user;
        String displayName = user.userInfo.displayName;
        Uri photoUri = user.getPhotoUrl();
        Task updated;
        if (!TextUtils.isEmpty(displayName) && photoUri != null) {
            updated = Tasks.forResult(result);
        } else {
            // Fill in whatever the account lacks from the provider's profile.
            User providerUser = ((IdpResponse) this.value).user;
            if (TextUtils.isEmpty(displayName)) {
                displayName = providerUser.name;
            }
            if (photoUri == null) {
                photoUri = providerUser.photoUri;
            }
            // A field still null after the fallback is flagged for removal. For example, no name
            // on either side gives removeName true with a null name.
            boolean removeName = displayName == null;
            boolean removePhoto = photoUri == null;
            ProfileUpdate request = new ProfileUpdate(displayName, photoUri != null ? photoUri.toString() : null,
                    removeName, removePhoto);
            // A failed update is logged, and the returned task continues with a ResultContinuation
            // built from the original sign-in result.
            updated = user.updateProfile(request)
                    .addOnFailureListener(new LogFailureListener("ProfileMerger", "Error updating profile", 0))
                    .continueWithTask(new ResultContinuation(result, 0));
        }
        return updated;
    }

    @Override
    public final Object getInstance(String algorithm) throws GeneralSecurityException {
        // Providers are tried in this fixed order, and any that are not installed are skipped.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        EngineFactory defaults = EngineFactory.INSTANCE;
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception cause = null;
        for (Provider provider : providers) {
            try {
                // The first provider whose lookup succeeds wins. Only the first failure is kept as
                // the cause.
                return ((ProviderEngineWrapper) this.value).getInstance(algorithm, provider);
            } catch (Exception e) {
                if (cause == null) {
                    cause = e;
                }
            }
        }
        // Reached when none of the named providers is installed, leaving cause null, or when every
        // lookup failed.
        throw new GeneralSecurityException("No good Provider found.", cause);
    }

    @Override
    public final void onResult(Object result) {
        // Kind 16 only stores the result. Other kinds check it before calling onSuccess().
        switch (this.kind) {
            case 16:
                this.value = result;
                return;
            default:
                // A null result throws before the callback is reached.
                Preconditions.checkNotNull(result);
                ((ApiCallback) this.value).onSuccess();
                return;
        }
    }

    /**
     * Kind 21 pairs with getInstance, which casts value to this wrapper.
     */
    public TaggedHolder(ProviderEngineWrapper factory) {
        this.kind = 21;
        this.value = factory;
    }

    /**
     * Kind 27 serves getPadding and getInset.
     */
    public TaggedHolder(SideSheetBehavior behavior) {
        this.kind = 27;
        this.value = behavior;
    }

    /**
     * Same as the (int, Object) constructor with the arguments swapped.
     */
    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The FIPS check runs before value is set, so a failing check throws and no holder ever holds
     * the key.
     */
    public TaggedHolder(AesCmacKey key) throws GeneralSecurityException {
        this.kind = 20;
        if (!FipsCheck.isCompatible(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        this.value = key;
    }

    /**
     * A null context throws before value is assigned.
     */
    public TaggedHolder(ServiceContext context) {
        this.kind = 24;
        Preconditions.checkNotNull(context);
        this.value = context;
    }

    /**
     * For kinds 15 and 16 value stays null, and kind 16 waits for onResult to fill it. Any other
     * kind starts with an empty ArrayList.
     */
    public TaggedHolder(int kind, int unused) {
        this.kind = kind;
        if (kind != 15) {
            if (kind != 16) {
                this.value = new ArrayList<>();
            }
            return;
        }
        this.value = null;
    }

    /**
     * Failure counterpart of onResult's default branch: the message is turned into a Status by
     * PostActions and passed to the ApiCallback in value.
     */
    @Override
    public final void onError(String message) {
        Status status = PostActions.toStatus(message);
        ((ApiCallback) this.value).onFailure(status);
    }

    /**
     * Kind 8: value becomes a queue prefilled with size new PreloadTarget objects, and size 0
     * leaves it empty.
     */
    public TaggedHolder(int size) {
        this.kind = 8;
        char[] chars = CharTable.chars;
        this.value = new ArrayDeque<>(size);
        for (int i = 0; i < size; i++) {
            ((Queue) this.value).offer(new PreloadTarget());
        }
    }

    /**
     * Empty: nothing is released on cleanup.
     */
    @Override
    public final void cleanup() {
    }

    /**
     * Forwards every argument unchanged to the MeasurementService in value.
     */
    @Override
    public final void onResponse(String name, int status, Throwable error, byte[] body, Map headers) {
        ((MeasurementService) this.value).handleResponse(name, status, error, body, headers);
    }

    /**
     * Reached through the UriLoader made by build(registry). Each Uri gets its own stream fetcher
     * over the ContentResolver in value.
     */
    @Override
    public final DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.value, uri);
    }
}
