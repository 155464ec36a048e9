// Stand-in for Google Mobile Ads' AdRequest (ads SDK), under the obfuscated name the app uses.
package f6;

public class f_2 {
    public f_2(e.c0_2 builder) {
    }
}
