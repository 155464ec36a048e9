/*
 * Rebuilds Parcelable objects from a Parcel, and the int given at construction decides which class
 * both createFromParcel and newArray produce. For every type except 25, createFromParcel asks
 * AppUtils.readObjectHeader for the position at which the object's fields stop. It then reads one
 * int header per field and dispatches on the header's low 16 bits to a typed AppUtils reader,
 * passing ids it does not know to skipSafeField. When the position reaches the stop value, it
 * hands that same value to AppUtils.checkSafeEnd and calls the target constructor with the
 * collected locals. Fields that never appear keep the defaults assigned before the loop. Type 25
 * instead wraps one strong binder read directly from the parcel. newArray switches on the same
 * int, so its array element class matches the objects created.
 */
package app.parcel;

import action.PendingActionParcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import api.GoogleSignInOptionsExtensionParcelable;

import app.status.util.AppUtils;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BinderWrapper;

import display.ViewOptions;

import item.MethodInvocation;
import item.ItemList;

import java.util.ArrayList;

import picker.CredentialRequest;

import scope.ScopeValue;

import wrapper.IntentParcel;

/**
 * Shared creator that reads one of several safe-parcelable types, selected by {@code type}.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Set once in the constructor and read on every call by both switches, so a given instance
     * always yields one class. Values 0 to 28 each have their own branch. Every other value,
     * negative ones included, falls into the default branch of both methods and so maps to
     * MethodInvocation.
     */
    public final int type;

    /**
     * No range check is made here, so any int is accepted. A value outside 0 to 28 is not
     * rejected: it behaves exactly like the default branch, and the creator reads and allocates
     * MethodInvocation objects.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }


    /**
     * The branch is picked by this creator's type, not by anything read from the data. The caller
     * must therefore position the parcel at the start of an object written in the layout that this
     * type's branch expects. Each branch consumes that object's bytes from the current position
     * and returns a new instance.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            // ClientInfo: ids 1 and 2 are ints and id 3 is a string. A missing int stays 0 and a
            // missing name stays null, and those defaults go straight to the constructor.
            case 0: {
                // The loop below keeps reading while dataPosition is below this value, so despite
                // its name it serves as the position where this object's fields end. Every branch
                // that uses a header treats it the same way.
                int startPosition = AppUtils.readObjectHeader(parcel);
                int clientVersionCode = 0;
                int clientIdentityHashCode = 0;
                String clientAppName = null;
                // Fields may arrive in any order. A repeated id simply overwrites its local, so
                // the last occurrence wins. A body that is already at its end runs the loop zero
                // times and returns an object built entirely from defaults.
                while (parcel.dataPosition() < startPosition) {
                    // Each field begins with one int header. Only its low 16 bits choose the case
                    // below, but the whole int is passed to the reader, so the reader also
                    // receives the remaining header bits.
                    int fieldHeader = parcel.readInt();
                    // Casting to char keeps the low 16 bits. For example, a header of 0x00080003
                    // switches on 3. Two headers whose low 16 bits are equal reach the same case,
                    // whatever their upper bits hold.
                    switch ((char)fieldHeader) {
                        case 1:
                            clientVersionCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            clientIdentityHashCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 3:
                            clientAppName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            // An id without a case is handed to skipSafeField together with its
                            // header, so the loop moves on to the next header instead of reading
                            // the unknown field's bytes as a header.
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                // Runs once the loop has stopped and before the constructor, so anything it checks
                // about the end position is settled before an instance exists. It receives the
                // same value that bounded the loop.
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 1, 2 and 3 in that order.
                return new ClientInfo(clientVersionCode, clientIdentityHashCode, clientAppName);
            }
            // AdErrorParcel: ids 1 to 5 are an int code, two strings, a nested error and a binder.
            // Any other id is skipped.
            case 1: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int code = 0;
                String message = null;
                String domain = null;
                // Stays null unless id 4 is present, and the constructor accepts it null.
                AdErrorParcel cause = null;
                IBinder responseInfo = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            code = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            message = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            domain = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        // The nested error is built by AdErrorParcel.CREATOR, so its own field 4,
                        // if present, is read the same way. The depth of nesting is whatever the
                        // writer produced.
                        case 4:
                            // Field 4 nests another ConnectionRequest through the same kind of
                            // read, so nesting recurses once per level. It ends at the first level
                            // whose parcel has no field 4, which leaves cause null.
                            cause = AppUtils.readSafeParcelable(parcel, fieldHeader, AdErrorParcel.CREATOR);
                            break;
                        case 5:
                            // Id 5 is taken as a raw IBinder without wrapping it in any interface.
                            // The constructor receives it exactly as read, or null when id 5 is
                            // absent.
                            responseInfo = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 1 to 5 in order. cause and responseInfo are null unless
                // their ids appeared.
                return new AdErrorParcel(code, message, domain, cause, responseInfo);
            }
            // ValuePair: ids 1 and 2 are ints and default to 0. All other ids are skipped.
            case 2: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int tagForChildDirectedTreatment = 0;
                int tagForUnderAgeOfConsent = 0;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            tagForChildDirectedTreatment = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            tagForUnderAgeOfConsent = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // Argument order matches ids 1 then 2.
                return new ValuePair(tagForChildDirectedTreatment, tagForUnderAgeOfConsent);
            }
            // TokenData: only id 15 is read. Ids 1 to 14 and any others go to skipSafeField, so
            // query stays null unless id 15 is present.
            case 3: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String query = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 15:
                            query = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // Built from the single string. A body containing only unknown ids still returns a
                // TokenData, with a null query.
                return new TokenData(query);
            }
            // FlagSet: ids 2, 3 and 4 are booleans that default to false. Id 1 has no case and is
            // skipped like any unknown id.
            case 4: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                boolean startMuted = false;
                boolean customControlsRequested = false;
                boolean clickToExpandRequested = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            startMuted = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 3:
                            customControlsRequested = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 4:
                            clickToExpandRequested = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 2, 3 and 4.
                return new FlagSet(startMuted, customControlsRequested, clickToExpandRequested);
            }
            // ExtendedRequest: the widest branch before the overlay, with a case for every id from
            // 1 to 24. It mixes ints, longs, booleans, strings, bundles, string lists and two
            // nested parcelables.
            case 5: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int versionCode = 0;
                // A 64-bit field read with readSafeLong. It stays 0L when id 2 is absent.
                long birthday = 0L;
                Bundle extras = null;
                int gender = 0;
                // Read with readSafeStringList, as are categoryExclusions (15) and
                // neighboringContentUrls (22). All three stay null rather than empty when their
                // ids are missing.
                ArrayList<String> keywords = null;
                boolean isTestDevice = false;
                int tagForChildDirectedTreatment = 0;
                boolean manualImpressionsEnabled = false;
                String publisherProvidedId = null;
                TokenData searchAdRequest = null;
                Location location = null;
                String contentUrl = null;
                Bundle networkExtras = null;
                Bundle customTargeting = null;
                ArrayList<String> categoryExclusions = null;
                String requestAgent = null;
                String requestPackage = null;
                // Filled only by id 19 through RequestInfo.CREATOR. It stays null otherwise.
                RequestInfo adData = null;
                String maxAdContentRating = null;
                ArrayList<String> neighboringContentUrls = null;
                String adString = null;
                int tagForUnderAgeOfConsent = 0;
                int httpTimeoutMillis = 0;
                // Declared last but filled by id 18, which sits between requestPackage (17) and
                // adData (19).
                boolean isDesignedForFamilies = false;
                // Loops until the end position. With 24 known ids, any id above 24 or equal to 0
                // goes to the default skip.
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            versionCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            birthday = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 3:
                            extras = AppUtils.readSafeBundle(parcel, fieldHeader);
                            break;
                        case 4:
                            gender = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 5:
                            keywords = AppUtils.readSafeStringList(parcel, fieldHeader);
                            break;
                        case 6:
                            isTestDevice = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 7:
                            tagForChildDirectedTreatment = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 8:
                            manualImpressionsEnabled = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 9:
                            publisherProvidedId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 10:
                            // Id 10 is read as a nested TokenData through TokenData.CREATOR. It
                            // stays null when absent.
                            searchAdRequest = AppUtils.readSafeParcelable(parcel, fieldHeader, TokenData.CREATOR);
                            break;
                        case 11:
                            // Id 11 is a platform Location read through its own CREATOR. Nothing
                            // else in this branch depends on it.
                            location = AppUtils.readSafeParcelable(parcel, fieldHeader, Location.CREATOR);
                            break;
                        case 12:
                            contentUrl = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 13:
                            networkExtras = AppUtils.readSafeBundle(parcel, fieldHeader);
                            break;
                        case 14:
                            customTargeting = AppUtils.readSafeBundle(parcel, fieldHeader);
                            break;
                        case 15:
                            categoryExclusions = AppUtils.readSafeStringList(parcel, fieldHeader);
                            break;
                        case 16:
                            requestAgent = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 17:
                            requestPackage = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 18:
                            isDesignedForFamilies = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 19:
                            // Id 19 nests a RequestInfo. Like the other nested fields, it is null
                            // unless the id appears.
                            adData = AppUtils.readSafeParcelable(parcel, fieldHeader, RequestInfo.CREATOR);
                            break;
                        case 20:
                            tagForUnderAgeOfConsent = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 21:
                            maxAdContentRating = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 22:
                            neighboringContentUrls = AppUtils.readSafeStringList(parcel, fieldHeader);
                            break;
                        case 23:
                            httpTimeoutMillis = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 24:
                            adString = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 1 to 24 in order, not the order in which the locals are
                // declared. isDesignedForFamilies, declared last, is passed between requestPackage
                // and adData. Any edit must match the constructor's order.
                return new ExtendedRequest(versionCode, birthday, extras, gender, keywords, isTestDevice, tagForChildDirectedTreatment, manualImpressionsEnabled, publisherProvidedId, searchAdRequest, location, contentUrl, networkExtras, customTargeting, categoryExclusions, requestAgent, requestPackage, isDesignedForFamilies, adData, tagForUnderAgeOfConsent, maxAdContentRating, neighboringContentUrls, httpTimeoutMillis, adString);
            }
            // ConfigOptions: ids 2 to 16 are handled and id 1 is skipped. flag11 to flag16 are
            // named after the ids that fill them.
            case 6: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String format = null;
                int height = 0;
                int heightPixels = 0;
                boolean isInterstitial = false;
                int width = 0;
                int widthPixels = 0;
                ConfigOptions[] supportedAdSizes = null;
                boolean isNative = false;
                boolean isFluid = false;
                boolean flag11 = false;
                boolean flag12 = false;
                boolean flag13 = false;
                boolean flag14 = false;
                boolean flag15 = false;
                boolean flag16 = false;
                // The same loop pattern applies. Any id of 17 or more, as well as id 1, goes to
                // skipSafeField.
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            // Id 2 is the only string. Ids 3, 4, 6 and 7 are ints and default to
                            // 0.
                            format = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            height = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 4:
                            heightPixels = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 5:
                            isInterstitial = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 6:
                            width = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 7:
                            widthPixels = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 8:
                            // Field 8 nests an array of ConfigOptions inside a ConfigOptions, so
                            // each element is read recursively. A parcel without field 8 leaves
                            // supportedAdSizes null.
                            supportedAdSizes = AppUtils.readSafeTypedArray(parcel, fieldHeader, ConfigOptions.CREATOR);
                            break;
                        case 9:
                            isNative = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 10:
                            isFluid = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 11:
                            flag11 = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 12:
                            flag12 = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 13:
                            flag13 = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 14:
                            flag14 = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 15:
                            flag15 = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 16:
                            flag16 = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 2 to 16 in order. supportedAdSizes is null when id 8 is
                // absent, and each of its elements is a ConfigOptions built through the same
                // CREATOR.
                return new ConfigOptions(format, height, heightPixels, isInterstitial, width, widthPixels, supportedAdSizes, isNative, isFluid, flag11, flag12, flag13, flag14, flag15, flag16);
            }
            // CountedEntry: ids 1 and 2 are ints, id 3 is a string and id 4 is a long.
            case 7: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int entryId = 0;
                int partnerId = 0;
                long recordTimestamp = 0L;
                String entryTitle = null;
                // Ids 1 to 4 are known. Anything else is skipped.
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            entryId = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            partnerId = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 3:
                            entryTitle = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 4:
                            recordTimestamp = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The constructor takes recordTimestamp (id 4) before entryTitle (id 3), so these
                // arguments are not in id order. Keep that order if the call is changed.
                return new CountedEntry(entryId, partnerId, recordTimestamp, entryTitle);
            }
            // ActionRecord: ids 1 to 8 are a string, a long latency, a nested AdErrorParcel, a
            // Bundle and four strings.
            case 8: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String adapterClassName = null;
                long latencyMillis = 0L;
                AdErrorParcel adError = null;
                Bundle credentials = null;
                String adSourceName = null;
                String adSourceId = null;
                String adSourceInstanceName = null;
                String adSourceInstanceId = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            adapterClassName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 2:
                            latencyMillis = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 3:
                            // The nested error comes from AdErrorParcel.CREATOR, the class this
                            // creator builds for type 1, so it may carry its own chain of causes.
                            adError = AppUtils.readSafeParcelable(parcel, fieldHeader, AdErrorParcel.CREATOR);
                            break;
                        case 4:
                            // A Bundle read with readSafeBundle. It stays null when id 4 is
                            // missing.
                            credentials = AppUtils.readSafeBundle(parcel, fieldHeader);
                            break;
                        case 5:
                            adSourceName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 6:
                            adSourceId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            adSourceInstanceName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            adSourceInstanceId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 1 to 8 in order.
                return new ActionRecord(adapterClassName, latencyMillis, adError, credentials, adSourceName, adSourceId, adSourceInstanceName, adSourceInstanceId);
            }
            // SingleValue: only id 2 is read and the value defaults to 0. Id 1 and every other id
            // are skipped.
            case 9: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            value = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // A body without id 2 still returns an object holding 0.
                return new SingleValue(value);
            }
            // PendingActionParcel: ids 2 to 11 are handled and id 1 is skipped. Ids 2 to 8 are all
            // strings, including intentFlags and intentExtras, which are read as strings and not
            // as numbers or bundles.
            case 10: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String action = null;
                String url = null;
                String mimeType = null;
                String packageName = null;
                String componentName = null;
                String intentFlags = null;
                String intentExtras = null;
                Intent intent = null;
                IBinder launchListener = null;
                boolean useFirstPackage = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            action = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            url = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 4:
                            mimeType = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 5:
                            packageName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 6:
                            componentName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            intentFlags = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            intentExtras = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 9:
                            // Id 9 is a full platform Intent nested through Intent.CREATOR. It
                            // stays null when absent.
                            intent = AppUtils.readSafeParcelable(parcel, fieldHeader, Intent.CREATOR);
                            break;
                        case 10:
                            // Id 10 is kept as a raw IBinder and passed to the constructor
                            // unchanged.
                            launchListener = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 11:
                            // Id 11 is the only boolean and defaults to false.
                            useFirstPackage = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 2 to 11 in order.
                return new PendingActionParcel(action, url, mimeType, packageName, componentName, intentFlags, intentExtras, intent, launchListener, useFirstPackage);
            }
            // AdOverlayInfoParcel: ids 2 to 14 and 16 to 27 are handled. Many of them are raw
            // IBinder values passed through unchanged. Id 1 and id 15 are skipped.
            case 11: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                PendingActionParcel adLauncherIntentInfo = null;
                IBinder adClickListener = null;
                IBinder adOverlayListener = null;
                IBinder adWebView = null;
                IBinder appEventGmsgListener = null;
                String clickUrl = null;
                String html = null;
                IBinder leaveApplicationListener = null;
                String url = null;
                VersionInfoParcel versionInfo = null;
                String debugSignals = null;
                ViewOptions interstitialParams = null;
                IBinder adMetadataGmsgListener = null;
                String debugMessage = null;
                IBinder binder20 = null;
                IBinder binder21 = null;
                IBinder binder22 = null;
                IBinder binder23 = null;
                String gwsQueryId = null;
                String correlationId = null;
                IBinder binder26 = null;
                IBinder binder27 = null;
                boolean customClose = false;
                int orientation = 0;
                int adType = 0;
                // Same loop. Each binder local stays null unless its id appears, and the three
                // scalars default to false, 0 and 0.
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            // Id 2 nests a PendingActionParcel, the class this creator builds for
                            // type 10, read through that class's CREATOR.
                            adLauncherIntentInfo = AppUtils.readSafeParcelable(parcel, fieldHeader, PendingActionParcel.CREATOR);
                            break;
                        case 3:
                            adClickListener = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 4:
                            adOverlayListener = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 5:
                            adWebView = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 6:
                            appEventGmsgListener = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 7:
                            clickUrl = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            // Id 8 is read into a local declared near the end. In the constructor
                            // call it sits between clickUrl (7) and html (9).
                            customClose = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 9:
                            html = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 10:
                            leaveApplicationListener = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 11:
                            // Ids 11 and 12 are ints and default to 0.
                            orientation = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 12:
                            adType = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 13:
                            url = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 14:
                            // Id 14 nests a VersionInfoParcel. It stays null when absent.
                            versionInfo = AppUtils.readSafeParcelable(parcel, fieldHeader, VersionInfoParcel.CREATOR);
                            break;
                        // Id 15 has no case here and falls to the default skip, so versionInfo (14)
                        // is followed directly by debugSignals (16).
                        case 16:
                            debugSignals = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 17:
                            // Id 17 nests a ViewOptions, the class that type 13 of this creator
                            // builds.
                            interstitialParams = AppUtils.readSafeParcelable(parcel, fieldHeader, ViewOptions.CREATOR);
                            break;
                        case 18:
                            adMetadataGmsgListener = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 19:
                            debugMessage = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 20:
                            binder20 = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 21:
                            binder21 = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 22:
                            binder22 = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 23:
                            binder23 = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 24:
                            gwsQueryId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 25:
                            correlationId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 26:
                            binder26 = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 27:
                            binder27 = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 2 to 14 and then 16 to 27 in order. customClose,
                // orientation and adType are placed by their ids, not where they are declared.
                return new AdOverlayInfoParcel(adLauncherIntentInfo, adClickListener, adOverlayListener, adWebView, appEventGmsgListener, clickUrl, customClose, html, leaveApplicationListener, orientation, adType, url, versionInfo, debugSignals, interstitialParams, adMetadataGmsgListener, debugMessage, binder20, binder21, binder22, binder23, gwsQueryId, correlationId, binder26, binder27);
            }
            // ScopeValue: id 1 is a string and id 2 is an int. Both are passed to the constructor
            // in id order.
            case 12: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String resourceUrl = null;
                int version = 0;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            resourceUrl = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 2:
                            version = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // Both values reach the constructor. A missing string is null and a missing int is
                // 0.
                return new ScopeValue(resourceUrl, version);
            }
            // ViewOptions: ids 2 to 10 are handled and id 1 is skipped. Id 6 is the only float in
            // this creator.
            case 13: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                boolean transparentBackground = false;
                boolean hideStatusBar = false;
                String backgroundImage = null;
                boolean useCustomTabs = false;
                // Stays 0.0f when id 6 is absent.
                float backgroundOpacity = 0.0f;
                int orientation = 0;
                boolean allowSwipeToDismiss = false;
                boolean immersiveMode = false;
                boolean flag10 = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            transparentBackground = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 3:
                            hideStatusBar = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 4:
                            backgroundImage = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 5:
                            useCustomTabs = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 6:
                            // a float field must be exactly 4 bytes long
                            AppUtils.validateSafeSize(parcel, fieldHeader, 4);
                            // Id 6 has no typed reader here, so the value comes from
                            // Parcel.readFloat itself, which reads 4 bytes. The 4 passed to
                            // validateSafeSize on the line before matches that width.
                            backgroundOpacity = parcel.readFloat();
                            break;
                        case 7:
                            orientation = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 8:
                            allowSwipeToDismiss = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 9:
                            immersiveMode = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 10:
                            flag10 = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 2 to 10 in order.
                return new ViewOptions(transparentBackground, hideStatusBar, backgroundImage, useCustomTabs, backgroundOpacity, orientation, allowSwipeToDismiss, immersiveMode, flag10);
            }
            // Credential: ids 1 to 6, 9 and 10 are handled. Ids 7 and 8 have no case and are
            // skipped.
            case 14: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String id = null;
                String name = null;
                Uri profilePictureUri = null;
                java.util.List<IdToken> idTokens = null;
                String password = null;
                String accountType = null;
                String givenName = null;
                String familyName = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            id = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 2:
                            name = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            // Id 3 is a platform Uri read through Uri.CREATOR. It stays null when
                            // absent.
                            profilePictureUri = AppUtils.readSafeParcelable(parcel, fieldHeader, Uri.CREATOR);
                            break;
                        case 4:
                            // Each element of the list is built by IdToken.CREATOR, the class that
                            // type 18 of this creator builds.
                            idTokens = AppUtils.readSafeTypedList(parcel, fieldHeader, IdToken.CREATOR);
                            break;
                        case 5:
                            password = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 6:
                            accountType = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 9:
                            givenName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 10:
                            familyName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow the handled ids in order: 1 to 6, then 9 and 10.
                return new Credential(id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
            }
            // CredentialPickerConfig: ids 1 to 4 and 1000.
            case 15: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int version = 0;
                int prompt = 0;
                boolean showAddAccountButton = false;
                boolean showCancelButton = false;
                boolean forNewAccount = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            showAddAccountButton = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 2:
                            showCancelButton = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 3:
                            forNewAccount = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 4:
                            prompt = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        // 1000 still fits in the low 16 bits kept by the char cast, so it reaches
                        // its own case.
                        case 1000:
                            version = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The constructor wants version (1000) and prompt (4) ahead of the three booleans
                // (1 to 3), so these arguments are not in id order.
                return new CredentialPickerConfig(version, prompt, showAddAccountButton, showCancelButton, forNewAccount);
            }
            // CredentialRequest: ids 1 to 8 and 1000.
            case 16: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int version = 0;
                boolean passwordLoginSupported = false;
                String[] accountTypes = null;
                CredentialPickerConfig credentialPickerConfig = null;
                CredentialPickerConfig credentialHintPickerConfig = null;
                boolean idTokenRequested = false;
                String serverClientId = null;
                String idTokenNonce = null;
                boolean requireUserMediation = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            passwordLoginSupported = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 2:
                            // Read with readSafeStringArray into a String[], unlike the string
                            // lists of type 5. It stays null when absent.
                            accountTypes = AppUtils.readSafeStringArray(parcel, fieldHeader);
                            break;
                        case 3:
                            credentialPickerConfig = AppUtils.readSafeParcelable(parcel, fieldHeader, CredentialPickerConfig.CREATOR);
                            break;
                        case 4:
                            // A second CredentialPickerConfig that is separate from id 3. Either
                            // may be null on its own.
                            credentialHintPickerConfig = AppUtils.readSafeParcelable(parcel, fieldHeader, CredentialPickerConfig.CREATOR);
                            break;
                        case 5:
                            idTokenRequested = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 6:
                            serverClientId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            idTokenNonce = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            requireUserMediation = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 1000:
                            version = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // version (id 1000) is the first argument, ahead of passwordLoginSupported (id 1). The
                // remaining arguments follow ids 1 to 8.
                return new CredentialRequest(version, passwordLoginSupported, accountTypes, credentialPickerConfig, credentialHintPickerConfig, idTokenRequested, serverClientId, idTokenNonce, requireUserMediation);
            }
            // HintRequest: ids 1 to 7 and 1000.
            case 17: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                CredentialPickerConfig hintPickerConfig = null;
                boolean emailAddressIdentifierSupported = false;
                boolean phoneNumberIdentifierSupported = false;
                String[] accountTypes = null;
                boolean idTokenRequested = false;
                String serverClientId = null;
                String idTokenNonce = null;
                int version = 0;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            // Id 1 nests a CredentialPickerConfig, the class that type 15 builds.
                            // It stays null when absent.
                            hintPickerConfig = AppUtils.readSafeParcelable(parcel, fieldHeader, CredentialPickerConfig.CREATOR);
                            break;
                        case 2:
                            emailAddressIdentifierSupported = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 3:
                            phoneNumberIdentifierSupported = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 4:
                            accountTypes = AppUtils.readSafeStringArray(parcel, fieldHeader);
                            break;
                        case 5:
                            idTokenRequested = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 6:
                            serverClientId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            idTokenNonce = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 1000:
                            version = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // version (1000) comes first, followed by ids 1 to 7 in order.
                return new HintRequest(version, hintPickerConfig, emailAddressIdentifierSupported, phoneNumberIdentifierSupported, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
            }
            // IdToken: two strings, ids 1 and 2. Any other id is skipped.
            case 18: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String accountType = null;
                String idToken = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            accountType = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 2:
                            idToken = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // Argument order matches ids 1 then 2.
                return new IdToken(accountType, idToken);
            }
            // GoogleSignInOptionsExtensionParcelable: ids 1 and 2 are ints and id 3 is a Bundle.
            case 19: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int versionCode = 0;
                // This local shadows the creator's type field inside this block only. The outer
                // switch has already chosen the branch, so later reads in this block see the
                // parcel's id 2 value and not the creator's type.
                int type = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            versionCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            type = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 3:
                            bundle = AppUtils.readSafeBundle(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 1 to 3 in order. The bundle is null when id 3 is
                // absent.
                return new GoogleSignInOptionsExtensionParcelable(versionCode, type, bundle);
            }
            // SignInConfiguration: only ids 2 and 5 are read. Id 1, ids 3 and 4, and all others
            // are skipped.
            case 20: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String consumerPackageName = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 2:
                            consumerPackageName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 5:
                            // Id 5 nests a GoogleSignInOptions, the class that type 22 builds,
                            // read through its CREATOR.
                            googleSignInOptions = AppUtils.readSafeParcelable(parcel, fieldHeader, GoogleSignInOptions.CREATOR);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new SignInConfiguration(consumerPackageName, googleSignInOptions);
            }
            // GoogleSignInAccount: ids 1 to 12.
            case 21: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int versionCode = 0;
                String id = null;
                String idToken = null;
                String displayName = null;
                String email = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                // A long read from id 8 that stays 0L when absent.
                long expirationTimeSecs = 0L;
                String obfuscatedIdentifier = null;
                java.util.List<Scope> grantedScopes = null;
                String givenName = null;
                String familyName = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            versionCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            id = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            idToken = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 4:
                            displayName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 5:
                            email = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 6:
                            photoUrl = AppUtils.readSafeParcelable(parcel, fieldHeader, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            expirationTimeSecs = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 9:
                            obfuscatedIdentifier = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 10:
                            // Each element of the list is built by Scope.CREATOR, the class that
                            // type 26 builds.
                            grantedScopes = AppUtils.readSafeTypedList(parcel, fieldHeader, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 12:
                            familyName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 1 to 12 in order.
                return new GoogleSignInAccount(versionCode, id, idToken, displayName, email, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
            }
            // GoogleSignInOptions: ids 1 to 10.
            case 22: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int version = 0;
                java.util.List<Scope> scopes = null;
                Account account = null;
                boolean idTokenRequested = false;
                boolean serverAuthRequested = false;
                boolean forceRefresh = false;
                String serverClientId = null;
                String hostedDomain = null;
                java.util.List<GoogleSignInOptionsExtensionParcelable> requestedApis = null;
                String openIdRealm = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            version = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            scopes = AppUtils.readSafeTypedList(parcel, fieldHeader, Scope.CREATOR);
                            break;
                        case 3:
                            // Id 3 is a platform Account read through Account.CREATOR.
                            account = AppUtils.readSafeParcelable(parcel, fieldHeader, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 5:
                            serverAuthRequested = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 6:
                            forceRefresh = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 7:
                            serverClientId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            hostedDomain = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 9:
                            // The list elements are GoogleSignInOptionsExtensionParcelable
                            // objects, the class that type 19 of this creator builds.
                            requestedApis = AppUtils.readSafeTypedList(parcel, fieldHeader, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            openIdRealm = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // Field 9 is not handed straight to the constructor; it goes through
                // GoogleSignInOptions.mapExtensionsByType first. An absent field 9 means it
                // receives null.
                return new GoogleSignInOptions(version, scopes, account, idTokenRequested, serverAuthRequested, forceRefresh, serverClientId, hostedDomain, GoogleSignInOptions.mapExtensionsByType(requestedApis), openIdRealm);
            }
            // SignInAccount: ids 4, 7 and 8 are read and every other id is skipped.
            case 23: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                // email and userId start as empty strings, not null as the string fields elsewhere
                // do. The value passed to the constructor therefore depends on whether ids 4 and 8
                // appeared.
                String email = "";
                String userId = "";
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 4:
                            email = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            // Id 7 nests a GoogleSignInAccount, the class that type 21 builds. It
                            // stays null when absent.
                            googleSignInAccount = AppUtils.readSafeParcelable(parcel, fieldHeader, GoogleSignInAccount.CREATOR);
                            break;
                        case 8:
                            userId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 4, 7 and 8.
                return new SignInAccount(email, googleSignInAccount, userId);
            }
            // IntentParcel: the single id 1 is a nested Intent. Anything else is skipped.
            case 24: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            intent = AppUtils.readSafeParcelable(parcel, fieldHeader, Intent.CREATOR);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // A body without id 1 still produces an IntentParcel, with a null Intent.
                return new IntentParcel(intent);
            }
            // BinderWrapper: no header, no field loop and no end check. It reads exactly one
            // strong binder at the current position, so for this type the writer must have put a
            // bare binder there.
            case 25: {
                return new BinderWrapper(parcel.readStrongBinder());
            }
            // Scope: id 1 is an int and id 2 is the scope string.
            case 26: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int version = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            version = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            scopeUri = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // Only scopeUri reaches the constructor. The int read from id 1 is held in version
                // and goes no further.
                return new Scope(scopeUri);
            }
            // Status: ids 1 to 4 and 1000.
            case 27: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String message = null;
                PendingIntent pendingIntent = null;
                ConnectionResult resolutionInfo = null;
                int code = 0;
                int version = 0;
                // The same loop pattern applies. pendingIntent and resolutionInfo stay null unless
                // ids 3 and 4 appear.
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            code = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            message = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            pendingIntent = AppUtils.readSafeParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                            break;
                        case 4:
                            resolutionInfo = AppUtils.readSafeParcelable(parcel, fieldHeader, ConnectionResult.CREATOR);
                            break;
                        case 1000:
                            version = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The constructor that takes the version (id 1000) is hidden. The public ones keep the
                // code and message, and the connection result (its resolution is the pending intent).
                return resolutionInfo != null ? new Status(resolutionInfo, message, code) : new Status(code, message, pendingIntent);
            }
            // ItemList: id 1 is an int and id 2 is a typed list. Anything else is skipped.
            case 28: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int telemetryConfigVersion = 0;
                java.util.List<MethodInvocation> methodInvocations = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            telemetryConfigVersion = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            // Each element is built by MethodInvocation.CREATOR. MethodInvocation
                            // is also the class that this creator's default branch produces.
                            methodInvocations = AppUtils.readSafeTypedList(parcel, fieldHeader, MethodInvocation.CREATOR);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The list is null when id 2 is absent.
                return new ItemList(telemetryConfigVersion, methodInvocations);
            }
            // Reached for every type outside 0 to 28, including negative values, and builds a
            // MethodInvocation from ids 1 to 9.
            default: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                long startTimeMillis = 0L;
                long endTimeMillis = 0L;
                String callingModuleId = null;
                String callingEntryPoint = null;
                int methodKey = 0;
                int resultStatusCode = 0;
                int connectionResultStatusCode = 0;
                int serviceId = 0;
                // Starts at -1 instead of 0, so a missing id 9 gives a different value from a
                // latency of 0 that was actually read.
                int latencyMillis = -1;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            methodKey = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            resultStatusCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 3:
                            connectionResultStatusCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 4:
                            startTimeMillis = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 5:
                            endTimeMillis = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 6:
                            callingModuleId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            callingEntryPoint = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            serviceId = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 9:
                            latencyMillis = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 1 to 9 in order, not the order of the declarations
                // above. For example, startTimeMillis (4) is passed fourth even though it is
                // declared first.
                return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
            }
        }
    }


    /**
     * Returns an array of the same class that createFromParcel builds for this type, with every
     * element null. The size goes straight to the array creation, so a negative size raises
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // The cases must line up one for one with createFromParcel. A type given a branch there
        // but not here would get MethodInvocation[] from the default and would not match its
        // objects.
        switch (type) {
            case 0:
                return new ClientInfo[size];
            case 1:
                return new AdErrorParcel[size];
            case 2:
                return new ValuePair[size];
            case 3:
                return new TokenData[size];
            case 4:
                return new FlagSet[size];
            case 5:
                return new ExtendedRequest[size];
            case 6:
                return new ConfigOptions[size];
            case 7:
                return new CountedEntry[size];
            case 8:
                return new ActionRecord[size];
            case 9:
                return new SingleValue[size];
            case 10:
                return new PendingActionParcel[size];
            case 11:
                return new AdOverlayInfoParcel[size];
            case 12:
                return new ScopeValue[size];
            case 13:
                return new ViewOptions[size];
            case 14:
                return new Credential[size];
            case 15:
                return new CredentialPickerConfig[size];
            case 16:
                return new CredentialRequest[size];
            case 17:
                return new HintRequest[size];
            case 18:
                return new IdToken[size];
            case 19:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 20:
                return new SignInConfiguration[size];
            case 21:
                return new GoogleSignInAccount[size];
            case 22:
                return new GoogleSignInOptions[size];
            case 23:
                return new SignInAccount[size];
            case 24:
                return new IntentParcel[size];
            case 25:
                // Type 25 has no field layout when reading, but its array class still follows the
                // same mapping.
                return new BinderWrapper[size];
            case 26:
                return new Scope[size];
            case 27:
                return new Status[size];
            case 28:
                return new ItemList[size];
            default:
                // Matches the default branch of createFromParcel, so any type outside 0 to 28 gets
                // MethodInvocation arrays and MethodInvocation objects.
                return new MethodInvocation[size];
        }
    }
}
