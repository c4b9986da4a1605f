/*
 * Inflates each layout resource declared in R.layout inside an Activity that has been set up, so
 * any layout that cannot be inflated fails the test. Each public field of R.layout holds a layout
 * id, which is read by reflection. A runtime failure is rethrown as an AssertionError that names
 * the layout.
 */
package vn.dommedia.gamebaiviet;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        for (Field field : R.layout.class.getFields()) {
            try {
                assertNotNull(inflater.inflate(field.getInt(null), parent, false));
            } catch (RuntimeException e) {
                // Without this wrapper the failure would not say which of the many layouts broke.
                throw new AssertionError("layout " + field.getName(), e);
            }
        }
    }
}
