/*
 * Orders VpnErrors by the controller's getPriority, highest priority first.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import errors.VpnError;

import java.util.Comparator;

public final class StateComparator implements Comparator {
    public final VpnController errorResult;

    public StateComparator(VpnController errorResult) {
        this.errorResult = errorResult;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        VpnController errorResult = this.errorResult;
        VpnError vpnException = (VpnError) left;
        // Right minus left sorts in descending order: a left priority of 1 and a right priority of
        // 3 give 2, so left goes after right.
        return errorResult.getPriority((VpnError) right) - errorResult.getPriority(vpnException);
    }
}
