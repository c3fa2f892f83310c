package app.sdk.support;

import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.e_2;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import errors.VpnError;
import logging.Logger;
import bolts.Task;
import util.Throwables;

public final class ParseExceptionMapper implements b0_2.b_2 {
    public static final ParseExceptionMapper INSTANCE = new ParseExceptionMapper();
    @Override
    public final Task a(int i, Throwable th) {
        // The logger is fetched but not used here.
        Logger logger = e_2.j;
        // Unwraps twice so a wrapped PartnerApiException is still recognized; any other error maps
        // to TRUE.
        VpnError unWrap = VpnError.unWrap(Throwables.unwrap(th));
        return Task.forResult((unWrap instanceof PartnerApiException) ? Boolean.valueOf(e_2.h((PartnerApiException) unWrap, "PARSE_EXCEPTION")) : Boolean.TRUE);
    }
}
