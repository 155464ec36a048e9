package app.community;

import static org.junit.Assert.assertEquals;

import com.veldevia.meldelio.model.StatusContent;
import com.veldevia.meldelio.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldExtractorTest {

    @Test
    public void mapsProfilesToUidsAndStatusesToFileNames() {
        UserProfile profile = new UserProfile();
        profile.uid = "u1";
        StatusContent status = new StatusContent();
        status.fileName = "content://media/statuses/clip.mp4";
        assertEquals("u1", new FieldExtractor(0).apply(profile));
        assertEquals("clip.mp4", new FieldExtractor(1).apply(status));
    }
}
