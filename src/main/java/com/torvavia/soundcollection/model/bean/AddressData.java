/*
 * One place in the region tree, with its id, name and list of children. getChild returns the
 * stored list itself, so changes to that list change the tree.
 */
package com.torvavia.soundcollection.model.bean;

import java.util.List;

/**
 * 省市区树的一个节点；child 为下一级，末级为 null 或空。
 */
public class AddressData {

    private String id;
    private String name;
    private List<AddressData> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AddressData> getChild() {
        return child;
    }

    public void setChild(List<AddressData> child) {
        this.child = child;
    }

    /**
     * The option picker shows an item by its toString.
     */
    @Override
    public String toString() {
        // Returns null when the name was never set.
        return name;
    }
}
