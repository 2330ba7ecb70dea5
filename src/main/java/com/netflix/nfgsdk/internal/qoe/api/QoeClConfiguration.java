/*
 * Immutable value object holding six int settings, one each for battery, cpu, fps, memory,
 * navigation and network; toString labels each one as a tracking sample percentage. The
 * constructor stores the values as given and the getters return them. Both equals and hashCode use
 * all six fields, so two instances with the same six numbers behave as the same map key.
 */
package com.netflix.nfgsdk.internal.qoe.api;

public final class QoeClConfiguration {

    private final int battery;
    private final int cpu;
    private final int fps;
    private final int memory;
    private final int navigation;
    private final int network;

    /**
     * No range check is made: negative values and values above 100 are kept unchanged.
     */
    public QoeClConfiguration(int battery, int cpu, int fps, int memory, int navigation, int network) {
        this.battery = battery;
        this.cpu = cpu;
        this.fps = fps;
        this.memory = memory;
        this.navigation = navigation;
        this.network = network;
    }

    public final int getBattery() {
        return this.battery;
    }

    public final int getCpu() {
        return this.cpu;
    }

    public final int getFps() {
        return this.fps;
    }

    public final int getMemory() {
        return this.memory;
    }

    public final int getNavigation() {
        return this.navigation;
    }

    public final int getNetwork() {
        return this.network;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof QoeClConfiguration)) {
            return false;
        }
        QoeClConfiguration qoeClConfiguration = (QoeClConfiguration) obj;
        if (this.battery != qoeClConfiguration.battery) {
            return false;
        }
        if (this.cpu != qoeClConfiguration.cpu) {
            return false;
        }
        if (this.fps != qoeClConfiguration.fps) {
            return false;
        }
        if (this.memory != qoeClConfiguration.memory) {
            return false;
        }
        if (this.navigation != qoeClConfiguration.navigation) {
            return false;
        }
        return this.network == qoeClConfiguration.network;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so this is a 31-based polynomial over the six
        // fields in declaration order; with battery 1 and the rest 0 the result is 31^5 =
        // 28629151, and larger inputs wrap silently on int overflow.
        return ((((Integer.hashCode(this.battery) * 31 + Integer.hashCode(this.cpu)) * 31 + Integer.hashCode(this.fps))
                * 31 + Integer.hashCode(this.memory)) * 31 + Integer.hashCode(this.navigation)) * 31
                + Integer.hashCode(this.network);
    }

    @Override
    public final String toString() {
        return "QoeClConfiguration(" +
                "batteryTrackingSamplePercentage=" + this.battery + ", " +
                "cpuTrackingSamplePercentage=" + this.cpu + ", " +
                "fpsPerfTrackingSamplePercentage=" + this.fps + ", " +
                "memoryTrackingSamplePercentage=" + this.memory + ", " +
                "navigationLevelTrackingSamplePercentage=" + this.navigation + ", " +
                "networkPerfTrackingSamplePercentage=" + this.network + ')';
    }
}
