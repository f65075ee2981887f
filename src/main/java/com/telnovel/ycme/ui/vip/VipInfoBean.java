/*
 * Model for the VIP info response, with profile fields, a member flag (1 = member) and the
 * benefits list.
 */
package com.telnovel.ycme.ui.vip;

import java.util.List;

public class VipInfoBean {

    public String name;
    public String url;
    public int isVip;
    public String vipColor;
    public String vipTag;
    public List<VipBenefitsBean> list;

    public static class VipBenefitsBean {
        public String title;
        public String content;
    }
}
