package app.ui.cardlist.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.charge.core.IconProvider

/**
 * The logos of the banks whose cards can send money, in one scrolling row.
 */
class CardAdapter(
    private val logos: List<String>,
    private val resIdMapper: IconProvider
) : RecyclerView.Adapter<CardAdapter.LogoViewHolder>() {

    class LogoViewHolder(val logo: ImageView) : RecyclerView.ViewHolder(logo)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogoViewHolder {
        val size = (48 * parent.resources.displayMetrics.density).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        return LogoViewHolder(image)
    }

    override fun getItemCount(): Int = logos.size

    override fun onBindViewHolder(holder: LogoViewHolder, position: Int) {
        holder.logo.setImageResource(resIdMapper.getIconId(logos[position]))
    }
}
