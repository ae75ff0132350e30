// Stand-in for the VPN SDK (not available here): the VPN notification's settings.
package com.anchorfree.hydrasdk.vpnservice.connectivity;

public final class NotificationConfig {
    private final boolean disabled;
    private final String title;

    private NotificationConfig(boolean disabled, String title) {
        this.disabled = disabled;
        this.title = title;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean disabled;
        private String title;

        private Builder() {
        }

        public Builder disabled() {
            disabled = true;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(disabled, title);
        }
    }
}
