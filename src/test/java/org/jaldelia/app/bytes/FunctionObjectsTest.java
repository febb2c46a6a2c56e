/*
 * The first test runs each app.bytes function object through the RxJava operator it fits (zip,
 * all, map or subscribe) and checks what it passes on or throws. The second test sends one request
 * through a client whose later interceptor answers in place of a network. It captures System.out
 * and System.err and reads Robolectric's log, to show the app's logging interceptor writes nothing
 * anywhere.
 */
package org.jaldelia.app.bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.bytes.consumers.LongConsumer;
import app.bytes.lists.ListCaster;
import app.bytes.login.LoginQrConsumer;
import app.bytes.login.LoginRegisterCombiner;
import app.bytes.login.ThrowableConsumer;
import app.bytes.mapping.ObjectToListMapper;
import app.bytes.store.StoreFlagPredicate;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

import org.jaldelia.app.JaldeliaApiModule;
import org.jaldelia.app.login.LoginQr;
import org.jaldelia.app.login.LoginRegister;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app.bytes function objects in RxJava chains of the shapes the app builds (they have no
 * callers of their own), and app.internal.callbacks.NoOpHttpLogger as the app's logging interceptor
 * (JaldeliaApiModule) uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionObjectsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void functionObjectsInRxChains() throws Exception {
        LoginRegister login = new LoginRegister();
        // The login zips the authentication with the event load and keeps the authentication.
        assertSame(login, Observable.zip(Observable.just(login), Observable.just(true),
                LoginRegisterCombiner.INSTANCE).blockingFirst());
        // Given a Long where a Boolean is expected, the combiner's cast fails, and zip delivers
        // that ClassCastException as an error event rather than throwing.
        Observable.zip(Observable.just(login), Observable.just(1L), LoginRegisterCombiner.INSTANCE).test()
                .assertError(ClassCastException.class);
        // The store's addRegisteredEvents ends with all(): true once every update has run.
        assertTrue((Boolean) Observable.just(true, false).all(StoreFlagPredicate.INSTANCE).blockingGet());
        List<Integer> list = Arrays.asList(1, 2);
        // assertSame shows that both mappers hand back the same list object rather than a copy.
        assertSame(list, Observable.just(list).map(ListCaster.INSTANCE).blockingFirst());
        assertSame(list, Observable.just(list).map(ObjectToListMapper.INSTANCE).blockingFirst());
        // ListCaster only casts, so a String input fails at once.
        assertThrows(ClassCastException.class, () -> ListCaster.INSTANCE.apply("x"));
        // No assertion follows, so these subscriptions pass as long as the consumers do not throw.
        Observable.just(1L).subscribe(LongConsumer.INSTANCE, ThrowableConsumer.INSTANCE);
        Observable.just(new LoginQr()).subscribe(LoginQrConsumer.INSTANCE, ThrowableConsumer.INSTANCE);
    }

    @Test
    public void theAppsHttpLoggerDropsEveryMessage() throws Exception {
        // The app's interceptor at its most talkative level, before a stand-in that answers at once.
        HttpLoggingInterceptor logging = new JaldeliaApiModule().loggingInterceptor().setLevel(Level.BODY);
        // The second interceptor answers every request itself with 200 and a body of [], so the
        // call never opens a socket and the URL only names the request.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging)
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(null, "[]")).build())
                .build();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        // Both streams write into one buffer, so output on either makes the final check fail.
        System.setOut(new PrintStream(printed));
        System.setErr(new PrintStream(printed));
        // try-with-resources closes the response, and the finally block restores the real streams
        // even if the call throws.
        try (Response response = client.newCall(new Request.Builder().url("http://127.0.0.1/").build()).execute()) {
            assertEquals("[]", response.body().string());
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertEquals("", printed.toString());
        // ShadowLog records android.util.Log calls, so this proves nothing was logged under the
        // OkHttp tag either.
        assertTrue(ShadowLog.getLogsForTag("OkHttp").isEmpty());
    }
}
