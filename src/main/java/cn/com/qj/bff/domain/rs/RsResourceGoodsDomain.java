/*
 * Data holder for one goods record: identity codes and names, member codes and names, channel,
 * class-tree and brand codes, quantities, weights and prices, plus nested lists of SKU, file,
 * relation, property-value and spec-value objects. Every field is read and written through a plain
 * getter and setter with no validation or defaulting, so any field, each list included, starts
 * null. Column labels mix Chinese text, upper-case underscore names and the bare "id". Quantities,
 * weights and prices are BigDecimal, and the creation time is a java.util.Date.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RsResourceGoodsDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version; changing it prevents earlier serialized goods records from
     * being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer id labelled "id", null until assigned; compare with equals, because == on two
     * Integer objects holding 1000 can be false, while equal values from -128 to 127 compare true
     * through the cache.
     */
    @ColumnName("id")
    private Integer goodsId;

    @ColumnName("商品代码")
    private String goodsCode;

    @ColumnName("商品名称")
    private String goodsName;

    /**
     * The label reads goods type code, yet the field is pntreeCode and a separate goodsType string
     * exists; pntreeName holds its paired name, set independently.
     */
    @ColumnName("商品类型代码")
    private String pntreeCode;

    /**
     * Tenant code stored as free text; nothing here ties it to the tenantCode of nested SKU
     * objects, which are set on their own.
     */
    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Nullable Integer; an expression such as getDataState() == 1 unboxes and throws
     * NullPointerException when the state was never set.
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Paired with freightTemName further down; code and name are written separately, so a caller
     * changing one must also change the other to keep them aligned.
     */
    @ColumnName("物流模板代码")
    private String freightTemCode;

    /**
     * Holds RsSkuDomain objects, while skuList below holds RsSkuReDomain; they are two independent
     * fields, and filling one leaves the other null.
     */
    @ColumnName("RS_SKU_DOMAIN_LIST")
    private List<RsSkuDomain> rsSkuDomainList;

    @ColumnName("GOODS_REMARK")
    private String goodsRemark;

    /**
     * Shares its label and element type with the file list on RsSkuDomain; setting the same list
     * object on both makes them share it.
     */
    @ColumnName("RS_GOODS_FILE_DOMAIN_LIST")
    private List<RsGoodsFileDomain> rsGoodsFileDomainList;

    /**
     * classtreeCode, classtreeName, classtreeShopcode and classtreeShopname are four separate
     * strings; none is derived from another.
     */
    @ColumnName("CLASSTREE_CODE")
    private String classtreeCode;

    @ColumnName("GOODS_TYPE")
    private String goodsType;

    @ColumnName("PNTREE_NAME")
    private String pntreeName;

    /**
     * Three code and name pairs are kept: memberCode/memberName, memberMcode/memberMname and
     * memberCcode/memberCname, each field set on its own with no consistency check.
     */
    @ColumnName("MEMBER_CODE")
    private String memberCode;

    @ColumnName("MEMBER_NAME")
    private String memberName;

    @ColumnName("MEMBER_MCODE")
    private String memberMcode;

    @ColumnName("MEMBER_MNAME")
    private String memberMname;

    /**
     * goodsClass, goodsType and goodsPro are distinct strings with their own labels.
     */
    @ColumnName("GOODS_CLASS")
    private String goodsClass;

    @ColumnName("MEMBER_CCODE")
    private String memberCcode;

    @ColumnName("MEMBER_CNAME")
    private String memberCname;

    @ColumnName("GOODS_PRO")
    private String goodsPro;

    @ColumnName("GOODS_ORIGIN")
    private String goodsOrigin;

    /**
     * Nullable Integer like dataState; unset means null, not 0.
     */
    @ColumnName("DATA_OPBILLSTATE")
    private Integer dataOpbillstate;

    @ColumnName("CLASSTREE_SHOPNAME")
    private String classtreeShopname;

    @ColumnName("CLASSTREE_SHOPCODE")
    private String classtreeShopcode;

    /**
     * Channel code here uses the CHANNEL_CODE label, while RsSkuDomain labels its channelCode
     * "channelCode".
     */
    @ColumnName("CHANNEL_CODE")
    private String channelCode;

    /**
     * Relation objects are held by reference; the list may be null, empty or contain duplicates,
     * none of which this class checks.
     */
    @ColumnName("RS_GOODS_REL_DOMAIN_LIST")
    private List<RsGoodsRelDomain> rsGoodsRelDomainList;

    /**
     * BigDecimal quantity; compare with compareTo, because new BigDecimal("2.0").equals(new
     * BigDecimal("2.00")) is false owing to scale, while compareTo returns 0.
     */
    @ColumnName("GOODS_NUM")
    private BigDecimal goodsNum;

    @ColumnName("CHANNEL_NAME")
    private String channelName;

    /**
     * Prices are BigDecimal, so arithmetic keeps exact decimal digits: 0.10 plus 0.20 gives 0.30
     * exactly, where double gives 0.30000000000000004.
     */
    @ColumnName("PRICESET_NPRICE")
    private BigDecimal pricesetNprice;

    @ColumnName("GOODS_NO")
    private String goodsNo;

    /**
     * Each element is an RsPropertiesValueDomain carrying its own goodsCode and spuCode, which
     * this class never compares with its own.
     */
    @ColumnName("RS_PROPERTIES_VALUE_DOMAIN_LIST")
    private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;

    @ColumnName("BRAND_CODE")
    private String brandCode;

    @ColumnName("SKU_LIST")
    private List<RsSkuReDomain> skuList;

    /**
     * Same GOODS_MINNUM label and BigDecimal type as goodsMinnum on RsSkuDomain.
     */
    @ColumnName("GOODS_MINNUM")
    private BigDecimal goodsMinnum;

    @ColumnName("CLASSTREE_NAME")
    private String classtreeName;

    @ColumnName("BRAND_NAME")
    private String brandName;

    @ColumnName("FREIGHT_TEM_NAME")
    private String freightTemName;

    /**
     * goodsSpec is one string, separate from the structured rsSpecValueDomainList, and nothing
     * here derives one from the other.
     */
    @ColumnName("GOODS_SPEC")
    private String goodsSpec;

    /**
     * Base and make prices sit alongside pricesetNprice; the three are stored independently and no
     * ordering between them is enforced.
     */
    @ColumnName("PRICESET_BASEPRICE")
    private BigDecimal pricesetBaseprice;

    @ColumnName("PRICESET_MAKEPRICE")
    private BigDecimal pricesetMakeprice;

    /**
     * A single skuNo at goods level, beside SKU lists whose RsSkuDomain elements carry their own
     * skuNo; neither is filled from the other.
     */
    @ColumnName("SKU_NO")
    private String skuNo;

    /**
     * Number and weight units are plain strings, so a weight value has no unit attached unless
     * these are set.
     */
    @ColumnName("PARTSNAME_NUMUNIT")
    private String partsnameNumunit;

    @ColumnName("PARTSNAME_WEIGHTUNIT")
    private String partsnameWeightunit;

    /**
     * Three weights are kept: goodsOneweight, goodsWeight and goodsSupplyweight; none is computed
     * from another or from goodsNum.
     */
    @ColumnName("GOODS_ONEWEIGHT")
    private BigDecimal goodsOneweight;

    /**
     * Element objects are held by reference; iterating a null list throws NullPointerException,
     * whereas an empty one just yields no elements.
     */
    @ColumnName("RS_SPEC_VALUE_DOMAIN_LIST")
    private List<RsSpecValueDomain> rsSpecValueDomainList;

    @ColumnName("GOODS_WEIGHT")
    private BigDecimal goodsWeight;

    @ColumnName("SPU_CODE")
    private String spuCode;

    /**
     * Only this numbered property field exists in the class; the subclass RsResourceGoodsReDomain
     * adds a separate goodsProperty.
     */
    @ColumnName("GOODS_PROPERTY5")
    private String goodsProperty5;

    @ColumnName("WAREHOUSE_NAME")
    private String warehouseName;

    @ColumnName("GOODS_SUPPLYWEIGHT")
    private BigDecimal goodsSupplyweight;

    @ColumnName("GINFO_CODE")
    private String ginfoCode;

    /**
     * java.util.Date is mutable and the accessors pass the same object in and out, so a caller
     * that changes the returned Date changes this record.
     */
    @ColumnName("GMT_CREATE")
    private Date gmtCreate;

    /**
     * Getters return the field as stored, null included; none substitutes a default.
     */
    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
    }

    /**
     * Returns the stored list itself, not a copy; callers that modify it modify this record.
     */
    public List<RsSkuDomain> getRsSkuDomainList() {
        return rsSkuDomainList;
    }

    /**
     * Stores the given reference; passing null clears the list.
     */
    public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
        this.rsSkuDomainList = rsSkuDomainList;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
        return rsGoodsFileDomainList;
    }

    public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        this.rsGoodsFileDomainList = rsGoodsFileDomainList;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
        return rsGoodsRelDomainList;
    }

    public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
        this.rsGoodsRelDomainList = rsGoodsRelDomainList;
    }

    /**
     * May return null when no quantity was set; calling add on it, or passing it to another
     * BigDecimal's add, throws NullPointerException.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
        return rsPropertiesValueDomainList;
    }

    public void setRsPropertiesValueDomainList(List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
        this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    /**
     * Returns the RsSkuReDomain list as stored, null if never set.
     */
    public List<RsSkuReDomain> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<RsSkuReDomain> skuList) {
        this.skuList = skuList;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFreightTemName() {
        return freightTemName;
    }

    public void setFreightTemName(String freightTemName) {
        this.freightTemName = freightTemName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public List<RsSpecValueDomain> getRsSpecValueDomainList() {
        return rsSpecValueDomainList;
    }

    public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
        this.rsSpecValueDomainList = rsSpecValueDomainList;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getGoodsProperty5() {
        return goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date; later changes the caller makes to it show up here.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
