/*
 * Inflates the item_mylog_child layout through DataBindingUtil with a one-entry mapper list, then
 * checks that the title and subtitle variables reach the two TextViews only after
 * executePendingBindings. The mapper list is a static field, so the test installs it before
 * inflating and the @After method clears it again.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.binding.TitleSubtitleBinding;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingUtilTest {
    /** LayoutBinderMapper's case for item_mylog_child; the app's mapper comes in once every binding it names does. */
    static class MylogChildMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
        /**
         * Returns a TitleSubtitleBinding for item_mylog_child and null for every other layout id.
         */
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            return layoutId == R.layout.item_mylog_child ? new TitleSubtitleBinding(component, view) : null;
        }
    }

    @After
    public void dropMapper() {
        // sMappers is static, so clearing it keeps this test's mapper out of any test that runs
        // after it.
        DataBindingUtil.sMappers = null;
    }

    @Test
    public void inflatedBindingShowsItsVariables() {
        DataBindingUtil.sMappers = Collections.singletonList(new MylogChildMapper());
        TitleSubtitleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_mylog_child, null, false);
        binding.setTitle("12-16");
        binding.setSubtitle("Lesson 3");
        // Setting a variable only schedules the binding, so the text is still empty until the
        // pending bindings are executed.
        assertEquals("", binding.firstText.getText().toString());
        binding.executePendingBindings();
        assertEquals("12-16", binding.firstText.getText().toString());
        assertEquals("Lesson 3", binding.secondText.getText().toString());
        // The first TextView must be a direct child of the binding's root view.
        assertEquals(binding.getRoot(), binding.firstText.getParent());
    }
}
