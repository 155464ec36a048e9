/*
 * Builds a GoogleSignInAccount SafeParcel by hand with SafeParcelWriter and reads it back through
 * GoogleSignInAccount.CREATOR. The first test writes the fields in scrambled id order with an
 * unknown id 40 mixed in. It expects every known field to land in its member and the reader to
 * stop exactly at the end of the parcel. The second test trims the parcel and expects a
 * SafeParcelReader.ParseException. It reads on a separate thread with a time limit, so a reader
 * that never stops fails the test instead of hanging it.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /** A GoogleSignInAccount parcel with its fields out of order and one unknown field (40). */
    private static Parcel accountParcel() {
        Parcel p = Parcel.obtain();
        // beginObjectHeader reserves the object's size slot, and finishObjectHeader fills it in
        // once all fields are written. The reader relies on that size to know where the object
        // ends.
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 5, "ann@example.com", false);
        SafeParcelWriter.writeLong(p, 8, 1_700_000_000L);
        // Field 40 has no member in the account, so the reader must skip it by its written size
        // and then carry on with field 10.
        SafeParcelWriter.writeString(p, 40, "unknown", false);
        SafeParcelWriter.writeTypedList(p, 10, List.of(new Scope("email"), new Scope("profile")), false);
        SafeParcelWriter.writeString(p, 4, "Ann Lee", false);
        SafeParcelWriter.writeParcelable(p, 6, Uri.parse("https://img.example/ann.png"), 0, false);
        SafeParcelWriter.writeString(p, 12, "Lee", false);
        SafeParcelWriter.writeString(p, 2, "1234", false);
        SafeParcelWriter.writeInt(p, 1, 3);
        SafeParcelWriter.finishObjectHeader(p, start);
        // Writing leaves the position at the end, so the parcel is rewound for the caller to read
        // from the start.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void accountWithFieldsOutOfOrderAndAnUnknownOneReadsBack() {
        Parcel parcel = accountParcel();
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        assertEquals(3, account.versionCode);
        assertEquals("1234", account.id);
        assertEquals("Ann Lee", account.displayName);
        assertEquals("ann@example.com", account.email);
        assertEquals(Uri.parse("https://img.example/ann.png"), account.photoUrl);
        assertEquals(1_700_000_000L, account.expirationTimeSecs);
        assertEquals(List.of(new Scope("email"), new Scope("profile")), account.grantedScopes);
        assertEquals("Lee", account.familyName);
        // Position equal to size shows the reader consumed the whole object, including the skipped
        // field 40, rather than stopping early.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void shortParcelIsRejected() throws Exception {
        Parcel cut = accountParcel();
        // Dropping 8 bytes leaves the header's recorded size larger than the data actually
        // present.
        cut.setDataSize(cut.dataSize() - 8); // the last field is cut off
        // Read on a daemon thread: without the size check the read loop never ends.
        FutureTask<Object> read = new FutureTask<>(() -> GoogleSignInAccount.CREATOR.createFromParcel(cut));
        Thread reader = new Thread(read);
        reader.setDaemon(true);
        reader.start();
        // If the read never ended, get would throw TimeoutException instead of ExecutionException
        // after 10 seconds, so assertThrows fails in that case too.
        ExecutionException e = assertThrows(ExecutionException.class, () -> read.get(10, TimeUnit.SECONDS));
        assertTrue(e.getCause() instanceof SafeParcelReader.ParseException);
        assertTrue(e.getCause().getMessage(), e.getCause().getMessage().startsWith("Size read is invalid"));
    }
}
