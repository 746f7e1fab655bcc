/*
 * Declares storage of node detail entities: bulk insert, plus lookup and deletion keyed by product
 * and node ids.
 */
package ir.cyvaria.libcore.db.dao;

import ir.cyvaria.libcore.db.entity.NodeDetailEntity;

import java.util.List;

public interface DetailsDao {

    NodeDetailEntity findByProductAndNode(long productId, long nodeId);

    void insertAll(List<NodeDetailEntity> details);

    void deleteByProductAndNode(long productId, long nodeId);
}
