/*
 * Volley POST request with two shapes that share the same fields. The four-argument constructor
 * reports a post as spam, and the six-argument one updates the signed-in user's profile. The mode
 * set by the constructor picks which form fields getParams builds, and Volley sends them
 * form-urlencoded as the request body.
 */
package app.community;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import common.StringHelpers;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;


public final class SubmitRequest extends StringRequest {
    /**
     * Mode 1 is the post report and mode 0 the profile update. In mode 1, token holds the post id,
     * description the user id, type "spam" and payload "post"; in mode 0 they hold the auth token,
     * description, thumbnail and FirebaseUser.
     */
    public final int mode;
    public final Object payload;
    public final String token;
    public final String type;
    public final String description;

    public SubmitRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, String postId, String userId) {
        super(Method.POST, "https://api.example/api/v1/submit/post/report", listener, errorListener);
        this.mode = 1;
        this.token = postId;
        this.description = userId;
        this.type = "spam";
        this.payload = "post";
    }

    public SubmitRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, String token, FirebaseUser user, String description, String thumbnail) {
        super(Method.POST, "https://api.example/api/v1/submit/user/profile", listener, errorListener);
        this.mode = 0;
        this.token = token;
        this.payload = user;
        this.description = description;
        this.type = thumbnail;
    }

    @Override
    public final Map getHeaders() {
        // Both modes send the same form content type.
        switch (this.mode) {
            case 0:
                return StringHelpers.mapOf("Content-Type", "application/x-www-form-urlencoded");
            default:
                return StringHelpers.mapOf("Content-Type", "application/x-www-form-urlencoded");
        }
    }

    @Override
    public final Map getParams() {
        Map map = null;
        int mode = this.mode;
        String thumbType = this.type;
        String description = this.description;
        Object payload = this.payload;
        String token = this.token;
        switch (mode) {
            case 0:
                map = StringHelpers.mapOf("token", token);
                FirebaseUser user = (FirebaseUser) payload;
                // The display name is read from the FirebaseUser when the params are built, not
                // when the request is constructed.
                map.put("name", user.getDisplayName());
                map.put("description", description);
                // A null or empty thumbnail falls back to user.getPhotoUrl() as text, or to "" when
                // that is null.
                if (thumbType == null || thumbType.isEmpty()) {
                    if (user.getPhotoUrl() == null) {
                        thumbType = "";
                    } else {
                        thumbType = user.getPhotoUrl().toString();
                    }
                }

                map.put("thumbnail", thumbType);
                break;
            default:
                map = new HashMap();
                map.put("pid", token);
                map.put("uid", description);
                map.put("type", thumbType);
                // The cast holds because mode 1 comes only from the report constructor, which
                // stores a String here.
                map.put("entity", (String) payload);
        }

        return map;
    }
}
