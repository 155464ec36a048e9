/*
 * Builds one RequestQueue lazily on the first getInstance call and hands the same queue to every
 * caller. Its HurlStack passes each URL through rewrite before connecting.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue. When the system property meldelio.server holds a base URL,
 * requests for the backend hosts go there instead.
 */
public class VolleyHelper {
    private static VolleyHelper instance;
    private final RequestQueue requestQueue;

    private VolleyHelper(Context context) {
        // The application context keeps the queue from holding on to the first caller's activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(VolleyHelper::rewrite));
    }

    private static String rewrite(String url) {
        String server = System.getProperty("meldelio.server");
        return server == null ? url : url.replaceFirst("^https://(backend|api)\\.example", server);
    }

    public static synchronized VolleyHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyHelper(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void addToRequestQueue(Request request) {
        requestQueue.add(request);
    }
}
