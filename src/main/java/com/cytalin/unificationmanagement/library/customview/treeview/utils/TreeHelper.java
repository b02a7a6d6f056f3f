package com.cytalin.unificationmanagement.library.customview.treeview.utils;

import com.cytalin.unificationmanagement.library.customview.treeview.entity.Node;

import java.util.ArrayList;
import java.util.List;

public class TreeHelper {

    /**
     * Links the nodes by id / pId and returns them in tree order (each node followed by its
     * subtree). Nodes above defaultExpandLevel (1 = roots) start expanded.
     */
    public static List<? extends Node> getSortedNodes(List<? extends Node> datas, int defaultExpandLevel) {
        for (Node node : datas) {
            node.getChildren().clear();
            node.setParent(null);
        }
        for (Node parent : datas) {
            for (Node child : datas) {
                if (child.getpId() != null && child.getpId().equals(parent.getId())) {
                    parent.getChildren().add(child);
                    child.setParent(parent);
                }
            }
        }
        List<Node> result = new ArrayList<Node>();
        for (Node node : datas) {
            if (node.getParent() == null) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel, int currentLevel) {
        result.add(node);
        if (currentLevel <= defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, currentLevel + 1);
        }
    }

    /**
     * The nodes whose ancestors are all expanded.
     */
    public static List<? extends Node> filterVisibleNode(List<? extends Node> nodes) {
        List<Node> result = new ArrayList<Node>();
        for (Node node : nodes) {
            Node parent = node.getParent();
            while (parent != null && parent.isExpand()) {
                parent = parent.getParent();
            }
            if (parent == null) {
                result.add(node);
            }
        }
        return result;
    }
}
