package android.support.v4.app;

/**
 * Stand-in declaration for the video lifecycle callbacks type that the ads library's
 * VideoController calls.
 */
public class r {
}
