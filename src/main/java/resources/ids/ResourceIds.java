package resources.ids;

/**
 * Resource IDs referenced by the app.
 */
public final class ResourceIds {
  /**
   * Compile-time constants are inlined into callers, so changing one requires recompiling them.
   */
  public static final int primaryId = 0x7f060003;
  public static final int secondaryId = 0x7f060004;
}
