package brarera.laxmiaarti;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The host's part under Robolectric: the init provider that Android creates at process start
 * (Robolectric 4.18 creates no manifest providers), media info for the raw sounds (the aarti is
 * 394000 ms long, as MainActivity's trackLength says) and, for screens run with LooperMode
 * INSTRUMENTATION_TEST, work handed to the main thread and the clock moved on.
 */
final class Host {
    private Host() {}

    static void start() {
        // Each frame moves Robolectric's clock on by the frame delay. The main screen asks for a
        // frame on every pass of its timer loop, which runs freely here, so a 1 ms delay keeps
        // the clock close to what the test moves it by (the default ran hundreds of seconds ahead).
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "brarera.laxmiaarti.firebaseinitprovider");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(394000, 0));
    }

    /** A new process starts with no FileProvider paths cached; Robolectric keeps them across tests. */
    static void freshFileProvider() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A new process has shown no interstitial yet; Robolectric keeps the cap's time across tests. */
    static void freshAdCap() throws ReflectiveOperationException {
        java.lang.reflect.Field lastShownAt = ads.AdFrequencyCap.class.getDeclaredField("lastShownAt");
        lastShownAt.setAccessible(true);
        lastShownAt.setLong(null, -1);
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        onMain(Host::start);
        Object[] started = new Object[1];
        onMain(() -> started[0] = Robolectric.buildActivity(type, intent).setup().get());
        onMain(() -> {});
        return type.cast(started[0]);
    }

    /** The next activity that {@code from} started is {@code screen}. */
    static void assertStarted(Activity from, Class<? extends Activity> screen) {
        org.junit.Assert.assertEquals(screen.getName(),
                org.robolectric.Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    static void onMain(Runnable work) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(work);
    }

    /** Moves the clock on and lets the main thread and the player's polling thread catch up. */
    static void advance(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 250) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(250, millis - done)));
            onMain(() -> {});
        }
        Thread.sleep(900);
        onMain(() -> {});
    }
}
