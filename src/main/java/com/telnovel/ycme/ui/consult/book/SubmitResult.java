/*
 * Gson target for a consult submission response: consultRecord becomes Data with the new record's
 * id, majorId read as consultType, and projectId, while page.records becomes the list of earlier
 * submissions.
 */
package com.telnovel.ycme.ui.consult.book;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitResult {

    @SerializedName("consultRecord")
    private Data data;
    @SerializedName("page")
    private SubmitHistoryResult history;

    public Data getData() {
        return data;
    }

    public List<SubmitHistory> getSubmitHistory() {
        // Returns null, not an empty list, when the response has no page object, so callers must
        // check for null.
        if (history == null) {
            return null;
        }
        return history.list;
    }

    public static class Data {
        private int id;
        @SerializedName("majorId")
        private int consultType;
        private int projectId;

        public int getId() {
            return id;
        }

        public int getConsultType() {
            return consultType;
        }

        public int getProjectId() {
            return projectId;
        }
    }


    private static class SubmitHistoryResult {
        @SerializedName("records")
        private List<SubmitHistory> list;
    }
}
