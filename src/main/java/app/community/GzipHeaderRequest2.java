package app.community;

import com.google.android.gms.internal.ads.mv;

import java.util.Map;

import callbacks.RequestCallback;
import handlers.RequestErrorHandler;

public final class GzipHeaderRequest2 extends a3.h_2 {
    @Override
    public final Map h() {
        // Every request carries a User-Agent header whose value is "gzip".
        return mv.r("User-Agent", "gzip");
    }

    public GzipHeaderRequest2(String url, RequestCallback listener, RequestErrorHandler errorListener) {
        super(url, listener, errorListener, 0);
    }
}
