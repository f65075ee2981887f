/*
 * Describes one campaign on a course. type selects which of timeLimitedDiscount, deduction or
 * groupBuy carries the details, and the is* methods test type against 1, 2 and 3. The nested list
 * getters return a new empty list instead of null. The size getters take the shorter of two paired
 * lists, so index loops stay in bounds for both lists.
 */
package com.quavonex.common.bean;

import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程的营销活动。type：1 限时折扣，2 满减，3 拼团；时间格式 yyyy-MM-dd HH:mm:ss
 */
public class MarketingCampaign implements Serializable {

    private int id;
    private int type;
    private String summary;
    private String startTime;
    private String endTime;
    //预告：-1 不预告，0 直接预告，大于 0 为开始前多少分钟预告
    private int forecastTag;
    private TimeLimitedDiscount timeLimitedDiscount;
    private Deduction deduction;
    private GroupBuy groupBuy;

    public int getId() {
        return id;
    }

    public boolean isTimeLimitedDiscount() {
        return type == 1;
    }

    public boolean isDeduction() {
        return type == 2;
    }

    public boolean isGroupBuy() {
        return type == 3;
    }

    public String getSummary() {
        return summary;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getForecastTag() {
        return forecastTag;
    }

    /**
     * Parses startTime with TimeUtils' default yyyy-MM-dd HH:mm:ss pattern; a start equal to the
     * current millisecond already counts as started.
     */
    public boolean campaignStarted() {
        return TimeUtils.string2Millis(startTime) <= System.currentTimeMillis();
    }

    public TimeLimitedDiscount getTimeLimitedDiscount() {
        return timeLimitedDiscount;
    }

    public Deduction getDeduction() {
        return deduction;
    }

    public GroupBuy getGroupBuy() {
        return groupBuy;
    }

    public static class TimeLimitedDiscount implements Serializable {

        private double discountPrice;

        public double getDiscountPrice() {
            return discountPrice;
        }
    }

    /**
     * 满减：conditionType 1 为满金额，否则为满件数；conditions 与 deductions 按下标一一对应
     */
    public static class Deduction implements Serializable {

        private int conditionType;
        private List<String> conditions;
        private List<String> deductions;

        public int getConditionType() {
            return conditionType;
        }

        public List<String> getConditions() {
            // A missing list yields a new empty list, so adding to the result does not change the
            // bean.
            return conditions == null ? new ArrayList<>() : conditions;
        }

        public List<String> getDeductions() {
            return deductions == null ? new ArrayList<>() : deductions;
        }

        /**
         * Counts the tiers that have both values: with conditions ["100","200"] and deductions
         * ["10"], getSize is 1, so only the first tier is usable.
         */
        public int getSize() {
            return Math.min(getConditions().size(), getDeductions().size());
        }
    }

    /**
     * 拼团：discountCondition（成团人数）与 discountPrice（拼团价）按下标一一对应，list 为正在拼的团
     */
    public static class GroupBuy implements Serializable {

        private List<String> discountCondition;
        private List<String> discountPrice;
        private int participantsCount;
        private List<Group> list;

        public List<String> getDiscountCondition() {
            return discountCondition == null ? new ArrayList<>() : discountCondition;
        }

        public List<String> getDiscountPrice() {
            return discountPrice == null ? new ArrayList<>() : discountPrice;
        }

        public int getGroupTypeSize() {
            // With discountCondition ["2","3","5"] and discountPrice ["99","89"], this gives 2,
            // and index 2 is never read.
            return Math.min(getDiscountCondition().size(), getDiscountPrice().size());
        }

        public int getParticipantsCount() {
            return participantsCount;
        }

        public List<Group> getList() {
            // Same fallback: a group buy with no open groups gives an empty list, not null.
            return list == null ? new ArrayList<>() : list;
        }

        public static class Group implements Serializable {

            private int id;
            private String leaderName;
            private String leaderAvatar;
            private int groupScale;
            private int remainCount;

            public int getId() {
                return id;
            }

            public String getLeaderName() {
                return leaderName;
            }

            public String getLeaderAvatar() {
                return leaderAvatar;
            }

            public int getGroupScale() {
                return groupScale;
            }

            public int getRemainCount() {
                return remainCount;
            }
        }
    }
}
