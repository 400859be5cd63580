/*
 * Describes one bottom tab by its name, an icon for each state and a sequence number. compareTo
 * orders tabs by tabSeq ascending, so sorting a list of them puts them in display order. isPicked
 * is a public field that no accessor reads or writes.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 首页底部 Tab。tabSeq 决定顺序，也决定 MainActivity 为它放哪个页面（1 到 5）。
 */
public class TabInfo implements Comparable<TabInfo> {

    private String tabName;
    private String tabIcon;
    private String tabIconSelected;
    private int tabSeq;
    /**
     * Set on this side only: the tab shown now.
     */
    public boolean isPicked;

    @Override
    public int compareTo(TabInfo o) {
        // Integer.compare cannot overflow the way subtracting two ints can. Equal tabSeq values
        // compare as 0, so a stable sort such as Collections.sort keeps two tabs with the same
        // number in their current order.
        return Integer.compare(tabSeq, o.tabSeq);
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public String getTabIconSelected() {
        return tabIconSelected;
    }

    public void setTabIconSelected(String tabIconSelected) {
        this.tabIconSelected = tabIconSelected;
    }

    public int getTabSeq() {
        return tabSeq;
    }

    public void setTabSeq(int tabSeq) {
        this.tabSeq = tabSeq;
    }
}
