/*
 * Finds the level B categories reached from one level A id. It filters the products by level A,
 * keeps only active ones, and maps each distinct level B id to its category in first-seen order.
 */
package com.pririnex.ui.boltonleveltwo.boltonproducthelper;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.sdk.product.bolton.BoltonCategory;
import org.lanraro.sdk.product.bolton.BoltonData;
import org.lanraro.sdk.product.bolton.BoltonProduct;

public class BoltonProductHelperImpl implements BoltonProductHelper {

    @Override
    public List<BoltonCategory> getLevelBCategories(BoltonData boltonModel, int levelAId) {
        List<BoltonCategory> res=new ArrayList<>();
        List<Integer> levelBIds=new ArrayList<>();
        for (BoltonProduct boltonProduct: getLevelAProducts(boltonModel,levelAId)){
            Integer levelBId=boltonProduct.getLevelBId();
            // A level B id is recorded only when an active product carries it, so an inactive
            // product never blocks a later active one; e.g. level A products with B ids 2
            // (active), 3 (inactive), 2, 3 (active) give categories 2 then 3.
            if (!levelBIds.contains(levelBId) && boltonProduct.getIsActive()){
                levelBIds.add(levelBId);
                res.add(getLevelBCategory(boltonModel,levelBId));
            }
        }

        return res;
    }

    private BoltonCategory getLevelBCategory(BoltonData boltonModel, int levelBId){
        for (BoltonCategory category:boltonModel.LevelBList){
            if (category.getId()==levelBId){
                return category;
            }
        }
        // Reached when no category has that id; the caller adds this null to its result.
        return null;
    }

    private List<BoltonProduct> getLevelAProducts(BoltonData boltonModel, int levelAId){
        List<BoltonProduct> res=new ArrayList<>();
        for (BoltonProduct bItem: boltonModel.BoltonProducts) {
            if (bItem.getLevelAId().equals(levelAId)) {
                res.add(bItem);
            }
        }
        return res;
    }
}
