/*
 * Response body and cached snapshot holding two category levels and the product list, plus the
 * status code inherited from BaseResponse.
 */
package org.lanraro.sdk.product.bolton;

import java.io.Serializable;
import java.util.ArrayList;

import org.lanraro.sdk.common.BaseResponse;

public class BoltonData extends BaseResponse implements Serializable {
    public ArrayList<BoltonCategory> LevelAList;
    public ArrayList<BoltonCategory> LevelBList;
    public ArrayList<BoltonProduct> BoltonProducts;
}
