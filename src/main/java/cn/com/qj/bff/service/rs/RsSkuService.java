/*
 * Reads and writes SKUs through the rs.sku API: paged queries, lookups by id, code, spec or SKU
 * number, member price lookups, file updates, saves and edits. Each method builds a PostParamMap
 * under one API code, passes maps, lists, sessions and domain objects through putParamToJson and
 * scalars through putParam. The inherited htmlIBaseService then deserializes the reply. The class
 * keeps no state of its own.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;
import cn.com.qj.bff.core.auth.UserSession;
import java.util.List;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inf.InfInfuencerReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;

@Repository
public class RsSkuService extends SupperFacade {
	/**
	 * Sends its filter under the key queryMapParam, whereas querySkuPage and querySkuByPage send
	 * theirs under map.
	 */
	public SupQueryResult<RsSkuReDomain> querySkuOnePage(Map<String,Object> queryMapParam) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.querySkuOnePage");
		pmap.putParamToJson("queryMapParam", queryMapParam);
		return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
	}

    public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.querySkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

	public RsSkuReDomain getSkuByCode(Map<String,Object> queryMapParam) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.getSkuByCode");
		pmap.putParamToJson("queryMapParam", queryMapParam);
		return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}

	/**
	 * The spec values go as one list, with goodsCode and tenantCode as scalars. The reply is read
	 * as a single RsSkuReDomain rather than a list.
	 */
	public RsSkuReDomain getSkuBySpec(List<String> spcList, String goodsCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.getSkuBySpec");
		pmap.putParamToJson("spcList", spcList);
		pmap.putParam("goodsCode", goodsCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}

	/**
	 * Sends memberCode and memberCcode as two separate parameters, along with the SKU number,
	 * channel and tenant.
	 */
	public RsSkuReDomain getChannelSkuBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.getChannelSkuBySkuNo");
		pmap.putParam("skuNo", skuNo);
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("memberCcode", memberCcode);
		pmap.putParam("channelCode", channelCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}

	/**
	 * Takes an SKU already in hand plus the user session, and returns the RsSkuReDomain read from
	 * the reply rather than the argument.
	 */
	public RsSkuReDomain getSkuMemPriceReBean(RsSkuReDomain rsSkuReDomain, UserSession userSession, String channelCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.getSkuMemPriceReBean");
		pmap.putParamToJson("rsSkuReDomain", rsSkuReDomain);
		pmap.putParamToJson("userSession", userSession);
		pmap.putParam("channelCode", channelCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}

    /**
     * Both getSku overloads send skuId to rs.sku.getSku. This one passes an Integer and the next a
     * String, so the value enters the request with whichever type the caller had.
     */
    public RsSkuReDomain getSku(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.getSku");
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }

	public RsSkuReDomain getSku(String skuId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.getSku");
		pmap.putParam("skuId", skuId);
		return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}

    /**
     * A paged query like the others, but its rows are RsResourceGoodsRtagReDomain, not SKUs.
     */
    public SupQueryResult<RsResourceGoodsRtagReDomain> querySkuGoodsRtagPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.querySkuGoodsRtagPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsRtagReDomain.class);
    }

    /**
     * Sends the SKU code and tenant as scalars and the whole file list in one request.
     */
    public HtmlJsonReBean updateSkuFile(String skuCode, String tenantCode, List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSkuFile");
        pmap.putParam("skuCode", skuCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("rsGoodsFileDomainList", rsGoodsFileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Asks senReObject for the raw Map class and casts the result. The cast is unchecked, so the
     * keys are not verified to be strings at run time.
     */
    public Map<String, Object> getSkuMemPrice(String skuCode, UserSession userSession, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.getSkuMemPrice");
        pmap.putParam("skuCode", skuCode);
        pmap.putParamToJson("userSession", userSession);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
    }

    /**
     * Sends the same API code and key as RsResourceGoodsService.updateSku.
     */
    public HtmlJsonReBean updateSku(RsSkuReDomain rsSkuReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSku");
        pmap.putParamToJson("rsSkuReDomain", rsSkuReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveSku(RsSkuDomain rsSkuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.saveSku");
        pmap.putParamToJson("rsSkuDomain", rsSkuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reaches an influencer page through an rs.sku code and reads its rows as
     * InfInfuencerReDomain.
     */
    public SupQueryResult<InfInfuencerReDomain> queryInfuencerPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.queryInfuencerPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, InfInfuencerReDomain.class);
    }

    /**
     * A third paged SKU query, with its own API code rs.sku.querySkuByPage and the key map.
     */
    public SupQueryResult<RsSkuReDomain> querySkuByPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.querySkuByPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }
}
