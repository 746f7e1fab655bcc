package org.lanraro.sdk.internet;

import java.util.List;

public class ProductManagerImpl implements ProductManager {

    private ProductDal productDal;

    public ProductManagerImpl(ProductDal productDal) {
        this.productDal = productDal;
    }

    @Override
    public void save(List<Product> products) {
        // A null list is ignored, as in NodeManagerImpl.
        if (products != null) productDal.insertAll(products);
    }

    @Override
    public void update(List<Product> products) {
        if (products != null) productDal.updateProducts(products);
    }

    @Override
    public List<Product> getAllById(Long nodeId) {
        return productDal.selectAllProducts(nodeId);
    }

    @Override
    public Product getByProductIdAndNodeId(Long productId, Long nodeId) {
        return productDal.selectProductByProductIdAndNodeId(productId, nodeId);
    }

}
