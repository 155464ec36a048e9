package app.community;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import common.StringHelpers;

import java.util.Map;

import org.json.JSONArray;

public final class GzipHeaderRequest2 extends JsonArrayRequest {
    @Override
    public final Map getHeaders() {
        // Every request carries a User-Agent header whose value is "gzip".
        return StringHelpers.mapOf("User-Agent", "gzip");
    }

    public GzipHeaderRequest2(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
