/*
 * Fetches a JSON array with GET and hands it to the listener, adding only a fixed header to every
 * request.
 */
package app.community;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import common.StringHelpers;

import java.util.Map;

import org.json.JSONArray;

/**
 * Request for a JSON array of users (PostActionTask's followers, following and likers lists),
 * sent with the same User-Agent header as the app's other requests.
 */
public final class UserListRequest extends JsonArrayRequest {
    /**
     * A fresh map on each call, built by StringHelpers.mapOf.
     */
    @Override
    public final Map getHeaders() {
        // Every request carries a User-Agent header whose value is "gzip".
        return StringHelpers.mapOf("User-Agent", "gzip");
    }

    /**
     * This JsonArrayRequest constructor sends a GET with no body.
     */
    public UserListRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
