package com.fenveto.callback.bean.data;

/**
 * An evaluation label; label may hold several labels joined by "#".
 */
public class EvaluateLabelInfo {
    private String label;
    private String star; // star level the label belongs to, an integer as text

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
