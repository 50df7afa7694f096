/*
 * Holds growth-value change records, each with a reason, a Date creation time, an int type and the
 * value changed; getRecords returns the list itself, or null when it was never set.
 */
package com.cydalio.transcendware.mine.entity;

import java.util.Date;
import java.util.List;

public class GrowthLogEntity {
    private List<Records> records;

    public List<Records> getRecords() { return records; }

    public static class Records {
        private String changeReason;
        private Date createTime;
        private int type;
        private int growthValue;

        public String getChangeReason() { return changeReason; }
        public Date getCreateTime() { return createTime; }
        public int getType() { return type; }
        public int getGrowthValue() { return growthValue; }
    }
}
