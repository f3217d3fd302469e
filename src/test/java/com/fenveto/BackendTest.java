/*
 * Exercises the app's HTTP layer against a local Backend that is started before each test and
 * stopped after it. The application's url is pointed at that backend, so every request built
 * through initHttp goes there. login and queryMember each send one real request and wrap the app's
 * callback so that onFinished raises a flag. They then block in await, which idles the main looper
 * so that callbacks posted there run on the test thread. Hooks record into heard and user, which
 * the tests compare after each call. logIn and await are static and package-visible, so other
 * tests sign a member in the same way.
 */
package com.fenveto;

import android.content.Intent;
import android.os.Looper;

import com.fenveto.activity.common.AboutActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.LoginCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.LoginPreListener;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.request.bean.common.S_LoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the app's talk with its backend, through the app's own HttpManagerImp and callbacks. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * A fresh backend per test; the tests compare against its member records and its tokens map,
     * which maps each token to a phone number.
     */
    private Backend backend;
    private MainApplication app;
    /**
     * Each failure or member answer as text in arrival order, so one assertion can check the whole
     * sequence.
     */
    private final List<String> heard = new ArrayList<>();
    private UserInfo user;
    /**
     * Set by the wrapped onFinished after the app's own handling has run, so await returns only
     * once the callback is done.
     */
    private boolean finished;

    @Before
    public void startBackend() {
        backend = Backend.start();
        app = appOfThisTest();
        // Replaced before any request is built, so no call reaches the default server address.
        app.url = backend.url();
    }

    static MainApplication appOfThisTest() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theEnvelopeCarriesTheAnswerAndAnErrorCodeReachesTheFailureHookWithItsMessage() {
        // A wrong password, an unknown number and a correct login in turn. Failures reach
        // onLoginFailed with the server's message and leave user null. Success yields a UserInfo
        // whose phone, id and token match the backend's member record and issued token.
        login(Jobs.MEMBER, "654321");
        assertEquals("[failed 密码错误]", heard.toString());
        assertNull(user);

        login("13900000000", Jobs.PASSWORD);
        assertEquals("failed 该手机号未注册", heard.get(1));

        login(Jobs.MEMBER, Jobs.PASSWORD);
        assertNotNull(user);
        assertEquals(Jobs.MEMBER, user.getPhone());
        assertEquals(backend.member(Jobs.MEMBER).id, user.getId());
        assertEquals(Jobs.MEMBER, backend.tokens.get(user.getToken()));
    }

    @Test
    public void aCallThatNeedsLoginIsRefusedWithoutTheTokenWorksWithItAndAnExpiredLoginGoesBackToLogin() {
        // Not logged in: no token is sent, the backend answers "04" and the app opens the login
        // screen instead of calling a hook.
        queryMember();
        // Neither hook ran; the only effect is an activity started from the application that
        // xUtils keeps.
        assertTrue(heard.isEmpty());
        assertEquals(LoginActivity.class.getName(), startedFromApp());

        // Logged in as LoginPresenter does it: the same call is answered.
        login(Jobs.MEMBER, Jobs.PASSWORD);
        app.saveUserInfo(user);
        app.setToken(user.getToken());
        heard.clear();
        queryMember();
        assertEquals("[member " + Jobs.MEMBER + "]", heard.toString());

        // The login expires on the server: the screens above the login screen close.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        // Clearing tokens makes the stored token unknown to the server, so the same request is
        // refused again.
        backend.tokens.clear();
        heard.clear();
        queryMember();
        assertTrue(heard.isEmpty());
        assertTrue(about.get().isFinishing());
        assertFalse(login.get().isFinishing());
        // Destroying both controllers closes these activities before the next test starts.
        about.destroy();
        login.destroy();
    }

    private void login(String phone, String password) {
        // Reset first, so a value left by an earlier call can neither end the wait early nor pass
        // the checks.
        user = null;
        finished = false;
        app.initHttp().login(new S_LoginData(phone, password), new LoginCallback(new LoginPreListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                user = userInfo;
            }

            @Override
            public void onLoginFailed(String msg) {
                heard.add("failed " + msg);
            }
        }) {
            @Override
            public void onFinished() {
                super.onFinished();
                finished = true;
            }
        });
        await(() -> finished);
    }

    private void queryMember() {
        finished = false;
        app.initHttp().getUserInfo(new UserInfoCallback(new UserInfoListener() {
            @Override
            public void onUserInfoResponse(UserInfo data) {
                heard.add("member " + data.getPhone());
            }

            @Override
            public void onUserInfoFailed(String msg) {
                heard.add("failed " + msg);
            }
        }) {
            @Override
            public void onFinished() {
                super.onFinished();
                finished = true;
            }
        });
        await(() -> finished);
    }

    /** The class name of the next activity started from the application that xUtils keeps. */
    private static String startedFromApp() {
        // Takes the intent off Robolectric's queue, so each started activity is seen only once;
        // gives null when nothing was started.
        Intent next = shadowOf(x.app()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Logs the seeded member in through the app's own call and keeps it as LoginPresenter does. */
    static UserInfo logIn(MainApplication app) {
        final UserInfo[] user = new UserInfo[1];
        app.initHttp().login(new S_LoginData(Jobs.MEMBER, Jobs.PASSWORD), new LoginCallback(new LoginPreListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                user[0] = userInfo;
            }

            @Override
            public void onLoginFailed(String msg) {
                throw new AssertionError(msg);
            }
        }));
        // Waits on the user itself because this callback is not wrapped; a failed login throws
        // AssertionError from its hook instead.
        await(() -> user[0] != null);
        app.saveUserInfo(user[0]);
        app.setToken(user[0].getToken());
        return user[0];
    }

    static void await(BooleanSupplier done) {
        // Polls every 20 ms for up to 10 seconds and idles the main looper between checks. On
        // timeout the assertion fails the test, and an interrupt is rethrown as
        // IllegalStateException.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
