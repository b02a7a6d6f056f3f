package com.cytalin.unificationmanagement.library.customview.treeview.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree row. Nodes are linked by id / pId (parent id) in TreeHelper.getSortedNodes.
 */
public class Node {

    private String id;
    private String pId;
    private boolean isExpand = false;
    private boolean supportExpand = true;
    private Node parent;
    private List<Node> children = new ArrayList<Node>();

    public Node() {
    }

    public Node(String id, String pId) {
        this.id = id;
        this.pId = pId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public boolean isSupportExpand() {
        return supportExpand;
    }

    public void setSupportExpand(boolean supportExpand) {
        this.supportExpand = supportExpand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Collapsing a node collapses its whole subtree.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /**
     * 0 for a root node.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
