/*
 * Volley POST that toggles a like on a post or a follow on a user, sent as form fields to a URL
 * the caller supplies. Mode 0 builds like/unlike fields keyed by pid; any other mode builds
 * follow/unfollow fields keyed by followingUserId, with enabled choosing the operation.
 */
package app.community;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import common.StringHelpers;

import java.util.HashMap;
import java.util.Map;

public final class ToggleRequest extends StringRequest {
    public final int mode;
    /**
     * true asks for like or follow, false for unlike or unfollow.
     */
    public final boolean enabled;
    public final String token;
    public final String targetId;

    public ToggleRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String token, String targetId, boolean enabled, int mode) {
        super(Method.POST, url, listener, errorListener);
        this.mode = mode;
        this.token = token;
        this.targetId = targetId;
        this.enabled = enabled;
    }

    @Override
    public final Map getHeaders() {
        // The content type is the same in every mode.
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
        boolean enabled = this.enabled;
        String targetId = this.targetId;
        String token = this.token;
        switch (mode) {
            case 0:
                map = new HashMap();
                map.put("token", token);
                map.put("pid", targetId);
                String operation = enabled ? "like" : "unlike";
                map.put("operation", operation);
                break;
            default:
                map = new HashMap();
                map.put("token", token);
                // E.g. mode 1 with enabled false sends token, followingUserId and
                // operation=unfollow.
                map.put("followingUserId", targetId);
                operation = enabled ? "follow" : "unfollow";
                map.put("operation", operation);
        }

        return map;
    }
}
