// Stand-in for the VPN SDK (not available here): a location the VPN serves.
package com.anchorfree.hydrasdk.api.data;

public final class Country {
    private final String country;

    public Country(String country) {
        this.country = country;
    }

    /** Lowercase two-letter country code. */
    public String getCountry() {
        return country;
    }
}
