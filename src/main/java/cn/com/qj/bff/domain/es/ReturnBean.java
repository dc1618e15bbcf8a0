/*
 * Pairs a list of result rows, each a String-keyed map, with a long count. The count is set
 * separately and is not derived from the list size, so the two can differ. The count is 0 until
 * set.
 */
package cn.com.qj.bff.domain.es;

import java.util.List;
import java.util.Map;

public class ReturnBean {

    private List<Map<String, Object>> sourcelist;

    private long count;

    public List<Map<String, Object>> getSourcelist() {
        return sourcelist;
    }

    public void setSourcelist(List<Map<String, Object>> sourcelist) {
        this.sourcelist = sourcelist;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
