package android.support.v4.app;

/**
 * Stands in for the support library's Fragment (support-fragment 28, replaced by androidx here):
 * facebook-share 4.42's dialogs have overloads that take one, so javac needs the type. The app
 * calls only their Activity overloads; nothing makes one.
 */
public class Fragment {
}
