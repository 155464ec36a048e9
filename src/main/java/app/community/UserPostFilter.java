/*
 * Sets isFollowingUser on each CImageItem whose uid equals the uid given at construction; items
 * with other uids keep their flag, and anything that is not a CImageItem throws
 * ClassCastException.
 */
package app.community;

import com.veldevia.meldelio.model.CImageItem;

import java.util.function.Consumer;

/**
 * Marks the posts of one user as posts of a followed user.
 */
public final class UserPostFilter implements Consumer {
    public final String uid;

    public UserPostFilter(String uid) {
        this.uid = uid;
    }

    @Override
    public final void accept(Object obj) {
        CImageItem item = (CImageItem) obj;
        if (uid.equals(item.uid)) {
            item.isFollowingUser = true;
        }
    }
}
