/*
 * Row holder for a user list that looks up the row container, picture and name views once at
 * creation so binding code can reuse them; profile is left for the binder to set.
 */
package app.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.meldelio.R;
import com.veldevia.meldelio.model.UserProfile;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final View rowView;
    public final ImageView thumbnailView;
    public final TextView nameView;
    public UserProfile profile;

    public UserViewHolder(View view) {
        super(view);
        this.rowView = view.findViewById(R.id.nameAndImage);
        this.thumbnailView = view.findViewById(R.id.profilePicture);
        this.nameView = view.findViewById(R.id.userName);
    }
}
