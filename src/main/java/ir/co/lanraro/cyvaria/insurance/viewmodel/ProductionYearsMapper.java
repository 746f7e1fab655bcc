/*
 * Extracts the production years from a basic info response as a Transformations.map function.
 * CarInfoViewModelImpl applies it through the single INSTANCE.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import java.util.List;

import app.insurance.dto.BasicInfoResponse;
import app.insurance.dto.ProductionYear;

import androidx.arch.core.util.Function;

final class ProductionYearsMapper<I, O> implements Function<BasicInfoResponse, List<? extends ProductionYear>> {
    public static final ProductionYearsMapper INSTANCE = new ProductionYearsMapper();

    @Override
    public final List<ProductionYear> apply(BasicInfoResponse it) {
        return it.getProductionYears();
    }
}
