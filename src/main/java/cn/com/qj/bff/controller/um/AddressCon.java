/*
 * Serves JSON endpoints that let the logged-in user create, read, change, delete and list
 * addresses, plus bulk list operations on AmAddress records. Each handler gets the caller from
 * getUserSession and the tenant from getTenantCode, both inherited from SpringmvcController, and
 * hands storage to UmAddressService. Handlers that act on one address by numeric id first load the
 * stored record and compare its userCode with the session's user code. Writes that succeed or
 * proceed may also go to outside systems through ExService: saveAddress sends to OA after the
 * insert, and updateAddress sends to SAP before the update.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.AmAddress;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomain;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/address", name = "用户地址信息")
public class AddressCon extends SpringmvcController {

    /**
     * Prefix for log keys, joined with the method name, e.g. "um.address.con.saveAddress".
     */
    private static String CODE = "um.address.con";

    /**
     * Owns address storage and queries; every handler's result comes from here or from ExService.
     */
    @Autowired
    private UmAddressService umAddressService;
    /**
     * Pushes address data outward: sendUserAdressToOa after a save, sendUserAdressToSap before an
     * update.
     */
    @Autowired
    ExService exService;

    @Override
    protected String getContext() {
        return "address";
    }
    /**
     * saveAddress(保存用户地址信息):功能描述
     *
     * @param request
     * @param umAddressDomain
     * @return
     */
    @RequestMapping(value = "saveAddress.json", name = "增加用户地址信息")
    @ResponseBody
    public HtmlJsonReBean saveAddress(HttpServletRequest request, UmAddressDomain umAddressDomain) {
        // A missing form object ends the call before any session or service work.
        if (null == umAddressDomain) {
            logger.error(CODE + ".saveAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Owner and tenant are overwritten from the session and request, so the row always belongs
        // to the logged-in user, whatever userCode the client sent.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveAddress", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        umAddressDomain.setUserCode(userSession.getUserPcode());
        umAddressDomain.setTenantCode(getTenantCode(request));
        // Counts the user's stored addresses in this tenant; with 5 or more in the returned list
        // the save is refused, so a user with 4 can add one more and a user with 5 cannot.
        Map<String,Object> map = new HashMap<>();
        map.put("userCode",umAddressDomain.getUserCode());
        map.put("tenantCode",umAddressDomain.getTenantCode());
        SupQueryResult<UmAddressReDomain> umAddressReDomainSupQueryResult = umAddressService.queryAddressPage(map);
        if (umAddressReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(umAddressReDomainSupQueryResult.getList()) && umAddressReDomainSupQueryResult.getList().size() >= 5){
            logger.error(CODE+".queryAddressPage",map);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "地址最多保存5个");
        }
        // On a failed save the service bean is returned unchanged and OA is never called.
        HtmlJsonReBean htmlJsonReBean = umAddressService.saveAddress(umAddressDomain);
        if (!htmlJsonReBean.isSuccess()){
            return htmlJsonReBean;
        }
        // The successful save's dataObj is read as the new address code via toString and set
        // before the OA send, so the outbound data carries it. The client gets the OA send result,
        // not the save result.
        umAddressDomain.setAddressCode(htmlJsonReBean.getDataObj().toString());
        return exService.sendUserAdressToOa(umAddressDomain);

    }

    /**
     * getAddress(获取用户地址信息信息):功能描述
     *
     * @param request
     * @param addressId
     * @return
     */
    @RequestMapping(value = "getAddress.json", name = "获取用户地址信息信息")
    @ResponseBody
    public UmAddressReDomain getAddress(HttpServletRequest request, Integer addressId) {
        // A missing id returns null rather than an error bean, as do the session, lookup and
        // ownership failures below.
        if ( StringUtils.isBlank( addressId)) {
            logger.error(CODE + ".getAddress", "param is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getAddress", "UserSession is null");
            return null;
        }
        // Load first so ownership can be checked before anything is returned.
        UmAddressReDomain umAddressReDomain = umAddressService.getAddress(addressId);
        if (null == umAddressReDomain) {
            return null;
        }
        // An address owned by another user yields null, the same as an unknown id, so a caller
        // cannot tell the two apart.
        if(!umAddressReDomain.getUserCode().equals(userSession.getUserPcode())){
            return null;
        }
        return umAddressReDomain;
    }

    /**
     * updateAddress(更新用户地址信息):功能描述
     *
     * @param request
     * @param umAddressDomain
     * @return
     */
    @RequestMapping(value = "updateAddress.json", name = "更新用户地址信息")
    @ResponseBody
    public HtmlJsonReBean updateAddress(HttpServletRequest request, UmAddressDomain umAddressDomain) {
        if (null == umAddressDomain) {
            logger.error(CODE + ".updateAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateAddress", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id comes from the submitted form; the stored record must exist and belong to the
        // session user before any change is made.
        UmAddressReDomain address = umAddressService.getAddress(umAddressDomain.getAddressId());
        if (null==address||!address.getUserCode().equals(userSession.getUserPcode())){
            logger.error(CODE + ".updateAddress", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Owner, name and tenant are reset from the session so an update cannot move the address
        // to another user.
        umAddressDomain.setUserCode(userSession.getUserPcode());
        umAddressDomain.setUserName(userSession.getMerberCompname());
        umAddressDomain.setTenantCode(getTenantCode(request));
        // The SAP push runs before the local update and its return value is discarded; the
        // response is the update result alone.
        exService.sendUserAdressToSap(umAddressDomain);
        return umAddressService.updateAddress(umAddressDomain);

    }


    /**
     * deleteAddress(删除用户地址信息):功能描述
     *
     * @param request
     * @param addressId
     * @return
     */
    @RequestMapping(value = "deleteAddress.json", name = "删除用户地址信息")
    @ResponseBody
    public HtmlJsonReBean deleteAddress(HttpServletRequest request, Integer addressId) {
        // Unlike the other failures in this method, a blank id gets an error bean; a missing
        // session, unknown id or foreign owner returns null.
        if ( StringUtils.isBlank( addressId)) {
            logger.error(CODE + ".deleteAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".deleteAddress", "UserSession is null");
            return null;
        }
        // An unknown id also ends with null before the ownership check.
        UmAddressReDomain umAddressReDomain = umAddressService.getAddress(addressId);
        if(null == umAddressReDomain){
            return null;
        }
        // only the owner may delete the address
        if (null == umAddressReDomain.getUserCode() || !umAddressReDomain.getUserCode().equals(userSession.getUserPcode())) {
            return null;
        }
        // Reached only after the stored address is confirmed to belong to the session user.
        return umAddressService.deleteAddress( addressId);
    }
    /**
     * queryAddressPage(查询用户地址信息分页列表):功能描述
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAddressPage.json", name = "查询用户地址信息分页列表")
    @ResponseBody
    public SupQueryResult<UmAddressReDomain> queryAddressPage(HttpServletRequest request) {
        // assemMapParam builds the query map from request parameters; order and fuzzy are added
        // only when a map comes back, and a null map is passed to the service as is.
        Map<String, Object> param = assemMapParam(request);
        if(null !=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return umAddressService.queryAddressPage(param);
    }
    /**
     * updateAddressState(更新用户地址信息状态):功能描述
     *
     * @param addressId  地址信息标识
     * @param dataState  状态
     * @param oldDataState  历史状态
     * @return
     */
    @RequestMapping(value = "updateAddressState.json", name = "更新用户地址信息状态")
    @ResponseBody
    public HtmlJsonReBean updateAddressState(HttpServletRequest request, String addressId, Integer dataState, Integer oldDataState) {
        // addressId arrives as a String and is turned into an Integer with Integer.valueOf, so a
        // non-numeric value throws NumberFormatException instead of returning an error bean.
        if (StringUtils.isBlank(addressId)) {
            logger.error(CODE + ".updateAddressState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateAddressState", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmAddressReDomain address = umAddressService.getAddress(Integer.valueOf(addressId));
        // The session code is the receiver of equals here, so a stored address with a null
        // userCode counts as a mismatch and is rejected.
        if (null == address || !userSession.getUserPcode().equals(address.getUserCode())) {
            logger.error(CODE + ".updateAddressState", "address not found");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
         // Both states are passed through unchecked; the service decides whether the change from
         // oldDataState to dataState applies.
         return umAddressService.updateAddressState(Integer.valueOf(addressId), dataState, oldDataState);
    }


    /**
     * Marks addressCode as the default for the session user in this tenant; no lookup of the
     * address is done in this method, only the code, user and tenant are handed over.
     */
    @RequestMapping(value = "updateAddressDefault.json", name = "更新用户默认地址")
    @ResponseBody
    public HtmlJsonReBean updateAddressDefault(HttpServletRequest request,String addressCode) {
        if (StringUtils.isBlank(addressCode)) {
            logger.error(CODE + ".updateAddressDefault", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateAddressDefault", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return umAddressService.updateAddressDefault(userSession.getUserPcode(),addressCode,getTenantCode(request));
    }


    /**
     * getDefAddress(获取用户默认地址信息):功能描述
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getDefAddress.json", name = "获取用户默认地址信息")
    @ResponseBody
    public UmAddressReDomain getDefAddress(HttpServletRequest request) {
        // Scoped by session user code and tenant; the service picks which address is the default.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getDefAddress", "UserSession is null");
            return null;
        }
        return umAddressService.getDefAddressBymerberCode(userSession.getUserPcode(), getTenantCode(request));
    }

    /**
     * queryAddressBymerberCode(获取用户地址列表):功能描述
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAddressBymerberCode.json", name = "获取用户地址列表")
    @ResponseBody
    public List<UmAddressReDomain> queryAddressBymerberCode(HttpServletRequest request) {
        // Returns every address for the session user in this tenant, with no paging or filter
        // parameters.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryAddressBymerberCode", "UserSession is null");
            return null;
        }
        return umAddressService.queryAddressBymerberCode(userSession.getUserPcode(), getTenantCode(request));
    }


    /**
     * queryAddressForUser(获取用户地址列表):功能描述
     *
     * @param request
     * @param userinfoCode
     * @return
     */
    @RequestMapping(value = "queryAddressForUser.json", name = "获取用户地址列表")
    @ResponseBody
    public List<UmAddressReDomain> queryAddressForUser(HttpServletRequest request, String userinfoCode) {
        // The user code comes from the request parameter, not the session; a blank value returns
        // null.
        if(StringUtils.isBlank(userinfoCode)){
            return null;
        }
        return umAddressService.queryAddressBymerberCode(userinfoCode, getTenantCode(request));
    }

    /**
     * Unlike saveAddress, this path applies no five-address limit, sends nothing to OA, and also
     * sets userName from the session's company name.
     */
    @RequestMapping(value = "saveAddressForUser.json", name = "增加用户地址信息")
    @ResponseBody
    public HtmlJsonReBean saveAddressForUser(HttpServletRequest request, UmAddressDomain umAddressDomain) {
        if (null == umAddressDomain) {
            logger.error(CODE + ".saveAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveAddressForUser", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Owner, name and tenant come from the session and request, overriding any values posted
        // by the client.
        umAddressDomain.setUserCode(userSession.getUserPcode());
        umAddressDomain.setUserName(userSession.getMerberCompname());
        umAddressDomain.setTenantCode(getTenantCode(request));
        return umAddressService.saveAddress(umAddressDomain);
    }

    /**
     * Reads the session user directly and lists that user's AmAddress records in this tenant.
     */
    @RequestMapping(value = "queryAmUserAddressByCode.json", name = "获取用户地址列表(AM)")
    @ResponseBody
    public List<AmAddress> queryAmUserAddressByCode(HttpServletRequest request) {
        return umAddressService.queryAmUserAddressByCode(getUserSession(request).getUserPcode(), getTenantCode(request));
    }

    /**
     * amAddressesStr is a JSON array parsed into AmAddress objects; an empty result stops the call
     * with an error bean before the service is reached.
     */
    @RequestMapping(value = "updateAmUserAddressByCode.json", name = "更新用户地址列表(AM)")
    @ResponseBody
    public HtmlJsonReBean updateAmUserAddressByCode(HttpServletRequest request, String amAddressesStr) {
        List<AmAddress> amAddresses = JsonUtil.buildNonDefaultBinder().getJsonToList(amAddressesStr, AmAddress.class);
        if (ListUtil.isEmpty(amAddresses)){
            logger.error(CODE+ ".saveAddressForUser", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "测试错误");
        }
        // The whole parsed list is applied for the session user and tenant in one service call.
        return umAddressService.updateAmUserAddressByCode(getUserSession(request).getUserPcode(), getTenantCode(request), amAddresses);
    }

    /**
     * Returns the member record for the session user in this tenant.
     */
    @RequestMapping(value = "getAmUserByCode.json", name = "获取会员信息(AM)")
    @ResponseBody
    public UmUserinfoDomain getAmUserByCode(HttpServletRequest request) {
        return umAddressService.getAmUserByCode(getUserSession(request).getUserPcode(), getTenantCode(request));
    }

    /**
     * addressCode and addressType are passed through as received, alongside the session user and
     * tenant, to filter the list.
     */
    @RequestMapping(value = "queryUserAddressByCode.json", name = "获取用户地址列表(address)")
    @ResponseBody
    public List<AmAddress> queryUserAddressByCode(HttpServletRequest request, String addressCode,String addressType) {
        return umAddressService.queryUserAddressByCode(getUserSession(request).getUserPcode(), getTenantCode(request),addressCode,addressType);
    }

    @RequestMapping(value = "updateUserAddressByCode.json", name = "更新用户地址列表(address)")
    @ResponseBody
    public HtmlJsonReBean updateUserAddressByCode(HttpServletRequest request,String amAddressesStr) {
        // Same JSON-array parsing as the AM update; an empty list returns a format error without
        // calling the service.
        List<AmAddress> amAddresses = JsonUtil.buildNonDefaultBinder().getJsonToList(amAddressesStr, AmAddress.class);
        if (ListUtil.isEmpty(amAddresses)){
            logger.error(CODE+ ".amAddresses", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "格式错误");
        }
        return umAddressService.updateUserAddressByCode(getUserSession(request).getUserPcode(), getTenantCode(request),amAddresses);
    }

    @RequestMapping(value = "deleteUserAddressByCode.json", name = "生产地址列表(address)")
    @ResponseBody
    public HtmlJsonReBean deleteUserAddressByCode(HttpServletRequest request,String amAddressesStr) {
        // Parses the JSON array of addresses to remove; an empty list returns a format error.
        List<AmAddress> amAddresses = JsonUtil.buildNonDefaultBinder().getJsonToList(amAddressesStr, AmAddress.class);
        if (ListUtil.isEmpty(amAddresses)){
            logger.error(CODE+ ".amAddresses", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "格式错误");
        }
        // Removal is scoped to the session user and tenant along with the parsed list.
        return umAddressService.deleteUserAddressByCode(getUserSession(request).getUserPcode(), getTenantCode(request),amAddresses);
    }

    @RequestMapping(value = "saveUserAddressByCode.json", name = "新增地址列表(address)")
    @ResponseBody
    public HtmlJsonReBean saveUserAddressByCode(HttpServletRequest request,String amAddressesStr) {
        // Parses the JSON array of new addresses; an empty list returns a format error before any
        // insert.
        List<AmAddress> amAddresses = JsonUtil.buildNonDefaultBinder().getJsonToList(amAddressesStr, AmAddress.class);
        if (ListUtil.isEmpty(amAddresses)){
            logger.error(CODE+ ".amAddresses", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "格式错误");
        }
        // Inserts the parsed list for the session user and tenant; no count limit is applied in
        // this method.
        return umAddressService.saveUserAddressByCode(getUserSession(request).getUserPcode(), getTenantCode(request),amAddresses);
    }


}
