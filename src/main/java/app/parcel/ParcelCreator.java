package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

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

import java.util.ArrayList;

/**
 * Shared creator that reads one of several safe-parcelable types, selected by {@code type}.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Picks both the layout createFromParcel reads and the array class newArray builds. It is
     * final and set only in the constructor, so one instance always yields objects of one class.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }


    /**
     * Reads one object of the class chosen by type. Integer fields default to 0, long to 0L, float
     * to 0.0f, boolean to false, and references to null. Cases 23 and the default case depart from
     * this.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int clientVersionCode = 0;
                int clientIdentityHashCode = 0;
                String clientAppName = null;
                // Despite its name, startPosition is the end bound of this object. The loop reads
                // fields until the parcel position reaches it. Every case except 25 follows this
                // same header, loop and end-check pattern.
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header as the field id, so ids
                    // range 0 to 65535 (later cases use 1000). The whole header, not the id, is
                    // passed to the readers.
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
                            // Unknown ids are skipped, so a writer may add fields this reader
                            // lacks. A field that never arrives keeps its default above. A
                            // repeated id overwrites the earlier value. Fields may come in any
                            // order.
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                // This runs after the loop, which stops only once the position is at or past the
                // bound. A last field that ran past the bound leaves the position beyond it when
                // this is called.
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new ClientInfo(clientVersionCode, clientIdentityHashCode, clientAppName);
            }
            case 1: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int protocolVersion = 0;
                String securityToken = null;
                String clientIdentifier = null;
                ConnectionRequest requestPayload = null;
                IBinder responseCallback = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            protocolVersion = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            securityToken = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            clientIdentifier = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 4:
                            // Field 4 nests another ConnectionRequest through the same kind of
                            // read, so nesting recurses once per level. It ends at the first level
                            // whose parcel has no field 4, which leaves requestPayload null.
                            requestPayload = AppUtils.readSafeParcelable(parcel, fieldHeader, ConnectionRequest.CREATOR);
                            break;
                        case 5:
                            responseCallback = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new ConnectionRequest(protocolVersion, securityToken, clientIdentifier, requestPayload, responseCallback);
            }
            case 2: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int primaryValue = 0;
                int secondaryValue = 0;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            primaryValue = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            secondaryValue = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new ValuePair(primaryValue, secondaryValue);
            }
            case 3: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String tokenValue = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        // Only id 15 is read for this type. Ids 1 to 14 and all others are
                        // skipped.
                        case 15:
                            tokenValue = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new TokenData(tokenValue);
            }
            case 4: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                boolean primaryFlag = false;
                boolean secondaryFlag = false;
                boolean tertiaryFlag = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        // Ids start at 2 for this type. Any id-1 field is skipped.
                        case 2:
                            primaryFlag = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 3:
                            secondaryFlag = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 4:
                            tertiaryFlag = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new FlagSet(primaryFlag, secondaryFlag, tertiaryFlag);
            }
            case 5: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int requestId = 0;
                long eventTimestamp = 0L;
                Bundle payloadBundle = null;
                int requestType = 0;
                ArrayList<String> scopeList = null;
                boolean flagOne = false;
                int minVersionCode = 0;
                boolean flagTwo = false;
                String clientIdentifier = null;
                TokenData nestedToken = null;
                Location location = null;
                String sessionId = null;
                Bundle primaryExtras = null;
                Bundle secondaryExtras = null;
                ArrayList<String> stringVariantList = null;
                String packageName = null;
                String serverClientId = null;
                RequestInfo scopeDetail = null;
                String needToken = null;
                ArrayList<String> secondaryPermissions = null;
                String identifierKey = null;
                int clientPort = 0;
                int clientVersionCode = 0;
                boolean flagThree = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            requestId = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            eventTimestamp = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 3:
                            payloadBundle = AppUtils.readSafeBundle(parcel, fieldHeader);
                            break;
                        case 4:
                            requestType = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 5:
                            scopeList = AppUtils.readSafeStringList(parcel, fieldHeader);
                            break;
                        case 6:
                            flagOne = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 7:
                            minVersionCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 8:
                            flagTwo = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 9:
                            clientIdentifier = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 10:
                            // The nested token uses TokenData.CREATOR, so its layout is whatever
                            // that creator reads, not the id-15 layout of case 3.
                            nestedToken = AppUtils.readSafeParcelable(parcel, fieldHeader, TokenData.CREATOR);
                            break;
                        case 11:
                            location = AppUtils.readSafeParcelable(parcel, fieldHeader, Location.CREATOR);
                            break;
                        case 12:
                            sessionId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 13:
                            primaryExtras = AppUtils.readSafeBundle(parcel, fieldHeader);
                            break;
                        case 14:
                            secondaryExtras = AppUtils.readSafeBundle(parcel, fieldHeader);
                            break;
                        case 15:
                            stringVariantList = AppUtils.readSafeStringList(parcel, fieldHeader);
                            break;
                        case 16:
                            packageName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 17:
                            serverClientId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 18:
                            flagThree = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 19:
                            scopeDetail = AppUtils.readSafeParcelable(parcel, fieldHeader, RequestInfo.CREATOR);
                            break;
                        case 20:
                            clientPort = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 21:
                            needToken = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 22:
                            secondaryPermissions = AppUtils.readSafeStringList(parcel, fieldHeader);
                            break;
                        case 23:
                            clientVersionCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 24:
                            identifierKey = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The 24 arguments follow ids 1 to 24 in order. Any absent field keeps its default
                // of 0, 0L, false or null.
                return new ExtendedRequest(requestId, eventTimestamp, payloadBundle, requestType, scopeList, flagOne, minVersionCode, flagTwo, clientIdentifier, nestedToken, location, sessionId, primaryExtras, secondaryExtras, stringVariantList, packageName, serverClientId, flagThree, scopeDetail, clientPort, needToken, secondaryPermissions, clientVersionCode, identifierKey);
            }
            case 6: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String accountName = null;
                int settingsCode = 0;
                int appVersion = 0;
                boolean debugMode = false;
                int environmentCode = 0;
                int minVersionCode = 0;
                ConfigOptions[] configList = null;
                boolean flagOne = false;
                boolean flagTwo = false;
                boolean flagThree = false;
                boolean flagFour = false;
                boolean flagFive = false;
                boolean flagSix = false;
                boolean flagSeven = false;
                boolean flagEight = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            accountName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            settingsCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 4:
                            appVersion = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 5:
                            debugMode = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 6:
                            environmentCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 7:
                            minVersionCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 8:
                            // Field 8 nests an array of ConfigOptions inside a ConfigOptions, so
                            // each element is read recursively. A parcel without field 8 leaves
                            // configList null.
                            configList = AppUtils.readSafeTypedArray(parcel, fieldHeader, ConfigOptions.CREATOR);
                            break;
                        case 9:
                            flagOne = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 10:
                            flagTwo = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 11:
                            flagThree = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 12:
                            flagFour = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 13:
                            flagFive = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 14:
                            flagSix = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 15:
                            flagSeven = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 16:
                            flagEight = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new ConfigOptions(accountName, settingsCode, appVersion, debugMode, environmentCode, minVersionCode, configList, flagOne, flagTwo, flagThree, flagFour, flagFive, flagSix, flagSeven, flagEight);
            }
            case 7: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int entryId = 0;
                int partnerId = 0;
                long recordTimestamp = 0L;
                String entryTitle = null;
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
                // recordTimestamp (id 4) is passed before entryTitle (id 3). The arguments follow
                // the constructor's order, not the id order, so reordering them by id would swap a
                // long and a String.
                return new CountedEntry(entryId, partnerId, recordTimestamp, entryTitle);
            }
            case 8: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String actionType = null;
                long actionTime = 0L;
                ConnectionRequest requestPayload = null;
                Bundle actionExtras = null;
                String summaryText = null;
                String linkUrl = null;
                String contentId = null;
                String quantityText = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            actionType = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 2:
                            actionTime = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 3:
                            requestPayload = AppUtils.readSafeParcelable(parcel, fieldHeader, ConnectionRequest.CREATOR);
                            break;
                        case 4:
                            actionExtras = AppUtils.readSafeBundle(parcel, fieldHeader);
                            break;
                        case 5:
                            summaryText = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 6:
                            linkUrl = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            contentId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            quantityText = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new ActionRecord(actionType, actionTime, requestPayload, actionExtras, summaryText, linkUrl, contentId, quantityText);
            }
            case 9: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int intValue = 0;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        // Only id 2 is read, and id 1 is skipped like any unknown id.
                        case 2:
                            intValue = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new SingleValue(intValue);
            }
            case 10: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String argument = null;
                String version = null;
                String dataUri = null;
                String mimeType = null;
                String component = null;
                String category = null;
                String extraData = null;
                Intent intent = null;
                IBinder binderToken = null;
                boolean flag = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            argument = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            version = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 4:
                            dataUri = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 5:
                            mimeType = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 6:
                            component = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            category = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            extraData = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 9:
                            intent = AppUtils.readSafeParcelable(parcel, fieldHeader, Intent.CREATOR);
                            break;
                        case 10:
                            binderToken = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 11:
                            flag = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new action.PendingActionParcel(argument, version, dataUri, mimeType, component, category, extraData, intent, binderToken, flag);
            }
            case 11: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                action.PendingActionParcel params = null;
                IBinder binderOne = null;
                IBinder binderTwo = null;
                IBinder binderThree = null;
                IBinder binderFour = null;
                String typeName = null;
                String dataUri = null;
                IBinder binderFive = null;
                String middleValue = null;
                VersionInfoParcel infoParcel = null;
                String tertiaryValue = null;
                display.ViewOptions viewOptions = null;
                IBinder binderSix = null;
                String quaternaryValue = null;
                IBinder binderSeven = null;
                IBinder binderEight = null;
                IBinder binderNine = null;
                IBinder binderTen = null;
                String quinaryValue = null;
                String senaryValue = null;
                IBinder binderEleven = null;
                IBinder binderTwelve = null;
                boolean flag = false;
                int primary = 0;
                int secondary = 0;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            params = AppUtils.readSafeParcelable(parcel, fieldHeader, action.PendingActionParcel.CREATOR);
                            break;
                        case 3:
                            binderOne = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 4:
                            binderTwo = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 5:
                            binderThree = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 6:
                            binderFour = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 7:
                            typeName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            flag = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 9:
                            dataUri = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 10:
                            binderFive = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 11:
                            primary = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 12:
                            secondary = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 13:
                            middleValue = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 14:
                            infoParcel = AppUtils.readSafeParcelable(parcel, fieldHeader, VersionInfoParcel.CREATOR);
                            break;
                        // Id 15 has no case here and falls to the default skip, so infoParcel (14)
                        // is followed directly by tertiaryValue (16).
                        case 16:
                            tertiaryValue = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 17:
                            viewOptions = AppUtils.readSafeParcelable(parcel, fieldHeader, display.ViewOptions.CREATOR);
                            break;
                        case 18:
                            binderSix = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 19:
                            quaternaryValue = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 20:
                            binderSeven = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 21:
                            binderEight = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 22:
                            binderNine = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 23:
                            binderTen = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 24:
                            quinaryValue = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 25:
                            senaryValue = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 26:
                            binderEleven = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        case 27:
                            binderTwelve = AppUtils.readSafeBinder(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // The arguments follow ids 2 to 27 in ascending order, without 15. A new field
                // must go into the constructor at its id's place.
                return new AdOverlayInfoParcel(params, binderOne, binderTwo, binderThree, binderFour, typeName, flag, dataUri, binderFive, primary, secondary, middleValue, infoParcel, tertiaryValue, viewOptions, binderSix, quaternaryValue, binderSeven, binderEight, binderNine, binderTen, quinaryValue, senaryValue, binderEleven, binderTwelve);
            }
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
                return new scope.ScopeValue(resourceUrl, version);
            }
            case 13: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                boolean watermarkOn = false;
                boolean fullscreenOn = false;
                String contentLink = null;
                boolean autoPlay = false;
                float volumeScale = 0.0f;
                int customControls = 0;
                boolean streamingOn = false;
                boolean forceOn = false;
                boolean authenticationOn = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 2:
                            watermarkOn = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 3:
                            fullscreenOn = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 4:
                            contentLink = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 5:
                            autoPlay = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 6:
                            // a float field must be exactly 4 bytes long
                            AppUtils.validateSafeSize(parcel, fieldHeader, 4);
                            // Parcel.readFloat takes exactly 4 bytes, the same size just checked,
                            // so the position lands on the next field header.
                            volumeScale = parcel.readFloat();
                            break;
                        case 7:
                            customControls = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 8:
                            streamingOn = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 9:
                            forceOn = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 10:
                            authenticationOn = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new display.ViewOptions(watermarkOn, fullscreenOn, contentLink, autoPlay, volumeScale, customControls, streamingOn, forceOn, authenticationOn);
            }
            case 14: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String accountId = null;
                String displayName = null;
                Uri photoUri = null;
                java.util.List<IdToken> idTokens = null;
                String givenName = null;
                String familyName = null;
                String locale = null;
                String personId = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char)fieldHeader) {
                        case 1:
                            accountId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 2:
                            displayName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            photoUri = AppUtils.readSafeParcelable(parcel, fieldHeader, Uri.CREATOR);
                            break;
                        case 4:
                            idTokens = AppUtils.readSafeTypedList(parcel, fieldHeader, IdToken.CREATOR);
                            break;
                        case 5:
                            givenName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 6:
                            familyName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        // Ids 7 and 8 have no case for this type and are skipped.
                        case 9:
                            locale = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 10:
                            personId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new Credential(accountId, displayName, photoUri, idTokens, givenName, familyName, locale, personId);
            }
            case 15: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int version = 0;
                int type = 0;
                boolean emailButton = false;
                boolean profileButton = false;
                boolean shouldReset = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            emailButton = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 2:
                            profileButton = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 3:
                            shouldReset = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 4:
                            type = AppUtils.readSafeInt(parcel, fieldHeader);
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
                // The constructor takes version (id 1000) first, then type (id 4), then ids 1 to
                // 3. This is not the order in which the fields are read.
                return new CredentialPickerConfig(version, type, emailButton, profileButton, shouldReset);
            }
            case 16: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int primaryValue = 0;
                boolean flagOne = false;
                String[] accountArray = null;
                CredentialPickerConfig pickerConfig = null;
                CredentialPickerConfig pickerConfig2 = null;
                boolean flagTwo = false;
                String stringValue = null;
                String stringValue2 = null;
                boolean flagThree = false;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            flagOne = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 2:
                            accountArray = AppUtils.readSafeStringArray(parcel, fieldHeader);
                            break;
                        case 3:
                            pickerConfig = AppUtils.readSafeParcelable(parcel, fieldHeader, CredentialPickerConfig.CREATOR);
                            break;
                        case 4:
                            // Ids 3 and 4 both use the CredentialPickerConfig creator, so each is
                            // a separate nested object. One may be present without the other.
                            pickerConfig2 = AppUtils.readSafeParcelable(parcel, fieldHeader, CredentialPickerConfig.CREATOR);
                            break;
                        case 5:
                            flagTwo = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 6:
                            stringValue = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            stringValue2 = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            flagThree = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 1000:
                            primaryValue = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                // primaryValue (id 1000) is the first argument, ahead of flagOne (id 1). The
                // remaining arguments follow ids 1 to 8.
                return new picker.PickerRequest(primaryValue, flagOne, accountArray, pickerConfig, pickerConfig2, flagTwo, stringValue, stringValue2, flagThree);
            }
            case 17: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                CredentialPickerConfig pickerConfig = null;
                boolean showAddAccount = false;
                boolean showCancel = false;
                String[] accountArray = null;
                boolean flag = false;
                String first = null;
                String second = null;
                int version = 0;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            pickerConfig = AppUtils.readSafeParcelable(parcel, fieldHeader, CredentialPickerConfig.CREATOR);
                            break;
                        case 2:
                            showAddAccount = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 3:
                            showCancel = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 4:
                            accountArray = AppUtils.readSafeStringArray(parcel, fieldHeader);
                            break;
                        case 5:
                            flag = AppUtils.readSafeBoolean(parcel, fieldHeader);
                            break;
                        case 6:
                            first = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            second = AppUtils.readSafeString(parcel, fieldHeader);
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
                // version (id 1000) comes first, and the rest follow ids 1 to 7.
                return new HintRequest(version, pickerConfig, showAddAccount, showCancel, accountArray, flag, first, second);
            }
            case 18: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String idToken = null;
                String provider = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            idToken = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 2:
                            provider = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new IdToken(idToken, provider);
            }
            case 19: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int level = 0;
                int code = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            level = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            code = AppUtils.readSafeInt(parcel, fieldHeader);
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
                return new api.ApiRecord(level, code, bundle);
            }
            case 20: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String name = null;
                GoogleSignInOptions options = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        // Only ids 2 and 5 are read. Id 1 and every other id is skipped.
                        case 2:
                            name = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 5:
                            options = AppUtils.readSafeParcelable(parcel, fieldHeader, GoogleSignInOptions.CREATOR);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new SignInConfiguration(name, options);
            }
            case 21: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int version = 0;
                String id = null;
                String tokenId = null;
                String displayName = null;
                String email = null;
                Uri photoUri = null;
                String idToken = null;
                long expirationSeconds = 0L;
                String personId = null;
                java.util.List<Scope> scopes = null;
                String givenName = null;
                String familyName = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            version = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            id = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 3:
                            tokenId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 4:
                            displayName = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 5:
                            email = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 6:
                            photoUri = AppUtils.readSafeParcelable(parcel, fieldHeader, Uri.CREATOR);
                            break;
                        case 7:
                            idToken = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            expirationSeconds = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 9:
                            personId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 10:
                            scopes = AppUtils.readSafeTypedList(parcel, fieldHeader, Scope.CREATOR);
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
                return new GoogleSignInAccount(version, id, tokenId, displayName, email, photoUri, idToken, expirationSeconds, personId, scopes, givenName, familyName);
            }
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
                java.util.List<api.ApiRecord> requestedApis = null;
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
                            requestedApis = AppUtils.readSafeTypedList(parcel, fieldHeader, api.ApiRecord.CREATOR);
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
                // GoogleSignInOptions.h first. An absent field 9 means h receives null.
                return new GoogleSignInOptions(version, scopes, account, idTokenRequested, serverAuthRequested, forceRefresh, serverClientId, hostedDomain, GoogleSignInOptions.h(requestedApis), openIdRealm);
            }
            case 23: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                // Both strings start empty, not null, so a parcel without field 4 or 8 gives empty
                // strings here. Every other case leaves absent strings null.
                String sessionId = "";
                String authToken = "";
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 4:
                            sessionId = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            signInAccount = AppUtils.readSafeParcelable(parcel, fieldHeader, GoogleSignInAccount.CREATOR);
                            break;
                        case 8:
                            authToken = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new SignInAccount(sessionId, signInAccount, authToken);
            }
            case 24: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            // Only id 1 is read. A parcel without it gives a wrapper holding a
                            // null Intent.
                            intent = AppUtils.readSafeParcelable(parcel, fieldHeader, Intent.CREATOR);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new wrapper.IntentParcel(intent);
            }
            case 25: {
                // This type has no object header and no field loop. The parcel holds only a strong
                // binder, and nothing else of this object is consumed.
                return new BinderWrapper(parcel.readStrongBinder());
            }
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
                return new Scope(scopeUri);
            }
            case 27: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                String message = null;
                PendingIntent pendingIntent = null;
                ConnectionResult resolutionInfo = null;
                int code = 0;
                int version = 0;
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
            case 28: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                int version = 0;
                java.util.List<item.ItemDetail> items = null;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            version = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            // The list elements are ItemDetail objects, the same class that any
                            // type outside 0 to 28 builds on its own.
                            items = AppUtils.readSafeTypedList(parcel, fieldHeader, item.ItemDetail.CREATOR);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new item.ItemList(version, items);
            }
            // Every type outside 0 to 28, negative ones included, lands here and reads an
            // ItemDetail. The default branch of newArray returns ItemDetail arrays to match.
            default: {
                int startPosition = AppUtils.readObjectHeader(parcel);
                long durationMillis = 0L;
                long gestureTime = 0L;
                String message = null;
                String patchNotes = null;
                int releaseType = 0;
                int versionCode = 0;
                int iterationCount = 0;
                int statusCode = 0;
                // An absent field 9 yields -1, while every other int in this object yields 0 when
                // absent.
                int errorCode = -1;
                while (parcel.dataPosition() < startPosition) {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 1:
                            releaseType = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 2:
                            versionCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 3:
                            iterationCount = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 4:
                            durationMillis = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 5:
                            gestureTime = AppUtils.readSafeLong(parcel, fieldHeader);
                            break;
                        case 6:
                            message = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 7:
                            patchNotes = AppUtils.readSafeString(parcel, fieldHeader);
                            break;
                        case 8:
                            statusCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        case 9:
                            errorCode = AppUtils.readSafeInt(parcel, fieldHeader);
                            break;
                        default:
                            AppUtils.skipSafeField(parcel, fieldHeader);
                            break;
                    }
                }
                AppUtils.checkSafeEnd(parcel, startPosition);
                return new item.ItemDetail(releaseType, versionCode, iterationCount, durationMillis, gestureTime, message, patchNotes, statusCode, errorCode);
            }
        }
    }


    @Override
    public final Object[] newArray(int size) {
        // Must map each type to the same class that createFromParcel builds for it. Storing a
        // created object into an array of another class throws ArrayStoreException. A negative
        // size throws NegativeArraySizeException.
        switch (type) {
            case 0:
                return new ClientInfo[size];
            case 1:
                return new ConnectionRequest[size];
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
                return new action.PendingActionParcel[size];
            case 11:
                return new AdOverlayInfoParcel[size];
            case 12:
                return new scope.ScopeValue[size];
            case 13:
                return new display.ViewOptions[size];
            case 14:
                return new Credential[size];
            case 15:
                return new CredentialPickerConfig[size];
            case 16:
                return new picker.PickerRequest[size];
            case 17:
                return new HintRequest[size];
            case 18:
                return new IdToken[size];
            case 19:
                return new api.ApiRecord[size];
            case 20:
                return new SignInConfiguration[size];
            case 21:
                return new GoogleSignInAccount[size];
            case 22:
                return new GoogleSignInOptions[size];
            case 23:
                return new SignInAccount[size];
            case 24:
                return new wrapper.IntentParcel[size];
            case 25:
                return new BinderWrapper[size];
            case 26:
                return new Scope[size];
            case 27:
                return new Status[size];
            case 28:
                return new item.ItemList[size];
            default:
                return new item.ItemDetail[size];
        }
    }
}
