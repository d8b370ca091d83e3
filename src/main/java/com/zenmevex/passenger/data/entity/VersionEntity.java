/*
 * Read-only version check result: whether a newer version exists and its version string.
 */
package com.zenmevex.passenger.data.entity;

public class VersionEntity {

    private boolean newer;
    private String version;

    public boolean isNewer() {
        return newer;
    }

    public String getVersion() {
        return version;
    }
}
