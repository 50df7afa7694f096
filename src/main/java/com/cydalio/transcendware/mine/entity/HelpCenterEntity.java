/*
 * Two-level help guide: a group name plus child entries that carry only their own name;
 * getChildren returns null when no children were filled.
 */
package com.cydalio.transcendware.mine.entity;

import java.util.List;

public class HelpCenterEntity {
    private String guideName;
    private List<Children> children;

    public String getGuideName() { return guideName; }
    public List<Children> getChildren() { return children; }

    public static class Children {
        private String guideName;

        public String getGuideName() { return guideName; }
    }
}
