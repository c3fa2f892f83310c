package rules;

import java.util.ArrayList;
import java.util.List;

/**
 * Traffic to these domains is handled by a rule of the session.
 */
public class TrafficRule {
    public final List<String> domains;

    TrafficRule(List<String> domains) {
        this.domains = domains;
    }

    public static class Builder {
        public static Builder create() {
            return new Builder();
        }

        public TrafficRule forDomains(List<String> domains) {
            // Copies the list, so later changes to the caller's list don't reach the rule. A null
            // list throws.
            return new TrafficRule(new ArrayList<>(domains));
        }
    }
}
