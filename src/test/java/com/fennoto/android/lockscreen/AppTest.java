/*
 * Base for the Robolectric tests: each test gets the application Robolectric built for it, and
 * before each test the view model factory's cached singleton is cleared by reflection. The field
 * is private and static, so access is forced and set is given no instance.
 */
package com.fennoto.android.lockscreen;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs a test on this test's own App, with view models made for it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetEarlierTestsApp() throws Exception {
        // The view model factory keeps the first Application it is given; each test has its own.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
