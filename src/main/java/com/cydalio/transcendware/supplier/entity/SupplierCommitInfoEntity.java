/*
 * Read-only pair of an id and an integer qualification status. An unset status reads as 0.
 */
package com.cydalio.transcendware.supplier.entity;

/** 供应商入驻提交结果 */
public class SupplierCommitInfoEntity {
    private String id;
    private int qualificationStatus;

    public String getId() { return id; }
    public int getQualificationStatus() { return qualificationStatus; }
}
