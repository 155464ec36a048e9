package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import api.GoogleSignInOptionsExtensionParcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions, with DEFAULT_SIGN_IN; the parcel constructor
 * and mapExtensionsByType (the extensions by type) serve app.parcel.ParcelCreator (type 22). Nothing here writes it.
 */
public class GoogleSignInOptions extends AbstractSafeParcelable {
    /**
     * Here every field is left null, false or 0; the real DEFAULT_SIGN_IN asks for the user ID and
     * basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new ParcelCreator(22);
    public int versionCode;
    public List<Scope> scopes;
    public Account account;
    public boolean idTokenRequested;
    public boolean serverAuthCodeRequested;
    public boolean forceCodeForRefreshToken;
    public String serverClientId;
    public String hostedDomain;
    public Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions;
    public String logSessionId;

    private GoogleSignInOptions() {
    }

    public GoogleSignInOptions(int versionCode, List<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> mapExtensionsByType(List<GoogleSignInOptionsExtensionParcelable> records) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (records != null) {
            for (GoogleSignInOptionsExtensionParcelable record : records) {
                map.put(record.type, record);
            }
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
