/*
 * Pins down which backend errors are retried and how the config models read their JSON.
 * attemptsUntilGivingUp runs an operation that fails every time through RetryRunner with a limit
 * of 3 and the combined network and partner handlers. It then returns how many attempts ran before
 * the error surfaced. A count of 3 means the handlers asked for every retry, and 1 means they
 * stopped after the first failure.
 */
package app.sdk.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anchorfree.sdk.RetryRunner;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import api.ApiRequestException;
import bolts.Task;
import errors.NetworkError;
import errors.VpnError;

@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    private static int attemptsUntilGivingUp(Exception error) throws InterruptedException {
        AtomicInteger attempts = new AtomicInteger();
        // The combined handler decides, per error, whether another attempt follows.
        RetryRunner.RetryHandler retry = new RetryRunner.BothHandlers(NetworkErrorHandler.DEFAULT_HANDLER, PartnerExceptionMapper.INSTANCE);
        Task failed = new RetryRunner(Executors.newSingleThreadExecutor()).execute("rule", attempt -> {
            attempts.incrementAndGet();
            return Task.forError(error);
        }, 3, retry);
        failed.waitForCompletion();
        // The identical exception object must come back, not a wrapped copy.
        assertTrue(failed.getError() == error);
        return attempts.get();
    }

    @Test
    public void retriesFollowTheErrorKind() throws Exception {
        assertEquals("a refused connection is tried again", 3, attemptsUntilGivingUp(new NetworkError(new ApiRequestException(new ConnectException()))));
        assertEquals("an unknown host is not", 1, attemptsUntilGivingUp(new NetworkError(new ApiRequestException(new UnknownHostException()))));
        assertEquals("a refusal is not", 1, attemptsUntilGivingUp(new PartnerApiException("NOT_AUTHORIZED")));
        assertEquals("an unreadable answer is", 3, attemptsUntilGivingUp(new PartnerApiException("PARSE_EXCEPTION")));
        assertEquals("other errors are", 3, attemptsUntilGivingUp(new VpnError("other")));
        // Calls the handlers directly. Their Task results are false for TRAFFIC_EXCEED and for a
        // VpnError with these arguments.
        assertFalse((Boolean) ParseExceptionMapper.INSTANCE.a(0, new PartnerApiException("TRAFFIC_EXCEED")).getResult());
        assertFalse((Boolean) new NetworkErrorHandler(1).a(0, new VpnError("any")).getResult());
    }

    @Test
    public void configModelsReadTheirJson() throws Exception {
        ServerConfig config = new Gson().fromJson("{\"application\":{\"analytics\":{\"domains\":{\"primary\":[\"a\"],\"backup\":[\"b\"]}}}}", ServerConfig.class);
        // collectDomains(true) appends the backup domains after the primary ones, and false
        // returns only the primary. An empty config yields an empty list rather than null.
        assertEquals(Arrays.asList("a", "b"), config.application.analytics.collectDomains(true));
        assertEquals(Arrays.asList("a"), config.application.analytics.collectDomains(false));
        assertTrue(new ServerConfig.AnalyticsConfig().collectDomains(true).isEmpty());
        assertEquals(Arrays.asList("ads", "trackers"),
                new FireshieldConfigProvider.ServicesConfig(new JSONObject("{\"services\":[\"ads\",\"trackers\"]}")).getServices());
    }
}
