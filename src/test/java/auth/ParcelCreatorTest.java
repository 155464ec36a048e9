/*
 * Checks that FirebaseUserData.CREATOR reads a SafeParcel whose fields come in arbitrary order and
 * include ids it doesn't know. Fields is a Parcelable whose writeToParcel wraps a caller-supplied
 * lambda in a SafeParcel object header. This lets the test nest one such object, the user info,
 * inside another. The outer parcel is rewound before reading, and the final check shows the reader
 * consumed every byte.
 */
package auth;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /** A SafeParcel object whose fields the test writes itself. */
    static final class Fields implements Parcelable {
        final Consumer<Parcel> body;

        Fields(Consumer<Parcel> body) {
            this.body = body;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            // The size that finishObjectHeader records covers exactly what the lambda wrote. That
            // size is what lets a reader skip unknown fields and stop at the object's end.
            int start = SafeParcelWriter.beginObjectHeader(dest);
            body.accept(dest);
            SafeParcelWriter.finishObjectHeader(dest, start);
        }
    }

    @Test
    public void userParcelWithFieldsOutOfOrderAndAnUnknownOneReadsBack() {
        Fields userInfo = new Fields(p -> {
            SafeParcelWriter.writeString(p, 5, "ann@example.com", false);
            SafeParcelWriter.writeBoolean(p, 7, true);
            SafeParcelWriter.writeString(p, 3, "Ann Lee", false);
            // Id 99 has no counterpart in the user info, so reading past it requires skipping by
            // its size.
            SafeParcelWriter.writeString(p, 99, "unknown", false);
            SafeParcelWriter.writeString(p, 4, "https://img.example/ann.png", false);
            SafeParcelWriter.writeString(p, 1, "uid-ann", false);
            SafeParcelWriter.writeString(p, 2, "password", false);
        });
        Parcel parcel = Parcel.obtain();
        new Fields(p -> {
            SafeParcelWriter.writeBooleanObject(p, 8, Boolean.FALSE, false);
            SafeParcelWriter.writeStringList(p, 6, List.of("password"), false);
            // Id 77 is likewise unknown to FirebaseUserData and sits between known fields of the
            // outer object.
            SafeParcelWriter.writeLong(p, 77, 5L);
            // writeParcelable calls userInfo.writeToParcel, so the inner object carries its own
            // header nested inside field 2.
            SafeParcelWriter.writeParcelable(p, 2, userInfo, 0, false);
            SafeParcelWriter.writeString(p, 3, "[DEFAULT]", false);
            SafeParcelWriter.writeBoolean(p, 10, true);
        }).writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it returns to 0 before CREATOR reads.
        parcel.setDataPosition(0);

        FirebaseUserData user = FirebaseUserData.CREATOR.createFromParcel(parcel);

        assertEquals("uid-ann", user.userInfo.uid);
        assertEquals("ann@example.com", user.userInfo.email);
        assertEquals("Ann Lee", user.userInfo.displayName);
        // Position equal to size shows both unknown fields were skipped and the nested object
        // ended where its header said.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
