package meldelio;

import com.google.android.gms.internal.ads.mv;

import http.BaseRequest;

import java.util.Map;

import net.FailureListener;
import net.ResponseListener;

public final class GzipHeaderRequest extends BaseRequest {
    public final Object payload;
    public final int variant;

    public GzipHeaderRequest(Object payload, String url, ResponseListener listener, FailureListener errorListener, int variant) {
        super(url, listener, errorListener);
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Map getHeaders() {
        switch (variant) {
            case 0:
                return mv.r("User-Agent", "gzip");
            case 1:
                return mv.r("User-Agent", "gzip");
            case 2:
                return mv.r("User-Agent", "gzip");
            default:
                return mv.r("User-Agent", "gzip");
        }
    }
}
