/*
 * Gson model for a server config tree shaped application, then analytics, then domains, with JSON
 * names mapped through SerializedName. collectDomains flattens the domain lists into one new list.
 */
package app.sdk.support;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServerConfig {
    @SerializedName("application")
    public ApplicationConfig application;

    public static class DomainsConfig {
        @SerializedName("primary")
        public List<String> primary;
        @SerializedName("backup")
        public List<String> backup;
    }

    public static class AnalyticsConfig {
        @SerializedName("domains")
        public DomainsConfig domains;

        @SerializedName("country")
        public String country;

        @SerializedName("report_name")
        public String reportName;

        /**
         * Primary domains come first, then the backup ones when includeBackup is true. Null
         * domains or null lists count as empty, so the result is never null. For example, primary
         * [a, b] and backup [c] give [a, b, c] with true and [a, b] with false.
         */
        public List<String> collectDomains(boolean includeBackup) {
            ArrayList<String> allDomains = new ArrayList<String>(Collections.emptyList());

            DomainsConfig localDomains = this.domains;

            if (localDomains == null) {
                localDomains = new DomainsConfig();
            }

            List<String> primary = localDomains.primary;

            if (primary == null) {
                primary = new ArrayList<>();
            }

            allDomains.addAll(primary);

            if (includeBackup) {
                List<String> backup = localDomains.backup;
                backup = backup == null ? new ArrayList<String>(Collections.emptyList()) : backup;
                allDomains.addAll(backup);
            }

            return allDomains;
        }
    }

    public static class ApplicationConfig {
        @SerializedName("analytics")
        public AnalyticsConfig analytics;
    }
}
