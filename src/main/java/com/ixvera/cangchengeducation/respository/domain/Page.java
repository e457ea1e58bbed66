/*
 * Gson fills one page of results; only its records list is exposed.
 */
package com.ixvera.cangchengeducation.respository.domain;

import java.util.List;

public class Page<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
