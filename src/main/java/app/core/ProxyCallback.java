/*
 * One callback object implements many unrelated listener, loader-factory and provider interfaces.
 * The kind field picks the behaviour wherever one method serves several roles, and target holds
 * the object that each method casts and works on. Each constructor pairs a kind with a target, and
 * kinds 10, 11 and 12 build their own target. Every method relies on that pairing: calling one
 * whose cast does not fit the current target throws ClassCastException. Of all the methods, only
 * recycle synchronizes, and target is public and can be reassigned.
 */
package app.core;


import ads.AdTimer;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuViewCallbacks;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import app.status.util.SplitFileStore;

import auth.TokenRefresher;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.ads.LatencyListener;
import com.google.android.gms.internal.firebase_auth_api.Bytes;
import com.google.android.gms.internal.firebase_auth_api.ChunkedMac;
import com.google.android.gms.internal.firebase_auth_api.HmacKey;
import com.google.android.gms.internal.firebase_auth_api.ApiCall;
import com.google.android.gms.internal.firebase_auth_api.ApiCallHolder;
import com.google.android.gms.internal.firebase_auth_api.ApiCallback;
import com.google.android.gms.internal.firebase_auth_api.ApiOperation;
import com.google.android.gms.internal.firebase_auth_api.BackendCallback;
import com.google.android.gms.internal.firebase_auth_api.StatusExceptions;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseNetworkException;

import config.ConfigBuilder;

import crypto.FipsCheck;

import di.InstanceFactory;

import errors.PostActions;

import events.EventPriority;

import insets.InsetPanel;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import measurement.AdController;
import measurement.EventSink;
import measurement.LevelLogger;
import measurement.MeasurementLog;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;

import menu.DeferredEvent;

import scheduling.ConfigFlag;
import scheduling.PriorityConfig;
import scheduling.SchedulerConfig;

import com.google.firebase.auth.internal.TokenRefreshTask;

import time.Clock;

import typeface.StyleReader;

