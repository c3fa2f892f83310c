/*
 * Reports that an operation completed or failed with a VpnError. EMPTY ignores both outcomes.
 */
package callbacks;

import errors.VpnError;

public interface CompletableCallback {
    CompletableCallback EMPTY = new CompletableCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnError error) {
        }
    };

    void complete();

    void error(VpnError error);
}
