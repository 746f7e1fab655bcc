/*
 * Stores products through greenDAO's ProductDao, mostly one call per method; only updateProducts
 * combines steps, deleting a node's products and inserting the new list inside one session
 * transaction.
 */
package org.lanraro.sdk.internet;

import java.util.List;

public class ProductDalImpl implements ProductDal {

    private ProductDao productDao;

    public ProductDalImpl(ProductDao productDao) {
        this.productDao = productDao;
    }

    @Override
    public void insertProduct(Product product) {
        productDao.insert(product);
    }

    @Override
    public void insertAll(List<Product> products) {
        productDao.insertInTx(products);
    }

    @Override
    public void updateProducts(List<Product> products) {
        // The delete and the insert run in one transaction, so a failed insert keeps the old rows.
        productDao.getSession().runInTx(() -> {
            if (products != null && products.size() > 0) {
                // The node id comes from the first product only, and a null value throws when
                // unboxed; a null or empty list skips the delete.
                long nodeId = products.get(0).getNodeId();
                productDao.queryBuilder().where(ProductDao.Properties.NodeId.eq(nodeId))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            // Runs in the same transaction, after the delete.
            insertAll(products);
        });
    }

    @Override
    public Product selectProductByProductIdAndNodeId(Long productId, Long nodeId) {
        // The two where clauses are combined with AND; unique returns null when no row matches and
        // throws when more than one does.
        return productDao.queryBuilder()
                .where(ProductDao.Properties.Id.eq(productId))
                .where(ProductDao.Properties.NodeId.eq(nodeId))
                .unique();
    }

    @Override
    public List<Product> selectAllProducts() {
        return productDao.loadAll();
    }

    @Override
    public List<Product> selectAllProducts(Long nodeId) {
        return productDao.queryBuilder()
                .where(ProductDao.Properties.NodeId.eq(nodeId))
                .list();
    }

    @Override
    public void deleteById(Long id) {
        productDao.deleteByKey(id);
    }

    @Override
    public void deleteAll() {
        productDao.deleteAll();
    }

}
