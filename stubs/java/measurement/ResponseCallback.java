package measurement;

import java.util.Map;

/**
 * Stand-in for Google Analytics for Firebase's network response callback (measurement, not
 * served).
 */
public interface ResponseCallback {
    void onResponse(String name, int status, Throwable error, byte[] body, Map headers);
}
