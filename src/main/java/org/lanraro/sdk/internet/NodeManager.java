/*
 * Declares node save, replace and lookup operations for callers above storage.
 */
package org.lanraro.sdk.internet;

import java.util.List;

public interface NodeManager {

     void save(List<Node> nodes);

     void update(List<Node> nodes);

     Node getById(Long nodeId);

     List<Node> getAllByParentId(Long parentId);

}
