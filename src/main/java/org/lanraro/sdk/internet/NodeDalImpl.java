package org.lanraro.sdk.internet;

import java.util.List;

public class NodeDalImpl implements NodeDal {

    private NodeDao nodeDao;

    public NodeDalImpl(NodeDao nodeDao) {
        this.nodeDao = nodeDao;
    }

    @Override
    public void insertAll(List<Node> nodes) {
        try {
            nodeDao.insertInTx(nodes);
        } catch (Exception ex) {
            // Failures are printed and swallowed, so callers cannot tell whether anything was
            // inserted.
            ex.printStackTrace();
        }
    }

    @Override
    public void updateNodes(List<Node> nodes) {
        if (nodes.size() > 0) {
            // Only rows under the first node's parent are deleted, so every node should share that
            // parent. A null parentId here throws when it is unboxed. The delete and the insert run
            // in one transaction, so a failed insert keeps the old rows and its error reaches the caller.
            long parentId = nodes.get(0).getParentId();
            nodeDao.getSession().runInTx(() -> {
                nodeDao.queryBuilder().where(NodeDao.Properties.ParentId.eq(parentId))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                // The deleted nodes leave the identity scope too, so load does not return them.
                nodeDao.detachAll();
                nodeDao.insertInTx(nodes);
            });
        }
    }

    @Override
    public Node selectNodeById(Long nodeId) {
        return nodeDao.load(nodeId);
    }

    @Override
    public List<Node> selectAllNodes(Long parentId) {
        return nodeDao.queryBuilder()
                .where(NodeDao.Properties.ParentId.eq(parentId)).list();
    }

}
