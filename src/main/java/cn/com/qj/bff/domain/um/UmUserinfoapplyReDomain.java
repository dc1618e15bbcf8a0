/*
 * Extends UmUserinfoapplyDomain, so it has every application field and the item list, and adds the
 * code and name of the quality type (资质类型) as two more strings that are null until set.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class UmUserinfoapplyReDomain extends UmUserinfoapplyDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("资质类型代码")
    private String qualityQtypeCode;

    @ColumnName("资质类型名称")
    private String qualityQtypeName;

    public String getQualityQtypeCode() {
        return qualityQtypeCode;
    }

    public void setQualityQtypeCode(String qualityQtypeCode) {
        this.qualityQtypeCode = qualityQtypeCode;
    }

    public String getQualityQtypeName() {
        return qualityQtypeName;
    }

    public void setQualityQtypeName(String qualityQtypeName) {
        this.qualityQtypeName = qualityQtypeName;
    }
}
