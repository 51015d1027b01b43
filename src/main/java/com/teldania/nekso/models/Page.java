/*
 * Read-only slice of results plus a total count, created only through create. The total is passed
 * separately, so it need not equal data.size(), for example 20 items out of a total of 135.
 */
package com.teldania.nekso.models;

import java.io.Serializable;
import java.util.List;

public final class Page<T> implements Serializable {
    private static final long serialVersionUID = 8774;

    private long total;

    private List<T> data;

    private Page(List<T> data, long total) {
        this.total = total;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public long getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "Page {" +
                "data=" + data +
                ", total=" + total +
                '}';
    }

    public static <T> Page<T> create(List<T> data, long total) {
        return new Page<>(data, total);
    }
}
