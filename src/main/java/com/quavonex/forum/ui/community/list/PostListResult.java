/*
 * Gson maps the JSON "page" object to Data and its "records" array to the post list. getList
 * returns null when "page" is absent and also when "records" is absent. Callers such as
 * PostListFragment treat both cases as an empty page.
 */
package com.quavonex.forum.ui.community.list;

import com.google.gson.annotations.SerializedName;
import com.quavonex.forum.ui.community.PostBean;

import java.util.List;

public class PostListResult {
    @SerializedName("page")
    private Data data;

    public List<PostBean> getList(){
        if(data==null)
            return null;
        return data.getList();
    }

    static class Data {

        @SerializedName("records")
        private List<PostBean> list;

        public List<PostBean> getList() {
            return list;
        }

        public void setList(List<PostBean> list) {
            this.list = list;
        }
    }
}
