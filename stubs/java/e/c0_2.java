// Stand-in for Google Mobile Ads' AdRequest.Builder (ads SDK), under the obfuscated name the app
// uses; its constructor argument is unused.
package e;

public class c0_2 {
    public c0_2(Object unused) {
    }
}
