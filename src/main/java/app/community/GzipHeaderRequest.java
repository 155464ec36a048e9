package app.community;

import com.google.android.gms.internal.ads.mv;

import httpcore.ErrorListener;
import httpcore.ResponseListener;
import httptoolbox.JsonRequest;

import java.util.Map;

/**
 * JSON request whose headers are the same for every mode; mode is stored but does not change them.
 */
public final class GzipHeaderRequest extends JsonRequest {
    public final int mode;

    public GzipHeaderRequest(String str, ResponseListener listener, ErrorListener errorListener, int i2) {
        super(str, listener, errorListener, 0);
        this.mode = i2;
    }

    @Override
    public final Map getHeaders() {
        switch (this.mode) {
            case 0:
                return mv.r("User-Agent", "gzip");
            default:
                return mv.r("User-Agent", "gzip");
        }
    }
}
