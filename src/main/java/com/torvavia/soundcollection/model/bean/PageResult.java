package com.torvavia.soundcollection.model.bean;

import java.util.List;

/**
 * One page of a paged list. pageNo counts from 1; totalPage is the number of pages at the
 * requested page size, so a caller has reached the end when totalPage <= pageNo.
 */
public class PageResult<T> {

    private int pageNo;
    private int pageSize;
    private int total;
    private int totalPage;
    private List<T> rows;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
