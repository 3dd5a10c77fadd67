// Stand-in for Lelink's LelinkServiceInfo: a found cast device (none are found here); the app shows its name.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;

    public LelinkServiceInfo(String name) { this.name = name; }

    public String getName() { return name; }
}
