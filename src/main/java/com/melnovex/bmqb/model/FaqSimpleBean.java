/*
 * Built in code through its constructor rather than filled by a parser, it pairs one title with a
 * list of strings.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * One FAQ group of the reminder screen: a title and its answers.
 */
public class FaqSimpleBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 965878832305352658L;
    private String title;
    private List<String> children;

    public FaqSimpleBean(String title, List<String> children) {
        this.title = title;
        // This keeps the caller's list itself, not a copy, so later changes to that list show
        // through getChildren.
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getChildren() {
        return children;
    }
}
