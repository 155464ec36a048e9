/*
 * A holder that is only read: the shared creator supplies each field through the constructor, and
 * every field is final.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import action.PendingActionParcel;

import app.parcel.ParcelCreator;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import display.ViewOptions;

/**
 * Stand-in for Google Mobile Ads' AdOverlayInfoParcel (play-services-ads-lite, not served): fields
 * 2 to 27 without 15. ParcelCreator (type 11) reads it; nothing here writes it.
 */
public class AdOverlayInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new ParcelCreator(11);
    public final PendingActionParcel adLauncherIntentInfo;
    public final IBinder adClickListener;
    public final IBinder adOverlayListener;
    public final IBinder adWebView;
    public final IBinder appEventGmsgListener;
    public final String clickUrl;
    public final boolean customClose;
    public final String html;
    public final IBinder leaveApplicationListener;
    public final int orientation;
    public final int adType;
    public final String url;
    public final VersionInfoParcel versionInfo;
    public final String debugSignals;
    public final ViewOptions interstitialParams;
    public final IBinder adMetadataGmsgListener;
    public final String debugMessage;
    public final IBinder binder20;
    public final IBinder binder21;
    public final IBinder binder22;
    public final IBinder binder23;
    public final String gwsQueryId;
    public final String correlationId;
    public final IBinder binder26;
    public final IBinder binder27;

    public AdOverlayInfoParcel(PendingActionParcel adLauncherIntentInfo, IBinder adClickListener, IBinder adOverlayListener, IBinder adWebView, IBinder appEventGmsgListener, String clickUrl, boolean customClose, String html, IBinder leaveApplicationListener, int orientation, int adType, String url, VersionInfoParcel versionInfo, String debugSignals, ViewOptions interstitialParams, IBinder adMetadataGmsgListener, String debugMessage, IBinder binder20, IBinder binder21, IBinder binder22, IBinder binder23, String gwsQueryId, String correlationId, IBinder binder26, IBinder binder27) {
        this.adLauncherIntentInfo = adLauncherIntentInfo;
        this.adClickListener = adClickListener;
        this.adOverlayListener = adOverlayListener;
        this.adWebView = adWebView;
        this.appEventGmsgListener = appEventGmsgListener;
        this.clickUrl = clickUrl;
        this.customClose = customClose;
        this.html = html;
        this.leaveApplicationListener = leaveApplicationListener;
        this.orientation = orientation;
        this.adType = adType;
        this.url = url;
        this.versionInfo = versionInfo;
        this.debugSignals = debugSignals;
        this.interstitialParams = interstitialParams;
        this.adMetadataGmsgListener = adMetadataGmsgListener;
        this.debugMessage = debugMessage;
        this.binder20 = binder20;
        this.binder21 = binder21;
        this.binder22 = binder22;
        this.binder23 = binder23;
        this.gwsQueryId = gwsQueryId;
        this.correlationId = correlationId;
        this.binder26 = binder26;
        this.binder27 = binder27;
    }

    /**
     * Empty here, so writing one to a parcel records nothing, whereas the library class writes its
     * fields as a safe parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
