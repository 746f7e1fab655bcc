/*
 * Connects a price-row view holder to its button and disconnects it later, using ButterKnife's
 * Unbinder contract. The constructor fills the holder's btnPrice field from the row view, and
 * unbind() clears both that field and the stored holder.
 */
package com.pririnex.ui.voucherpricemenu;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

public class PricesAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    private PricesAdapter.MyViewHolder target;

    @UiThread
    public PricesAdapter$MyViewHolder_ViewBinding(PricesAdapter.MyViewHolder target, View source)
    {
        this.target = target;

        // The button is required, so a row layout without btnPrice makes binding fail instead of
        // leaving the field null.
        target.btnPrice = Utils.findRequiredViewAsType(source, R.id.btnPrice, "field 'btnPrice'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PricesAdapter.MyViewHolder target = this.target;
        // After the first unbind the target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPrice = null;
    }
}
