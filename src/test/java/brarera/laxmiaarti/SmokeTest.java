package brarera.laxmiaarti;

import static org.junit.Assert.*;

import android.os.Looper;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class SmokeTest {
    @Test
    public void opens() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(394000, 0));
        MainActivity[] h = new MainActivity[1];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> h[0] = Robolectric.buildActivity(MainActivity.class).setup().get());
        MainActivity a = h[0];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {});
        System.out.println("pager " + a.viewPager.getChildCount() + " play " + a.playToggle);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> a.playToggle.performClick());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(34));
        Thread.sleep(1500);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {});
        System.out.println("text " + a.englishText1.getText() + " pos " + MainActivity.playbackPosition + " " + a.totalCountE.getText());
    }
}
