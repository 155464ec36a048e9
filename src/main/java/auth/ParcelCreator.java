package auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.android.gms.internal.firebase_auth_api.TotpInfo;
import com.google.android.gms.internal.firebase_auth_api.WebSignInCredential;

import data.BundleParcel;
import model.AccessTokenCredential;
import model.ActionSettings;
import model.AuthCodeCredential;
import model.CodeCredential;
import model.EmailCredential;
import model.EmptyCredential;
import model.ExtendedFactorInfo;
import model.FactorInfo;
import model.ProfileChangeRequest;
import model.ProviderCredential;
import model.SecretCredential;
import model.TokenCredential;
import model.TokenPairCredential;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable class this creator builds.
    public final int type;

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new SignInResolver[size];
            case 1:
                return new AccountData[size];
            case 2:
                return new FactorList[size];
            case 3:
                return new AdditionalUserInfo[size];
            case 4:
                return new SignInResult[size];
            case 5:
                return new UserInfoEntry[size];
            case 6:
                return new FirebaseUserData[size];
            case 7:
                return new TokenCredential[size];
            case 8:
                return new TokenPairCredential[size];
            case 9:
                return new CodeCredential[size];
            case 10:
                return new FactorInfo[size];
            case 11:
                return new AuthCodeCredential[size];
            case 12:
                return new ExtendedFactorInfo[size];
            case 13:
                return new SecretCredential[size];
            case 14:
                return new ProfileChangeRequest[size];
            case 15:
                return new ActionSettings[size];
            case 16:
                return new EmptyCredential[size];
            case 17:
                return new ProviderCredential[size];
            case 18:
                return new EmailCredential[size];
            case 19:
                return new AccessTokenCredential[size];
            default:
                return new BundleParcel[size];
        }
    }

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList phoneFactors = null;
                String appName = null;
                AccountData session = null;
                ProviderCredential credential = null;
                FirebaseUserData user = null;
                ArrayList totpFactors = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            phoneFactors = SafeParcelReader.createTypedList(parcel, header, FactorInfo.CREATOR);
                            break;
                        case '\u0002':
                            session = (AccountData) SafeParcelReader.createParcelable(parcel, header, AccountData.CREATOR);
                            break;
                        case '\u0003':
                            appName = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            credential = (ProviderCredential) SafeParcelReader.createParcelable(parcel, header, ProviderCredential.CREATOR);
                            break;
                        case '\u0005':
                            user = (FirebaseUserData) SafeParcelReader.createParcelable(parcel, header, FirebaseUserData.CREATOR);
                            break;
                        case '\u0006':
                            totpFactors = SafeParcelReader.createTypedList(parcel, header, ExtendedFactorInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInResolver(phoneFactors, session, appName, credential, user, totpFactors);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String uid = null;
                String email = null;
                ArrayList<FactorInfo> providerData = null;
                ArrayList<ExtendedFactorInfo> enrolledFactors = null;
                FirebaseUserData userMetadata = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        uid = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        email = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        providerData = SafeParcelReader.createTypedList(parcel, header, FactorInfo.CREATOR);
                    } else if (field == 4) {
                        enrolledFactors = SafeParcelReader.createTypedList(parcel, header, ExtendedFactorInfo.CREATOR);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        userMetadata = (FirebaseUserData) SafeParcelReader.createParcelable(parcel, header, FirebaseUserData.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountData(uid, email, providerData, enrolledFactors, userMetadata);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList totpFactors = null;
                ArrayList phoneFactors = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        phoneFactors = SafeParcelReader.createTypedList(parcel, header, FactorInfo.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        totpFactors = SafeParcelReader.createTypedList(parcel, header, ExtendedFactorInfo.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FactorList(phoneFactors, totpFactors);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String providerId = null;
                String rawUserInfo = null;
                boolean isNewUser = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        providerId = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        rawUserInfo = SafeParcelReader.createString(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        isNewUser = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AdditionalUserInfo(providerId, rawUserInfo, isNewUser);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                FirebaseUserData user = null;
                AdditionalUserInfo additionalUserInfo = null;
                ProviderCredential credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        user = (FirebaseUserData) SafeParcelReader.createParcelable(parcel, header, FirebaseUserData.CREATOR);
                    } else if (field == 2) {
                        additionalUserInfo = (AdditionalUserInfo) SafeParcelReader.createParcelable(parcel, header, AdditionalUserInfo.CREATOR);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        credential = (ProviderCredential) SafeParcelReader.createParcelable(parcel, header, ProviderCredential.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInResult(user, additionalUserInfo, credential);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String uid = null;
                String providerId = null;
                String email = null;
                String photoUrl = null;
                String displayName = null;
                String phoneNumber = null;
                String rawUserInfo = null;
                boolean emailVerified = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            uid = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            providerId = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            displayName = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            photoUrl = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0005':
                            email = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0006':
                            phoneNumber = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0007':
                            emailVerified = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\b':
                            rawUserInfo = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new UserInfoEntry(uid, providerId, email, photoUrl, displayName, phoneNumber, emailVerified, rawUserInfo);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                TokenResponse tokenState = null;
                UserInfoEntry info = null;
                String appName = null;
                String userType = null;
                ArrayList providerInfo = null;
                ArrayList providers = null;
                String version = null;
                Boolean isAnonymous = null;
                UserDetails metadata = null;
                ProviderCredential credential = null;
                FactorList factors = null;
                boolean isNewUser = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            tokenState = (TokenResponse) SafeParcelReader.createParcelable(parcel, header, TokenResponse.CREATOR);
                            break;
                        case '\u0002':
                            info = (UserInfoEntry) SafeParcelReader.createParcelable(parcel, header, UserInfoEntry.CREATOR);
                            break;
                        case '\u0003':
                            appName = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            userType = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0005':
                            providerInfo = SafeParcelReader.createTypedList(parcel, header, UserInfoEntry.CREATOR);
                            break;
                        case '\u0006':
                            providers = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case '\u0007':
                            version = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\b':
                            // Nullable Boolean: a zero-size field means null.
                            isAnonymous = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case '\t':
                            metadata = (UserDetails) SafeParcelReader.createParcelable(parcel, header, UserDetails.CREATOR);
                            break;
                        case '\n':
                            isNewUser = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u000b':
                            credential = (ProviderCredential) SafeParcelReader.createParcelable(parcel, header, ProviderCredential.CREATOR);
                            break;
                        case '\f':
                            factors = (FactorList) SafeParcelReader.createParcelable(parcel, header, FactorList.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FirebaseUserData(tokenState, info, appName, userType, providerInfo, providers, version, isAnonymous, metadata, isNewUser, credential, factors);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String accessToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        accessToken = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenCredential(accessToken);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String idToken = null;
                String accessToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        idToken = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        accessToken = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenPairCredential(idToken, accessToken);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String sessionInfo = null;
                String smsCode = null;
                String phoneNumber = null;
                String temporaryProof = null;
                boolean autoCreate = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        sessionInfo = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        smsCode = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        phoneNumber = SafeParcelReader.createString(parcel, header);
                    } else if (field == 5) {
                        autoCreate = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 6) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        temporaryProof = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CodeCredential(sessionInfo, smsCode, phoneNumber, temporaryProof, autoCreate);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long enrollmentTimestamp = 0;
                String uid = null;
                String displayName = null;
                String phoneNumber = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        uid = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        displayName = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        enrollmentTimestamp = SafeParcelReader.readLong(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        phoneNumber = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FactorInfo(enrollmentTimestamp, uid, displayName, phoneNumber);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String serverAuthCode = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        serverAuthCode = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthCodeCredential(serverAuthCode);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long enrollmentTimestamp = 0;
                String uid = null;
                String displayName = null;
                TotpInfo totpInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        uid = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        displayName = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        enrollmentTimestamp = SafeParcelReader.readLong(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        totpInfo = (TotpInfo) SafeParcelReader.createParcelable(parcel, header, TotpInfo.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ExtendedFactorInfo(uid, displayName, enrollmentTimestamp, totpInfo);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String token = null;
                String secret = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        token = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secret = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SecretCredential(token, secret);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String displayName = null;
                String photoUri = null;
                boolean removeDisplayName = false;
                boolean removePhotoUri = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        displayName = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        photoUri = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        removeDisplayName = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        removePhotoUri = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ProfileChangeRequest(displayName, photoUri, removeDisplayName, removePhotoUri);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String url = null;
                String iosBundle = null;
                String iosAppStoreId = null;
                String androidPackageName = null;
                String androidMinimumVersion = null;
                String locale = null;
                String dynamicLinkDomain = null;
                boolean androidInstallApp = false;
                boolean handleCodeInApp = false;
                int requestType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            url = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            iosBundle = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            iosAppStoreId = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            androidPackageName = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0005':
                            androidInstallApp = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0006':
                            androidMinimumVersion = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0007':
                            handleCodeInApp = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\b':
                            locale = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\t':
                            requestType = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\n':
                            dynamicLinkDomain = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActionSettings(url, iosBundle, iosAppStoreId, androidPackageName, androidInstallApp, androidMinimumVersion, handleCodeInApp, locale, requestType, dynamicLinkDomain);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EmptyCredential();
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String provider = null;
                String idToken = null;
                String accessToken = null;
                WebSignInCredential webSignInCredential = null;
                String pendingToken = null;
                String secret = null;
                String rawNonce = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            provider = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            idToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            accessToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            webSignInCredential = (WebSignInCredential) SafeParcelReader.createParcelable(parcel, header, WebSignInCredential.CREATOR);
                            break;
                        case '\u0005':
                            pendingToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0006':
                            secret = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0007':
                            rawNonce = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ProviderCredential(provider, idToken, accessToken, webSignInCredential, pendingToken, secret, rawNonce);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String email = null;
                String password = null;
                String signInLink = null;
                String cachedState = null;
                boolean isForLinking = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        email = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        password = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        signInLink = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        cachedState = SafeParcelReader.createString(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        isForLinking = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EmailCredential(email, password, signInLink, cachedState, isForLinking);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String accessToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        accessToken = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccessTokenCredential(accessToken);
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BundleParcel(bundle);
            }
        }
    }
}
