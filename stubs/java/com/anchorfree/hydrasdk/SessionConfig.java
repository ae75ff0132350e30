// Stand-in for the VPN SDK (not available here): what a VPN session should look like.
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.dns.DnsRule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only the virtual location is read later; the reason and DNS rules are kept but change nothing
 * here, unlike in the SDK.
 */
public final class SessionConfig {
    private final String reason;
    private final String virtualLocation;
    private final List<DnsRule> dnsRules;

    private SessionConfig(Builder builder) {
        reason = builder.reason;
        virtualLocation = builder.virtualLocation;
        dnsRules = Collections.unmodifiableList(new ArrayList<>(builder.dnsRules));
    }

    String getVirtualLocation() {
        return virtualLocation;
    }

    public static final class Builder {
        private String reason;
        private String virtualLocation;
        private final List<DnsRule> dnsRules = new ArrayList<>();

        public Builder() {
        }

        public Builder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder withVirtualLocation(String virtualLocation) {
            this.virtualLocation = virtualLocation;
            return this;
        }

        public Builder addDnsRule(DnsRule rule) {
            dnsRules.add(rule);
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
