package screenshot;

/** Holds no state; findramnaam only constructs it. The work is in {@link ScreenshotHelper}. */
public class ScreenshotInit {
}
