package ads;

import android.os.SystemClock;

/**
 * Allows an interstitial unless one was shown within the last {@link #MIN_INTERVAL_MS}
 * milliseconds, on any screen of the app's process.
 */
public class AdFrequencyCap {
    public static final long MIN_INTERVAL_MS = 60_000;

    private static long lastShownAt = -1;

    public boolean canShowAd() {
        return lastShownAt < 0 || SystemClock.elapsedRealtime() - lastShownAt >= MIN_INTERVAL_MS;
    }

    public void markAdShown() {
        lastShownAt = SystemClock.elapsedRealtime();
    }
}
