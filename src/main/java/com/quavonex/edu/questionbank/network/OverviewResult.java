/*
 * Gson model for the practice home-page response: the "statistics" JSON object maps to a
 * PracticeOverview and the "bottomList" array maps to OverviewList items, each exposed by a
 * getter.
 */
package com.quavonex.edu.questionbank.network;

import com.google.gson.annotations.SerializedName;
import com.quavonex.edu.questionbank.PracticeOverview;

import java.util.List;

public class OverviewResult {

    @SerializedName("statistics")
    private PracticeOverview overview;

    @SerializedName("bottomList")
    private List<OverviewList> list;

    public PracticeOverview getOverview() {
        return overview;
    }

    public List<OverviewList> getList() {
        return list;
    }

}
