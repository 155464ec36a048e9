package app.network;

import account.ProfileUpdate;
import account.SignInResult;
import account.UserUpdateCallback;

import adconfig.AdRequestData;
import adconfig.AdType;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.g4_2;
import androidx.appcompat.widget.n_2;

import app.core.WindowDelegate;
import app.parcel.AdSettings;

import auth.FirebaseUserData;
import auth.TokenResult;
import auth.UserSignInResult;

import checks.Check;

import com.bumptech.glide.load.data.g_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.firebase_auth_api.e4_2;
import com.google.android.gms.internal.firebase_auth_api.j8_2;
import com.google.android.gms.internal.firebase_auth_api.j9_2;
import com.google.android.gms.internal.firebase_auth_api.jd;
import com.google.android.gms.internal.firebase_auth_api.kd;
import com.google.android.gms.internal.firebase_auth_api.l1_2;
import com.google.android.gms.internal.firebase_auth_api.ld;
import com.google.android.gms.internal.firebase_auth_api.m1;
import com.google.android.gms.internal.firebase_auth_api.md;
import com.google.android.gms.internal.firebase_auth_api.nc_2;
import com.google.android.gms.internal.firebase_auth_api.p8_2;
import com.google.android.gms.internal.firebase_auth_api.q8_2;
import com.google.android.gms.internal.firebase_auth_api.s;
import com.google.android.gms.internal.firebase_auth_api.u_2;
import com.google.android.gms.internal.firebase_auth_api.w8_2;
import com.google.android.gms.internal.firebase_auth_api.z9_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;

import crypto.FipsSupport;

import errors.PostActions;

import fonts.FontEntry;

import graphics.InsetValues;
import graphics.StyleReader;

import insets.ClientInfo;
import insets.InsetsBuilder;
import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderLegacy;
import insets.InsetsListener;
import insets.ViewInsetsCompat;
import insets.ViewSupport;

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
import java.util.WeakHashMap;
import java.util.logging.Logger;

import listeners.LogFailureListener;

import loader.AdContainer;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import loader.UriFetcherFactory;
import loader.UriLoader;

import measurement.MeasurementService;
import measurement.ResponseCallback;
import measurement.ServiceContext;

import menu.DispatchRunnable;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuImpl;

import merge.ResultContinuation;

import pool.ObjectFactory;

import results.ResultConverter;

import signin.SignInResponse;

import status.StatusResult;

import support.AdLoadCallback;
import support.DigestHolder;

import userdata.BillingListener;

import util.CharTable;

