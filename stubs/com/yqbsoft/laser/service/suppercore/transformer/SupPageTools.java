/* Stand-in for the platform library's SupPageTools: paging figures of a query, only what this project uses. */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.io.Serializable;

public class SupPageTools implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageNo;
    private int pageSize;
    private int startRow;
    private long recordCount;
    private int pageCount;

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

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public long getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(long recordCount) {
        this.recordCount = recordCount;
    }

    /** Number of pages: worked out from recordCount and pageSize when the page size is known, else as set. */
    public int getPageCount() {
        if (pageSize > 0) {
            return (int) ((recordCount + pageSize - 1) / pageSize);
        }
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
