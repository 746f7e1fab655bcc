/*
 * Passes node calls straight to NodeDal, skipping save and update when the list is null.
 */
package org.lanraro.sdk.internet;

import java.util.List;

public class NodeManagerImpl implements NodeManager {

    private NodeDal nodeDal;

    public NodeManagerImpl(NodeDal nodeDal) {
        this.nodeDal = nodeDal;
    }

    @Override
    public void save(List<Node> nodes) {
        // A null list is ignored silently, while an empty one still reaches the data layer.
        if (nodes != null) nodeDal.insertAll(nodes);
    }

    @Override
    public void update(List<Node> nodes) {
        if (nodes != null) nodeDal.updateNodes(nodes);
    }

    @Override
    public Node getById(Long nodeId) {
        return nodeDal.selectNodeById(nodeId);
    }

    @Override
    public List<Node> getAllByParentId(Long parentId) {
        return nodeDal.selectAllNodes(parentId);
    }

}