public class ProxyCallback extends AccessibilityNodeProviderCompat implements MenuBuilder.Callback, StyleReader, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, InstanceFactory, LatencyListener,
        ApiCall, ChunkedMac,
        BackendCallback, EventSink, OnApplyWindowInsetsListener, OnSuccessListener, OnFailureListener {

    /**
     * Set once by a constructor and read by the methods that switch on it (1, 8, 9 and 21); every
     * other value takes their default branches.
     */
    public final int kind;
    /**
     * Its required type depends on which method is called and is never checked at construction, so
     * a mismatch fails only at the cast inside that method.
     */
    public Object target;

    /**
     * Stores both values as given. The (target, kind) constructor below does the same with the
     * arguments swapped.
     */
    public ProxyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 16 with the activity as target. None of the methods here has a branch for 16, so
     * it takes the default paths.
     */
    public ProxyCallback(SignInHubActivity activity) {
        this.kind = 16;
        this.target = activity;
    }

    public ProxyCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets the buffer to big-endian before storing it, so readUnsignedInt reads the most
     * significant byte first. The order is set on the caller's own buffer object, which is the one
     * kept here.
     */
    public ProxyCallback(ByteBuffer byteBuffer) {
        this.kind = 5;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Throws GeneralSecurityException when FipsCheck.isCompatible(2) is false, before target is
     * assigned, so no object is produced in that case.
     */
    public ProxyCallback(HmacKey key) throws GeneralSecurityException {
        this.kind = 19;
        if (!FipsCheck.isCompatible(2)) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        this.target = key;
    }

    /**
     * Wraps the result of Bytes.copyFrom as a kind 20 target, which is the form getLength expects.
     */
    public static ProxyCallback fromBytes(byte[] bytes) {
        return new ProxyCallback(Bytes.copyFrom(bytes), 20);
    }

    /**
     * Kinds 10, 11 and 12 create their own target: a ModelCache, a queue and a list. Every other
     * kind gets the accessibility node provider that the base class picked by SDK level 26.
     */
    public ProxyCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.target = new ModelCache();
                return;
            case 11:
                // Starts with capacity 0; the deque grows as recycle offers parsers to it.
                this.target = new ArrayDeque<>(0);
                return;
            case 12:
                this.target = new ArrayList<>();
                return;
            default:
                this.target = getProvider();
                return;
        }
    }

    /**
     * Fails the task with an exception that StatusExceptions builds from the Status target. This
     * path never sets a result.
     */
    @Override
    public final void complete(TaskCompletionSource sink) {
        sink.setException(StatusExceptions.toException((Status) this.target));
    }

    /**
     * startMillis is a start time in epoch milliseconds. Started at 1000 and reported at 1250, the latency
     * is 250.
     */
    @Override
    public final void reportLatency(int adType, long startMillis) {

        ((AdTimer) this.target).reporter.reportLatency(adType, System.currentTimeMillis() - startMillis);
    }

    /**
     * Uses the same elapsed-time arithmetic as reportLatency and passes message last, with null
     * for the two values in between.
     */
    @Override
    public final void reportFailure(String message, int adType, long startMillis) {

        ((AdTimer) this.target).reporter.reportFailure(adType, System.currentTimeMillis() - startMillis, null, null, message);
    }

    /**
     * A null or empty name is never posted. It logs an AppId error when the service has a runtime,
     * and is otherwise dropped with no log at all. A named event is wrapped in a DeferredEvent and
     * posted to the service's scheduler, so it runs later on that scheduler and not on the
     * caller's stack.
     */
    @Override
    public final void onEvent(String name, Bundle params) {
        if (TextUtils.isEmpty(name)) {
            MeasurementRuntime runtime = ((MeasurementService) this.target).runtime;
            if (runtime != null) {
                MeasurementLog log = runtime.log;
                MeasurementRuntime.checkInitialized(log);
                log.error.logWithArg("_err", "AppId not known when logging event");
                return;
            }

        } else {
            ((MeasurementService) this.target).scheduler().post(new DeferredEvent(this, name, params));
        }
    }

    /**
     * Kind 9 loads by resource id and kind 8 from assets. Any other kind needs a ModelCache
     * target, such as the one the kind-10 constructor creates.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        switch (this.kind) {
            case 9: {
                Resources resources = (Resources) this.target;
                return new ResourceLoader(resources, UnitModelLoader.getInstance());
            }
            case 8: {
                AssetManager assets = (AssetManager) this.target;
                // Passing this as the fetcher factory sends each asset open through buildFetcher
                // below, which returns a stream fetcher for the path.
                return new AssetUriLoader(assets, this);
            }
            default:
                return new HttpGlideUrlLoader((ModelCache) this.target);
        }
    }

    /**
     * Nothing is released, because this factory keeps no per-load state.
     */
    @Override
    public final void teardown() {
    }

    /**
     * Builds scheduler settings around the clock that the target factory supplies. Each of three
     * priorities gets its own ConfigWriter with a delay, a maximum delay and a flag set; the
     * results go into the builder's map, which is checked for completeness before it is handed to
     * SchedulerConfig.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((InstanceFactory) this.target).get();
        ConfigBuilder builder = new ConfigBuilder(20);

        EventPriority defaultPriority = EventPriority.DEFAULT;
        ConfigWriter defaultWriter = new ConfigWriter(29);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultWriter.flags = defaultFlags;
        defaultWriter.delay = 30000L;
        defaultWriter.maxDelay = 86400000L;
        PriorityConfig defaultConfig = defaultWriter.build();
        ((Map) builder.entries).put(defaultPriority, defaultConfig);

        EventPriority highestPriority = EventPriority.HIGHEST;
        ConfigWriter highestWriter = new ConfigWriter(29);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestWriter.flags = highestFlags;
        highestWriter.delay = 1000L;
        highestWriter.maxDelay = 86400000L;
        PriorityConfig highestConfig = highestWriter.build();
        ((Map) builder.entries).put(highestPriority, highestConfig);

        // VERY_LOW uses the same value for delay and maximum delay. Its empty flag set is then
        // replaced by one holding only DEVICE_IDLE, so this is the only priority that carries a
        // flag.
        EventPriority lowPriority = EventPriority.VERY_LOW;
        ConfigWriter lowWriter = new ConfigWriter(29);
        Set lowFlags = Collections.emptySet();
        if (lowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        lowWriter.flags = lowFlags;
        lowWriter.delay = 86400000L;
        lowWriter.maxDelay = 86400000L;
        ConfigFlag[] idleFlags = {ConfigFlag.DEVICE_IDLE};
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        lowWriter.flags = idleFlagSet;
        PriorityConfig lowConfig = lowWriter.build();
        ((Map) builder.entries).put(lowPriority, lowConfig);

        // The clock is stored before the null check, so a null clock throws NullPointerException
        // only after all three priorities have been built.
        builder.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Only DEFAULT, HIGHEST and VERY_LOW are put, so this throws IllegalStateException
        // whenever EventPriority declares more than three values.
        if (((Map) builder.entries).keySet().size() < EventPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The filled map is taken out and the builder is given a fresh one, so later writes
        // through the builder cannot reach the map that SchedulerConfig holds.
        Map entries = (Map) builder.entries;
        builder.entries = new HashMap<>();
        Clock builtClock = (Clock) builder.clock;
        return new SchedulerConfig(builtClock, entries);
    }

    /**
     * The entry must be a FontInfo, as in isItalic below; any other entry type throws
     * ClassCastException.
     */
    @Override
    public final int weightOf(Object entry) {
        return ((FontsContractCompat.FontInfo) entry).getWeight();
    }

    /**
     * Copies the left, top and right system-window insets into the panel, then has the panel apply
     * them. The same insets object is returned, so nothing is consumed on the way.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

        ((InsetPanel) this.target).insetLeft = insets.getSystemWindowInsetLeft();
        ((InsetPanel) this.target).insetTop = insets.getSystemWindowInsetTop();
        ((InsetPanel) this.target).insetRight = insets.getSystemWindowInsetRight();
        ((InsetPanel) this.target).applyInsets();
        return insets;
    }

    @Override
    public final boolean isItalic(Object entry) {
        return ((FontsContractCompat.FontInfo) entry).isItalic();
    }

    /**
     * Kind 1 drives a toolbar host's window callback. Every other kind forwards to the callback
     * registered on the ActionMenuView target, and does nothing when there is none.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            default: {
                MenuBuilder.Callback callback = MenuViewCallbacks.menuCallback((ActionMenuView) this.target);
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                    return;
                }
                break;
            }
            case 1: {
                // With the overflow open this reports the panel closed. Otherwise it calls
                // onPreparePanel for the options panel with a null view, and reports the menu
                // opened only when that call returns true.
                boolean overflowShowing = ((ToolbarHost) this.target).decorToolbar.isOverflowMenuShowing();
                ToolbarHost host = (ToolbarHost) this.target;
                if (overflowShowing) {
                    host.windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                } else if (host.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    host.windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                }
                break;
            }
        }
    }

    /**
     * Kind 1 never handles item selections here. Other kinds depend on the menu view's click
     * listener, and a missing listener counts as unhandled.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.kind) {
            case 1:
                return false;
            default: {
                ActionMenuView.OnMenuItemClickListener listener = MenuViewCallbacks.itemClickListener((ActionMenuView) this.target);
                if (listener != null) {
                    // The item goes to the menu view's click listener (the Toolbar's, which asks
                    // its own listener in turn); it is unhandled when that listener says so.
                    boolean handled = listener.onMenuItemClick(menuItem);
                    if (handled) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    /**
     * Only network failures reschedule; any other exception is ignored here. The retry interval in
     * seconds doubles through 30, 60, 120, 240 and 480, stays at 960 once it reaches 960, and any
     * value outside that set resets to 30.
     */
    @Override
    public final void onFailure(Exception exception) {
        if (exception instanceof FirebaseNetworkException) {
            Logger logger = TokenRefresher.LOGGER;
            logger.v("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher refresher = (TokenRefresher) ((TokenRefreshTask) this.target).refresher;
            // The int cast is used only for the comparisons; the long field is the value that gets
            // doubled.
            int retrySeconds = (int) refresher.retryTime;
            long delay;
            if (retrySeconds != 30 && retrySeconds != 60 && retrySeconds != 120 && retrySeconds != 240) {
                if (retrySeconds != 480) {
                    delay = 960L;
                    if (retrySeconds != 960) {
                        delay = 30L;
                    }
                } else {
                    delay = refresher.retryTime;
                    delay += delay;
                }
            } else {
                delay = refresher.retryTime;
                delay += delay;
            }
            refresher.retryTime = delay;
            long now = System.currentTimeMillis();
            // This holds an absolute due time, not a delay. With retryTime 60 and now at 1000000,
            // it becomes 1060000, and the handler posts the refresh task 60000 ms from now.
            refresher.lastRefreshTime = refresher.retryTime * 1000L + now;
            logger.v("Scheduling refresh for " + refresher.lastRefreshTime);
            refresher.handler.postDelayed(refresher.refreshTask, refresher.retryTime * 1000L);
        }
    }

    /**
     * Prunes the store after a listing. A file is deleted only when its name is absent from the
     * given list and its SplitFileStore.readVersion value differs from the current version. For
     * example, with names [a] and files a and b, a is always kept, and b is kept only if its
     * version matches.
     */
    @Override
    public final void onSuccess(Object object) {
        SplitFileStore store = (SplitFileStore) this.target;
        List names = (List) object;
        int version = store.versionSource.currentVersion();
        for (File file : (ArrayList<File>) store.listFiles()) {
            if (!names.contains(file.getName()) && SplitFileStore.readVersion(file, true) != version) {
                SplitFileStore.delete(file);
            }
        }
    }

    /**
     * Clearing the parser keeps pooled entries from holding onto their last payload. Access
     * through this method is serialized on this object, and target must be a Queue, as kind 11
     * creates.
     */
    public final synchronized void recycle(GifHeaderParser entry) {
        entry.clear();
        Queue queue = (Queue) this.target;
        // With the ArrayDeque that kind 11 creates, offer always succeeds, so a cleared parser is
        // never dropped.
        queue.offer(entry);
        return;
    }

    /**
     * Valid only when target is the Bytes built by fromBytes (kind 20).
     */
    public final int getLength() {
        return ((Bytes) this.target).data.length;
    }

    /**
     * level is 1-based. 1 is verbose, 4 is debug, and 2 and 5 are error and warning, split
     * further by the flags. 3 and anything else go to info.
     */
    public final void logEvent(int level, String message, List args, boolean fromService, boolean isPublic) {
        LevelLogger logger;
        int argCount;
        // The target must be an AdController whose runtime is a MeasurementRuntime. The log is
        // fetched once, and each branch checks it before choosing a logger.
        MeasurementLog log = ((MeasurementRuntime) ((AdController) this.target).runtime).log;
        // For every level, a list of 1 to 3 args becomes the arguments, with message in second place.
        // Any other size logs message alone and drops the arguments.
        switch (level - 1) {
            // Verbose level. With args [x], this logs logWithArg(x, message); with [x, y], it logs
            // logWithTwoArgs(x, message, y); with an empty list, only message is logged.
            case 0: {
                MeasurementRuntime.checkInitialized(log);
                logger = log.verbose;
                argCount = args.size();
                if (argCount == 1) {
                    logger.logWithArg(args.get(0), message);
                    return;
                }
                if (argCount != 2) {
                    if (argCount != 3) {
                        logger.log(message);
                        return;
                    }
                    logger.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                    return;
                }
                logger.logWithTwoArgs(args.get(0), message, args.get(1));
                return;
            }
            case 1: {
                // For errors, fromService picks the service log, and isPublic false picks the internal
                // log over the public one.
                if (fromService) {
                    MeasurementRuntime.checkInitialized(log);
                    logger = log.serviceError;
                    argCount = args.size();
                    if (argCount == 1) {
                        logger.logWithArg(args.get(0), message);
                        return;
                    }
                    if (argCount != 2) {
                        if (argCount != 3) {
                            logger.log(message);
                            return;
                        }
                        logger.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                        return;
                    }
                    logger.logWithTwoArgs(args.get(0), message, args.get(1));
                    return;
                }
                if (!isPublic) {
                    MeasurementRuntime.checkInitialized(log);
                    logger = log.internalError;
                    argCount = args.size();
                    if (argCount == 1) {
                        logger.logWithArg(args.get(0), message);
                        return;
                    }
                    if (argCount != 2) {
                        if (argCount != 3) {
                            logger.log(message);
                            return;
                        }
                        logger.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                        return;
                    }
                    logger.logWithTwoArgs(args.get(0), message, args.get(1));
                    return;
                }
                MeasurementRuntime.checkInitialized(log);
                // The public error log, reached only when fromService is false and isPublic is
                // true.
                logger = log.error;
                argCount = args.size();
                if (argCount != 1) {
                    if (argCount != 2) {
                        if (argCount != 3) {
                            logger.log(message);
                            return;
                        }
                        logger.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                        return;
                    }
                    logger.logWithTwoArgs(args.get(0), message, args.get(1));
                    return;
                }
                logger.logWithArg(args.get(0), message);
                return;
            }
            // Debug level. No branch exists for level 3, so that level goes to the default info
            // branch instead.
            case 3: {
                MeasurementRuntime.checkInitialized(log);
                logger = log.debug;
                argCount = args.size();
                if (argCount == 1) {
                    logger.logWithArg(args.get(0), message);
                    return;
                }
                if (argCount != 2) {
                    if (argCount != 3) {
                        logger.log(message);
                        return;
                    }
                    logger.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                    return;
                }
                logger.logWithTwoArgs(args.get(0), message, args.get(1));
                return;
            }
            // Warning level. It is checked in the same order as errors, with fromService first and
            // then isPublic.
            case 4: {
                if (fromService) {
                    MeasurementRuntime.checkInitialized(log);
                    logger = log.serviceWarning;
                    argCount = args.size();
                    if (argCount == 1) {
                        logger.logWithArg(args.get(0), message);
                        return;
                    }
                    if (argCount != 2) {
                        if (argCount != 3) {
                            logger.log(message);
                            return;
                        }
                        logger.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                        return;
                    }
                    logger.logWithTwoArgs(args.get(0), message, args.get(1));
                    return;
                }
                // For warnings, fromService picks the service log, and isPublic true picks the public
                // log over the internal one.
                if (isPublic) {
                    MeasurementRuntime.checkInitialized(log);
                    logger = log.warning;
                    argCount = args.size();
                    if (argCount == 1) {
                        logger.logWithArg(args.get(0), message);
                        return;
                    }
                    if (argCount != 2) {
                        if (argCount != 3) {
                            logger.log(message);
                            return;
                        }
                        logger.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                        return;
                    }
                    logger.logWithTwoArgs(args.get(0), message, args.get(1));
                    return;
                }
                // The internal warning log, reached only when fromService and isPublic are both
                // false.
                MeasurementRuntime.checkInitialized(log);
                logger = log.internalWarning;
                argCount = args.size();
                if (argCount != 1) {
                    if (argCount != 2) {
                        if (argCount != 3) {
                            logger.log(message);
                            return;
                        }
                        logger.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                        return;
                    }
                    logger.logWithTwoArgs(args.get(0), message, args.get(1));
                    return;
                }
                logger.logWithArg(args.get(0), message);
                return;
            }
            // Because the switch is on level minus 1, level 0, negative levels and levels above 5
            // all land here as well.
            default: {
                MeasurementRuntime.checkInitialized(log);
                logger = log.info;
                argCount = args.size();
                if (argCount == 1) {
                    logger.logWithArg(args.get(0), message);
                    return;
                }
                if (argCount != 2) {
                    if (argCount != 3) {
                        logger.log(message);
                        return;
                    }
                    logger.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
                    return;
                }
                logger.logWithTwoArgs(args.get(0), message, args.get(1));
                return;
            }
        }
    }


    /**
     * A negative count moves backwards. Buffer.position throws IllegalArgumentException when the
     * result is negative or past the limit.
     */
    public final void skipPosition(int count) {

        // For example, position 4 with count -2 moves the buffer to 2, while position 4 with count
        // 10 and a limit of 8 throws.
        ByteBuffer buffer = (ByteBuffer) this.target;
        ((Buffer) buffer).position(buffer.position() + count);
    }

    /**
     * No virtual views are exposed: node lookups and focus searches return null, and performAction
     * always reports false.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    /**
     * Reads four bytes at the current position in the buffer's byte order and moves the position
     * forward by 4. getInt sign-extends, so the mask restores the unsigned value: bytes FF FF FF
     * FF read as -1 and are returned as 4294967295.
     */
    public final long readUnsignedInt() {
        long value = ((ByteBuffer) this.target).getInt();
        return value & 0xffffffffL;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Called through the AssetUriLoader that build creates for kind 8. It wraps the manager and
     * path in a stream-based fetcher.
     */
    @Override
    public final DataFetcher buildFetcher(AssetManager manager, String path) {
        return new StreamAssetPathFetcher(manager, path);
    }

    @Override
    public final void onError(String message) {
        switch (this.kind) {
            default: {
                ((BackendCallback) this.target).onError(message);
                break;
            }
            // Kind 21 turns the message into a Status for the target's onFailure; other kinds forward the
            // raw message.
            case 21: {
                Status status = PostActions.toStatus(message);
                ((ApiCallback) this.target).onFailure(status);
                break;
            }
        }
    }

    /**
     * Kind 21 completes the pending API operation with the token response. Every other kind passes
     * the response on to a BackendCallback target.
     */
    @Override
    public final void onResult(Object object) {
        if (this.kind == 21) {
            TokenResponse result = (TokenResponse) object;
            ApiCallback callback = (ApiCallback) this.target;
            try {
                // lets the RemoteException handler below compile
                if (false) {
                    throw (RemoteException) null;
                }
                ApiOperation response = ((ApiCallHolder) callback.call).operation;
                int responseType = response.responseType;
                // checkState throws IllegalStateException unless the operation expects response
                // type 1, so a token is never stored on a mismatched operation.
                Preconditions.checkState(responseType == 1, "Unexpected response type: " + responseType);
                // The response is stored before markComplete, so the operation already holds its
                // token when it is marked complete.
                response.tokenResponse = result;
                ApiOperation.markComplete(response);
            } catch (RemoteException exception) {
                Object[] args = new Object[0];
                // The exception is only logged, with an empty argument array, and is not rethrown
                // to the caller.
                callback.logger.e("RemoteException when sending token result.", exception, args);
            }
            return;
        }
        ((BackendCallback) this.target).onResult((TokenResponse) object);
    }



}
