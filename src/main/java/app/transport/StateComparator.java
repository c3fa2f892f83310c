package app.transport;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import errors.VpnError;

import java.util.Comparator;

/**
 * Sorts higher-priority exceptions first, because right's priority is subtracted from left's.
 */
public final class StateComparator implements Comparator {
    public final h_2 errorResult;

    public StateComparator(h_2 errorResult) {
        this.errorResult = errorResult;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        h_2 errorResult = this.errorResult;
        VpnError vpnException = (VpnError) left;
        // The subtraction assumes priorities are small enough not to overflow int.
        return errorResult.getPriority((VpnError) right) - errorResult.getPriority(vpnException);
    }
}
