/*
 * Inflates the login form through the login module's binder mapper and binds a LoginViewModel
 * whose navigator is a do-nothing proxy. It then checks that a click on the simple-login box turns
 * its selected state on once the main looper has run. The static mapper list is set before inflate
 * and cleared after the test.
 */
package androidx.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.login.binding.LoginFormBinding;
import app.login.core.LoginCoreBinderMapper;
import com.obvelio.loginmodule.ui.login.LoginNavigator;
import com.obvelio.loginmodule.ui.login.LoginViewModel;
import com.telbemex.siwonlectureroom.R;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginFormBindingTest {
    @After
    public void dropMapper() {
        DataBindingUtil.sMappers = null;
    }

    @Test
    public void simpleLoginBoxRedrawsWhenItsObservableChanges() {
        DataBindingUtil.sMappers = Collections.singletonList(new LoginCoreBinderMapper());
        Application app = RuntimeEnvironment.getApplication();
        LoginFormBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(app), R.layout.layout_obvelio_login_form, null, false);
        // The proxy answers every LoginNavigator call with null, so the view model can be built
        // with no real screen behind it.
        LoginNavigator navigator = (LoginNavigator) Proxy.newProxyInstance(LoginNavigator.class.getClassLoader(),
                new Class<?>[] {LoginNavigator.class}, (proxy, method, args) -> null);
        binding.setViewModel(new LoginViewModel(app, navigator));
        binding.executePendingBindings();
        // The box is found by position: the root's first child, then that child's third child.
        // Reordering the layout breaks this lookup.
        View simpleLoginBox = ((ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0)).getChildAt(2);
        assertFalse(simpleLoginBox.isSelected());

        simpleLoginBox.performClick();
        // Idling runs anything the click posted to the main looper before the selected state is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(simpleLoginBox.isSelected());
    }
}
