/*
 * Test helpers that search a view tree for shown text, click the match, and advance Robolectric's
 * paused main looper.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Finds and clicks views by their text, and runs the main looper. */
public final class Ui {

    /**
     * Searches depth-first and returns the first match in child order, or null. isShown also needs
     * every ancestor to be visible, so text in a hidden part of the screen is not found.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
        idle();
    }

    public static void idle() {
        // Advances the looper clock by 300 ms and runs the tasks due by then, such as posted or
        // delayed callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Runs the main looper until what a worker thread does shows. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 300 ms looper time plus 10 ms of real sleep. That is about 150 s
        // simulated and at least 5 s real time before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
