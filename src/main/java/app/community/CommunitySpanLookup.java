/*
 * Tells a two-column GridLayoutManager which rows fill both columns. The kind says how to read the
 * owner for the end row: kind 0 uses a CommunityFragment's item count, kind 1 a
 * UserProfileActivity's page field. Any other kind uses only the every-seventh-row rule.
 */
package app.community;

import androidx.recyclerview.widget.GridLayoutManager;

import com.veldevia.meldelio.ui.community.UserProfileActivity;

public final class CommunitySpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final Object owner;

    public CommunitySpanLookup(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Every seventh row, and in the first two kinds the row at the given end index, spans two columns.
    @Override
    public final int getSpanSize(int position) {
        // Example for kind 0 with 10 items: positions 6 and 13 span 2 because 7 and 14 divide by
        // 7, position 10 spans 2 as the end row, and position 5 spans 1.
        switch (this.kind) {
            case 0:
                // The cast needs owner to be a CommunityFragment whenever kind is 0, and a
                // UserProfileActivity for kind 1.
                if (position != ((CommunityFragment) this.owner).items.size() && (position + 1) % 7 != 0) {
                    return 1;
                }
                break;
            case 1:
                if (position != ((UserProfileActivity) this.owner).page && (position + 1) % 7 != 0) {
                    return 1;
                }
                break;
            default:
                if ((position + 1) % 7 != 0) {
                    return 1;
                }
                break;
        }
        return 2;
    }
}
