package picker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for play-services-auth's CredentialRequest (Credentials API, not served). ParcelCreator
 * (type 16) reads it; nothing here writes it.
 */
public class CredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new ParcelCreator(16);
    public final int version;
    public final boolean passwordLoginSupported;
    public final String[] accountTypes;
    public final CredentialPickerConfig credentialPickerConfig;
    public final CredentialPickerConfig credentialHintPickerConfig;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;
    public final boolean requireUserMediation;

    public CredentialRequest(int version, boolean passwordLoginSupported, String[] accountTypes, CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig credentialHintPickerConfig, boolean idTokenRequested, String serverClientId, String idTokenNonce, boolean requireUserMediation) {
        this.version = version;
        this.passwordLoginSupported = passwordLoginSupported;
        this.accountTypes = accountTypes;
        this.credentialPickerConfig = credentialPickerConfig;
        this.credentialHintPickerConfig = credentialHintPickerConfig;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
        this.requireUserMediation = requireUserMediation;
    }

    /**
     * The write method leaves the parcel empty in this stub, unlike play-services-auth's
     * CredentialRequest, which writes its fields through its creator.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
