package app.sdk.support;

import com.anchorfree.sdk.RetryRunner;
import com.anchorfree.sdk.PartnerBackend;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import errors.VpnError;
import bolts.Task;
import util.Throwables;

public final class PartnerExceptionMapper implements RetryRunner.RetryHandler {

    public static final PartnerExceptionMapper INSTANCE = new PartnerExceptionMapper();

    @Override
    public final Task a(int iteration, Throwable t) {
        // The logger is fetched but not used here.
        // Errors other than PartnerApiException, even after unwrapping, map to TRUE.
        VpnError vpnError = VpnError.unWrap(Throwables.unwrap(t));
        return Task.forResult(vpnError instanceof PartnerApiException
                ? Boolean.valueOf(PartnerBackend.isRefusal((PartnerApiException) vpnError, "PARSE_EXCEPTION"))
                : Boolean.TRUE);
    }

}
