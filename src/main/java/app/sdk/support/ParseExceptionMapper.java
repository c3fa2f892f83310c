package app.sdk.support;

import com.anchorfree.sdk.RetryRunner;
import com.anchorfree.sdk.PartnerBackend;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import errors.VpnError;
import bolts.Task;
import util.Throwables;

public final class ParseExceptionMapper implements RetryRunner.RetryHandler {
    public static final ParseExceptionMapper INSTANCE = new ParseExceptionMapper();
    @Override
    public final Task a(int i, Throwable th) {
        // The logger is fetched but not used here.
        // Unwraps twice so a wrapped PartnerApiException is still recognized; any other error maps
        // to TRUE.
        VpnError unWrap = VpnError.unWrap(Throwables.unwrap(th));
        return Task.forResult((unWrap instanceof PartnerApiException) ? Boolean.valueOf(PartnerBackend.isRefusal((PartnerApiException) unWrap, "PARSE_EXCEPTION")) : Boolean.TRUE);
    }
}
