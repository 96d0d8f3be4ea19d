package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's activity base, under the shrunk name the app calls, built on
 * the platform's own action bar.
 */
public class q extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when the activity has none. */
    public Bar c() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new Bar(bar);
    }

    /** The support library's action bar, forwarding to the platform's. */
    public static final class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** Shows the home button as up. */
        public void a(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        /** Lets the home button be pressed. */
        public void b(boolean enabled) {
            bar.setHomeButtonEnabled(enabled);
        }
    }
}
