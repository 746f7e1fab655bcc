/*
 * Abstract contract for submitting a profile and observing the server's response. It builds on
 * BaseRepository, whose applySchedulers the implementation uses.
 */
package app.profile;

import app.base.result.BaseRepository;
import app.payment.model.Profile;
import app.payment.model.ResentResponse;

import io.reactivex.Observable;

public abstract class ProfileUseCase extends BaseRepository {
    public abstract Observable<ResentResponse> updateProfile(Profile profile);
}
