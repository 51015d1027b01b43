package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * DTO object to paginate responses from the server.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Paginated<T extends Convertible<E>, E> implements Serializable {

    /**
     * Amount of data skipped.
     */
    private int skip;

    /**
     * Max number of data returned.
     */
    private int limit;

    /**
     * List of data returned.
     */
    private List<T> data;

    /**
     * Total amount of data that matches the applied filter on server side.
     */
    private int total;

    /**
     * data is iterated without a null check, so check isEmpty first. Converted elements keep the
     * server's order.
     */
    public List<E> to() {
        List<E> out = new ArrayList<>();

        for (T elem : data) {
            out.add(elem.to());
        }

        return out;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A missing data list counts as empty. total still reports all server-side matches, so it can
     * be positive on an empty page.
     */
    public boolean isEmpty() {
        return (data == null || data.isEmpty());
    }
}
