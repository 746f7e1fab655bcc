/*
 * Starts an insurance payment and turns the chain's callbacks into network state. submitPayment
 * posts a running state, wraps the request in an InsurancePayOrder and hands it to the payment
 * chain, with this object as the TransactionHandler. onTransaction then posts success and opens
 * the returned payment URL through the UssdSender, while onError passes the failure to the
 * repository. The state event belongs to the repository, so states posted here and by the
 * repository share one stream. Factory builds instances from injected dependencies for
 * ViewModelProvider.
 */
package ir.co.lanraro.cyvaria.insurance.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.insurance.dto.InsurancePayResponse;
import app.insurance.dto.PaymentRequest;
import app.network.state.NetworkState;
import app.order.model.InsurancePayOrder;
import app.payment.model.PayResponse;
import app.charge.core.UssdSender;
import app.insurance.repository.InsuranceRepository;
import app.payment.chain.InsurancePaymentChain;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import javax.inject.Inject;

public final class PaymentViewModelImpl
extends PaymentViewModel {
    private final SingleLiveEvent<NetworkState> stateLiveData;
    private InsurancePaymentChain paymentManager;
    private InsuranceRepository insuranceRepository;
    private final UssdSender callHelper;

    @Inject
    public PaymentViewModelImpl(InsurancePaymentChain insurancePaymentManager, InsuranceRepository insuranceRepository, UssdSender callHelper) {
        this.paymentManager = insurancePaymentManager;
        this.insuranceRepository = insuranceRepository;
        this.callHelper = callHelper;
        // This shares the repository's event object instead of making one, so observers of
        // getStateLiveData and of the repository see the same values.
        this.stateLiveData = this.insuranceRepository.getResult();
    }

    public SingleLiveEvent<NetworkState> getStateLiveData() {
        return this.stateLiveData;
    }

    public void submitPayment(PaymentRequest paymentRequest) {
        // postValue lets this method and the callbacks run off the main thread. If running and
        // success are both posted before the main thread delivers, observers see only success.
        this.getStateLiveData().postValue(NetworkState.Companion.running());
        InsurancePayOrder insurancePayOrder = new InsurancePayOrder(paymentRequest);
        InsurancePaymentChain insurancePaymentChain = this.paymentManager;
        ResetStatusAction resetStatusAction = ResetStatusAction.INSTANCE;
        // ResetStatusAction.INSTANCE is a stateless singleton, so every order shares the same
        // third argument.
        insurancePaymentChain.processOrder(insurancePayOrder, this, resetStatusAction);
    }

    @Override
    public void onTransaction(InsurancePayResponse insurancePayResponse) {
        this.getStateLiveData().postValue(NetworkState.Companion.success());
        this.callHelper.openUrl(insurancePayResponse.getPaymentUrl());
    }

    @Override
    public void onSuccess(PayResponse payResponse) {
    }

    @Override
    public void onError(Throwable t) {
        // The repository turns the error into a failed state on the shared stateLiveData.
        this.insuranceRepository.handleError(t);
    }

    @Override
    public void receive(String message) {
    }

    public static final class Factory
    implements ViewModelProvider.Factory {
        /**
         * Holds the same three dependencies the view model takes, so every instance this factory
         * creates shares them.
         */
        private final InsurancePaymentChain paymentManager;
        private final InsuranceRepository insuranceRepository;
        private final UssdSender callHelper;

        @Inject
        public Factory(InsurancePaymentChain insurancePaymentManager, InsuranceRepository insuranceRepository, UssdSender callHelper) {
            this.paymentManager = insurancePaymentManager;
            this.insuranceRepository = insuranceRepository;
            this.callHelper = callHelper;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T)new PaymentViewModelImpl(this.paymentManager, this.insuranceRepository, this.callHelper);
        }
    }
}
