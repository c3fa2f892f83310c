/*
 * Merges CNL configs for one carrier from several repositories, querying them in list order and
 * concatenating their results.
 */
package app.sdk.support;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class CombinedCnlRepository implements CnlRepository {

    public static final Logger LOG = new Logger("CombinedCnlRepository");

    public final List<CnlRepository> repositories;

    public CombinedCnlRepository(List<CnlRepository> repositories) {
        this.repositories = repositories;
    }

    @Override
    public List<CnlConfig> loadForCarrier(String carrierId) {
        List<CnlConfig> result = new ArrayList<>();
        for (CnlRepository repository: repositories) {
            // A repository that throws, or returns null so that addAll throws, is logged and
            // skipped so the rest still contribute; if every one fails the result is an empty
            // list.
            try {
                result.addAll(repository.loadForCarrier(carrierId));
            } catch (Throwable th) {
                LOG.warning(th);
            }
        }
        return result;
    }
}
