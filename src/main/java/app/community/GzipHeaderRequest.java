/*
 * A Volley GET request for a JSON object that adds a User-Agent header; both modes return the same
 * header map, so mode does not change what is sent.
 */
package app.community;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import common.StringHelpers;

import org.json.JSONObject;

import java.util.Map;

public final class GzipHeaderRequest extends JsonObjectRequest {
    public final int mode;

    public GzipHeaderRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int mode) {
        // A null body is passed, since a GET sends none.
        super(Method.GET, url, null, listener, errorListener);
        this.mode = mode;
    }

    @Override
    public final Map getHeaders() {
        switch (this.mode) {
            case 0:
                return StringHelpers.mapOf("User-Agent", "gzip");
            default:
                return StringHelpers.mapOf("User-Agent", "gzip");
        }
    }
}
