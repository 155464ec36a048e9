/*
 * A Volley request whose response is parsed as a JSON array and passed to the given listeners; it
 * stores an extra payload and a variant, and it overrides the request headers.
 */
package meldelio;

import common.StringHelpers;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.Map;

public final class GzipHeaderRequest extends JsonArrayRequest {
    public final Object payload;
    public final int variant;

    public GzipHeaderRequest(Object payload, String url, Response.Listener listener, Response.ErrorListener errorListener, int variant) {
        super(url, listener, errorListener);
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Map getHeaders() {
        // Every branch builds the same one-entry map, so each request sends User-Agent set to gzip
        // whatever the variant is.
        switch (variant) {
            case 0:
                return StringHelpers.mapOf("User-Agent", "gzip");
            case 1:
                return StringHelpers.mapOf("User-Agent", "gzip");
            case 2:
                return StringHelpers.mapOf("User-Agent", "gzip");
            default:
                return StringHelpers.mapOf("User-Agent", "gzip");
        }
    }
}
