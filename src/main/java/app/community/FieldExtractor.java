/*
 * Function that pulls one field out of a model object, with kind choosing the branch. Kind 0 maps
 * a UserProfile to its uid; any other kind maps a StatusContent to the last path segment of its
 * fileName. andThen and compose use the interface defaults.
 */
package app.community;

import android.net.Uri;

import com.veldevia.meldelio.model.StatusContent;
import com.veldevia.meldelio.model.UserProfile;

import java.util.function.Function;

public final class FieldExtractor implements Function {
    public final int kind;

    public FieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function after) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(after);
            default:
                return Function.super.andThen(after);
        }
    }

    @Override
    public final Function compose(Function before) {
        switch(this.kind) {
            case 0:
                return Function.super.compose(before);
            default:
                return Function.super.compose(before);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                UserProfile profile = (UserProfile)obj;
                return profile.uid;
            default:
                StatusContent content = (StatusContent)obj;
                // E.g. a fileName of "/storage/status/a.jpg" yields "a.jpg".
                return Uri.parse(content.fileName).getLastPathSegment();
        }
    }
}
