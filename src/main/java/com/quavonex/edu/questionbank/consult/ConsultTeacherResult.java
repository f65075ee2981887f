/*
 * Gson maps the "consultRecord" object of the submit response into Data. The convenience getters
 * return 0 for the id, project and type when that object is missing, so ConsultPayActivity.start
 * still receives numbers.
 */
package com.quavonex.edu.questionbank.consult;

import com.google.gson.annotations.SerializedName;

public class ConsultTeacherResult {
    @SerializedName("consultRecord")
    private Data data;

    public Data getData() {
        return data;
    }

    public int getId() {
        return data == null ? 0 : data.getId();
    }

    public int getProjectId() {
        return data == null ? 0 : data.getProjectId();
    }

    public int getConsultType() {
        return data == null ? 0 : data.getConsultType();
    }

    private class Data {
        private int id;
        private int consultType;
        /**
         * The server sends the project under the field name majorId.
         */
        @SerializedName("majorId")
        private int projectId;

        public int getId() {
            return id;
        }

        public int getProjectId() {
            return projectId;
        }

        public int getConsultType() {
            return consultType;
        }
    }
}
