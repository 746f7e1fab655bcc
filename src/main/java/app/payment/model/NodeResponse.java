/*
 * Wraps the list of nodes found under the JSON key "nodes". Equality, hashing and text form all
 * come from that list, so two responses match only when they hold equal nodes in the same order.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NodeResponse 
{
    @SerializedName("nodes")
    private final List<Node> nodes;

    public NodeResponse(List<Node> nodes) {
        Intrinsics.checkNotNullParameter(nodes, "nodes");
        this.nodes = nodes;
    }

    public final List<Node> getNodes() {
        return this.nodes;
    }

    public int hashCode() {
        List<Node> list = this.nodes;
        // The constructor rejects null, but an instance Gson builds without it can have a null
        // list when the key is missing, and that list hashes to 0.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NodeResponse) && Intrinsics.areEqual(this.nodes, ((NodeResponse) obj).nodes);
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NodeResponse(nodes=");
        sb.append(this.nodes);
        sb.append(")");
        return sb.toString();
    }
}
