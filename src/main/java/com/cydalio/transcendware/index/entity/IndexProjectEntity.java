/*
 * Holds the category data behind an index project view: two lists of category nodes and one detail
 * record, and every type here implements Serializable. Category nodes (EnginTypeList) form a tree
 * through their children lists, carry mutable flags for selection and checking, and can hold a
 * list of products from ProductListEntity. Nodes sort alphabetically by pinyin, with entries whose
 * first letter is "#" placed last. clone() copies a node deeply through its children tree. Detail
 * carries the same descriptive columns as a node, but its children are plain strings and it has no
 * sorting or cloning.
 */
package com.cydalio.transcendware.index.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndexProjectEntity implements Serializable {

    /**
     * Top-level category nodes. Each node may carry a subtree in its children list.
     */
    private List<EnginTypeList> enginTypeList;
    /**
     * Reuses the EnginTypeList node type, so product categories get the same sorting, cloning and
     * selection flags as the list above.
     */
    private List<EnginTypeList> productTypeList;
    private Detail detail;

    public void setEnginTypeList(List<EnginTypeList> enginTypeList) {
        this.enginTypeList = enginTypeList;
    }

    public List<EnginTypeList> getEnginTypeList() {
        return enginTypeList;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public List<EnginTypeList> getProductTypeList() {
        return productTypeList;
    }

    public void setProductTypeList(List<EnginTypeList> productTypeList) {
        this.productTypeList = productTypeList;
    }

    public Detail getDetail() {
        return detail;
    }

    /**
     * Delegates to the toString of each list and of the detail, so printing also walks every
     * node's children and product list.
     */
    @Override
    public String toString() {
        return "IndexProjectEntity{" +
                "enginTypeList=" + enginTypeList +
                ", productTypeList=" + productTypeList +
                ", detail=" + detail +
                '}';
    }

    /**
     * One node of a category tree. children links nodes into a tree of any depth. isSelect and
     * isCheck are mutable flags for whatever shows the tree. firstLetter and pinyin drive
     * compareTo. It implements Cloneable so that clone() can copy a whole subtree.
     */
    public static class EnginTypeList implements Serializable, Comparable<EnginTypeList>, Cloneable {

        private int categoryLevel;
        private String superCategory;
        private String imageUrlApp;
        private int isEnable;
        private String remark;
        /**
         * Both level IDs start at 0 unless the all-args constructor or their setters change them.
         */
        private int level0_ID = 0;
        private int level1_ID = 0;
        private int sortBy;
        private String imageUrlPc;
        private int indexIsEnable;
        /**
         * Creation time is held as a list of integers, while updateTime is a plain string. Nothing
         * here converts between the two forms.
         */
        private List<Integer> createTime;
        private String updateTime;
        private String color;
        private String categoryName;
        private String createBy;
        private int id;
        private String updater;
        /**
         * Null means no subtree. clone() checks for null before copying, so a leaf may keep this
         * null instead of an empty list.
         */
        private List<EnginTypeList> children;
        private boolean isSelect;
        /**
         * compareTo calls equals on this value and treats "#" specially, so it must be set on both
         * nodes before sorting.
         */
        private String firstLetter; // 首字母
        private String pinyin; // 全拼音
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        /**
         * Products attached to this node. clone() copies only the reference, so a clone shares
         * this list with its original.
         */
        private List<ProductListEntity.ProductDatas> list;

        public List<ProductListEntity.ProductDatas> getList() {
            return list;
        }

        public void setList(List<ProductListEntity.ProductDatas> list) {
            this.list = list;
        }

        public int getLevel0_ID() {
            return level0_ID;
        }

        public void setLevel0_ID(int level0_ID) {
            this.level0_ID = level0_ID;
        }

        public int getLevel1_ID() {
            return level1_ID;
        }

        public void setLevel1_ID(int level1_ID) {
            this.level1_ID = level1_ID;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public List<EnginTypeList> getChildren() {
            return children;
        }

        public void setChildren(List<EnginTypeList> children) {
            this.children = children;
        }

        /**
         * Leaves every field at its default: ints are 0, booleans false and references null, apart
         * from the explicit 0 on the level IDs. firstLetter and pinyin must therefore be set
         * before compareTo is used.
         */
        public EnginTypeList() {
        }

        /**
         * Sets all twenty-three fields at once. Lists are stored as passed, so the node shares
         * them with the caller.
         */
        public EnginTypeList(int id, String categoryName, int categoryLevel, String superCategory, int sortBy, String imageUrlPc, String imageUrlApp, String color, int isEnable, int indexIsEnable, String createBy, List<Integer> createTime, String updater, String updateTime, String remark, List<EnginTypeList> children, boolean isSelect, int level0_ID, int level1_ID, String firstLetter, String pinyin, boolean isCheck, List<ProductListEntity.ProductDatas> list) {
            this.id = id;
            this.categoryName = categoryName;
            this.categoryLevel = categoryLevel;
            this.superCategory = superCategory;
            this.sortBy = sortBy;
            this.imageUrlPc = imageUrlPc;
            this.imageUrlApp = imageUrlApp;
            this.color = color;
            this.isEnable = isEnable;
            this.indexIsEnable = indexIsEnable;
            this.createBy = createBy;
            this.createTime = createTime;
            this.updater = updater;
            this.updateTime = updateTime;
            this.remark = remark;
            this.children = children;
            this.isSelect = isSelect;
            this.level0_ID = level0_ID;
            this.level1_ID = level1_ID;
            this.firstLetter = firstLetter;
            this.pinyin = pinyin;
            this.isCheck = isCheck;
            this.list = list;
        }

        /**
         * Copies a node together with its whole children subtree, so changing the tree shape or
         * flags of the copy leaves the original untouched. Only children is copied deeply:
         * createTime, list and the strings are shared with the original. Example: a root whose two
         * children each hold one leaf with null children yields five new nodes and three new
         * lists.
         */
        @Override
        public EnginTypeList clone() {
            try {
                // super.clone() makes a field-by-field shallow copy, so at first the copy's
                // children still points at this node's list.
                EnginTypeList at = (EnginTypeList) super.clone();
                if (children != null) {
                    // Replacing the list before filling it keeps additions to the copy out of the
                    // original's list.
                    at.children = new ArrayList<>();
                    for (EnginTypeList s : children) {
                        // Each child clones its own subtree, so the depth of recursion equals the
                        // depth of the tree. A null element in children throws
                        // NullPointerException here.
                        at.children.add(s.clone());
                    }
                }
                return at;
            } catch (CloneNotSupportedException e) {
                // Not reached, because the class implements Cloneable and Object.clone therefore
                // does not throw. The checked exception is turned into an error rather than
                // declared.
                throw new AssertionError();
            }
        }

        public void setCategoryLevel(int categoryLevel) {
            this.categoryLevel = categoryLevel;
        }

        public int getCategoryLevel() {
            return categoryLevel;
        }

        public void setSuperCategory(String superCategory) {
            this.superCategory = superCategory;
        }

        public String getSuperCategory() {
            return superCategory;
        }

        public void setImageUrlApp(String imageUrlApp) {
            this.imageUrlApp = imageUrlApp;
        }

        public String getImageUrlApp() {
            return imageUrlApp;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setSortBy(int sortBy) {
            this.sortBy = sortBy;
        }

        public int getSortBy() {
            return sortBy;
        }

        public void setImageUrlPc(String imageUrlPc) {
            this.imageUrlPc = imageUrlPc;
        }

        public String getImageUrlPc() {
            return imageUrlPc;
        }

        public void setIndexIsEnable(int indexIsEnable) {
            this.indexIsEnable = indexIsEnable;
        }

        public int getIndexIsEnable() {
            return indexIsEnable;
        }

        public void setCreateTime(List<Integer> createTime) {
            this.createTime = createTime;
        }

        public List<Integer> getCreateTime() {
            return createTime;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }


        /**
         * Orders nodes with firstLetter "#" after all others, and otherwise by pinyin ignoring
         * case. Example: "#" against "B" returns 1, so the "#" node sorts last. Pinyin "anhui"
         * against "Beijing" gives a negative result, so anhui comes first. It reads firstLetter
         * and pinyin of both nodes directly, so a null in either throws NullPointerException.
         */
        @Override
        public int compareTo(EnginTypeList o) {
            // 根据 首字母 排序
            if (firstLetter.equals("#") && !o.firstLetter.equals("#")) {
                return 1;
            } else if (!firstLetter.equals("#") && o.firstLetter.equals("#")) {
                return -1;
            } else {
                // Reached when both or neither first letter is "#", so two "#" nodes are still
                // ordered by pinyin.
                return pinyin.compareToIgnoreCase(o.pinyin);
            }
        }

        /**
         * Includes children and list, so the output grows with the whole subtree below this node.
         */
        @Override
        public String toString() {
            return "EnginTypeList{" +
                    "id=" + id +
                    ", categoryName='" + categoryName + '\'' +
                    ", categoryLevel=" + categoryLevel +
                    ", superCategory='" + superCategory + '\'' +
                    ", sortBy=" + sortBy +
                    ", imageUrlPc='" + imageUrlPc + '\'' +
                    ", imageUrlApp='" + imageUrlApp + '\'' +
                    ", color='" + color + '\'' +
                    ", isEnable=" + isEnable +
                    ", indexIsEnable=" + indexIsEnable +
                    ", createBy='" + createBy + '\'' +
                    ", createTime=" + createTime +
                    ", updater='" + updater + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", remark='" + remark + '\'' +
                    ", children=" + children +
                    ", isSelect=" + isSelect +
                    ", level0_ID=" + level0_ID +
                    ", level1_ID=" + level1_ID +
                    ", firstLetter='" + firstLetter + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    ", isCheck=" + isCheck +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * Carries the same descriptive columns as a tree node, but has no flags, product list,
     * ordering or cloning. The outer entity only stores and prints it.
     */
    public static class Detail implements Serializable {

        private int categoryLevel;
        private String categoryName;
        private String superCategory;
        private int id;
        private String imageUrlPc;
        private String imageUrlApp;
        private int indexIsEnable;
        private int isEnable;
        private int sortBy;
        /**
         * Unlike EnginTypeList.children, these are strings, not nested nodes.
         */
        private List<String> children;
        private List<Integer> createTime;
        private String updateTime;
        private String color;
        private String createBy;
        private String updater;
        private String remark;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryLevel(int categoryLevel) {
            this.categoryLevel = categoryLevel;
        }

        public int getCategoryLevel() {
            return categoryLevel;
        }

        public void setSuperCategory(String superCategory) {
            this.superCategory = superCategory;
        }

        public String getSuperCategory() {
            return superCategory;
        }

        public void setSortBy(int sortBy) {
            this.sortBy = sortBy;
        }

        public int getSortBy() {
            return sortBy;
        }

        public void setImageUrlPc(String imageUrlPc) {
            this.imageUrlPc = imageUrlPc;
        }

        public String getImageUrlPc() {
            return imageUrlPc;
        }

        public void setImageUrlApp(String imageUrlApp) {
            this.imageUrlApp = imageUrlApp;
        }

        public String getImageUrlApp() {
            return imageUrlApp;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIndexIsEnable(int indexIsEnable) {
            this.indexIsEnable = indexIsEnable;
        }

        public int getIndexIsEnable() {
            return indexIsEnable;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateTime(List<Integer> createTime) {
            this.createTime = createTime;
        }

        public List<Integer> getCreateTime() {
            return createTime;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }

        public List<String> getChildren() {
            return children;
        }

        @Override
        public String toString() {
            return "Detail{" +
                    "id=" + id +
                    ", categoryName='" + categoryName + '\'' +
                    ", categoryLevel=" + categoryLevel +
                    ", superCategory='" + superCategory + '\'' +
                    ", sortBy=" + sortBy +
                    ", imageUrlPc='" + imageUrlPc + '\'' +
                    ", imageUrlApp='" + imageUrlApp + '\'' +
                    ", color='" + color + '\'' +
                    ", isEnable=" + isEnable +
                    ", indexIsEnable=" + indexIsEnable +
                    ", createBy='" + createBy + '\'' +
                    ", createTime=" + createTime +
                    ", updater='" + updater + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", remark='" + remark + '\'' +
                    ", children=" + children +
                    '}';
        }
    }
}
