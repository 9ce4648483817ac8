/*
 * Checks the app's small helper classes under Robolectric, each test building its input directly
 * and asserting on what the helper returns: disposables, binder stubs and their proxies, a Play
 * services client builder, an OkHttp guest-auth interceptor, comparators, a cursor-to-map mapper
 * and a JSON payment result. The only shared helper is send, which pushes one request through an
 * interceptor and captures what reaches the end of the chain. The class has no fields, so the
 * tests share no state and may run in any order.
 */
package com.zz.za;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.internal.oauth.GuestAuthToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class LibHelpersTest {

    @Test
    public void fromRunnableRunsOnceOnDispose() {
        AtomicInteger runs = new AtomicInteger();
        // The action only increments a counter, so the count shows exactly how many times dispose
        // ran it.
        Disposable disposable = Disposables.fromRunnable(runs::incrementAndGet);
        assertFalse(disposable.isDisposed());
        disposable.dispose();
        // A second dispose must not run the action again, so the count has to stay at 1.
        disposable.dispose();
        assertEquals(1, runs.get());
        assertTrue(disposable.isDisposed());

        assertFalse(Disposables.empty().isDisposed());
        // Each call to empty gives a new, undisposed instance, while disposed gives one that
        // already reports isDisposed.
        assertNotSame(Disposables.empty(), Disposables.empty());
        assertTrue(Disposables.disposed().isDisposed());
    }

    @Test
    public void asInterfaceGivesLocalServiceElseProxy() {
        // A null binder maps to null rather than to a proxy.
        assertNull(AdvertisingIdStub.asInterface(null));
        assertNull(TileProviderStub.asInterface(null));

        // Anonymous subclasses stand for local service objects; asInterface must return them
        // unchanged instead of wrapping them.
        AdvertisingIdStub ads = new AdvertisingIdStub() { };
        TileProviderStub tiles = new TileProviderStub() { };
        assertSame(ads, AdvertisingIdStub.asInterface(ads));
        assertSame(tiles, TileProviderStub.asInterface(tiles));

        // A plain Binder is neither stub, so asInterface must wrap it in a proxy whose asBinder
        // returns that same binder.
        Binder remote = new Binder();
        AdvertisingIdService adsProxy = AdvertisingIdStub.asInterface(remote);
        TileProviderDelegate tilesProxy = TileProviderStub.asInterface(remote);
        assertTrue(adsProxy instanceof AdvertisingIdServiceProxy);
        assertTrue(tilesProxy instanceof TileProviderProxy);
        assertSame(remote, adsProxy.asBinder());
        assertSame(remote, tilesProxy.asBinder());
    }

    @Test
    public void apiClientBuilderHandsItsArgumentsToTheClient() {
        ClientSettings settings = new ClientSettings();
        GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() { };
        GoogleApiClient.OnConnectionFailedListener failures = new GoogleApiClient.OnConnectionFailedListener() { };
        // The cast is part of the check: if buildClient returned another Client type, the test
        // would fail with ClassCastException before any assertion runs.
        ServiceClient client = (ServiceClient) new ApiClientBuilder().buildClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), settings, "options", callbacks, failures);
        assertSame(RuntimeEnvironment.getApplication(), client.context);
        assertSame(Looper.getMainLooper(), client.looper);
        assertSame(settings, client.clientSettings);
        assertSame(callbacks, client.connectionCallbacks);
        assertSame(failures, client.onConnectionFailedListener);
    }

    /**
     * Returns the request as the second, terminal interceptor received it, so every header change
     * made by the interceptor under test is visible. No network is used, because the terminal
     * interceptor builds its own 200 response.
     */
    private static Request send(GuestAuthInterceptor interceptor) throws Exception {
        Request[] seen = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            seen[0] = chain.request();
            return new Response.Builder().request(seen[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        // The request starts with x-guest-token set to old, so a test can tell whether the
        // interceptor replaced that header or left it alone.
        client.newCall(new Request.Builder().url("http://127.0.0.1/").header("x-guest-token", "old").build()).execute();
        return seen[0];
    }

    @Test
    public void guestAuthHeadersOnlyWithASessionToken() throws Exception {
        // With token type bearer, access token acc and guest token guest, Authorization becomes
        // "bearer acc" and x-guest-token is overwritten from old to guest.
        Request signed = send(new GuestAuthInterceptor(() -> new Session<>(new GuestAuthToken("bearer", "acc", "guest"))));
        assertEquals("bearer acc", signed.header("Authorization"));
        assertEquals("guest", signed.header("x-guest-token"));

        // Both a missing session and a session without a token must leave the request untouched:
        // no Authorization header, and x-guest-token still old.
        for (GuestAuthInterceptor unsigned : new GuestAuthInterceptor[]{
                new GuestAuthInterceptor(() -> null), new GuestAuthInterceptor(() -> new Session<>(null))}) {
            Request request = send(unsigned);
            assertNull(request.header("Authorization"));
            assertEquals("old", request.header("x-guest-token"));
        }
    }

    @Test
    public void comparatorsFollowNaturalOrder() {
        assertTrue(Comparators.compare(1, 2) < 0);
        assertTrue(Comparators.compare("b", "a") > 0);
        assertEquals(0, Comparators.compare(7L, 7L));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cursorMapperReadsEveryRow() {
        // The second row holds nulls to check that a null cell still yields its column as a key in
        // the row map.
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "name", "blob"});
        cursor.addRow(new Object[]{1L, "a", new byte[]{5}});
        cursor.addRow(new Object[]{2L, null, null});
        // The cast is unchecked, so a wrong element type would only show up at the gets below.
        List<Map<String, Object>> rows = (List<Map<String, Object>>) CursorMapper.getInstance().apply(cursor);
        assertEquals(2, rows.size());
        assertEquals(1L, rows.get(0).get("id"));
        assertEquals("a", rows.get(0).get("name"));
        assertArrayEquals(new byte[]{5}, (byte[]) rows.get(0).get("blob"));
        assertEquals(2L, rows.get(1).get("id"));
        assertTrue(rows.get(1).containsKey("name"));
        assertNull(rows.get(1).get("name"));
    }

    @Test
    public void payResultReadsCodeFromJson() {
        assertEquals("9900", new PayResult("{\"code\":\"9900\",\"message\":\"paid\"}").getCode());
        assertEquals("7700", new PayResult("{\"code\":\"7700\"}").getCode());
        // Input that is not JSON, including an empty string, must give a null code rather than
        // throw.
        assertNull(new PayResult("not json").getCode());
        assertNull(new PayResult("").getCode());
    }
}