/** Shared implementation of many small callbacks; {@link #kind} selects the behaviour and {@link #value} holds its target. */
public final class TaggedHolder implements InsetsListener, g4_2, MenuCallback, StyleReader, ObjectFactory, LoaderFactory,
        UriFetcherFactory, g_2, Continuation, ResultConverter, w8_2, kd, u_2,
        com.google.android.gms.internal.firebase_auth_api.a_2, ResponseCallback, OnSuccessListener {

    /**
     * Fixed by the typed constructors to 8, 20, 21, 24 or 27. Callbacks that switch on it treat
     * unlisted kinds as the default branch.
     */
    public final int kind;

    /**
     * Not final because zzb stores its result here when kind is 16.
     */
    public Object value;

    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public static String cacheFileName(String url, FileExtension fileExtension, boolean isTemp) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));
        String suffix = fileExtension.extension;
        return builder.append(isTemp ? ".temp" + suffix : suffix).toString();
    }

    public static void prefetchBannerAd(Context context, AdRequestData request, AdLoadCallback callback) {
        AdType format = AdType.BANNER;
        vd.a(context);
        // Both flags must be true to load on the hr.b executor. Otherwise gn is called directly on
        // this thread. A null flag value throws when unboxed.
        if ((Boolean) te.j.l() && (Boolean) AdSettings.instance.flags.get(vd.M8)) {
            hr.b.execute(new DispatchRunnable(context, format, request, callback, 11, 0));
        } else {
            new gn(context, format, request.payload, 0).r(callback);
        }
    }

    @Override
    public final Object convert(i_2 result) {
        // The same StatusResult held in value is updated and returned on every call, not a new
        // one.
        StatusResult holder = (StatusResult) this.value;
        holder.result = result;
        return holder;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu before the callback is told.
        if (menu instanceof SubMenuImpl) {
            menu.getRootMenu().close(false);
        }
        MenuCallback callback = ((n_2) this.value).g;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final jd e(e4_2 owner, CharSequence sequence) {
        z9_2 pattern = (z9_2) (p8_2) this.value;
        j9_2 matcher = new j9_2(pattern.c.matcher(sequence));
        return new jd(owner, sequence, matcher);
    }

    @Override
    public final AdContainer build(LoaderRegistry registry) {
        // Kind 10 requires value to be a Resources. Every other kind wraps this holder in a
        // UriLoader.
        switch (this.kind) {
            case 10:
                return new ResourceLoader((Resources) this.value, registry.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final Object create() {
        try {
            // Each call returns a new digest, so pooled objects never share state. SHA-256 is
            // required on every Java platform, so the failure is rethrown unchecked.
            MessageDigest msgDigest = MessageDigest.getInstance("SHA-256");
            return new DigestHolder(msgDigest);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    @Override
    public final ClientInfo onApplyInsets(View view, ClientInfo insets) {
        int top = insets.getTop();
        int adjustedTop = ((WindowDelegate) this.value).updateTopInset(insets, null);
        // Insets are rebuilt only when the top inset was adjusted. The builder depends on the API
        // level: 30 and up, 29, or older.
        if (top != adjustedTop) {
            int left = insets.getLeft();
            int right = insets.getRight();
            int bottom = insets.getBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            InsetsBuilder builder;
            if (sdkInt >= 30) {
                builder = new InsetsBuilderApi30(insets);
            } else if (sdkInt >= 29) {
                builder = new InsetsBuilderApi29(insets);
            } else {
                builder = new InsetsBuilderLegacy(insets);
            }
            builder.setSystemWindowInsets(InsetValues.of(left, adjustedTop, right, bottom));
            insets = builder.build();
        }
        WeakHashMap registry = ViewSupport.registry;
        WindowInsets windowInsets = insets.toWindowInsets();
        // If applying to the view changes the insets, the changed ones are returned instead of the
        // input.
        if (windowInsets != null) {
            WindowInsets applied = ViewInsetsCompat.applyToView(view, windowInsets);
            if (!applied.equals(windowInsets)) {
                insets = ClientInfo.fromWindowInsets(view, applied);
            }
        }
        return insets;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * The cast to Buffer makes the call link against Buffer.position on runtimes before Java 9.
     * The same buffer is rewound and returned each time, so every caller reads from the start.
     */
    @Override
    public final Object l() {
        ((Buffer) (ByteBuffer) this.value).position(0);
        return (ByteBuffer) this.value;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        n_2 presenter = (n_2) this.value;
        // Opening the menu already held in presenter.e is refused without recording anything. Any
        // other menu must be a SubMenuImpl, or the cast throws.
        if (menu == presenter.e) {
            return false;
        }
        presenter.A = ((SubMenuImpl) menu).item.itemId;
        MenuCallback callback = presenter.g;
        return callback != null && callback.onOpenSubMenu(menu);
    }

    /**
     * The task completes with the token and no error. TaskCompletionSource.setResult throws if the
     * task is already complete.
     */
    @Override
    public final void onSuccess(Object token) {
        ((TaskCompletionSource) this.value).setResult(new TokenResult((String) token, null));
    }

    public final int getPadding() {
        int inset = getInset();
        SideSheetBehavior behavior = (SideSheetBehavior) this.value;
        // Clamped at zero. With m = 40, l = 16 and n = 8 this gives 16; with m = 10 it gives 0.
        return Math.max(0, inset - behavior.l - behavior.n);
    }

    public final int getInset() {
        return ((SideSheetBehavior) this.value).m;
    }

    public final File cacheDirectory() {
        mf provider = (mf) this.value;
        File file = new File(provider.c.getCacheDir(), "lottie_network_cache");
        // A plain file at the cache path is deleted so the directory can be created in its place.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The .temp name keeps an unfinished download apart from the final cache file. An existing
     * file of that name is overwritten. The input stream is closed even when the output file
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

    public final void writeTo(nc_2 message) throws IOException {
        try {
            OutputStream output = (OutputStream) this.value;
            int size = message.e();
            Logger logger = m1.b;
            // The buffer never grows beyond 4096 bytes.
            int bufferSize = size > 4096 ? 4096 : size;
            // Example: a 100-byte message gets a 100-byte buffer, and a 10000-byte message gets
            // 4096.
            l1_2 encoder = new l1_2(output, bufferSize);
            message.a(encoder);
            if (encoder.f > 0) {
                encoder.K();
            }
        } finally {
            ((OutputStream) this.value).close();
        }
    }

    @Override
    public final Object then(Task task) {
        SignInResult result = (SignInResult) task.getResult();
        FirebaseUserData user = ((UserSignInResult) result).user;
        String displayName = user.userInfo.displayName;
        Uri photoUri = user.getPhotoUri();
        Task updated;
        // A profile with a non-empty name and a photo passes through unchanged. An empty name
        // counts as missing.
        if (!TextUtils.isEmpty(displayName) && photoUri != null) {
            updated = Tasks.forResult(result);
        } else {
            // Fill in whatever the account lacks from the provider's profile.
            BillingListener providerUser = ((SignInResponse) this.value).user;
            if (TextUtils.isEmpty(displayName)) {
                displayName = providerUser.name;
            }
            if (photoUri == null) {
                photoUri = providerUser.photoUri;
            }
            // A removal flag is set only when neither the account nor the provider has that field.
            boolean removeName = displayName == null;
            boolean removePhoto = photoUri == null;
            ProfileUpdate request = new ProfileUpdate(displayName, photoUri != null ? photoUri.toString() : null,
                    removeName, removePhoto);
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(user.getApp());
            UserUpdateCallback callback = new UserUpdateCallback(firebaseAuth, 0);
            com.google.android.gms.internal.firebase_auth_api.c_2 api = firebaseAuth.e;
            s operation = new com.google.android.gms.internal.firebase_auth_api.b_2(request);
            operation.d(firebaseAuth.a);
            operation.e(user);
            operation.c(callback);
            operation.f = callback;
            // Update failures are logged before the chain continues with the original sign-in
            // result.
            updated = api.b(operation)
                    .addOnFailureListener(new LogFailureListener("ProfileMerger", "Error updating profile", 0))
                    .continueWithTask(new ResultContinuation(result, 0));
        }
        return updated;
    }

    @Override
    public final Object zza_2(String s) throws GeneralSecurityException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ld defaults = ld.b;
        ArrayList<Provider> providers = new ArrayList<>();
        // Providers are tried in the fixed order above, and those not installed are skipped.
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception cause = null;
        for (Provider provider : providers) {
            try {
                return ((com.google.android.gms.internal.firebase_auth_api.x_2) (md) this.value).b(s, provider);
            } catch (Exception e) {
                // Only the first failure is kept as the cause. If no provider is installed, the
                // cause is null.
                if (cause == null) {
                    cause = e;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", cause);
    }

    @Override
    public final void zzb(Object result) {
        // Kind 16 only stores the result. Other kinds check it before calling d().
        switch (this.kind) {
            case 16:
                this.value = result;
                return;
            default:
                Check.verify(result);
                ((com.google.android.gms.internal.firebase_auth_api.e_2) this.value).d();
                return;
        }
    }

    public TaggedHolder(com.google.android.gms.internal.firebase_auth_api.x_2 factory) {
        this.kind = 21;
        this.value = factory;
    }

    public TaggedHolder(SideSheetBehavior behavior) {
        this.kind = 27;
        this.value = behavior;
    }

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TaggedHolder(q8_2 key) throws GeneralSecurityException {
        this.kind = 20;
        // The check runs before the key is stored, so a rejected construction never keeps the key.
        if (!FipsSupport.isCompatible(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        this.value = key;
    }

    public TaggedHolder(ServiceContext context) {
        this.kind = 24;
        j8_2.h(context);
        this.value = context;
    }

    /**
     * The second argument is ignored. Kinds 15 and 16 leave value null, and every other kind
     * starts with an empty list.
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

    @Override
    public final void zza(String s) {
        Status status = PostActions.errorStatus(s);
        ((com.google.android.gms.internal.firebase_auth_api.e_2) this.value).c(status);
    }

    /**
     * The queue is pre-filled with size new objects, so a size of 0 gives an empty queue.
     */
    public TaggedHolder(int size) {
        this.kind = 8;
        char[] chars = CharTable.chars;
        this.value = new ArrayDeque<>(size);
        for (int i = 0; i < size; i++) {
            ((Queue) this.value).offer(new com.bumptech.glide.j_2());
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void onResponse(String name, int status, Throwable error, byte[] body, Map headers) {
        ((MeasurementService) this.value).handleResponse(name, status, error, body, headers);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.n_2((ContentResolver) this.value, uri);
    }
}
