package com.telrerio.freightdriverclient.rxnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.Screens;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.bean.LoginResultBean;
import com.telrerio.freightdriverclient.rxnet.callback.CustomSubscriber;
import com.telrerio.freightdriverclient.ui.home.order.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The network layer's rules: how an answer is routed, and a closed screen's requests are cancelled. */
@RunWith(RobolectricTestRunner.class)
public class CustomSubscriberTest {

    private static final Type INFO = new TypeToken<LHResponse<LoginResultBean>>() {
    }.getType();

    private Backend backend;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void answersAreRoutedByOutcome() {
        // success: the success listener gets the data
        request("t1").url(HttpCode.MY_INFO).param("id", AppData.getUserId()).getrequest();
        TestBackend.waitUntil(() -> !seen.isEmpty());
        assertEquals("ok 张伟", seen.remove(0));

        // business failure: toast of the msg, failure listener with the code
        request("t2").url(HttpCode.GET_SMS_CODE).param("phone", "123").post();
        TestBackend.waitUntil(() -> !seen.isEmpty());
        assertEquals("fail 400", seen.remove(0));
        assertEquals("请输入正确的11位手机号", ShadowToast.getTextOfLatestToast());

        // 40000: failure listener, no toast; an unreadable answer: 1003
        ShadowToast.reset();
        new CustomSubscriber<>(request("t3"), INFO).onNext("{\"code\":40000,\"success\":false,\"msg\":\"静默\"}");
        assertEquals("fail 40000", seen.remove(0));
        assertNull(ShadowToast.getLatestToast());
        new CustomSubscriber<>(request("t4"), INFO).onNext("<html>");
        assertEquals("fail 1003", seen.remove(0));

        // server down: 1002
        backend.stop();
        request("t5").url(HttpCode.MY_INFO).getrequest();
        TestBackend.waitUntil(() -> !seen.isEmpty());
        assertEquals("fail 1002", seen.remove(0));
        assertEquals("网络请求无响应，请检查网络链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingAScreenCancelsItsRequests() {
        // requests wait on a clock of the test's own, so the screen closes before they are sent
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("num", "YD202405181018")).setup();
        screen.pause().stop().destroy();
        // a request left running would answer into the closed screen's unbound views
        io.triggerActions();
        Screens.idle();
        assertEquals("[]", errors.toString());
    }

    /** A request whose listeners note "ok <driverName>" or "fail <code>". */
    private LHRequest<LoginResultBean> request(String tag) {
        LHRequest<LoginResultBean> r = HttpUtil.get(tag, INFO);
        return r.onSuccess((request, response) -> seen.add("ok " + ((LoginResultBean) ((LHResponse<?>) response).getData()).getDriverName()))
                .onFailure(failure -> seen.add("fail " + failure.getCode()));
    }
}
