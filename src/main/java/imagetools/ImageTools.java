package imagetools;

/** Holds no state; dailyimage only constructs it. The saving code is {@link ImageSaver}. */
public class ImageTools {
}
