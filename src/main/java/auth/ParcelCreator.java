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
                return new AdContainer[size];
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
                ArrayList factors = null;
                String label = null;
                AccountData accountData = null;
                ProviderCredential credential = null;
                FirebaseUserData userData = null;
                ArrayList extendedFactors = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            factors = SafeParcelReader.createTypedList(parcel, header, FactorInfo.CREATOR);
                            break;
                        case '\u0002':
                            accountData = (AccountData) SafeParcelReader.createParcelable(parcel, header, AccountData.CREATOR);
                            break;
                        case '\u0003':
                            label = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            credential = (ProviderCredential) SafeParcelReader.createParcelable(parcel, header, ProviderCredential.CREATOR);
                            break;
                        case '\u0005':
                            userData = (FirebaseUserData) SafeParcelReader.createParcelable(parcel, header, FirebaseUserData.CREATOR);
                            break;
                        case '\u0006':
                            extendedFactors = SafeParcelReader.createTypedList(parcel, header, ExtendedFactorInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInResolver(factors, accountData, label, credential, userData, extendedFactors);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String uid = null;
                String email = null;
                ArrayList<FactorInfo> factors = null;
                ArrayList<ExtendedFactorInfo> extendedFactors = null;
                FirebaseUserData userData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        uid = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        email = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        factors = SafeParcelReader.createTypedList(parcel, header, FactorInfo.CREATOR);
                    } else if (field == 4) {
                        extendedFactors = SafeParcelReader.createTypedList(parcel, header, ExtendedFactorInfo.CREATOR);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        userData = (FirebaseUserData) SafeParcelReader.createParcelable(parcel, header, FirebaseUserData.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccountData(uid, email, factors, extendedFactors, userData);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList extendedFactors = null;
                ArrayList factors = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        factors = SafeParcelReader.createTypedList(parcel, header, FactorInfo.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        extendedFactors = SafeParcelReader.createTypedList(parcel, header, ExtendedFactorInfo.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FactorList(factors, extendedFactors);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        second = SafeParcelReader.createString(parcel, header);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AdContainer(first, second, flag);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                FirebaseUserData userData = null;
                AdContainer adContainer = null;
                ProviderCredential credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        userData = (FirebaseUserData) SafeParcelReader.createParcelable(parcel, header, FirebaseUserData.CREATOR);
                    } else if (field == 2) {
                        adContainer = (AdContainer) SafeParcelReader.createParcelable(parcel, header, AdContainer.CREATOR);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        credential = (ProviderCredential) SafeParcelReader.createParcelable(parcel, header, ProviderCredential.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignInResult(userData, adContainer, credential);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field5 = null;
                String field4 = null;
                String field3 = null;
                String field6 = null;
                String field8 = null;
                boolean field7 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\b':
                            field8 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new UserInfoEntry(field1, field2, field5, field4, field3, field6, field7, field8);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                TokenResponse tokenData = null;
                UserInfoEntry primaryInfo = null;
                String firstText = null;
                String secondText = null;
                ArrayList userInfos = null;
                ArrayList stringList = null;
                String thirdText = null;
                Boolean bool = null;
                UserDetails details = null;
                ProviderCredential credential = null;
                FactorList factorList = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            tokenData = (TokenResponse) SafeParcelReader.createParcelable(parcel, header, TokenResponse.CREATOR);
                            break;
                        case '\u0002':
                            primaryInfo = (UserInfoEntry) SafeParcelReader.createParcelable(parcel, header, UserInfoEntry.CREATOR);
                            break;
                        case '\u0003':
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0005':
                            userInfos = SafeParcelReader.createTypedList(parcel, header, UserInfoEntry.CREATOR);
                            break;
                        case '\u0006':
                            stringList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case '\u0007':
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\b':
                            // Nullable Boolean: a zero-size field means null.
                            bool = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case '\t':
                            details = (UserDetails) SafeParcelReader.createParcelable(parcel, header, UserDetails.CREATOR);
                            break;
                        case '\n':
                            flag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u000b':
                            credential = (ProviderCredential) SafeParcelReader.createParcelable(parcel, header, ProviderCredential.CREATOR);
                            break;
                        case '\f':
                            factorList = (FactorList) SafeParcelReader.createParcelable(parcel, header, FactorList.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FirebaseUserData(tokenData, primaryInfo, firstText, secondText, userInfos, stringList, thirdText, bool, details, flag, credential, factorList);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenCredential(text);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenPairCredential(first, second);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field4 = null;
                String field6 = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        field4 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 5) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 6) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field6 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CodeCredential(field1, field2, field4, field6, flag);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0;
                String field1 = null;
                String field2 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        time = SafeParcelReader.readLong(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field4 = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FactorInfo(time, field1, field2, field4);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthCodeCredential(text);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0;
                String field1 = null;
                String field2 = null;
                TotpInfo secretData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        time = SafeParcelReader.readLong(parcel, header);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secretData = (TotpInfo) SafeParcelReader.createParcelable(parcel, header, TotpInfo.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ExtendedFactorInfo(field1, field2, time, secretData);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        second = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SecretCredential(first, second);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        second = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ProfileChangeRequest(first, second, firstFlag, secondFlag);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field8 = null;
                String field10 = null;
                boolean field5 = false;
                boolean field7 = false;
                int field9 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\b':
                            field8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\t':
                            field9 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\n':
                            field10 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActionSettings(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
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
                String field1 = null;
                String field2 = null;
                String field3 = null;
                WebSignInCredential signInData = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            signInData = (WebSignInCredential) SafeParcelReader.createParcelable(parcel, header, WebSignInCredential.CREATOR);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ProviderCredential(field1, field2, field3, signInData, field5, field6, field7);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        field2 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        field3 = SafeParcelReader.createString(parcel, header);
                    } else if (field == 4) {
                        field4 = SafeParcelReader.createString(parcel, header);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EmailCredential(field1, field2, field3, field4, flag);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AccessTokenCredential(text);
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
