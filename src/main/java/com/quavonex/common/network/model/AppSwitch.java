/*
 * Holds a distribution switch; only the value 1 counts as open.
 */
package com.quavonex.common.network.model;

public class AppSwitch {
    public int openDistribution;

    public boolean isDistributionOpen() {
        return openDistribution == 1;
    }
}
