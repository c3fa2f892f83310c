/*
 * Reports whether a URL was reachable and provides a string value. EMPTY ignores every report and
 * provides null.
 */
package app.remote;

public interface UrlReporter {

    UrlReporter EMPTY = new UrlReporter() {
        @Override
        public void reportUrl(String url, boolean reachable, Exception exception) {
        }

        @Override
        public String provide() {
            return null;
        }
    };

    void reportUrl(String url, boolean reachable, Exception exception);

    String provide();
}
