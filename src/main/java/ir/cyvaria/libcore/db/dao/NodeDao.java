package ir.cyvaria.libcore.db.dao;

import ir.cyvaria.libcore.db.entity.NodeEntity;

import java.util.List;

/**
 * Interface to save nodes and query them.
 */
public interface NodeDao {

    /**
     * Lists every node stored under the given category id.
     */
    List<NodeEntity> findAllByCategory(long categoryId);

    NodeEntity findById(long id);

    void insertAll(List<NodeEntity> items);

    void deleteById(long id);
}
