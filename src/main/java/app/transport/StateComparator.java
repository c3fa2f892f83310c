package app.transport;

import com.anchorfree.vpnsdk.vpnservice.ErrorResult;

import errors.VpnError;

import java.util.Comparator;

/**
 * Sorts higher-priority exceptions first, because right's priority is subtracted from left's.
 */
public final class StateComparator implements Comparator {
    public final ErrorResult errorResult;

    public StateComparator(ErrorResult errorResult) {
        this.errorResult = errorResult;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        ErrorResult errorResult = this.errorResult;
        VpnError vpnException = (VpnError) left;
        // The subtraction assumes priorities are small enough not to overflow int.
        return errorResult.getPriority((VpnError) right) - errorResult.getPriority(vpnException);
    }
}
