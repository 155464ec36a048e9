package menu;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.QueryInfoGenerator;

import android.content.Context;

import support.AdLoadCallback;

/**
 * Stand-in for Google Mobile Ads' background query-info task (an R8-merged lambda class, id 11):
 * it runs the query-info generator for the request on the executor's thread.
 */
public final class DispatchRunnable implements Runnable {
    public final Context context;
    public final AdFormat format;
    public final AdRequest request;
    public final AdLoadCallback callback;
    public final int id;

    public DispatchRunnable(Context context, AdFormat format, AdRequest request, AdLoadCallback callback, int id, int unused) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void run() {
        new QueryInfoGenerator(context, format, request.payload, 0).generate(callback);
    }
}
