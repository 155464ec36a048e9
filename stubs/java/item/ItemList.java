package item;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

/**
 * Stand-in for play-services-base's TelemetryData (not served). ParcelCreator (type 28) reads it;
 * nothing here writes it.
 */
public class ItemList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemList> CREATOR = new ParcelCreator(28);
    public final int telemetryConfigVersion;
    public final List<MethodInvocation> methodInvocations;

    public ItemList(int telemetryConfigVersion, List<MethodInvocation> methodInvocations) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodInvocations = methodInvocations;
    }

    /**
     * Writes nothing; play-services-base's TelemetryData writes its version and invocation list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
