/*
 * Shows a list of Node items as MainTileButton tiles. The ListAdapter diffs submitted lists with
 * Node.NodeDiff, each holder fills its tile from one node, and a tap hands that node back through
 * onItemClick.
 */
package ir.co.lanraro.cyvaria.ui.main.decoration

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.charge.core.IconProvider
import app.payment.model.Node
import ir.cyvaria.libcore.utils.widget.MainTileButton

class TileAdapter(
    private val drawableResIdMapper: IconProvider,
    private val onItemClick: (Node) -> Unit
) : ListAdapter<Node, TileAdapter.TileViewHolder>(Node.NodeDiff()) {

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {

        try {
            val node = getItem(position)
            holder.bind(node)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        // Every holder wraps a newly built MainTileButton, which the cast in TileViewHolder relies
        // on.
        return TileViewHolder(MainTileButton(parent.context))
    }

    inner class TileViewHolder(private val tileView: View) : RecyclerView.ViewHolder(tileView) {
        private val tileButton = tileView as MainTileButton

        fun bind(node: Node) {
            try {
                // A null buttonText or buttonTextColor becomes an empty string. An exception here
                // is printed, not thrown, so the steps after it are skipped for this tile.
                tileButton.setText(node.buttonText ?: "")
                tileButton.setIcon(drawableResIdMapper.getIconId(node.icon))
                tileButton.setClickListener { onItemClick(node) }
                tileButton.setTextColor(node.buttonTextColor ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
