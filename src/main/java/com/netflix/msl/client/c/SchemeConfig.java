package com.netflix.msl.client.c;

public final class SchemeConfig {
    private final getMetric defaultScheme;

    private final getMetric secondaryScheme;

    public SchemeConfig(getMetric defaultScheme) {
        this.defaultScheme = defaultScheme;
        // This is the only constructor, so getSecondaryScheme always returns null.
        this.secondaryScheme = null;
    }
    
    public final getMetric getDefaultScheme() {
        return this.defaultScheme;
    }
    
    public final getMetric getSecondaryScheme() {
        return this.secondaryScheme;
    }
    
    /**
     * Compared with == against the default scheme alone; every other value returns null.
     */
    public final getMetric getScheme(getMetric.putMetric scheme) {
        if (this.defaultScheme.putMetric() == scheme) {
            return this.defaultScheme;
        }
        return null;
    }
    
}
