// Stand-in for Google Mobile Ads' AdSize (ads SDK), under the obfuscated name the app uses.
package f6;

public class g_2 {
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
