/*
 * RecyclerView adapter that shows one insurance package per row with a formatted price, the
 * company name, the company logo and a select button. A click on the button passes the row's
 * package to the callback given to the constructor. The shared diff callback matches rows by
 * company id and redraws a row when the package objects are not equal. Each holder looks up its
 * views and a Glide request manager once, and bind fills them again for every item it shows.
 */
package ir.co.lanraro.cyvaria.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.viewmodel.ErrorUtils;

import java.util.Arrays;

import org.lanraro.cyvaria.app.R;

import app.insurance.dto.InsurancePackage;
import app.ui.binding.PackageItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsurancePackageListAdapter extends ListAdapter<InsurancePackage, InsurancePackageListAdapter.PackageViewHolder> {
    private final Function1<InsurancePackage, Unit> onPackageSelected;

    /**
     * One static instance is shared by all adapters and is built in the static initializer below.
     */
    private static final DiffUtil.ItemCallback<InsurancePackage> packageDiffCallback;

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PackageItemBinding packageItemBinding = PackageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PackageViewHolder(packageItemBinding);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        InsurancePackage item = this.getItem(position);
        holder.bind(item);
    }

    public InsurancePackageListAdapter(Function1<? super InsurancePackage, Unit> selectedPackage) {
        super(packageDiffCallback);
        // The unchecked cast narrows the wildcard so that the stored callback can be invoked with
        // an InsurancePackage.
        this.onPackageSelected = (Function1<InsurancePackage, Unit>) selectedPackage;
    }

    static {
        packageDiffCallback = new DiffUtil.ItemCallback<InsurancePackage>() {
            @Override
            public boolean areContentsTheSame(InsurancePackage oldItem, InsurancePackage newItem) {
                // Uses InsurancePackage.equals, so any field that equals compares causes a redraw
                // when it changes.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(InsurancePackage oldItem, InsurancePackage newItem) {
                // Rows are matched by company id, so two packages with the same company id count
                // as the same row.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getCompanyId(), newItem.getCompanyId());
            }
        };
    }


    public final class PackageViewHolder extends RecyclerView.ViewHolder {
        private final TextViewCustom priceView;
        private TextViewCustom titleView;
        private ImageViewCustom logoView;
        private final ButtonCustom selectButton;
        private final Context context;
        private final RequestManager glideRequestManager;

        public PackageViewHolder(PackageItemBinding binding) {
            super(binding.getRoot());
            ButtonCustom btnSelect = binding.btnSelect;
            this.selectButton = btnSelect;
            TextViewCustom tvPrice = binding.tvPrice;
            this.priceView = tvPrice;
            TextViewCustom tvTitle = binding.tvTitle;
            this.titleView = tvTitle;
            ImageViewCustom logoImageView = binding.logoImageView;
            this.logoView = logoImageView;
            FrameLayout root = binding.getRoot();
            Context rootContext = root.getContext();
            this.context = rootContext;
            // The request manager is tied to the row's context and reused on every bind.
            RequestManager requestManager = Glide.with(rootContext);
            this.glideRequestManager = requestManager;
        }

        public final void bind(InsurancePackage item) {
            final TextView priceText = this.priceView;
            Context context = this.context;
            String amountFormat = context.getResources().getString(R.string.insurance_amount);
            // The price is turned into a string, grouped by formatCurrency, converted to Persian
            // digits and followed by a space and the rial word. The result is then inserted into
            // the insurance_amount format string as its only argument.
            String amount = String.format(amountFormat, Arrays.copyOf(new Object[]{ErrorUtils.toPersianDigits(ErrorUtils.formatCurrency(String.valueOf(item.getPrice()))) + " ریال"}, 1));
            priceText.setText(amount);
            this.titleView.setText(item.getCompanyName());
            // DiskCacheStrategy.DATA keeps the downloaded logo data on disk, so rebinding a row
            // can load it from the cache.
            this.glideRequestManager.load(item.getCompanyAvatar()).apply(RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(this.logoView);
            // A new listener is set on every bind, so a click always reports the package this
            // holder currently shows.
            this.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onPackageSelected.invoke(item);
                }
            });
            // The enabled state comes from the package, and a disabled button does not deliver
            // clicks.
            this.selectButton.setEnabled(item.getButtonEnable());
        }
    }

}
