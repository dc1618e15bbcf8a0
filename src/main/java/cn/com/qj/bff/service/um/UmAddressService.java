/*
 * Forwards address operations to the um.address code group, with each method building a
 * PostParamMap and passing it to the inherited htmlIBaseService. Some calls work on
 * UmAddressDomain rows addressed by numeric addressId; others are scoped by userCode and
 * tenantCode and read or write lists of AmAddress. Replies come back as HtmlJsonReBean for writes,
 * as UmAddressReDomain or UmUserinfoDomain for single reads, and as lists through senReList. The
 * class keeps no fields of its own.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.AmAddress;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Members' addresses on the platform; userCode is the member's code. */
@Repository
public class UmAddressService extends SupperFacade {

    public HtmlJsonReBean saveAddress(UmAddressDomain umAddressDomain) {
        // Save and update send the whole domain under the same key and differ only by remote code.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.saveAddress");
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public UmAddressReDomain getAddress(Integer addressId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.getAddress");
        // Reads by numeric id; the reply type is UmAddressReDomain, not the domain type used for
        // writes.
        pmap.putParam("addressId", addressId);
        return htmlIBaseService.senReObject(pmap, UmAddressReDomain.class);
    }

    public HtmlJsonReBean updateAddress(UmAddressDomain umAddressDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateAddress");
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteAddress(Integer addressId) {
        // Deletes by numeric id and reports through the returned bean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.deleteAddress");
        pmap.putParam("addressId", addressId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
        // Filters come entirely from the caller's map, sent as JSON under "map".
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryAddressPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmAddressReDomain.class);
    }

    public HtmlJsonReBean updateAddressState(Integer addressId, Integer dataState, Integer oldDataState) {
        // Sends the new dataState alongside the oldDataState it replaces. Unlike the send-goods
        // state calls, no extra map is attached.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateAddressState");
        pmap.putParam("addressId", addressId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateAddressDefault(String userCode, String addressCode, String tenantCode) {
        // Identifies the address by member, address and tenant codes rather than by addressId; all
        // three go as plain parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateAddressDefault");
        pmap.putParam("userCode", userCode);
        pmap.putParam("addressCode", addressCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** The member's address whose addressDefault is "1". */
    public UmAddressReDomain getDefAddressBymerberCode(String userCode, String tenantCode) {
        // The remote code is getAddressDefaultBymerberCode, which differs from this method's name.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.getAddressDefaultBymerberCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        // The flag is fixed here rather than taken from the caller, so every call asks for the
        // same value.
        pmap.putParam("addressDefault", "1");
        return htmlIBaseService.senReObject(pmap, UmAddressReDomain.class);
    }

    public List<UmAddressReDomain> queryAddressBymerberCode(String userCode, String tenantCode) {
        // Returns the member's addresses as a list through senReList, with no addressDefault
        // filter added, unlike the method above.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryAddressBymerberCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, UmAddressReDomain.class);
    }

    public List<AmAddress> queryAmUserAddressByCode(String userCode, String tenantCode) {
        // Reads the member's addresses as AmAddress rows instead of UmAddressReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryAmUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, AmAddress.class);
    }

    public HtmlJsonReBean updateAmUserAddressByCode(String userCode, String tenantCode, List<AmAddress> amAddressList) {
        // Writes a whole AmAddress list for one member and tenant. The list goes as JSON and the
        // codes as plain parameters, and an empty list is still sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateAmUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("amAddressList", amAddressList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public UmUserinfoDomain getAmUserByCode(String userinfoCode, String tenantCode) {
        // Sends the code under "userinfoCode", not "userCode" as the other calls do, and reads the
        // reply as UmUserinfoDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.getAmUserByCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfoDomain.class);
    }

    public List<AmAddress> queryUserAddressByCode(String userCode, String tenantCode, String addressCode,
            String addressType) {
        // Narrows the AmAddress lookup by address code and address type as well as member and
        // tenant; all four go as plain parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("addressCode", addressCode);
        pmap.putParam("addressType", addressType);
        return htmlIBaseService.senReList(pmap, AmAddress.class);
    }

    public HtmlJsonReBean updateUserAddressByCode(String userCode, String tenantCode, List<AmAddress> amAddressList) {
        // The update, delete and save calls that follow take the same member, tenant and AmAddress
        // list arguments and differ only in the remote code.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("amAddressList", amAddressList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteUserAddressByCode(String userCode, String tenantCode, List<AmAddress> amAddressList) {
        // The list, not a single id, carries which addresses are meant.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.deleteUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("amAddressList", amAddressList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveUserAddressByCode(String userCode, String tenantCode, List<AmAddress> amAddressList) {
        // Reports its outcome in the returned HtmlJsonReBean, like update and delete above.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.saveUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("amAddressList", amAddressList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
