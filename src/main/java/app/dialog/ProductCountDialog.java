/*
 * Lets the user change how many units of one product are in a bag. The plus and minus icons edit
 * the product's count in place, bounded by 0 and the stock quantity, and the shown count is
 * refreshed after each change. Tapping the title or pressing back sends the difference from the
 * count captured at construction to the bag callback as a single add or remove, then closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.prilabex.model.PrilaBexAction;
import app.prilabex.model.Product;
import app.ui.binding3.DetailBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ProductCountDialog extends Dialog {
    private final Context context;
    private final Product product;
    private final Function4<Product, PrilaBexAction, Integer, Integer, Unit> bagCallback;
    /**
     * The count the product had when the dialog was built; commitChanges measures the edit against
     * it.
     */
    private int initialCount;
    public ProductCountDialog(Context ctx, final Product item, final Function4<? super Product, ? super PrilaBexAction, ? super Integer, ? super Integer, Unit> bagCallBack) {
        super(ctx);
        context = ctx;
        product = item;
        bagCallback = (Function4<Product, PrilaBexAction, Integer, Integer, Unit>) bagCallBack;
        initialCount = item.getCount();
    }

    // Reports the difference between the initial and the chosen count to the bag, then closes.
    private void commitChanges(){
        if (initialCount < product.getCount()) {
            // Example: initial 2, and three plus taps make 5, so ADD is sent with 3. The third
            // argument is always 0, and an unchanged count sends nothing.
            bagCallback.invoke(product, PrilaBexAction.ADD, 0, product.getCount() - initialCount);
        }
        if (initialCount > product.getCount()) {
            // Example: initial 4 lowered to 1 sends REMOVE with 3.
            bagCallback.invoke(product, PrilaBexAction.REMOVE, 0, initialCount - product.getCount());
        }
        dismiss();
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed cancels the dialog first; commitChanges still reports the change
        // afterwards.
        super.onBackPressed();
        commitChanges();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DetailBinding binding = DetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.iconView.loadImage(product.getThumbnailUrl());
        binding.boldAmount.setText(product.getName());
        binding.detailText.setText(product.getDescription());
        binding.amountView.setText(String.valueOf(product.getPrice()));
        binding.subtitle.setText(String.valueOf(product.getCount()));

        binding.boldTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitChanges();
            }
        });

        binding.firstIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Growth stops at the stock quantity. With stock 3 and count 3, a tap shows a
                // short toast and leaves the count unchanged.
                if( product.getCount() < product.getStockQuantity()){
                    // Writes to the Product passed in, so the caller's object holds the new count
                    // even before the commit.
                    product.setCount(product.getCount() + 1);
                    binding.subtitle.setText(String.valueOf(product.getCount()));

                }else{
                    Toast.makeText(context,"موجودی کافی نیست", Toast.LENGTH_SHORT).show();
                }

            }
        });

        binding.secondIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The count never goes below 0; further taps at 0 do nothing.
                if(product.getCount() > 0){
                    product.setCount(product.getCount() - 1);
                    binding.subtitle.setText(String.valueOf(product.getCount()));
                }
            }
        });
    }
}
