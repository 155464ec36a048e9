// Stand-in for Google Mobile Ads' BaseAdView (ads SDK), under the obfuscated names the app uses:
// an empty view; loading an ad fetches nothing and the view stays empty.
package f6;

import android.content.Context;
import android.widget.FrameLayout;

public class k_2 extends FrameLayout {
    private String adUnitId;
    private g_2 adSize;

    public k_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** loadAd: nothing is fetched. */
    public void a(f_2 request) {
    }
}
