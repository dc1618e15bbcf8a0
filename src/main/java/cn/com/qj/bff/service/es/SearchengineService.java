/*
 * Forwards SKU lookups to the platform's search engine. Each method packs its arguments into a
 * PostParamMap named by a route code and hands it to the inherited htmlIBaseService. The reply is
 * read back as the method's declared type. No state is kept between calls.
 */
package cn.com.qj.bff.service.es;

import cn.com.qj.bff.domain.es.ReturnBean;
import cn.com.qj.bff.domain.es.SearchDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class SearchengineService extends SupperFacade {
	/**
	 * Both strings go in as plain parameters through putParam, and the reply is read as a list of
	 * RsSkuReDomain rather than one record.
	 */
	public List<RsSkuReDomain> findReSkuListBySkuCode(String skuCodeStr, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("es.searchengine.findReSkuListBySkuCode");
		pmap.putParam("skuCodeStr", skuCodeStr);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.getForList(pmap, RsSkuReDomain.class);
	}

    /**
     * The whole SearchDomain goes in as a single parameter through putParamToJson, and one
     * ReturnBean comes back.
     */
    public ReturnBean find(SearchDomain searchDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("es.searchengine.find");
        pmap.putParamToJson("searchDomain", searchDomain);
        return htmlIBaseService.senReObject(pmap, ReturnBean.class);
    }

	/**
	 * Adds a type code to the lookup and reads one RsSkuReDomain, unlike findReSkuListBySkuCode,
	 * which reads a list.
	 */
	public RsSkuReDomain findByCodeReSku(String skuCode, String type, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("es.searchengine.findByCodeReSku");
		pmap.putParam("skuCode", skuCode);
		pmap.putParam("type", type);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}
}
