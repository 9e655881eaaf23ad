/*
 * Holds one page of a list result: data carries the items of type T, and the integer and URL
 * fields place that page among all pages. There is no logic, only getters and setters. Until
 * something sets them, from is 1, last_page is 1 and to is 12. current_page, per_page and total
 * start at 0, and the URL fields and data start at null.
 */
package com.pelrano.pelrano.models;

import java.util.List;

public final class PaginatedResponse<T> {
    private int current_page;
    /**
     * Stored with a wildcard so setData accepts a list of any subtype of T.
     */
    private List<? extends T> data;
    /**
     * These defaults mean an object that was never filled in reports items 1 to 12 on page 0 of 1,
     * with a total of 0.
     */
    private int from = 1;
    private int last_page = 1;
    private String last_page_url;
    private String next_page_url;
    private String path;
    private int per_page;
    private String prev_page_url;
    private int to = 12;
    private int total;

    public final int getCurrent_page() {
        return this.current_page;
    }

    /**
     * The unchecked cast turns the wildcard list back into List<T>. Callers should only read
     * through the result, because the stored list may be declared for a narrower subtype.
     */
    public final List<T> getData() {
        return (List<T>) this.data;
    }

    public final int getFrom() {
        return this.from;
    }

    public final int getLast_page() {
        return this.last_page;
    }

    public final String getLast_page_url() {
        return this.last_page_url;
    }

    public final String getNext_page_url() {
        return this.next_page_url;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getPer_page() {
        return this.per_page;
    }

    public final String getPrev_page_url() {
        return this.prev_page_url;
    }

    public final int getTo() {
        return this.to;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public final void setData(List<? extends T> data) {
        this.data = data;
    }

    public final void setFrom(int from) {
        this.from = from;
    }

    public final void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public final void setLast_page_url(String last_page_url) {
        this.last_page_url = last_page_url;
    }

    public final void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public final void setPrev_page_url(String prev_page_url) {
        this.prev_page_url = prev_page_url;
    }

    public final void setTo(int to) {
        this.to = to;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
