/*
 * Wraps the station-list answer. results keeps server order and is null when the key is missing.
 */
package com.fenveto.callback.bean.data;

import java.util.List;

/**
 * selectStationList answers {"results": [...]}.
 */
public class SelectStationInfo {
    private List<SelectStationData> results;

    public List<SelectStationData> getResults() {
        return results;
    }

    public void setResults(List<SelectStationData> results) {
        this.results = results;
    }
}
