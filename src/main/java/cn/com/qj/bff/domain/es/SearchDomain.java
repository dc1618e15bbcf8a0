/*
 * Carries one search request: a business type, a tenant code, a paging map, a list of
 * AccurateQueryDomain exact-match conditions, a bool map, a price range, a SortDomain and a query
 * type. It only holds these values. The setters store the given maps, list and objects without
 * copying, and nothing here reads or combines them.
 */
package cn.com.qj.bff.domain.es;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;
import java.util.Map;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class SearchDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

    @ColumnName("BIZ_TYPE")
    private String bizType;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Paging settings travel as a loose String-to-Object map, so keys and value types are not
     * checked here.
     */
    @ColumnName("PAGE_MAP")
    private Map<String, Object> pageMap;

    public Map<String, Object> getPageMap() {
        return pageMap;
    }

    public void setPageMap(Map<String, Object> pageMap) {
        this.pageMap = pageMap;
    }

    /**
     * Each entry is one AccurateQueryDomain condition. Null and an empty list are both possible,
     * and nothing here tells them apart.
     */
    @ColumnName("ACCURATE_QUERY_LIST")
    private List<AccurateQueryDomain> accurateQueryList;

    public List<AccurateQueryDomain> getAccurateQueryList() {
        return accurateQueryList;
    }

    public void setAccurateQueryList(List<AccurateQueryDomain> accurateQueryList) {
        this.accurateQueryList = accurateQueryList;
    }

    @ColumnName("BOOL_MAP")
    private Map<String, Object> boolMap;

    /**
     * The price bounds are boxed Doubles, so null stays distinct from 0.0. Nothing here checks
     * that minPrice is at most maxPrice.
     */
    @ColumnName("MIN_PRICE")
    private Double minPrice;

    @ColumnName("MAX_PRICE")
    private Double maxPrice;

    /**
     * Holds a single SortDomain, so a request carries one sort field and one order.
     */
    @ColumnName("SORT_DOMAIN")
    private SortDomain sortDomain;

    @ColumnName("QUERY_TYPE")
    private String queryType;

    public Map<String, Object> getBoolMap() {
        return boolMap;
    }

    public void setBoolMap(Map<String, Object> boolMap) {
        this.boolMap = boolMap;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public SortDomain getSortDomain() {
        return sortDomain;
    }

    public void setSortDomain(SortDomain sortDomain) {
        this.sortDomain = sortDomain;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
