/*
 * Holds three numbers, parent, child1 and child2, each with a name string, plus a title. The
 * constructor stores the names as given. Every name and title getter maps null to an empty string,
 * so reads never return null, and the setters apply the same mapping on write.
 */
package com.sytebex.ycsf.model;

public class DealForm {

    private double parent;
    private double child1;
    private double child2;
    private String parentName;
    private String child1Name;
    private String child2Name;
    private String title;

    /**
     * For example, new DealForm(10, 4, 6, "a", null, "c", null) keeps child1Name and title null
     * inside the object, yet getChild1Name() and getTitle() both return an empty string. No
     * relation between parent and the two children is checked.
     */
    public DealForm(double parent, double child1, double child2, String parentName, String child1Name, String child2Name, String title) {
        this.parent = parent;
        this.child1 = child1;
        this.child2 = child2;
        this.parentName = parentName;
        this.child1Name = child1Name;
        this.child2Name = child2Name;
        this.title = title;
    }

    public double getParent() {
        return parent;
    }

    public void setParent(double parent) {
        this.parent = parent;
    }

    public double getChild1() {
        return child1;
    }

    public void setChild1(double child1) {
        this.child1 = child1;
    }

    public double getChild2() {
        return child2;
    }

    public void setChild2(double child2) {
        this.child2 = child2;
    }

    public String getParentName() {
        return parentName == null ? "" : parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName == null ? "" : parentName;
    }

    public String getChild1Name() {
        return child1Name == null ? "" : child1Name;
    }

    public void setChild1Name(String child1Name) {
        this.child1Name = child1Name == null ? "" : child1Name;
    }

    public String getChild2Name() {
        return child2Name == null ? "" : child2Name;
    }

    public void setChild2Name(String child2Name) {
        this.child2Name = child2Name == null ? "" : child2Name;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
