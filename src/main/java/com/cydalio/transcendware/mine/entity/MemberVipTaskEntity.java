/*
 * Read-only member task: id, task name, its growth value and whether it is completed.
 */
package com.cydalio.transcendware.mine.entity;

public class MemberVipTaskEntity {
    private int id;
    private String taskName;
    private int growthValue;
    private boolean completed;

    public int getId() { return id; }
    public String getTaskName() { return taskName; }
    public int getGrowthValue() { return growthValue; }
    public boolean isCompleted() { return completed; }
}
