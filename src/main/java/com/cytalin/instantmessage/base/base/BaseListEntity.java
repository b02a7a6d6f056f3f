package com.cytalin.instantmessage.base.base;

/**
 * Paging fields of a page of results; subclasses declare their own typed list.
 */
public class BaseListEntity extends BaseEntity {

    private int pageNum;
    private int pageSize;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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
}
