package unnamed;

/**
 * Shared by the screens: an object to synchronize on.
 */
public class ContextUtils {
    public static final Object lock = new Object();
}
