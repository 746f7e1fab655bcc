/*
 * Declares the product-catalogue calls: a paged load that exposes network state as LiveData while
 * delivering each response and the final completion through callbacks, and a direct computation of
 * payment info from a product list.
 */
package p.b.f.d.purchase;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.prilabex.model.DataProductPayInfo;
import app.prilabex.model.PrilaBexProducts;
import app.prilabex.model.PrilaBexResponse;
import app.network.state.NetworkState;
import app.base.result.BaseRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PrilaBexRepository extends BaseRepository {
    public abstract LiveData<NetworkState> loadAllProducts(int page, int pageSize, Function1<? super PrilaBexResponse, Unit> onSuccess, Function0<Unit> onCompleted);

    public abstract DataProductPayInfo requestPayInfo(List<PrilaBexProducts> list);
}
