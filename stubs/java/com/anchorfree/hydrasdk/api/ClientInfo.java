// Stand-in for the VPN SDK (not available here): which SDK backend and carrier the app uses.
package com.anchorfree.hydrasdk.api;

/**
 * Stores the base URL and carrier, but nothing reads them, so no backend is reached.
 */
public final class ClientInfo {
    private final String baseUrl;
    private final String carrierId;

    private ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String baseUrl;
        private String carrierId;

        private Builder() {
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder carrierId(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo build() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }
}
