/*
 * Gson-mapped holder: the JSON field "option" fills the options list, which stays null if the
 * field is absent.
 */
package com.quavonex.edu.questionbank.answer.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CloseTestOptions implements Serializable {
    @SerializedName("option")
    private List<String> options;

    public List<String> getOptions() {
        return options;
    }
}
