package ads;

/**
 * Stand-in for Google Mobile Ads' timing holder (not served): its reporter takes ad latencies and
 * failures, and as no ad is ever loaded it reports nothing.
 */
public class AdTimer {
    public final Reporter reporter = new Reporter();

    public static class Reporter {
        public void reportLatency(int adType, long millis) {
        }

        public void reportFailure(int adType, long millis, Object error, Object extras, String message) {
        }
    }
}
