/*
 * Looks up the CNL configs kept for a carrier and offers a shared logger to implementations.
 */
package app.sdk.support;

import logging.Logger;

import java.util.List;

public interface CnlRepository {
    Logger LOG = new Logger("CnlRepository");

    List<CnlConfig> loadForCarrier(String partnerId);
}
