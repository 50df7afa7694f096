/*
 * Serializable tree of areas. The top level has an id, a name and child nodes, and each Nodes
 * entry repeats that shape with a parentId, so levels can nest to any depth. A nodes list is null
 * unless the data filled it.
 */
package com.cydalio.transcendware.entity;

import java.io.Serializable;
import java.util.List;

public class GlobalAreaEntity implements Serializable {
    private int id;
    private String areaName;
    private List<Nodes> nodes;

    public int getId() { return id; }
    public String getAreaName() { return areaName; }
    public List<Nodes> getNodes() { return nodes; }

    public static class Nodes implements Serializable {
        private int id;
        private int parentId;
        private String areaName;
        private List<Nodes> nodes;

        public int getId() { return id; }
        public int getParentId() { return parentId; }
        public String getAreaName() { return areaName; }
        public List<Nodes> getNodes() { return nodes; }
    }
}
