// Stand-in for Google Mobile Ads' AdView (ads SDK), under the obfuscated name the app uses.
package f6;

import android.content.Context;

public class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
