/* Stand-in for the platform library's SupQueryResult: one page of query results, only what this project uses. */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.io.Serializable;
import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class SupQueryResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> list;
    private long total;
    private SupPageTools pageTools;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /** The same page as getList (callers use both names). */
    @JsonIgnore
    public List<T> getRows() {
        return list;
    }

    public void setRows(List<T> rows) {
        this.list = rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public SupPageTools getPageTools() {
        return pageTools;
    }

    public void setPageTools(SupPageTools pageTools) {
        this.pageTools = pageTools;
    }
}
