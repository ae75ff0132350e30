// Stand-in for the VPN SDK (not available here): a DNS rule for a session.
package com.anchorfree.hydrasdk.dns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DnsRule {
    private final boolean bypass;
    private final List<String> domains;

    private DnsRule(boolean bypass, List<String> domains) {
        this.bypass = bypass;
        this.domains = Collections.unmodifiableList(new ArrayList<>(domains));
    }

    public static final class Builder {
        private final boolean bypass;

        private Builder(boolean bypass) {
            this.bypass = bypass;
        }

        public static Builder bypass() {
            return new Builder(true);
        }

        public DnsRule fromDomains(List<String> domains) {
            return new DnsRule(bypass, domains);
        }
    }
}
