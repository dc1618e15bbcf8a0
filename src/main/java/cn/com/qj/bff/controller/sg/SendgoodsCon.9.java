package cn.com.qj.bff.controller.sg;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractSettlDomain;
import cn.com.qj.bff.service.sg.SgOcContractBaseService;
import cn.com.qj.bff.service.sg.SgOccontractService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

	private static String CODE = "sg.sendgoods.con";

	@Autowired
	private SgOcContractBaseService sgOcContractBaseService;

	@Autowired
	private SgOccontractService sgOccontractService;


	@RequestMapping(value = "sendManySgOccontractSendgoodsToStr.json", name = "新多订单合并发货")
	@ResponseBody
	public HtmlJsonReBean sendManySgOccontractSendgoodsToStr(HttpServletRequest request, String paramStr) {

		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<SgOccontractReDomain> sgOccontractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgOccontractReDomain.class);
		Map<String, List<SgOccontractReDomain>> sgOcMap = new HashMap<>();
		List<SgOccontractReDomain> sgOccontractReDomains = null;
		Map<String, List<SgOccontractReDomain>> sgBmemberMap = new HashMap<>();  //合并同一个用户订单信息
		List<SgOccontractReDomain> sgOccontractBmember = null;

		if (ListUtil.isEmpty(sgOccontractReDomainList)) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr", "param1 is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Boolean noFlag = false;
		Boolean spFlag = false;
		Map<String, Object> isMap = new HashMap<>();
		for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
			//前缀不一样不能合单
			if (StringUtils.isNotBlank(sgOccontractReDomain.getGoodsPbillno()) && sgOccontractReDomain.getGoodsPbillno().length() > 3) {
				String no = sgOccontractReDomain.getGoodsPbillno().substring(0, 2);
				if ("IS".equals(no)) {
					noFlag = true;
					isMap.put(sgOccontractReDomain.getGoodsPbillno(), sgOccontractReDomain.getGoodsPbillno());
				}
			} else {
				spFlag = true;
			}
			//按订单
			sgOccontractReDomains = sgOcMap.get(sgOccontractReDomain.getContractBillcode());
			if (ListUtil.isEmpty(sgOccontractReDomains)) {
				sgOccontractReDomains = new ArrayList<>();
				sgOcMap.put(sgOccontractReDomain.getContractBillcode(), sgOccontractReDomains);
			}
			sgOccontractReDomains.add(sgOccontractReDomain);

			//按用户
			sgOccontractBmember = sgBmemberMap.get(sgOccontractReDomain.getMemberBcode());
			if (ListUtil.isEmpty(sgOccontractBmember)) {
				sgOccontractBmember = new ArrayList<>();
				sgBmemberMap.put(sgOccontractReDomain.getMemberBcode(), sgOccontractBmember);
			}
			sgOccontractBmember.add(sgOccontractReDomain);
		}
		if (MapUtil.isEmpty(sgBmemberMap) || sgBmemberMap.size() > 1) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.", JsonUtil.buildNormalBinder().toJson(sgBmemberMap));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请提交同一用户订单");
		}

		if (noFlag && spFlag) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.spFlag", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainList));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "项目订单和普通订单不能合并");
		}
		if (MapUtil.isNotEmpty(isMap) && isMap.size() > 1) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.isMap", JsonUtil.buildNormalBinder().toJson(isMap));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请提交同一项目订单");
		}
		isMap.clear();

		if (MapUtil.isEmpty(sgOcMap)) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainList));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
		} else if (sgOcMap.size() > 10) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.sgOccontractReDomains");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "合并不同订单不能超过十个");
		}
		List<SgOccontractReDomain> sgOccontractReDomains1 = new ArrayList<>();
		if (MapUtil.isNotEmpty(sgOcMap)) {
			for (String sgKey : sgOcMap.keySet()) {
				List<SgOccontractReDomain> list = sgOcMap.get(sgKey);
				SgOccontractReDomain sgOccontractReDomain = new SgOccontractReDomain();

				List<SgOccontractGoodsDomain> domains = new ArrayList<>();
				try {
					//按订单号赋值合同
					BeanUtils.copyAllPropertysNotNull(sgOccontractReDomain, list.get(0));
					sgOccontractReDomain.setSgOccontractGoodsDomainList(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				//按订单号赋值商品
				if (ListUtil.isNotEmpty(list)) {
					for (SgOccontractReDomain sg : list) {
						domains.addAll(sg.getSgOccontractGoodsDomainList());
					}
				}
				sgOccontractReDomain.setSgOccontractGoodsDomainList(domains);
				sgOccontractReDomains1.add(sgOccontractReDomain);
			}
		}

		StringBuffer contractbilCodes = new StringBuffer();
		BigDecimal sgNum = BigDecimal.ZERO;
		BigDecimal sgContractMoney = BigDecimal.ZERO;
		BigDecimal sgContractInMoney = BigDecimal.ZERO;
		BigDecimal sgDataBMoney = BigDecimal.ZERO;
		List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<>();
		SgOccontractReDomain sgOccontractRe = new SgOccontractReDomain();
		if (ListUtil.isEmpty(sgOccontractReDomains1)) {
			logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomainList", paramStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		logger.error("sgOccontractReDomainList----", JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomainList));
		if (ListUtil.isNotEmpty(sgOccontractReDomains1)) {
			for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomains1) {
				if (StringUtils.isBlank(sgOccontractReDomain.getContractBillcode()) || ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomain", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
				}
				Map<String, Object> map = new HashMap<>();
				map.put("tenantCode", getTenantCode(request));
				map.put("contractBillcode", sgOccontractReDomain.getContractBillcode());
				SupQueryResult<SgOccontractReDomain> supQueryResult = sgOccontractService.queryOccontractReDomainPage(map);
				if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods", "supQueryResult is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
				}
				SgOccontractReDomain sgOccontractReDomain1 = supQueryResult.getList().get(0);

				if (ListUtil.isEmpty(sgOccontractReDomain1.getSgOccontractGoodsDomainList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods", "sgOccontractGoodsDomainList is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
				}
				/***********校验商品***********/
				Map<String, Object> map1 = new HashMap<>();
				for (SgOccontractGoodsDomain goodsDomain : sgOccontractReDomain1.getSgOccontractGoodsDomainList()) {
					if ("1".equals(goodsDomain.getContractGoodsGtype())) {
						continue;
					}
					String str = makeWareHouse(goodsDomain);
					logger.debug("-------工厂,仓库====", goodsDomain.getGoodsProperty2() + "," + goodsDomain.getGoodsProperty3());
					if (StringUtils.isNotBlank(str)) {
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, str);
					}
					//校验各商品数量

					map1.put(goodsDomain.getSkuCode(), goodsDomain);
				}

				//校验支付金额

				if (null != sgOccontractReDomain1.getContractPaygmoney() && "".equals(sgOccontractReDomain1.getContractPaygmoney())
					&& sgOccontractReDomain1.getContractPaygmoney().compareTo(BigDecimal.ZERO) > 0) {
					map1.put("gPayMoney", sgOccontractReDomain1.getContractPaygmoney());
				}
				//校验结算信息
				if (ListUtil.isNotEmpty(sgOccontractReDomain1.getSgOccontractSettlDomainList())) {
					for (SgOccontractSettlDomain settlDomain : sgOccontractReDomain1.getSgOccontractSettlDomainList()) {
						map1.put(settlDomain.getContractSettlBlance(), settlDomain);
					}
				}
				HtmlJsonReBean htmlJson = checkContractNum(request, sgOccontractReDomain, map1);
				if ("error".equals(htmlJson.getSysRecode())) {
					return htmlJson;
				}
				//赋值
				sgOccontractGoodsDomainList.addAll(sgOccontractReDomain.getSgOccontractGoodsDomainList());
				sgNum = sgNum.add(sgOccontractReDomain.getGoodsNum());
				sgContractMoney = sgContractMoney.add(sgOccontractReDomain.getContractMoney());
				sgContractInMoney = sgContractInMoney.add(sgOccontractReDomain.getContractInmoney());
				sgDataBMoney = sgDataBMoney.add(sgOccontractReDomain.getDataBmoney());
				contractbilCodes = contractbilCodes.append(sgOccontractReDomain.getContractBillcode() + ",");
				//合同属性为8时带到合并结果
				if ("8".equals(sgOccontractReDomain.getContractProperty())) {
					sgOccontractRe.setContractProperty(sgOccontractReDomain.getContractProperty());
				}
			}
		}
		try {
			BeanUtils.copyAllPropertys(sgOccontractRe, sgOccontractReDomainList.get(0));
			sgOccontractRe.setGoodsNum(sgNum);
			sgOccontractRe.setContractMoney(sgContractMoney);
			sgOccontractRe.setContractInmoney(sgContractInMoney);
			sgOccontractRe.setDataBnum(sgNum);
			sgOccontractRe.setTenantCode(getTenantCode(request));
			sgOccontractRe.setGoodsMoney(sgContractMoney);
			sgOccontractRe.setDataBmoney(sgDataBMoney);
			sgOccontractRe.setGoodsPmbillno(sgDataBMoney.toString());
			contractbilCodes.deleteCharAt(contractbilCodes.length() - 1);
			sgOccontractRe.setContractBillcode(contractbilCodes.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		sgOccontractRe.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
		sgOccontractRe.setContractRemark(request.getParameter("sendgoodsRemark"));
		sgOccontractRe.setGoodsSupplierName(request.getParameter("goodsSupplierName"));
		sgOccontractRe.setPackageRemark(request.getParameter("packageRemark"));

		HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSaveManyPoolSendgoods(sgOccontractRe);
		return htmlJsonReBean;
	}

	/**
	 * 校验公司代码，并拆分工厂和仓库
	 */
	private String makeWareHouse(SgOccontractGoodsDomain goodsDomain) {
		//拼公司代码
		String companyOCode = getCompanyCode(goodsDomain.getMemberMcode(), goodsDomain.getTenantCode());
		if (StringUtils.isBlank(companyOCode)) {
			logger.error(CODE + ".makeWareHouse.getCompanyCode", goodsDomain.getContractGoodsId() + ":companyOCode is null");
			return goodsDomain.getGoodsNo() + "商品对应的公司代码为空";
		}
		goodsDomain.setGoodsProperty1(companyOCode);
		//拼仓库：8位时前4位为工厂，后4位为仓库
		String wareHouseCode = goodsDomain.getGoodsProperty3();
		if (StringUtils.isNotBlank(wareHouseCode)) {
			int length = wareHouseCode.length();
			if (length == 8) {
				String factoryCode = wareHouseCode.substring(0, length - 4);
				goodsDomain.setGoodsProperty2(factoryCode);
				wareHouseCode = wareHouseCode.substring(length - 4);
				goodsDomain.setGoodsProperty3(wareHouseCode);
			}
		}
		return null;
	}


}
