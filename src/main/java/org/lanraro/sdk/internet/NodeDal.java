/*
 * Declares node storage operations: bulk insert, replace, load by id, list by parent.
 */
package org.lanraro.sdk.internet;

import java.util.List;

public interface NodeDal {

    void insertAll(List<Node> nodes);

    void updateNodes(List<Node> nodes);

    Node selectNodeById(Long nodeId);

    List<Node> selectAllNodes(Long parentId);

}
