/*
 * Wraps one StoreSummary, with a chaining setter that returns this; the summary is null until
 * assigned.
 */
package com.alberel.seller.data.net.result;

import com.alberel.seller.data.common.StoreSummary;

public class StoreSummaryResult {
    private StoreSummary summary;

    public StoreSummary getSummary() {
        return summary;
    }

    public StoreSummaryResult setSummary(StoreSummary summary) {
        this.summary = summary;
        return this;
    }
}
