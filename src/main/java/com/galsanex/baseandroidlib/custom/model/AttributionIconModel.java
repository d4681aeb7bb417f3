/*
 * Holds one attribution group: an optional heading, drawable names and an optional icon color
 * string. AttributionIconListView fills these fields from raw JSON with Gson, which matches the
 * field names.
 */
package com.galsanex.baseandroidlib.custom.model;

import java.util.List;

public class AttributionIconModel {

    private String name;
    /**
     * Resource names rather than ids. AttributionIconAdapter resolves them as drawables.
     */
    private List<String> resources;
    /**
     * A string for Color.parseColor. Null leaves the icons untinted.
     */
    private String iconColor;

    public AttributionIconModel(String name, List<String> resources, String iconColor) {
        this.name = name;
        this.resources = resources;
        this.iconColor = iconColor;
    }

    public List<String> getResources() {
        return resources;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }
}
