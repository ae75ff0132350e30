// Stand-in for the VPN SDK (not available here): SDK options given to HydraSdk.init.
package com.anchorfree.hydrasdk;

/**
 * Stores the three options, but nothing reads them, so they change nothing here, unlike in the
 * SDK, which acts on them.
 */
public final class HydraSDKConfig {
    private final boolean observeNetworkChanges;
    private final boolean captivePortal;
    private final boolean moveToIdleOnPause;

    private HydraSDKConfig(Builder builder) {
        observeNetworkChanges = builder.observeNetworkChanges;
        captivePortal = builder.captivePortal;
        moveToIdleOnPause = builder.moveToIdleOnPause;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean observeNetworkChanges;
        private boolean captivePortal;
        private boolean moveToIdleOnPause;

        private Builder() {
        }

        public Builder observeNetworkChanges(boolean value) {
            observeNetworkChanges = value;
            return this;
        }

        public Builder captivePortal(boolean value) {
            captivePortal = value;
            return this;
        }

        public Builder moveToIdleOnPause(boolean value) {
            moveToIdleOnPause = value;
            return this;
        }

        public HydraSDKConfig build() {
            return new HydraSDKConfig(this);
        }
    }
}
