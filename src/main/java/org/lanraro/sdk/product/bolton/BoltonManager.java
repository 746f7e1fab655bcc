/*
 * Converts between the BoltonData shape and stored rows, working through the two data-access
 * objects. Categories from LevelAList are stored with type 1 and those from LevelBList with type 2
 * in a single category table, and getBoltonDataFromDB splits them back apart by that type.
 * Products are stored as they arrive. insertDefaultBoltonData seeds the tables from a JSON string
 * only while no product is stored, and BoltonService calls it before each fetch.
 */
package org.lanraro.sdk.product.bolton;

import android.content.res.Resources;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class BoltonManager implements BoltonManagerInterface {
    BoltonCategoryDalInterface boltonCategoryDal;
    BoltonProductDalInterface boltonProductDal;

    public BoltonManager(BoltonCategoryDalInterface boltonCategoryDal, BoltonProductDalInterface boltonProductDal) {
        this.boltonCategoryDal = boltonCategoryDal;
        this.boltonProductDal = boltonProductDal;
    }

    @Override
    public void insertBoltonData(BoltonData boltonData) {
        List<BoltonCategoryTable> levelACategories = new ArrayList<>();
        for (BoltonCategory category : boltonData.LevelAList) {
            levelACategories.add(mapCategoryToCategoryTable(category, 1));
        }

        List<BoltonCategoryTable> levelBCategories = new ArrayList<>();
        for (BoltonCategory category : boltonData.LevelBList) {
            levelBCategories.add(mapCategoryToCategoryTable(category, 2));
        }

        List<BoltonCategoryTable> categories = new ArrayList<>();
        categories.addAll(levelACategories);
        categories.addAll(levelBCategories);
        // Categories and products go through two separate insertAll calls, so if the product
        // insert fails the categories written just before remain stored.
        boltonCategoryDal.insertAll(categories);
        boltonProductDal.insertAll(boltonData.BoltonProducts);
    }


    @Override
    public BoltonData getBoltonDataFromDB() {
        // Rebuilds the response shape from storage; each level list keeps the order in which
        // loadAll returned the rows.
        List<BoltonCategoryTable> categoryTables = boltonCategoryDal.loadAll();
        List<BoltonProduct> boltonProducts = boltonProductDal.loadAll();
        List<BoltonCategory> categoryA = getLevelCategory(categoryTables, 1);
        List<BoltonCategory> categoryB = getLevelCategory(categoryTables, 2);
        BoltonData boltonData = new BoltonData();

        // getLevelCategory builds ArrayLists, so the first two casts hold; the product cast
        // depends on the list type that the product loadAll returns.
        boltonData.LevelAList = (ArrayList<BoltonCategory>) categoryA;
        boltonData.LevelBList = (ArrayList<BoltonCategory>) categoryB;
        boltonData.BoltonProducts = (ArrayList<BoltonProduct>) boltonProducts;

        return boltonData;
    }

    @Override
    public List<BoltonCategoryTable> getAllCategories() {
        return boltonCategoryDal.loadAll();
    }

    @Override
    public BoltonCategory getCategory(int categoryId) {
        List<BoltonCategoryTable> categoryFiltered = boltonCategoryDal.get(categoryId);
        if (categoryFiltered.size() != 0) {
            return mapCategoryTableToCategory(categoryFiltered.get(0));
        }
        return null;
    }

    @Override
    public void deleteAllCategories() {
        boltonCategoryDal.deleteAll();
    }

    @Override
    public List<BoltonProduct> getAllProducts() {
        return boltonProductDal.loadAll();
    }

    @Override
    public BoltonProduct getProduct(Integer productId) {
        List<BoltonProduct> productFiltered = boltonProductDal.get(productId);
        if (productFiltered.size() != 0) {
            return productFiltered.get(0);
        }
        return null;
    }

    @Override
    public void deleteAllProducts() {
        boltonProductDal.deleteAll();
    }

    @Override
    public void insertDefaultBoltonData(String jsonFileString) {
        if (getBoltonDataFromDB().BoltonProducts.size() == 0) {
            Gson gson = new Gson();
            BoltonData boltonData = gson.fromJson(jsonFileString, BoltonData.class);
            insertBoltonData(boltonData);
        }
    }

    /**
     * Reads a raw resource line by line and appends a newline after each one, so the result always
     * ends with a newline when the file had any line; an IOException stops reading and returns
     * what was read so far.
     */
    private String getJsonString(Resources res, int rawFileId) {
        InputStream inputStream = res.openRawResource(rawFileId);
        BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder total = new StringBuilder("");
        String line;
        try {
            line = r.readLine();
            while (line != null) {
                total.append(line).append("\n");
                line = r.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return total.toString();
    }

    private BoltonCategoryTable mapCategoryToCategoryTable(BoltonCategory category, int categoryType) {
        // The first constructor argument is passed as null; category.getId() goes where
        // getCategoryId later reads it back, and categoryType records the level, 1 for A and 2 for
        // B.
        return new BoltonCategoryTable(null, category.getId(), category.getTitle(), category.getDisplayOrder(), category.getIsActive(), categoryType);
    }

    private BoltonCategory mapCategoryTableToCategory(BoltonCategoryTable categoryTable) {
        BoltonCategory boltonCategory = new BoltonCategory();
        // The category id comes from CategoryId rather than the row key, so a round trip keeps the
        // id the category arrived with; the level type is not copied.
        boltonCategory.setId(categoryTable.getCategoryId());
        boltonCategory.setActive(categoryTable.getIsActive());
        boltonCategory.setDisplayOrder(categoryTable.getDisplayOrder());
        boltonCategory.setTitle(categoryTable.getTitle());
        return boltonCategory;
    }

    /**
     * Keeps the rows whose type equals categoryType; a row with a type other than 1 or 2 appears
     * in neither level list.
     */
    private List<BoltonCategory> getLevelCategory(List<BoltonCategoryTable> categoryTable, int categoryType) {
        List<BoltonCategory> boltonCategories = new ArrayList<>();
        for (BoltonCategoryTable category : categoryTable) {
            if (category.getCategoryType() == categoryType) {
                boltonCategories.add(mapCategoryTableToCategory(category));
            }
        }

        return boltonCategories;
    }

}
